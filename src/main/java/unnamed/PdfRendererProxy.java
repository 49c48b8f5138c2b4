/*
 * Client-side Binder proxy that marshals open, render and close into Parcel transactions on
 * remote. Each call writes the interface token, then its arguments, sends a numbered transaction,
 * and reads any remote exception before the result. Both Parcels are recycled in finally whether
 * or not the call succeeds.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class PdfRendererProxy implements PdfRendererApi {
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Not assigned in this class, yet asBinder and every call use it, so it must hold the service
     * binder before any call.
     */
    public IBinder remote;

    @Override
    public final void close() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.example.medworld.IPdfRenderer");
                // Transaction codes 1, 2 and 3 stand for open, render and close and must agree
                // with the numbering on the receiving side.
                this.remote.transact(3, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply, before a
                // result is read.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // close declares no RemoteException, so rethrow passes any failure on unchecked,
            // unlike render and open.
            throw rethrow(thrown);
        }
    }

    @Override
    public final byte[] render(int pageIndex, int width) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.example.medworld.IPdfRenderer");
            data.writeInt(pageIndex);
            data.writeInt(width);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.createByteArray();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int open(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.example.medworld.IPdfRenderer");
            // A leading 1 or 0 tells the receiver whether a descriptor follows, so a null
            // descriptor is sent as only the 0 flag.
            if (parcelFileDescriptor != null) {
                data.writeInt(1);
                parcelFileDescriptor.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
