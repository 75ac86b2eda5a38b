// Stand-in for Compose's Updater, handed to a modifier's materializer; the composer's current node is updated.
package runtime;

public final class NodeUpdater<T> {

    public NodeUpdater(UiComposer composer) {
    }
}
