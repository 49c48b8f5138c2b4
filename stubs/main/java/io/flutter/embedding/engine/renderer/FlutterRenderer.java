package io.flutter.embedding.engine.renderer;

import java.util.HashSet;

import unnamed.UiDisplayListener;

/**
 * Stand-in for Flutter's renderer, whose engine is not served: whether the UI is displayed, and the
 * listeners told when it is.
 */
public final class FlutterRenderer {
    public boolean isDisplayingFlutterUi;
    public final HashSet listeners = new HashSet();

    // A listener added while the UI is displayed is told at once.
    public void addIsDisplayingFlutterUiListener(UiDisplayListener listener) {
        listeners.add(listener);
        if (isDisplayingFlutterUi) {
            listener.onUiDisplayed();
        }
    }

    public void removeIsDisplayingFlutterUiListener(UiDisplayListener listener) {
        listeners.remove(listener);
    }
}
