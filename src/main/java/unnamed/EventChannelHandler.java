/*
 * Declares fetchEvent, which answers an EventQuery, and sendEvent, which accepts any object.
 */
package unnamed;

public interface EventChannelHandler {
    Object fetchEvent(EventQuery query);

    void sendEvent(Object obj);
}
