/*
 * Gives every implementer the shared Defaults.INSTANCE through the inherited DEFAULTS constant.
 */
package unnamed;

public interface DefaultsHolder {
    Defaults DEFAULTS = Defaults.INSTANCE;
}
