/*
 * Serves the measurement calls made over Binder. The app and package calls first check that the
 * calling uid owns the named package. Then they either post a task to the hub's Scheduler and
 * return at once, or, for the property reads, submit a query and block until the worker answers.
 * Storage is touched in the Scheduler's order on the one worker thread, except by
 * getAppInstanceId, which runs on the calling thread.
 */
package app.analytics;

import android.os.Binder;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.callbacks.PropertyTask;
import app.common.Preconditions;
import app.storage.Storage;

/** The measurement service's calls, run on the hub. */
public final class MeasurementServiceImpl extends MeasurementServiceStub {
    public final ServiceConfig config;

    public MeasurementServiceImpl(ServiceConfig config) {
        this.config = config;
    }

    public Storage storage() {
        return config.service.getStorage();
    }

    /**
     * A null app fails with NullPointerException. The id then goes to checkPackage, which rejects
     * an empty id or one the calling uid does not own.
     */
    public void validateApp(AppInfo app) {
        Objects.requireNonNull(app, "null reference");
        Preconditions.checkNotEmpty(app.appId);
        checkPackage(app.appId, false);
    }

    public void runOnWorker(Runnable task) {
        config.getScheduler().post(task);
    }

    /** Refuses a package that is empty or not one of the calling uid's. */
    public void checkPackage(String packageName, boolean flag) {
        if (TextUtils.isEmpty(packageName)) throw new SecurityException("Measurement Service called without app package");
        // Binder.getCallingUid gives the uid of the process on the other end of the current Binder
        // call. getPackagesForUid can return null, which counts as no match.
        String[] packages = config.service.context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        if (packages == null || !Arrays.asList(packages).contains(packageName)) {
            throw new SecurityException("Unknown calling package name '" + packageName + "'.");
        }
    }

    public byte[] encodeEvent(EventData event, String app) {
        return QueuedEvent.json(event.name, event.params, app).toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setScreenInfo(long time, String name, String screenClass, String app) {
        // No package check is made here. The worker replaces storage's screen with a new
        // four-element array, so the last posted call wins.
        runOnWorker(() -> storage().screen = new Object[] {time, name, screenClass, app});
    }

    public String getAppInstanceId(AppInfo app) {
        validateApp(app);
        // The first call for an app id makes a random UUID and stores it, and later calls for that
        // id return the stored one.
        return storage().instanceIds.computeIfAbsent(app.appId, id -> UUID.randomUUID().toString());
    }

    public void setConditionalProperty(ConditionalProperty property, AppInfo app) {
        Objects.requireNonNull(property, "null reference");
        Objects.requireNonNull(property.userProperty, "null reference");
        validateApp(app);
        // The caller's object is copied before packageName is set, so the caller's instance is
        // left unchanged; the copy still shares its userProperty.
        ConditionalProperty copy = new ConditionalProperty(property);
        // This ties the stored property to the package that passed the check.
        copy.packageName = app.appId;
        runOnWorker(new PropertyTask(this, copy, 1));
    }

    public List<UserProperty> getUserPropertiesForApp(String prefix, String origin, boolean includeInternal, AppInfo app) {
        validateApp(app);
        return userProperties(app.appId, prefix, origin, includeInternal);
    }

    public List<UserProperty> getUserPropertiesForPackage(String packageName, String prefix, String origin, boolean includeInternal) {
        checkPackage(packageName, true);
        return userProperties(packageName, prefix, origin, includeInternal);
    }

    public List<ConditionalProperty> getConditionalPropertiesForApp(String prefix, String origin, AppInfo app) {
        validateApp(app);
        return conditionalProperties(app.appId, prefix, origin);
    }

    public List<ConditionalProperty> getConditionalPropertiesForPackage(String packageName, String prefix, String origin) {
        checkPackage(packageName, true);
        return conditionalProperties(packageName, prefix, origin);
    }

    public void handleAppMetadata(AppInfo app) {
        validateApp(app);
        runOnWorker(new AppTask(this, app, 0));
    }

    /**
     * A null prefix or null wantedOrigin matches anything. Example: name "_ltv", origin "app",
     * prefix "_l" and wantedOrigin null gives true; with wantedOrigin "auto" it gives false.
     */
    static boolean matches(String name, String origin, String prefix, String wantedOrigin) {
        return (prefix == null || name.startsWith(prefix)) && (wantedOrigin == null || wantedOrigin.equals(origin));
    }

    List<UserProperty> userProperties(String appId, String prefix, String origin, boolean includeInternal) {
        // This blocks until the worker returns a new list of the app's stored properties.
        List<StoredUserProperty> stored = onWorker(new UserPropertiesQuery(this, appId));
        List<UserProperty> found = new ArrayList<>();
        for (StoredUserProperty property : stored) {
            // With includeInternal false, names starting with "_" are dropped; for example, "_fot"
            // is kept only when includeInternal is true.
            if (matches(property.name, property.origin, prefix, origin) && (includeInternal || !Utils.isInternalName(property.name))) {
                found.add(new UserProperty(property));
            }
        }
        return found;
    }

    List<ConditionalProperty> conditionalProperties(String packageName, String prefix, String origin) {
        // The scan runs inside the worker task, in order with the writes. The stored objects
        // themselves are returned, not copies.
        return onWorker(() -> {
            List<ConditionalProperty> found = new ArrayList<>();
            for (ConditionalProperty property : storage().conditionalProperties) {
                if (property.packageName.equals(packageName) && matches(property.userProperty.name, property.origin, prefix, origin)) {
                    found.add(property);
                }
            }
            return found;
        });
    }

    <T> T onWorker(Callable<T> query) {
        try {
            // get() blocks until the worker runs the task. This must not be called from the worker
            // thread itself, because the task would wait behind the one waiting for it. It also
            // waits while the Scheduler is deactivated.
            return config.getScheduler().submit(query).get();
        } catch (Exception e) {
            // Any failure, including an ExecutionException from the query or an
            // InterruptedException, is logged and becomes a null result.
            config.getLogger().error.logWithValue("Failed to query the worker", e);
            return null;
        }
    }
}
