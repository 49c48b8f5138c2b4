/*
 * Holds a non-null value as a passing CheckedValue. require keeps this object while the condition
 * returns true for the value; otherwise it yields a FailedLookup with the same value, converter
 * and kind plus the message.
 */
package unnamed;

public final class ChainedLookup extends CheckedValue {
    public final ValueConverter converter;
    public final int kind;
    public final Object value;

    public ChainedLookup(Object obj, int kind, ValueConverter converter) {
        super();
        // getClass throws NullPointerException for a null obj, and the throw null below does the
        // same for kind 0.
        obj.getClass();
        if (kind == 0) {
            throw null;
        }
        this.value = obj;
        this.kind = kind;
        this.converter = converter;
    }

    @Override
    public final CheckedValue require(String message, UnaryFunction condition) {
        return ((Boolean) condition.invoke(this.value)).booleanValue() ? this : new FailedLookup(this.value, message, this.converter, this.kind);
    }

    @Override
    public final Object compute() {
        return this.value;
    }
}
