package app.client;

/** A listener registration waiting on a session. */
public final class PendingRegistration {
}
