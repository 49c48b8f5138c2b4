/*
 * Declares one call taking a ValueCollector plus a Kotlin Continuation and returning any object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(ValueCollector collector, Continuation continuation);
}
