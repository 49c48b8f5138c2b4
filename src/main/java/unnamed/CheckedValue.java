package unnamed;

/**
 * A value that must pass each required condition before it is computed.
 */
public abstract class CheckedValue {
    public abstract CheckedValue require(String message, UnaryFunction condition);

    public abstract Object compute();
}
