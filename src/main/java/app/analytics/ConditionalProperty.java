/*
 * Parcels a user property together with the package it belongs to and its origin. Only packageName
 * is mutable, and the service sets it on a copy before storing.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.internal.ParcelHelper;

public final class ConditionalProperty implements Parcelable {
    public String packageName;
    public final String origin;
    public final UserProperty userProperty;

    public ConditionalProperty(String packageName, String origin, UserProperty userProperty) {
        this.packageName = packageName;
        this.origin = origin;
        this.userProperty = userProperty;
    }

    /**
     * Shallow copy: the new object shares userProperty with the original, so only packageName can
     * be changed without touching the source.
     */
    public ConditionalProperty(ConditionalProperty other) {
        this(other.packageName, other.origin, other.userProperty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(origin);
        dest.writeTypedObject(userProperty, flags);
    }

    public static final Creator<ConditionalProperty> CREATOR = new Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // package name, origin, then the typed user property.
            return new ConditionalProperty(in.readString(), in.readString(), ParcelHelper.readTyped(in, UserProperty.CREATOR));
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };
}
