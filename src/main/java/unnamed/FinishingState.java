package unnamed;

/**
 * The state of a job that is finishing, with the cause of its failure if it has one.
 */
public final class FinishingState {
    private final Throwable rootCause;

    public FinishingState(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    public final Throwable getRootCause() {
        return rootCause;
    }
}
