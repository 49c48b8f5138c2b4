package unnamed;

/**
 * A job that completes with a value.
 */
public final class DeferredJob extends JobBase {}
