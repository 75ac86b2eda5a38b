/*
 * Binder stub that decodes measurement-service transactions from a Parcel and routes them to
 * MeasurementServiceImpl, which every branch casts this object to. Write-style calls check the
 * caller's app or package, then hand the work to runOnWorker and return at once. Query calls run
 * in place and write their result into the reply. Parcel fields are read sequentially, so each
 * case's read order defines the wire layout for that code; handled codes write a no-exception
 * header and return true.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;

import app.callbacks.PropertyTask;
import app.callbacks.ServiceAppTask;
import app.common.Preconditions;
import app.internal.BaseBinder;
import app.internal.ParcelHelper;
import app.runnables.AppStateTask;
import app.runnables.BundleTask;
import app.runnables.EventAppTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class MeasurementServiceStub extends BaseBinder implements MeasurementServiceApi {

  public MeasurementServiceStub() {
    super("com.google.android.gms.measurement.internal.IMeasurementService");
  }

  // Dispatches incoming binder calls by transaction code.
  @Override
  public final boolean handleTransaction(int code, Parcel src, Parcel dest, int flags) {
    // Stays null if the code 7 query fails, so a null list is written to the reply.
    ArrayList<UserProperty> userProperties = null;
    boolean includeInternal = false;
    List result;

    // Codes 3 and 8 have no case and fall through to the default branch.
    switch(code) {
      case 1: {
        EventData event = ParcelHelper.readTyped(src, EventData.CREATOR);
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        // Null checks and validation happen before queueing, so a bad parcel fails on this call
        // instead of on the worker.
        Objects.requireNonNull(event, "null reference");
        service.validateApp(app);
        // Work is only queued; the reply carries just the no-exception header.
        service.runOnWorker(new EventAppTask(service, event, app, 2));
        break;
      }
      case 2: {
        UserProperty property = ParcelHelper.readTyped(src, UserProperty.CREATOR);
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        Objects.requireNonNull(property, "null reference");
        service.validateApp(app);
        service.runOnWorker(new UserPropertyTask(service, property, app));
        break;
      }
      case 4: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        service.validateApp(app);
        service.runOnWorker(new ServiceAppTask(service, app, 2, null));
        break;
      }
      case 5: {
        EventData event = ParcelHelper.readTyped(src, EventData.CREATOR);
        String packageName = src.readString();
        // The second string is read only to move past it; its value is never used.
        src.readString();
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        Objects.requireNonNull(event, "null reference");
        // The package name must be non-empty and pass checkPackage with true before the event is
        // queued.
        Preconditions.checkNotEmpty(packageName);
        service.checkPackage(packageName, true);
        service.runOnWorker(new EventTask(service, event, packageName, 0));
        break;
      }
      case 6: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        service.validateApp(app);
        service.runOnWorker(new AppStateTask(service, app, 2));
        break;
      }
      case 7: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        // Any non-zero int means true: 1 keeps internal names, 0 filters them out.
        if (src.readInt() != 0) {
          includeInternal = true;
        }
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        service.validateApp(app);
        String appId = app.appId;
        Objects.requireNonNull(appId, "null reference");
        // Unlike the other write calls, this blocks on the scheduler's future until the stored
        // properties are loaded.
        Future<List<StoredUserProperty>> future = service.config.getScheduler().submit(new UserPropertiesQuery(service, appId));
        try {
          List<StoredUserProperty> stored = future.get();
          ArrayList<UserProperty> properties = new ArrayList<>(stored.size());
          for (StoredUserProperty storedProperty : stored) {
            // With includeInternal false, names flagged by Utils.isInternalName are skipped; three
            // stored properties with one internal name yield two.
            if (!includeInternal && Utils.isInternalName(storedProperty.name)) {
              continue;
            }
            properties.add(new UserProperty(storedProperty));
          }
          userProperties = properties;
        } catch (InterruptedException | ExecutionException e) {
          service.config.getLogger().error.logWithValues("Failed to get user properties. appId", Logger.safeId(app.appId), e);
        }
        dest.writeNoException();
        dest.writeTypedList(userProperties);
        return true;
      }
      case 9: {
        EventData event = ParcelHelper.readTyped(src, EventData.CREATOR);
        String appId = src.readString();
        // The encoded bytes are produced in place and written straight to the reply, with no
        // worker step.
        byte[] bytes = ((MeasurementServiceImpl)this).encodeEvent(event, appId);
        dest.writeNoException();
        dest.writeByteArray(bytes);
        return true;
      }
      case 10: {
        long timestamp = src.readLong();
        String screenName = src.readString();
        String screenClass = src.readString();
        String appId = src.readString();
        ((MeasurementServiceImpl)this).setScreenInfo(timestamp, screenName, screenClass, appId);
        break;
      }
      case 11: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        String instanceId = ((MeasurementServiceImpl)this).getAppInstanceId(app);
        dest.writeNoException();
        dest.writeString(instanceId);
        return true;
      }
      case 12: {
        ConditionalProperty property = ParcelHelper.readTyped(src, ConditionalProperty.CREATOR);
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        ((MeasurementServiceImpl)this).setConditionalProperty(property, app);
        break;
      }
      case 13: {
        ConditionalProperty property = ParcelHelper.readTyped(src, ConditionalProperty.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        Objects.requireNonNull(property, "null reference");
        // The property, its nested user property and a non-empty package name are all required
        // before the package check.
        Objects.requireNonNull(property.userProperty, "null reference");
        Preconditions.checkNotEmpty(property.packageName);
        service.checkPackage(property.packageName, true);
        // The worker receives a new ConditionalProperty built from the parceled one.
        ConditionalProperty copy = new ConditionalProperty(property);
        service.runOnWorker(new PropertyTask(service, copy, 1));
        break;
      }
      case 14: {
        String name = src.readString();
        String scope = src.readString();
        // Here the flag is read before the AppInfo, unlike code 7, where it follows it.
        boolean includeAll = src.readInt() != 0;
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        result = ((MeasurementServiceImpl)this).getUserPropertiesForApp(name, scope, includeAll, app);
        dest.writeNoException();
        dest.writeTypedList(result);
        return true;
      }
      case 15: {
        String packageName = src.readString();
        String name = src.readString();
        String scope = src.readString();
        boolean includeAll = src.readInt() != 0;
        result = ((MeasurementServiceImpl)this).getUserPropertiesForPackage(packageName, name, scope, includeAll);
        dest.writeNoException();
        dest.writeTypedList(result);
        return true;
      }
      case 16: {
        String name = src.readString();
        String scope = src.readString();
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        result = ((MeasurementServiceImpl)this).getConditionalPropertiesForApp(name, scope, app);
        dest.writeNoException();
        dest.writeTypedList(result);
        return true;
      }
      case 17: {
        String packageName = src.readString();
        String name = src.readString();
        String scope = src.readString();
        result = ((MeasurementServiceImpl)this).getConditionalPropertiesForPackage(packageName, name, scope);
        dest.writeNoException();
        dest.writeTypedList(result);
        return true;
      }
      case 18: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        // Only the app id is checked, through checkPackage with false, instead of the validateApp
        // used by other codes.
        Preconditions.checkNotEmpty(app.appId);
        service.checkPackage(app.appId, false);
        service.runOnWorker(new AppTask(service, app, 0));
        break;
      }
      case 19: {
        Bundle bundle = ParcelHelper.readTyped(src, Bundle.CREATOR);
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        MeasurementServiceImpl service = (MeasurementServiceImpl) this;
        service.validateApp(app);
        String appId = app.appId;
        // The app id must be non-null after validation, or the call throws before BundleTask is
        // queued.
        Objects.requireNonNull(appId, "null reference");
        service.runOnWorker(new BundleTask(service, appId, bundle, 1));
        break;
      }
      case 20: {
        AppInfo app = ParcelHelper.readTyped(src, AppInfo.CREATOR);
        ((MeasurementServiceImpl)this).handleAppMetadata(app);
        break;
      }
      default:
        // Unknown codes return false and write nothing to the reply.
        return false;
    }

    // Shared tail for queued and setter cases; query cases return earlier after writing their own
    // result.
    dest.writeNoException();
    return true;
  }
}
