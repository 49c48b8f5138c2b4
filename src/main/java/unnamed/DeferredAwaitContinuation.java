/*
 * Continuation that, when asked for its cancellation cause, prefers the failure of the watched
 * DeferredJob over the cancelling job's own exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeferredAwaitContinuation extends SuspendingContinuationBase {
    public final DeferredJob deferred;

    public DeferredAwaitContinuation(Continuation continuation, DeferredJob deferred) {
        super(1, continuation);
        this.deferred = deferred;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getContinuationCancellationCause(JobBase job) {
        deferred.getClass();
        // Reads the deferred job's current state. A FinishingState with a root cause wins, then a
        // CompletedWithError cause; only then is the passed job's cancellation exception used.
        Object state = JobBase.STATE.get(deferred);
        if (state instanceof FinishingState) {
            Throwable cause = ((FinishingState) state).getRootCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof CompletedWithError) {
            return ((CompletedWithError) state).cause;
        }
        return job.getCancellationException();
    }
}
