// Stand-in for the support library's string helper that NetworkThreadPool names threads with.
package android.support.v4.media;

public final class c_2 {

    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
