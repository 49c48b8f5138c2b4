/*
 * Sets light or dark system bar icons through the window's WindowInsetsController.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Compatibility wrapper for controlling the system UI appearance.
 */
public final class WindowAppearanceController extends WindowAppearanceBase {
    public WindowAppearanceController(Window window) {
        super(window);
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        // The second argument is a mask, so only the named flag changes. It is set when the
        // appearance equals the mask and cleared when it is 0, and other appearance bits stay as
        // they were.
        if (light) {
            insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        } else {
            insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        // Same masked update as for navigation bars, applied to the status bar flag.
        if (light) {
            insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }
}
