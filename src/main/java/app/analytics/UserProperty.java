/*
 * Parcelable copy of a user property handed to callers. Name and origin are written as strings and
 * the value through Parcel.writeValue, which records the value's type so readValue can rebuild it.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.internal.ParcelHelper;

public final class UserProperty implements Parcelable {
    public final String name;
    public final String origin;
    public final Object value;

    public UserProperty(String name, String origin, Object value) {
        this.name = name;
        this.origin = origin;
        this.value = value;
    }

    /**
     * Copies a stored property's fields; the value object itself is shared, not cloned.
     */
    public UserProperty(StoredUserProperty stored) {
        this(stored.name, stored.origin, stored.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(origin);
        dest.writeValue(value);
    }

    public static final Creator<UserProperty> CREATOR = new Creator<UserProperty>() {
        @Override
        public UserProperty createFromParcel(Parcel in) {
            // The reads follow the write order, and the value is rebuilt with ParcelHelper's class
            // loader.
            return new UserProperty(in.readString(), in.readString(), in.readValue(ParcelHelper.classLoader));
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };
}
