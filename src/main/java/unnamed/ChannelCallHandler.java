package unnamed;

/**
 * Answers the method calls that the host sends on one channel.
 */
public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
