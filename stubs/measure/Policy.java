// Stand-in for Compose's MeasurePolicy: the orientation of the node's LinearLayout.
package measure;

public final class Policy {

    public final int orientation;

    public Policy(int orientation) {
        this.orientation = orientation;
    }
}
