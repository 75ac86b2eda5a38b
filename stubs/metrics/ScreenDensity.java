// Stand-in for Compose's Density, a composition local that the nodes take.
package metrics;

public final class ScreenDensity {
}
