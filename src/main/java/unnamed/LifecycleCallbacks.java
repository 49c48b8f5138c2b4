/*
 * Declares registering a consumer with a context and executor, then unregistering it.
 */
package unnamed;

import android.content.Context;

public interface LifecycleCallbacks {
    void register(Context context, CallbackExecutor executor, ValueConsumer callback);

    void unregister(ValueConsumer callback);
}
