/*
 * Drives helpers of the unnamed package through their public calls under Robolectric and checks
 * each result in plain Android state such as view alpha, system-bar appearance bits and component
 * states. The test class implements the four callback interfaces the helpers take, and every
 * callback stores its argument in the one received field that the asserts read. Where a test
 * checks whether a callback ran, it first resets received to null so an earlier value can't pass
 * the check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import com.example.medworld.MainActivity;
import com.example.medworld.RecordingReply;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The small parts the app's libraries run on, each through its own public call. The test itself
 * takes the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest implements KeyHandledCallback, ValueConsumer, ValueConverter, UnaryFunction {
    /**
     * Last argument any callback got. JUnit makes a new instance for each test, so it starts null
     * in each.
     */
    private Object received;

    @Override
    public void onKeyEventHandled(boolean handled) {
        received = handled;
    }

    @Override
    public void accept(Object value) {
        received = value;
    }

    @Override
    public void report(String message) {
        received = message;
    }

    // The condition of the lookups: more than 3.
    @Override
    public Object invoke(Object value) {
        // Casts without a check, so a non-Integer throws ClassCastException; the lookup test
        // passes 5 and 2, and only 5 is more than 3.
        return (Integer) value > 3;
    }

    @Test
    public void keyReplyIsHandledOnlyWhenTheFirstByteIsSet() {
        KeyEventReplyHandler handler = new KeyEventReplyHandler(this);
        ByteBuffer handled = ByteBuffer.wrap(new byte[] {1, 0});
        // The position goes to the end, leaving nothing remaining; the expected TRUE shows the
        // handler reads the first byte by index, not from the position.
        handled.position(2);
        handler.reply(handled);
        assertEquals(Boolean.TRUE, received);
        handler.reply(ByteBuffer.wrap(new byte[] {0}));
        assertEquals(Boolean.FALSE, received);
        // Reset so the FALSE below proves the empty buffer, and after it the null reply, still got
        // a callback instead of leaving the old FALSE.
        received = null;
        handler.reply(ByteBuffer.allocate(0));
        assertEquals(Boolean.FALSE, received);
        received = null;
        handler.reply(null);
        assertEquals(Boolean.FALSE, received);
    }

    @Test
    public void permissionRepliesAnswerTheResultOrRefuseAnOverlap() {
        RecordingReply granted = new RecordingReply();
        new PermissionResultReplier(granted, 2).onResult(true);
        assertEquals(Boolean.TRUE, granted.value);
        RecordingReply overlap = new RecordingReply();
        new PermissionResultReplier(overlap, 0).onRequestInProgress();
        assertEquals("permissionRequestInProgress", overlap.errorCode);
    }

    @Test
    public void activityDelegateKeepsTheFirstFrame() {
        ActivityDelegate delegate = new ActivityDelegate(Robolectric.buildActivity(Activity.class).get());
        // The test pairs dispatcher kind 0 with an ActivityDelegate; the next test pairs 1 with
        // the renderer and 2 with a RenderHostView.
        TaskDispatcher dispatcher = new TaskDispatcher(0, delegate);
        dispatcher.onUiDisplayed();
        assertTrue(delegate.uiDisplayed);
        dispatcher.onUiNoLongerDisplayed();
        assertFalse(delegate.uiDisplayed);
        // firstFrameRendered stays set after the UI stops showing, while uiDisplayed goes back to
        // false.
        assertTrue(delegate.firstFrameRendered);
    }

    @Test
    public void hostViewPassesDisplayChangesToItsListeners() {
        FlutterRenderer renderer = new FlutterRenderer();
        RenderHostView hostView = new RenderHostView();
        // The renderer is reached only through the host view's listener list, so its flag
        // following both calls shows the host view passes them on.
        hostView.displayListeners.add(new TaskDispatcher(1, renderer));
        TaskDispatcher dispatcher = new TaskDispatcher(2, hostView);
        dispatcher.onUiDisplayed();
        assertTrue(hostView.uiDisplayed);
        assertTrue(renderer.isDisplayingFlutterUi);
        dispatcher.onUiNoLongerDisplayed();
        assertFalse(hostView.uiDisplayed);
        assertFalse(renderer.isDisplayingFlutterUi);
    }

    @Test
    public void surfaceShowsOnTheFirstFrameOnly() {
        FlutterRenderer renderer = new FlutterRenderer();
        View view = new View(RuntimeEnvironment.getApplication());
        // Construction alone hides the view and registers a listener with the renderer.
        new SurfaceHost(view, renderer);
        assertEquals(0.0F, view.getAlpha(), 0.0F);
        // The renderer's flag is false, so adding the listener didn't call it; calling it here
        // plays the first frame.
        UiDisplayListener listener = (UiDisplayListener) renderer.listeners.iterator().next();
        listener.onUiDisplayed();
        assertEquals(1.0F, view.getAlpha(), 0.0F);
        // The listener removes itself once the view is shown.
        assertTrue(renderer.listeners.isEmpty());
    }

    @Test
    public void windowAppearanceChangesOneBarFlagAtATime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WindowAppearanceController controller = new WindowAppearanceController(activity.getWindow());
        WindowInsetsController insets = activity.getWindow().getInsetsController();
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
        // 8 and 16 are WindowInsetsController's light-status-bar and light-navigation-bar bits;
        // the mask keeps just those, so 24 means both are on.
        assertEquals(8 | 16, insets.getSystemBarsAppearance() & (8 | 16));
        controller.setLightStatusBars(false);
        // Only 16 remains, so each setter changes its own bit and leaves the other.
        assertEquals(16, insets.getSystemBarsAppearance() & (8 | 16));
    }

    @Test
    public void rescheduleToggleTurnsTheReceiverOnAndOff() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(context, RescheduleReceiver.class);
        RescheduleReceiverToggle toggle = new RescheduleReceiverToggle(context, null);
        // true enables the receiver component and false disables it, as the package manager reads
        // show.
        assertSame(Unit.INSTANCE, toggle.invoke(true, null));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(receiver));
        toggle.invoke(false, null);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.getPackageManager().getComponentEnabledSetting(receiver));
        assertEquals("WM-WorkerFactory", WorkerFactoryLog.TAG);
    }

    @Test
    public void startupStatusIsReportedEmptyAtOnce() {
        new StartupStatusReporter().register(RuntimeEnvironment.getApplication(), null, this);
        // The status comes through accept before register returns, with no items.
        assertTrue(((StartupStatus) received).items.isEmpty());
    }

    @Test
    public void lookupKindsTreatAFailedRequirement() {
        // The second argument sets what a failed requirement does: 1 throws IllegalStateException,
        // 2 reports it and computes null, 3 computes null silently; 5 passes the check, so compute
        // gives 5.
        assertEquals(5, new ChainedLookup(5, 1, this).require("too small", this).compute());
        try {
            // 2 fails the first require, and the thrown message carries its text.
            new ChainedLookup(2, 1, this).require("too small", this).require("other", this).compute();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("too small"));
        }
        assertNull(new ChainedLookup(2, 2, this).require("too small", this).compute());
        assertTrue(((String) received).contains("too small"));
        // Reset so the null check below shows kind 3 reports nothing.
        received = null;
        assertNull(new ChainedLookup(2, 3, this).require("too small", this).compute());
        assertNull(received);
    }

    @Test
    public void awaitContinuationPrefersTheDeferredsCause() {
        DeferredJob deferred = new DeferredJob();
        JobBase job = new JobBase();
        DeferredAwaitContinuation continuation = new DeferredAwaitContinuation(null, deferred);
        IllegalStateException root = new IllegalStateException("root");
        deferred.state = new FinishingState(root);
        // A cause on the deferred, whether finishing or completed with an error, is returned as it
        // is.
        assertSame(root, continuation.getContinuationCancellationCause(job));
        deferred.state = new CompletedWithError(root);
        assertSame(root, continuation.getContinuationCancellationCause(job));
        // With no cause on the deferred, the job's state is used, and its error comes back wrapped
        // in a CancellationException.
        deferred.state = new FinishingState(null);
        job.state = new CompletedWithError(root);
        Throwable cause = continuation.getContinuationCancellationCause(job);
        assertTrue(cause instanceof CancellationException);
        assertSame(root, cause.getCause());
    }

    @Test
    public void documentLoadKindsAnswerTheTypefaceOrAFailure() {
        Context context = RuntimeEnvironment.getApplication();
        // Kind 0 takes one LoadRequest and answers status 0 with a typeface of the given style.
        LoadResult first = (LoadResult) new DocumentLoadCallable("fonts/a", context, new LoadRequest("serif"), Typeface.BOLD, 0).call();
        assertEquals(0, first.status);
        assertEquals(Typeface.BOLD, first.typeface.getStyle());
        ArrayList requests = new ArrayList();
        requests.add(new LoadRequest("monospace"));
        // Kind 1 takes a list; for the same path it gives back the very typeface the first call
        // made, though the request differs.
        assertSame(first.typeface, ((LoadResult) new DocumentLoadCallable("fonts/a", context, requests, 0, 1).call()).typeface);
        // Kind 1 with a String in place of the list answers status -3 instead of throwing.
        assertEquals(-3, ((LoadResult) new DocumentLoadCallable("fonts/c", context, "wrong", 0, 1).call()).status);
        try {
            // Kind 0 with a null request throws NullPointerException rather than answering a
            // failure status.
            new DocumentLoadCallable("fonts/d", context, null, 0, 0).call();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
