/*
 * Receives AppsFlyer conversion and attribution callbacks for FetchActivity and writes the results
 * straight into its public fields. On conversion success, the value under "campaign" or "c"
 * becomes activity.query, and either failure callback sets hasError. All four callbacks end by
 * setting taskDone[1] to TRUE, so any outcome marks the lookup finished.
 */
package app.swim;

import com.appsflyer.AppsFlyerConversionListener;
import com.pool.favorits.FetchActivity;

import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener {

    public final FetchActivity activity;

    public AttributionListener(FetchActivity activity) {
        this.activity = activity;
    }

    // Slot 1 of taskDone marks the attribution lookup as finished.
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // A null map leaves query as it was but still marks the slot done.
        if (conversionData != null) {
            for (Map.Entry<String, Object> entry : conversionData.entrySet()) {

                // If both keys exist, whichever the map iterates last wins. A non-String value
                // makes the cast throw ClassCastException before taskDone[1] is set.
                if ("campaign".equals(entry.getKey())
                        || "c".equals(entry.getKey()))
                    activity.query = ((String) entry.getValue());
            }

        }
        activity.taskDone[1] = Boolean.TRUE;
    }

    @Override
    public void onConversionDataFail(String error) {

        activity.hasError = true;
        activity.taskDone[1] = Boolean.TRUE;
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {

        // The attribution data itself is ignored here.
        activity.taskDone[1] = Boolean.TRUE;
    }

    @Override
    public void onAttributionFailure(String error) {

        activity.hasError = true;
        activity.taskDone[1] = Boolean.TRUE;
    }
}
