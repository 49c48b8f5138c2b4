/*
 * Callable that passes the stored path, Context and style to RequestLoader.load, with a list built
 * from requests, so the load runs on whichever thread or executor calls it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs RequestLoader.load off the calling thread. Kind 0 loads a single LoadRequest from requests;
 * any other kind loads an ArrayList.
 */
public final class DocumentLoadCallable implements Callable {
    public final int kind;
    public final String path;
    public final Context source;
    public final Object requests;
    public final int style;

    public DocumentLoadCallable(String path, Context source, Object requests, int style, int kind) {
        this.kind = kind;
        this.path = path;
        this.source = source;
        this.requests = requests;
        this.style = style;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    // Wrap the single request in an unmodifiable one-item list.
                    ArrayList list = new ArrayList<>(1);
                    // requireNonNull makes a null request fail with a NullPointerException, which
                    // escapes call() because this branch has no catch.
                    list.add(Objects.requireNonNull((LoadRequest) requests));
                    return RequestLoader.load(path, source, Collections.unmodifiableList(list), style);
                }
            default:
                {
                    LoadResult result;
                    try {
                        // Any Throwable here, including a failed cast of requests, is swallowed
                        // and replaced by LoadResult(-3). Callers of this branch therefore always
                        // get a LoadResult instead of an exception.
                        result = RequestLoader.load(path, source, (ArrayList) requests, style);
                    } catch (Throwable unused) {
                        result = new LoadResult(-3);
                    }
                    return result;
                }
        }
    }
}
