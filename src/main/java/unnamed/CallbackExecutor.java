package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the callbacks of a LifecycleCallbacks registration.
 */
public interface CallbackExecutor extends Executor {}
