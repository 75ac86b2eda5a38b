// Stand-in for Material's SnackbarContentLayout: a row holding the message and the action view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    /** The message view. */
    public final TextView messageView;
    /** The action view. */
    public final Button actionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        addView(messageView = new TextView(context));
        addView(actionView = new Button(context));
    }
}
