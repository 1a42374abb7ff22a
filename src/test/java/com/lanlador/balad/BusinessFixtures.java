/*
 * Static helpers shared by the business tests. They seed rows in the Backend tables, store a login
 * through SessionManager, build and set up screens with Robolectric, and read back what a screen
 * started from its shadow. Both started helpers take intents off the shadow's queue, so each call
 * uses up what it returns and, in the class-filtered form, every intent it skipped before that.
 * locate feeds a location into the LocationManager shadow and then swaps the screen's fused client
 * for a proxy that reads it back, so it needs an already built screen.
 */
package com.lanlador.balad;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;


import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.imageio.ImageIO;

import backend.Backend;

/** What the business tests share: stored businesses, a session, rows and started screens. */
final class BusinessFixtures {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private BusinessFixtures() {}

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void login(int userId) {
        // The username is "user" followed by the id, so login(7) stores user7. The fourth argument
        // is the id the screens later read back as the logged-in user.
        new SessionManager(app()).saveLogin("user" + userId, "secret", 1, userId, "0");
    }

    /** A business in the backend's table, as a registered one is stored. */
    static JSONObject business(String name, String type, String mob, int owner) {
        JSONObject b = new JSONObject();
        Backend.put(b, "trade_name", name);
        Backend.put(b, "business_type_ID", type);
        Backend.put(b, "business_address", "الكسوة");
        Backend.put(b, "description", "خدمات " + type);
        Backend.put(b, "mob", mob);
        Backend.put(b, "boss_name", "أبو " + name);
        Backend.put(b, "delivery_radius", "");
        Backend.put(b, "cover", "");
        Backend.put(b, "views_count", 0);
        // The owner goes into both client_id and reg_clientID, so screens that look a business up
        // by either column find it.
        Backend.put(b, "client_id", owner);
        Backend.put(b, "reg_clientID", owner);
        Backend.put(b, "is_owned", 0);
        Backend.put(b, "owner_code", 4321);
        // Returns the row that Backend.insert gives back, which callers use for its assigned id.
        return Backend.insert("businesses", b);
    }

    static void category(String main, String name) {
        // Backend.put returns the object it was given, so the two calls nest to build a row with
        // both columns.
        Backend.insert("business_types", Backend.put(Backend.put(new JSONObject(),
                "businesses_classification", main), "unlisted_name", name));
    }

    static Intent started(Activity from) {
        // Takes the next started intent off the activity shadow's queue and fails the test instead
        // of returning null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Waits for the screen to start one of the given class (permission requests and the like are passed over). */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        // A one-element array lets the lambda pass its match back out.
        Intent[] found = new Intent[1];
        TestSupport.waitUntil(screen.getSimpleName(), () -> {
            // Drains the queue one intent at a time. Implicit intents, which have a null
            // component, and intents for other classes are dropped for good until one matches.
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Presses a dialog's button; the dialog hands the click on through the main looper. */
    static void press(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // performClick only queues the button's handler, so the looper is idled to run it before
        // the caller checks anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its views and listeners
        // are ready when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the posts screen's menu and picks an item; returns what that started. */
    static Intent fromPostsMenu(int itemId) {
        Posts_MainActivity posts = Robolectric.buildActivity(Posts_MainActivity.class).setup().get();
        // Picks the item through TestSupport, then reads the intent it started from this screen's
        // own shadow.
        TestSupport.choose(posts, itemId);
        return started(posts);
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank RGB image of the given size as PNG, for tests that need real image bytes
        // rather than arbitrary ones.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Puts the device at a place. Robolectric has no Play services, so the screen's fused client
     * is given one that answers from the LocationManager's shadow.
     */
    static void locate(Business_View_Activity screen, double latitude, double longitude) throws Exception {
        // Grants fine location first so the screen's permission check passes before it asks for a
        // position.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        // The proxy answers only getLastLocation, wrapping the shadow's last GPS fix in a
        // completed Task. Every other method returns null.
        Object fused = Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) ->
                        method.getName().equals("getLastLocation")
                                ? Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)) : null);
        // Overwrites the screen's private client by reflection, so whatever client the screen
        // created for itself is replaced on this instance.
        Field field = Business_View_Activity.class.getDeclaredField("fusedLocationClient");
        field.setAccessible(true);
        field.set(screen, fused);
    }
}
