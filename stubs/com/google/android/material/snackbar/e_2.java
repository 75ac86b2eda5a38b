// Stand-in for the Material snackbar's manager callback that holds its bar.
package com.google.android.material.snackbar;

public class e_2 {

    public final BaseTransientBottomBar bar;

    public e_2(BaseTransientBottomBar bar) {
        this.bar = bar;
    }
}
