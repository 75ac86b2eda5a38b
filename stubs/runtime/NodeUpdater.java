// Stand-in for Compose's Updater: the composer whose current node is being updated.
package runtime;

public final class NodeUpdater<T> {

    public final UiComposer composer;

    public NodeUpdater(UiComposer composer) {
        this.composer = composer;
    }
}
