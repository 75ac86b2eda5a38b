package app.analytics;

import android.os.Handler;
import android.os.Looper;

/** Work that runs on the provider's worker once its delay has passed. */
public abstract class DelayedTask {
    public final ServiceProvider provider;

    public DelayedTask(ServiceProvider provider) {
        this.provider = provider;
    }

    public abstract void runTask();

    public void schedule(long delayMillis) {
        // The delay runs on the main looper. The task then goes through the scheduler, so it waits
        // while the scheduler is deactivated.
        new Handler(Looper.getMainLooper()).postDelayed(() -> provider.getScheduler().post(this::runTask), delayMillis);
    }
}
