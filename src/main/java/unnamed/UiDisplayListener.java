package unnamed;

/**
 * Told when the host's UI is first displayed and when it is no longer displayed.
 */
public interface UiDisplayListener {
    void onUiDisplayed();

    void onUiNoLongerDisplayed();
}
