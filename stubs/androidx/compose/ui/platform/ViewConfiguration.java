// Stand-in for Compose's ViewConfiguration, a composition local that the nodes take.
package androidx.compose.ui.platform;

public final class ViewConfiguration {
}
