package unnamed;

/**
 * The answer to one method call: a value, an error or notImplemented.
 */
public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
