package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs RequestLoader.load off the calling thread. Kind 0 loads a single LoadRequest from payload2;
 * any other kind loads an ArrayList.
 */
public final class DocumentLoadCallable implements Callable {
    public final int kind;
    public final String path;
    public final Context source;
    public final Object no_backup_payload_2;
    public final int no_backup_payload_1;

    public DocumentLoadCallable(String path, Context source, Object payload2, int payload1, int kind) {
        this.kind = kind;
        this.path = path;
        this.source = source;
        this.no_backup_payload_2 = payload2;
        this.no_backup_payload_1 = payload1;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    // Wrap the single request in an unmodifiable one-item list.
                    ArrayList list = new ArrayList<>(1);
                    // A null request throws here, and the exception reaches whoever collects the
                    // result.
                    list.add(Objects.requireNonNull((LoadRequest) no_backup_payload_2));
                    // Exceptions from load are not caught in this branch.
                    return RequestLoader.load(path, source, Collections.unmodifiableList(list), no_backup_payload_1);
                }
            default:
                {
                    LoadResult result;
                    // The cast sits inside the try, so a wrong payload type also ends as
                    // LoadResult(-3). This branch never throws.
                    try {
                        result = RequestLoader.load(path, source, (ArrayList) no_backup_payload_2, no_backup_payload_1);
                    } catch (Throwable unused) {
                        result = new LoadResult(-3);
                    }
                    return result;
                }
        }
    }
}
