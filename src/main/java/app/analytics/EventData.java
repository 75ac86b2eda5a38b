/*
 * Carries an event's name and parameter Bundle across a Binder call; the service turns it into a
 * pending QueuedEvent or into JSON bytes.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.Bundle;

import app.internal.ParcelHelper;

public final class EventData implements Parcelable {
    public final String name;
    public final Bundle params;

    public EventData(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeBundle(params);
    }

    public static final Creator<EventData> CREATOR = new Creator<EventData>() {
        @Override
        public EventData createFromParcel(Parcel in) {
            // The name is read before the Bundle to match writeToParcel, and the Bundle is
            // unpacked with ParcelHelper's class loader.
            return new EventData(in.readString(), in.readBundle(ParcelHelper.classLoader));
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };
}
