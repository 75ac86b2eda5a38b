/*
 * Stores a conditional property. run first removes any stored one with the same package and user
 * property name, then adds the new one, so writes through here keep at most one per package and
 * name.
 */
package app.callbacks;

import app.analytics.ConditionalProperty;
import app.analytics.MeasurementServiceImpl;

/** Stores the conditional property for its package, in place of one of the same name. */
public final class PropertyTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final ConditionalProperty property;
    public final int kind;

    public PropertyTask(MeasurementServiceImpl service, ConditionalProperty property, int kind) {
        this.service = service;
        this.property = property;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.storage().conditionalProperties.removeIf(stored -> stored.packageName.equals(property.packageName)
                && stored.userProperty.name.equals(property.userProperty.name));
        service.storage().conditionalProperties.add(property);
    }
}
