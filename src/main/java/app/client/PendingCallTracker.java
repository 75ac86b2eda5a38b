package app.client;

/** Tracks the calls still pending on a session. */
public final class PendingCallTracker {
}
