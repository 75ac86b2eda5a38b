// Stand-in for Material's SnackbarContentLayout: a row holding the message and the action view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    /** The message view. */
    public final TextView p;
    /** The action view. */
    public final Button q;

    public SnackbarContentLayout(Context context) {
        super(context);
        addView(p = new TextView(context));
        addView(q = new Button(context));
    }
}
