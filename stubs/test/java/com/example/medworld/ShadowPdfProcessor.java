/*
 * Reads and renders the document with PDFBox; renderPage here ignores the clip, transform, render
 * params and form-field flag and scales the page to the bitmap's width, while Android's renderer
 * applies the clip and transform it is given.
 */
package com.example.medworld;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric stand-in for the PDF engine behind android.graphics.pdf.PdfRenderer on SDK 35, whose
 * native library Robolectric lacks: PDFBox reads and renders the document.
 */
@Implements(value = PdfProcessor.class, minSdk = 35, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        ensurePdfDestroyed();
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    // Width and height in points, from the page's media box.
    @Implementation
    protected int getPageWidth(int pageIndex) {
        return (int) document.getPage(pageIndex).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int pageIndex) {
        return (int) document.getPage(pageIndex).getMediaBox().getHeight();
    }

    // Renders the page scaled to the bitmap's width and copies its pixels in.
    @Implementation
    protected void renderPage(int pageIndex, Bitmap bitmap, Rect destClip, Matrix transform, RenderParams params,
            boolean renderFormFields) throws IOException {
        float scale = bitmap.getWidth() / document.getPage(pageIndex).getMediaBox().getWidth();
        BufferedImage image = new PDFRenderer(document).renderImage(pageIndex, scale, ImageType.ARGB);
        int width = Math.min(bitmap.getWidth(), image.getWidth());
        int height = Math.min(bitmap.getHeight(), image.getHeight());
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void retainPage(int pageIndex) {
    }

    @Implementation
    protected void releasePage(int pageIndex) {
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
