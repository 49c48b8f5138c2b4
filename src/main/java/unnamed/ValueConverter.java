/*
 * Declares a sink for failure messages, which kind 2 FailedLookup reports to.
 */
package unnamed;

public interface ValueConverter {
    void report(String message);
}
