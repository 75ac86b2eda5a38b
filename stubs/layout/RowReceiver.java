// Stand-in for Compose's RowScope, handed to a row's content.
package layout;

public final class RowReceiver {
}
