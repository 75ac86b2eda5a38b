// Stand-in for Compose's Alignment: the default vertical and horizontal alignments.
package ui;

public final class Alignments {

    public static final class Vertical {
    }

    public static final class Horizontal {
    }

    public static final class Defaults {

        public static final Vertical vertical = new Vertical();
        public static final Horizontal horizontal = new Horizontal();
    }
}
