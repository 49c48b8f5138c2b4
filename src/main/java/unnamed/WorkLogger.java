package unnamed;

public final class WorkLogger {
    private WorkLogger() {
    }

    // Android's log tags are at most 23 characters, so the tag is cut to 20 after "WM-".
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
