package unnamed;

import java.util.HashSet;

/**
 * Tracks whether the host's UI is displayed, and passes the changes on to its listeners.
 */
public final class RenderHostView {
    public boolean uiDisplayed;
    public final HashSet<UiDisplayListener> displayListeners = new HashSet<>();
}
