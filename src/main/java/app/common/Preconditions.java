/*
 * Rejects a null or empty string with IllegalArgumentException and otherwise returns the same
 * string, so the check can sit inline.
 */
package app.common;

import android.text.TextUtils;

public final class Preconditions {

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
