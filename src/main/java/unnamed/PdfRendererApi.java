package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * The render service's interface: open a document, render one of its pages as PNG, close it.
 */
public interface PdfRendererApi extends IInterface {
    int open(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException;

    byte[] render(int pageIndex, int width) throws RemoteException;

    void close();
}
