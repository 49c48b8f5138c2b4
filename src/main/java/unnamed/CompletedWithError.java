package unnamed;

/**
 * The state of a job that completed with an error.
 */
public final class CompletedWithError {
    public final Throwable cause;

    public CompletedWithError(Throwable cause) {
        this.cause = cause;
    }
}
