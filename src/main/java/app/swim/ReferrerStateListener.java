/*
 * Handles the Play install referrer connection result for FetchActivity. On OK it reads the
 * referrer string through the activity's installReferrerClient and stores it in activity.referrer.
 * A RemoteException, FEATURE_NOT_SUPPORTED or SERVICE_UNAVAILABLE sets hasError instead. Each of
 * these paths sets taskDone[4] to TRUE.
 */
package app.swim;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.pool.favorits.FetchActivity;

public final class ReferrerStateListener implements InstallReferrerStateListener {

    public final FetchActivity activity;

    public ReferrerStateListener(FetchActivity activity) {
        this.activity = activity;
    }

    // Slot 4 of taskDone marks the install referrer lookup as finished.
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {

        // Any other response code matches no case, so neither hasError nor taskDone[4] changes.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                String referrer;
                try {
                    referrer = activity
                            .installReferrerClient.getInstallReferrer().getInstallReferrer();
                } catch (RemoteException e) {
                    activity.hasError = true;
                    activity.taskDone[4] = Boolean.TRUE;
                    // Leaves the switch before referrer is assigned, so the field keeps its
                    // previous value.
                    break;
                }
                this.activity.referrer = referrer;
                this.activity.taskDone[4] = Boolean.TRUE;
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                activity.hasError = true;
                activity.taskDone[4] = Boolean.TRUE;
                break;
        }

    }

    /**
     * A disconnect touches no activity state.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
