package unnamed;

/**
 * A lookup whose value failed a requirement. Kind 1 throws when computed, kind 2 reports the
 * failure to the converter, and every other kind yields null.
 */
public final class FailedLookup extends CheckedValue {
    public final Object value;
    public final String message;
    public final ValueConverter converter;
    public final int kind;

    public FailedLookup(Object value, String message, ValueConverter converter, int kind) {
        this.value = value;
        this.message = message;
        this.converter = converter;
        this.kind = kind;
    }

    // A failed lookup stays failed.
    @Override
    public final CheckedValue require(String message, UnaryFunction condition) {
        return this;
    }

    @Override
    public final Object compute() {
        String text = message + " value: " + value;
        switch (kind) {
            case 1:
                throw new IllegalStateException(text);
            case 2:
                converter.report(text);
                return null;
            default:
                return null;
        }
    }
}
