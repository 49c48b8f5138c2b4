package unnamed;

import android.os.ParcelFileDescriptor;

import com.example.medworld.MainActivity;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs one PDF call on the background executor and answers it there.
 */
public final class PdfCallTask implements Runnable {
    public final ChannelCall call;
    public final MainActivity activity;
    public final CallReply result;
    public final int kind;

    public PdfCallTask(ChannelCall call, MainActivity activity, CallReply result, int kind) {
        this.call = call;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            CountDownLatch latch = activity.serviceLatch;
            // Waits for the render service to connect, but not for ever.
            if (latch != null) {
                latch.await(10, TimeUnit.SECONDS);
            }
            PdfRendererApi renderer = activity.pdfRenderer;
            String method = call.method;
            if (method.equals("open")) {
                // The service gets its own copy of the descriptor, so this one is closed here.
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File((String) call.argument("path")),
                        ParcelFileDescriptor.MODE_READ_ONLY);
                try {
                    result.success(renderer.open(descriptor));
                } finally {
                    descriptor.close();
                }
            } else if (method.equals("render")) {
                result.success(renderer.render((Integer) call.argument("page"), 1400));
            } else {
                if (renderer != null) {
                    renderer.close();
                }
                result.success(null);
            }
        } catch (Exception error) {
            result.error("PDF_UNAVAILABLE", error.getMessage(), null);
        }
    }
}
