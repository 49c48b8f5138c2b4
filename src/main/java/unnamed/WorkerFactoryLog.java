/*
 * Holds one log tag built by WorkLogger.tagWithPrefix from "WorkerFactory".
 */
package unnamed;

public abstract class WorkerFactoryLog {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkerFactory");
}
