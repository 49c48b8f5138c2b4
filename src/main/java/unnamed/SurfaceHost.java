package unnamed;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Keeps its view hidden until the renderer displays the first frame.
 */
public final class SurfaceHost {
    public final View view;
    public final FlutterRenderer renderer;

    public SurfaceHost(View view, FlutterRenderer renderer) {
        this.view = view;
        this.renderer = renderer;
        view.setAlpha(0.0F);
        if (renderer != null) {
            renderer.addIsDisplayingFlutterUiListener(new TaskDispatcher(3, this));
        }
    }
}
