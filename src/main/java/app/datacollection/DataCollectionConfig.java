/*
 * Decides whether data collection is enabled for one app id. The constructor switches to a storage
 * context, opens a shared preferences file whose name ends with the app id, keeps the given
 * settings and computes enabled once through readEnabled. That method checks the stored
 * preference, then the manifest meta-data, then falls back to true. Nothing here re-reads either
 * source after construction.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.ContextHelper;

import config.Settings;

public class DataCollectionConfig {

    public final Context context;
    public final SharedPreferences prefs;

    public final Settings settings;

    public boolean enabled;

    public DataCollectionConfig(Context context, String appId, Settings defaultSettings) {
        this.context = ContextHelper.Storage.storageContext(context);
        // Mode 0 is Context.MODE_PRIVATE. Two app ids give two separate files because the id is
        // part of the file name.
        this.prefs = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + appId, 0);
        this.settings = defaultSettings;
        this.enabled = readEnabled();
    }

    // A stored preference wins over the manifest meta-data; both default to enabled.
    private boolean readEnabled() {
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {

            return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                // Each null check covers a missing package info or meta-data bundle. A manifest
                // without the key falls through to true rather than to getBoolean's own false
                // default.
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Also reached when the package manager is null or the package lookup throws
        // NameNotFoundException.
        return true;
    }
}
