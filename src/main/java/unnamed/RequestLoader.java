package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.List;

public final class RequestLoader {
    // Loaded typefaces by path.
    private static final HashMap CACHE = new HashMap();

    private RequestLoader() {
    }

    // The first request's family in style; a second load of the same path answers the cached one.
    public static synchronized LoadResult load(String path, Context context, List requests, int style) {
        Typeface typeface = (Typeface) CACHE.get(path);
        if (typeface == null) {
            typeface = Typeface.create(((LoadRequest) requests.get(0)).family, style);
            CACHE.put(path, typeface);
        }
        return new LoadResult(typeface);
    }
}
