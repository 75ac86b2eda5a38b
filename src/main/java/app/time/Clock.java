/*
 * Supplies the wall-clock time in milliseconds. The class is not final, so a subclass can return
 * other times.
 */
package app.time;

public class Clock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
