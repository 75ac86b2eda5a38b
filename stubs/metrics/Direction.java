// Stand-in for Compose's LayoutDirection, a composition local that the nodes take.
package metrics;

public final class Direction {
}
