/*
 * Holds a delegate continuation and its resume mode.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that resumes its delegate in the given mode.
 */
public abstract class SuspendingContinuationBase {
    public final int resumeMode;
    public final Continuation delegate;

    public SuspendingContinuationBase(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public abstract String nameString();

    /**
     * The cause is the job's CancellationException, which wraps its root cause or completion error
     * when it has one.
     */
    public Throwable getContinuationCancellationCause(JobBase job) {
        return job.getCancellationException();
    }
}
