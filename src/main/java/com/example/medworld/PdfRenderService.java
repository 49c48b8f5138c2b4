package com.example.medworld;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PdfRendererBinder;

/**
 * Renders PDF pages for the app through its binder.
 */
public final class PdfRenderService extends Service {
    public final PdfRendererBinder binder = new PdfRendererBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
