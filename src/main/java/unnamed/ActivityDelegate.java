package unnamed;

import android.app.Activity;

/**
 * Tracks whether the host's UI is displayed in an activity.
 */
public final class ActivityDelegate {
    public final Activity activity;
    public boolean uiDisplayed;
    public boolean firstFrameRendered;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}
