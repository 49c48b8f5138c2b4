/*
 * Serves the render service's binder calls by dispatching transaction codes 1, 2 and 3 to open,
 * render and close on a single PdfRenderer. open, render and close are synchronized on the binder,
 * so a close can't run while a page is rendering. open replaces any earlier document.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The receiving side of PdfRendererProxy: same interface token, codes and argument order.
 */
public final class PdfRendererBinder extends Binder implements PdfRendererApi {
    public PdfRenderer document;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside 1 to 3 go to Binder's default handling, which covers the system's own
        // transactions.
        if (code < 1 || code > 3) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects any parcel that wasn't written with this interface token.
        data.enforceInterface("com.example.medworld.IPdfRenderer");
        // The descriptor is preceded by a nonzero int when present and by 0 when null.
        if (code == 1) {
            ParcelFileDescriptor descriptor = data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null;
            int pageCount = open(descriptor);
            // writeNoException goes first, so the caller's reply reads as a success before it
            // reads the result.
            reply.writeNoException();
            reply.writeInt(pageCount);
        } else if (code == 2) {
            int pageIndex = data.readInt();
            byte[] png = render(pageIndex, data.readInt());
            reply.writeNoException();
            reply.writeByteArray(png);
        } else {
            close();
            reply.writeNoException();
        }
        return true;
    }

    @Override
    public final synchronized int open(ParcelFileDescriptor parcelFileDescriptor) {
        // Closing first keeps at most one document open.
        close();
        try {
            document = new PdfRenderer(parcelFileDescriptor);
        } catch (IOException error) {
            // The IOException is rethrown unchecked, with its message and cause kept.
            throw new IllegalStateException(error.getMessage(), error);
        }
        return document.getPageCount();
    }

    // The page on a white bitmap width wide, its height in the page's proportion, as PNG bytes.
    @Override
    public final synchronized byte[] render(int pageIndex, int width) {
        // PdfRenderer allows one open page at a time, so the page is closed in the finally block
        // even when rendering fails.
        PdfRenderer.Page page = document.openPage(pageIndex);
        try {
            // The height is computed by integer division in page units: with a width of 1400 and a
            // 612 by 792 page, 1108800 / 612 gives 1811.
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            // The bitmap is filled with white first, so areas the page leaves unpainted come out
            // white instead of transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // Frees the bitmap's pixels once the PNG bytes have been taken.
            bitmap.recycle();
            return png.toByteArray();
        } finally {
            page.close();
        }
    }

    @Override
    public final synchronized void close() {
        // Closing twice does nothing. After a close, document is null, so a later render throws.
        if (document != null) {
            document.close();
            document = null;
        }
    }
}
