package unnamed;

/**
 * The reply to one incoming call, handed in by the host.
 */
public interface CallReply extends CallResult {}
