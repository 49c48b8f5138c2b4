package unnamed;

/**
 * The shared defaults, one instance.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
