package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job whose state is a FinishingState, a CompletedWithError or any other value.
 */
public class JobBase {
    public volatile Object state;
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "state");

    // Carries the finishing root cause or the completed error, where the state has one.
    public CancellationException getCancellationException() {
        Object state = this.state;
        Throwable cause = null;
        if (state instanceof FinishingState) {
            cause = ((FinishingState) state).getRootCause();
        } else if (state instanceof CompletedWithError) {
            cause = ((CompletedWithError) state).cause;
        }
        CancellationException exception = new CancellationException("Job was cancelled");
        exception.initCause(cause);
        return exception;
    }
}
