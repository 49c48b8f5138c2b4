package unnamed;

import java.util.List;

/**
 * The status reported at startup: its items.
 */
public final class StartupStatus {
    public final List items;

    public StartupStatus(List items) {
        this.items = items;
    }
}
