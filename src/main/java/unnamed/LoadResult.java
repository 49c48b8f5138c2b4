package unnamed;

import android.graphics.Typeface;

/**
 * A loaded typeface with status 0, or a failed status without one: -3 is a load that threw.
 */
public final class LoadResult {
    public final Typeface typeface;
    public final int status;

    public LoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }

    public LoadResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
