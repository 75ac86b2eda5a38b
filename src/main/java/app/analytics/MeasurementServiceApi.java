/*
 * A Binder IInterface for the measurement service that declares no methods of its own.
 */
package app.analytics;

import android.os.IInterface;

public interface MeasurementServiceApi extends IInterface {
}
