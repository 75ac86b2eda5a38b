/*
 * Carries one app id across a Binder call as a Parcelable. writeToParcel writes only the id
 * string, so the id is the object's whole parceled state, and CREATOR reads it back in the same
 * order to rebuild the object.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfo implements Parcelable {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
