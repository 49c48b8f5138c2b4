/*
 * Wraps the render service's binder for the activity and releases waiting PDF tasks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.example.medworld.MainActivity;

/**
 * Hands the bound render service to the activity as a PdfRendererProxy.
 */
public final class PdfServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public PdfServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PdfRendererProxy proxy = new PdfRendererProxy();
        proxy.remote = service;
        // pdfRenderer is set before the latch is counted down, so a task that stops waiting finds
        // it set.
        activity.pdfRenderer = proxy;
        activity.serviceLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The latch isn't reset here.
        activity.pdfRenderer = null;
    }
}
