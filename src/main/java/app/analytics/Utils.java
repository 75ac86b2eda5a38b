package app.analytics;

public final class Utils {

    /** Names the service keeps for itself start with "_". */
    public static boolean isInternalName(String name) {
        return name != null && name.startsWith("_");
    }
}
