package unnamed;

public final class ByteArrays {
    private ByteArrays() {
    }

    /**
     * Each byte through transform, joined with separator. defaults is the mask of the arguments the
     * caller left at their defaults; none of them is taken here.
     */
    public static String joinToString(byte[] bytes, String separator, UnaryFunction transform, int defaults) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(transform.invoke(bytes[i]));
        }
        return text.toString();
    }
}
