/*
 * Callback interface handed a pending result through onResult.
 */
package app.client;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultListener {
    void onResult(BasePendingResult<?> result);
}
