/*
 * Coroutine body that enables or disables the RescheduleReceiver component according to a boolean
 * argument. invoke builds a fresh copy through create, stores the boolean in its enabled field,
 * and runs invokeSuspend once on that copy.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RescheduleReceiverToggle extends CoroutineLambda implements TwoArgFunction {
    public final Context context;
    public boolean enabled;

    public RescheduleReceiverToggle(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RescheduleReceiverToggle) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RescheduleReceiverToggle copy = new RescheduleReceiverToggle(this.context, continuation);
        // Unboxing throws NullPointerException for a null argument.
        copy.enabled = (Boolean) obj;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows when the resumed value is a Kotlin Result failure, before the
        // component is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ComponentToggle.setComponentEnabled(this.context, RescheduleReceiver.class, this.enabled);
        return Unit.INSTANCE;
    }
}
