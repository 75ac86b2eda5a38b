/*
 * Decides whether the installed com.android.vending package is new enough for the install-referrer
 * check by reading its version code. A missing package manager or any lookup failure is logged
 * verbosely and yields false.
 */
package app.analytics;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.wrappers.PackageManagerWrapper;
import app.wrappers.Wrappers;

public final class PlayStoreChecker {
    public final MeasurementService service;

    public PlayStoreChecker(ServiceConfig ctx) {
        service = ctx.service;
    }

    public final boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper pm  = Wrappers.packageManager(service.context);
            if (pm == null) {
                service.getLogger().verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }

            // A missing package makes getPackageInfo throw, which the catch below turns into
            // false.
            PackageInfo info = pm.context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_META_DATA);
            // The threshold is inclusive: version code 80837300 returns true, 80837299 returns
            // false.
            if (info.versionCode >= 80837300) {
                return true;
            }
            return false;
        } catch (Exception e) {
            service.getLogger().verbose.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
