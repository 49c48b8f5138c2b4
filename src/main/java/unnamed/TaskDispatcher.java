/*
 * One listener class serving four targets chosen by kind: 0 an ActivityDelegate, 1 a
 * FlutterRenderer, 2 a RenderHostView, and any other value a SurfaceHost. Each display event
 * updates the target's flags. Kind 2 also forwards the event to every listener registered on the
 * view.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class TaskDispatcher implements UiDisplayListener {
    /**
     * Must match the type of target; a mismatch fails with ClassCastException in the casting
     * branches.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUiNoLongerDisplayed() {
        switch (kind) {
            case 0:
                {
                    ActivityDelegate delegate = (ActivityDelegate) target;
                    // getClass throws NullPointerException if the delegate holds no activity.
                    delegate.activity.getClass();
                    delegate.uiDisplayed = false;
                    return;
                }
            case 1:
                ((FlutterRenderer) target).isDisplayingFlutterUi = false;
                return;
            case 2:
                {
                    RenderHostView hostView = (RenderHostView) target;
                    hostView.uiDisplayed = false;
                    for (UiDisplayListener listener : hostView.displayListeners) {
                        listener.onUiNoLongerDisplayed();
                    }
                    return;
                }
            // A SurfaceHost ignores this event; only onUiDisplayed acts on it.
            default:
                return;
        }
    }

    @Override
    public final void onUiDisplayed() {
        switch (kind) {
            case 0:
                {
                    ActivityDelegate delegate = (ActivityDelegate) target;
                    Activity activity = delegate.activity;
                    // reportFullyDrawn is called only from API level 29 up; older versions just
                    // null-check the activity.
                    if (Build.VERSION.SDK_INT >= 29) {
                        activity.reportFullyDrawn();
                    } else {
                        activity.getClass();
                    }
                    delegate.uiDisplayed = true;
                    // firstFrameRendered is never cleared by onUiNoLongerDisplayed, which resets
                    // only uiDisplayed.
                    delegate.firstFrameRendered = true;
                    return;
                }
            case 1:
                ((FlutterRenderer) target).isDisplayingFlutterUi = true;
                return;
            case 2:
                {
                    RenderHostView hostView = (RenderHostView) target;
                    hostView.uiDisplayed = true;
                    for (UiDisplayListener listener : hostView.displayListeners) {
                        listener.onUiDisplayed();
                    }
                    return;
                }
            default:
                {
                    // Show the surface once the first frame is up and stop listening.
                    SurfaceHost host = (SurfaceHost) target;
                    host.view.setAlpha(1.0F);
                    FlutterRenderer renderer = host.renderer;
                    // With a null renderer nothing is unregistered; otherwise this listener is
                    // removed, so later display events from that renderer no longer reach it.
                    if (renderer != null) {
                        renderer.removeIsDisplayingFlutterUiListener(this);
                    }
                    return;
                }
        }
    }
}
