/*
 * Drives the PDF channel end to end against a real PdfRenderService binder. launch registers the
 * service's binder for its component before the activity starts, so a bindService call for
 * PdfRenderService receives it. send delivers the call, runs queued main-thread work, then waits
 * on the reply, because PdfCallTask answers from the background executor. The tests open a
 * two-page PDF made with PDFBox, render its second page, close it, and check the PDF_UNAVAILABLE
 * and notImplemented answers.
 */
package com.example.medworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.File;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelCall;
import unnamed.ChannelCallHandler;

/**
 * Plays the host on the PDF channel, with the render service bound as Android binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfChannelTest {
    private MainActivity activity;

    @Before
    public void launch() {
        Application application = RuntimeEnvironment.getApplication();
        // setupService creates the service, and the binder from its onBind is what the shadow
        // application hands to bindService.
        PdfRenderService service = Robolectric.setupService(PdfRenderService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, PdfRenderService.class),
                service.onBind(null));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecordingReply send(String method, Map arguments) throws InterruptedException {
        RecordingReply reply = new RecordingReply();
        ((ChannelCallHandler) activity.channels.get("com.example.medworld/pdf")).onMethodCall(new ChannelCall(method, arguments), reply);
        // Queued main-thread work runs before waiting, since the answer comes from another thread.
        shadowOf(Looper.getMainLooper()).idle();
        return reply.await();
    }

    @Test
    public void opensRendersAndClosesADocument() throws Exception {
        File pdf = new File(activity.getCacheDir(), "two.pdf");
        PDDocument document = new PDDocument();
        document.addPage(new PDPage());
        document.addPage(new PDPage());
        document.save(pdf);
        document.close();

        // A document with two PDPages gives a page count of 2, which open answers.
        assertEquals(2, send("open", MainActivityTest.arguments("path", pdf.getPath())).value);
        byte[] png = (byte[]) send("render", MainActivityTest.arguments("page", 1)).value;
        Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
        // PdfCallTask always requests width 1400, and the height is truncated by integer division:
        // 1108800 / 612 is about 1811.8, which gives 1811.
        assertEquals(1400, page.getWidth());
        // A letter page keeps its proportion: 1400 * 792 / 612.
        assertEquals(1811, page.getHeight());
        RecordingReply closed = send("close", null);
        assertNull(closed.errorCode);
        assertNull(closed.value);
        // After close the binder holds no document, so rendering fails and the channel answers
        // PDF_UNAVAILABLE.
        assertEquals("PDF_UNAVAILABLE", send("render", MainActivityTest.arguments("page", 0)).errorCode);
    }

    @Test
    public void answersErrorsAndUnknownMethods() throws Exception {
        // Opening a missing file fails in ParcelFileDescriptor.open, before the renderer is
        // called, and is answered as PDF_UNAVAILABLE.
        assertEquals("PDF_UNAVAILABLE", send("open", MainActivityTest.arguments("path", "/missing.pdf")).errorCode);
        // A method the PDF handler doesn't know answers notImplemented.
        assertTrue(send("rotate", null).notImplemented);
    }
}
