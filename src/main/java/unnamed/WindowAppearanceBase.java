package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Sets whether the system bars are drawn for a light background.
 */
public abstract class WindowAppearanceBase {
    public final WindowInsetsController insetsController;

    public WindowAppearanceBase(Window window) {
        this.insetsController = window.getInsetsController();
    }

    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);
}
