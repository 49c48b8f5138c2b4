/*
 * Hosts the app's two method channels and finishes document saves. onCreate registers one handler
 * per channel name in channels, and callers look handlers up by that name. onActivityResult takes
 * the reply and bytes waiting in pendingSaveResult and pendingSaveBytes and completes them once
 * the document picker answers. PDF calls reach the render service through pdfRenderer, which
 * PdfServiceConnection sets, and serviceLatch lets waiting tasks block until it is set. onDestroy
 * unbinds that service and stops the executor.
 */
package com.example.medworld;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CallReply;
import unnamed.MainActivityMethodHandler;
import unnamed.PdfRendererApi;
import unnamed.PdfServiceConnection;

/**
 * The app's start. The host sends its method calls to the handlers in channels.
 */
public final class MainActivity extends Activity {
    public CallReply pendingSaveResult;
    public byte[] pendingSaveBytes;
    public boolean serviceBound;
    public CountDownLatch serviceLatch;
    public final ServiceConnection serviceConnection = new PdfServiceConnection(this);
    /**
     * A single thread, so PDF tasks run one at a time in the order they are submitted.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    // Set while the render service is connected.
    public volatile PdfRendererApi pdfRenderer;
    // Channel name to its handler.
    public final HashMap channels = new HashMap();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channels.put("com.example.medworld/external", new MainActivityMethodHandler(this, 0));
        channels.put("com.example.medworld/pdf", new MainActivityMethodHandler(this, 1));
    }

    // Finishes a save: the document picker returns the Uri to write the waiting bytes to.
    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallReply result = pendingSaveResult;
        byte[] bytes = pendingSaveBytes;
        // A result with another request code, or one that arrives when no save is waiting, leaves
        // any pending save untouched.
        if (requestCode != 8124 || result == null) {
            return;
        }
        // These are cleared before writing, so the save counts as finished even if the write
        // fails, and a later save can start.
        pendingSaveResult = null;
        pendingSaveBytes = null;
        Uri uri = data != null ? data.getData() : null;
        if (resultCode != RESULT_OK || uri == null) {
            result.success(false);
            return;
        }
        try {
            OutputStream out = getContentResolver().openOutputStream(uri);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            result.success(true);
        } catch (Exception error) {
            result.error("EXTERNAL_UNAVAILABLE", "Could not open the class link or save this document.", null);
        }
    }

    @Override
    protected final void onDestroy() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        // shutdown lets tasks already submitted finish but accepts no new ones.
        backgroundExecutor.shutdown();
        super.onDestroy();
    }
}
