/*
 * Holds one shared, immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List LIST = Collections.emptyList();

    private EmptyItems() {
    }
}
