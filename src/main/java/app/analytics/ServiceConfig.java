/*
 * Gives a part access to one hub, forwarding getScheduler and getLogger; other parts reach the hub
 * through the public service field.
 */
package app.analytics;

/** A part bound to a hub. */
public class ServiceConfig {
    public final MeasurementService service;

    public ServiceConfig(MeasurementService service) {
        this.service = service;
    }

    public Scheduler getScheduler() {
        return service.getScheduler();
    }

    public Logger getLogger() {
        return service.getLogger();
    }
}
