package unnamed;

import java.util.Map;

/**
 * One method call from the host: the method's name and its arguments map.
 */
public final class ChannelCall {
    public final String method;
    public final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    // Null when there are no arguments.
    public final Object argument(String key) {
        return arguments == null ? null : ((Map) arguments).get(key);
    }
}
