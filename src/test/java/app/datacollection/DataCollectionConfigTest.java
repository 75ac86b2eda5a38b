/*
 * Checks the order in which DataCollectionConfig sets its enabled flag. It is true with no
 * setting, takes the manifest metadata value when one is present, and takes a stored preference
 * for the same id over both.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import compat.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    /**
     * The same key is read from the manifest metadata and from the shared preferences.
     */
    static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void storedPreferenceWinsThenManifestThenTrue() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(app, "id", null).enabled);

        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(app, "id", null).enabled);

        // The preferences file name ends in the id, so the value stored for "id" does not apply to
        // "other", which falls back to the manifest's false. commit writes synchronously, so the
        // next constructor sees the value.
        ContextHelper.Storage.storageContext(app).getSharedPreferences("com.google.firebase.common.prefs:id", 0)
                .edit().putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionConfig(app, "id", null).enabled);
        assertFalse(new DataCollectionConfig(app, "other", null).enabled);
    }
}
