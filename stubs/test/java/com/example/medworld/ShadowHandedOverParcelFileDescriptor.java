package com.example.medworld;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Robolectric stand-in for a binder call's descriptor hand-over: Robolectric can't use a
 * descriptor read from a Parcel while the sender's is still open, so a duplicate is written and
 * handed over instead, as Android gives the receiver its own.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowHandedOverParcelFileDescriptor extends ShadowParcelFileDescriptor {
    @RealObject
    private ParcelFileDescriptor descriptor;

    @Override
    @Implementation
    protected void writeToParcel(Parcel out, int flags) {
        if ((flags & Parcelable.PARCELABLE_WRITE_RETURN_VALUE) != 0) {
            super.writeToParcel(out, flags);
            return;
        }
        try {
            // Writing with the flag closes the duplicate and hands its file over.
            descriptor.dup().writeToParcel(out, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
    }
}
