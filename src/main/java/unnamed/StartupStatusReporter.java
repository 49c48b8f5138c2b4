package unnamed;

import android.content.Context;

public final class StartupStatusReporter implements LifecycleCallbacks {
    /**
     * Nothing to undo, because register keeps no reference to the callback.
     */
    @Override
    public final void unregister(ValueConsumer callback) {
    }

    // Reports an empty status to the callback right away.
    @Override
    public final void register(Context context, CallbackExecutor executor, ValueConsumer callback) {
        callback.accept(new StartupStatus(EmptyItems.LIST));
    }
}
