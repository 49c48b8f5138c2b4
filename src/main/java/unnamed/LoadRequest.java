package unnamed;

/**
 * A font family to load.
 */
public final class LoadRequest {
    public final String family;

    public LoadRequest(String family) {
        this.family = family;
    }
}
