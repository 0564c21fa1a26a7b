package sg.qi.searchapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sg.qi.push2car.model.CarInfo;
import sg.qi.push2car.utils.GoogleDriveUtils;
import sg.qi.searchapp.helper.PreferenceHelper;
import sg.qi.stubserver.StubServer;

/** Shared by the tests: the stub server's URLs and stored vehicles, waits on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline. The looper idles in between, so posted work keeps running.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before the first check, so a condition met by already-posted work passes
            // without a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once after the last idle before this gives up.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the runner still sees the
                // interruption.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * EventBus's default instance outlives each test's application; screens an earlier test left
     * open would still take this test's events. Starts the test with a new default instance.
     */
    public static void freshEventBus() {
        clearSingleton(EventBus.class, "defaultInstance");
    }

    /** Drops a class's kept instance (a static field), so that the next use builds a new one. */
    public static void clearSingleton(Class<?> owner, String fieldName) {
        try {
            Field field = owner.getDeclaredField(fieldName);
            // setAccessible is needed for a private field. The null target only works for a static
            // field.
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stub server (fresh state, billing unpaid) and stores its URLs as a finished discovery leaves them. */
    public static String prepareServer(Context context) {
        String base = StubServer.start();
        // start() is also called just to get the base URL (see request), so the reset here drops
        // requests and state left by earlier tests.
        StubServer.reset();
        // base ends in "/", so these values also end in "/" and the app appends paths directly.
        PreferenceHelper.setDiscoveryService(context, "PLACES", base + "places/");
        PreferenceHelper.setDiscoveryService(context, "PUSHTOCAR", base + "push/");
        PreferenceHelper.setRenewService(context, StubServer.renewServices().toString());
        return base;
    }

    /**
     * Pays the first plan for the vehicle through the stub server's own endpoint, as the renewal
     * screen does: "api/v1/payment" goes through at once, "renew/authenticate" waits on the 3-D
     * Secure page. Billing must let it through (StubServer.setPaymentMade).
     */
    public static void payFirstPlan(String endpoint, String uuid) {
        request(endpoint, "{\"subscription_id\":1,\"amount\":49.0,\"currency\":\"USD\",\"token\":\"tok_test\",\"uuid\":\"" + uuid + "\"}");
    }

    /** Requests a stub server path as a client would: POST with a JSON body, GET without one. */
    public static void request(String path, String json) {
        try {
            // start() ends in "/", so path is given without a leading slash, e.g.
            // "renew/authenticate".
            HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request. Anything but 200 fails the test.
            if (connection.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + connection.getResponseCode());
            }
            // Reads the body to the end so the exchange completes.
            connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A vehicle as a renewal or a refused licence check leaves it: expiring an hour before the end
     * of its last day (so the app's day count gives daysLeft), expired once no day is left.
     */
    public static CarInfo.DeviceInfo vehicle(String name, String uuid, long daysLeft) {
        CarInfo.DeviceInfo vehicle = new CarInfo.DeviceInfo();
        vehicle.setName(name);
        vehicle.setUuid(uuid);
        vehicle.setModel("Head unit 9 inch");
        // With daysLeft 365: now + 31,536,000 − 3,600 = now + 31,532,400 s. With 0: now − 3,600,
        // which UtilsTest shows counts as day 0.
        vehicle.setExpires_on(System.currentTimeMillis() / 1000 + daysLeft * 86400L - 3600);
        vehicle.setDaysLeft(daysLeft);
        // Expired at zero days or fewer.
        vehicle.setExpired(daysLeft <= 0);
        return vehicle;
    }

    /** Stores the vehicle list as the vehicle screens do. */
    public static void storeVehicles(Context context, CarInfo.DeviceInfo... vehicles) {
        sg.qi.push2car.utils.PreferenceHelper.setVehicleList(context, new Gson().toJson(new ArrayList<>(Arrays.asList(vehicles))));
    }

    public static List<CarInfo.DeviceInfo> storedVehicles(Context context) {
        String json = sg.qi.push2car.utils.PreferenceHelper.getVehicleList(context);
        // An empty list when nothing was stored.
        return json == null ? new ArrayList<CarInfo.DeviceInfo>() : GoogleDriveUtils.convertStringToJson(json, context);
    }
}
