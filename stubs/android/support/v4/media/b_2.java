// Stand-in for the support library's abstract callback whose x() WeakClientCallbacks overrides.
package android.support.v4.media;

public abstract class b_2 {

    public abstract void x();
}
