// Stand-in for the AppsFlyer SDK (an ad-attribution service). With no attribution server here it
// reports a failure; only conversion data that a test hands it is reported as a success.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    public Map<String, Object> conversionData;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        // Calls back at once; the SDK answers later.
        if (conversionData != null) listener.onConversionDataSuccess(conversionData);
        else listener.onConversionDataFail("no attribution server");
    }
}
