// Stand-in for Compose's UiApplier: the applier type that the composables check for.
package runtime;

public final class NodeApplier {
}
