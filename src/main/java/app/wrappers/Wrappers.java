/*
 * Builds a new PackageManagerWrapper for the given Context on every call and caches nothing.
 */
package app.wrappers;

import android.content.Context;

public final class Wrappers {

    public static PackageManagerWrapper packageManager(Context context) {
        return new PackageManagerWrapper(context);
    }
}
