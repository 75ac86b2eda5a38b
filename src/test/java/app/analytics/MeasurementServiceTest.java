/*
 * Robolectric tests of the measurement binder service. Each call writes the interface token and
 * its arguments into a Parcel, transacts with a numeric code, and rethrows any exception in the
 * reply before results are read. The tests cover event logging, user properties, conditional
 * properties, the app instance id and event encoding. They also check that unknown codes, empty
 * app ids and other packages are refused.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls through the binder that the bound service hands out, with Parcels as a client writes them. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceTest {

    /**
     * setupService creates the service, and onBind returns the binder that every call goes
     * through.
     */
    final MeasurementBinderService service = Robolectric.setupService(MeasurementBinderService.class);
    final IBinder binder = service.onBind(new Intent());
    /**
     * The app info uses the test app's own package name. The refusal test shows that another
     * package's name is rejected.
     */
    final AppInfo app = new AppInfo(RuntimeEnvironment.getApplication().getPackageName());

    Parcel call(int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        arguments.accept(data);
        // transact returns false for a code the service does not handle, which fails this
        // assertion. For that reason the refusal test calls the binder directly for code 3.
        assertTrue(binder.transact(code, data, reply, 0));
        // The reply is rewound before reading. readException rethrows any exception the service
        // wrote to the reply, which is how the refusal test sees its exceptions.
        reply.setDataPosition(0);
        reply.readException();
        return reply;
    }

    void setUserProperty(String name, Object value) throws RemoteException {
        // Code 2 takes the user property and then the app, each written as a typed object.
        call(2, data -> {
            data.writeTypedObject(new UserProperty(name, "app", value), 0);
            data.writeTypedObject(app, 0);
        });
    }

    /**
     * Code 7 takes the app and the internal flag as 1 or 0, and replies with a typed list.
     */
    List<UserProperty> userProperties(boolean internal) throws RemoteException {
        return call(7, data -> {
            data.writeTypedObject(app, 0);
            data.writeInt(internal ? 1 : 0);
        }).createTypedArrayList(UserProperty.CREATOR);
    }

    @Test
    public void storesAndReturnsWhatClientsSend() throws Exception {
        Bundle params = new Bundle();
        params.putString("screen", "menu");
        EventData event = new EventData("open", params);
        call(1, data -> {
            data.writeTypedObject(event, 0);
            data.writeTypedObject(app, 0);
        });
        // With "_first" and "level" set, the non-internal list has one entry and the internal list
        // has both.
        setUserProperty("_first", 1L);
        setUserProperty("level", "3");
        assertEquals(1, userProperties(false).size());
        assertEquals(2, userProperties(true).size());
        // Once "level" is set to null, "_first" is the first entry in the internal list.
        setUserProperty("level", null);
        assertEquals("_first", userProperties(true).get(0).name);
        QueuedEvent stored = service.hub.getStorage().pending.get(0);
        assertEquals(app.appId + " open menu", stored.appId + " " + stored.name + " " + stored.params.getString("screen"));

        // Code 13 stores a conditional property. Code 17 queries it by app id, with the other two
        // strings null, and returns it with its value.
        call(13, data -> data.writeTypedObject(new ConditionalProperty(app.appId, "app", new UserProperty("flag", "app", "on")), 0));
        List<ConditionalProperty> conditional = call(17, data -> {
            data.writeString(app.appId);
            data.writeString(null);
            data.writeString(null);
        }).createTypedArrayList(ConditionalProperty.CREATOR);
        assertEquals("on", conditional.get(0).userProperty.value);

        // Code 11 returns the same instance id on a second call, so the id stays stable for the
        // app.
        String id = call(11, data -> data.writeTypedObject(app, 0)).readString();
        assertEquals(id, call(11, data -> data.writeTypedObject(app, 0)).readString());

        // Code 9 encodes the event for the app id as UTF-8 JSON with "name" and "params" keys.
        byte[] encoded = call(9, data -> {
            data.writeTypedObject(event, 0);
            data.writeString(app.appId);
        }).createByteArray();
        JSONObject decoded = new JSONObject(new String(encoded, StandardCharsets.UTF_8));
        assertEquals("open", decoded.getString("name"));
        assertEquals("menu", decoded.getJSONObject("params").getString("screen"));
    }

    @Test
    public void refusesUnknownCallsEmptyAppsAndOtherPackages() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        // The service does not handle code 3, so transact returns false instead of throwing.
        assertFalse(binder.transact(3, data, Parcel.obtain(), 0));
        // Code 4 rejects an empty app id with IllegalArgumentException and another app's package
        // name with SecurityException.
        assertThrows(IllegalArgumentException.class, () -> call(4, d -> d.writeTypedObject(new AppInfo(""), 0)));
        assertThrows(SecurityException.class, () -> call(4, d -> d.writeTypedObject(new AppInfo("com.android.settings"), 0)));
    }
}
