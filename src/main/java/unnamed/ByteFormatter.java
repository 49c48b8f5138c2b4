package unnamed;

/**
 * Formats a byte as two lowercase hex digits.
 */
public final class ByteFormatter implements UnaryFunction {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return String.format("%02x", (Byte) obj);
    }
}
