/*
 * Holds Parcel reading helpers and exposes this class's class loader.
 */
package app.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    /** Reads an object that Parcel.writeTypedObject wrote, or null. */
    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        // writeTypedObject writes 0 for null, else 1 and then the body, so the int is read first.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
