/*
 * Builds an ordered map from key-value pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    private MapHelpers() {
    }

    // The map keeps the pairs' order.
    public static Map mapOf(KeyValue... pairs) {
        Map map = new LinkedHashMap();
        for (KeyValue pair : pairs) {
            // A repeated key keeps its first position but takes the last value.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
