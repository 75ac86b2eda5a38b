// Stand-in for Compose's Arrangement: the default horizontal and vertical arrangements.
package layout;

public final class Arrangements {

    public static final Arrangements horizontal = new Arrangements(), vertical = new Arrangements();
}
