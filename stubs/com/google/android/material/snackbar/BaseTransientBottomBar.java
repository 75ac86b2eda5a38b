// Stand-in for Material's BaseTransientBottomBar: only the members that the app's snackbar
// animations call, which the served Material keeps private under other names.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class BaseTransientBottomBar {

    /** The bar's content view. */
    public final View view;
    public int dismissEvent = -1;
    public boolean shown;

    public BaseTransientBottomBar(SnackbarContentLayout content) {
        this.view = content;
    }

    /** The bar is hidden with the given event: its view leaves its parent. */
    public void onViewHidden(int event) {
        dismissEvent = event;
        // Unlike Material, no dismiss callbacks are notified.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** The bar is shown. */
    public void onViewShown() {
        shown = true;
    }
}
