/*
 * Tests the "Use my location" button through three outcomes on one activity: a refused permission,
 * a permission whose only usable provider is off, and an enabled provider that gives no fix in
 * time. Permissions and providers are set on Robolectric's shadows, and the main looper's clock is
 * advanced by hand to reach the timeout.
 */
package com.privolix.android;

import static android.os.Looper.getMainLooper;
import static com.privolix.android.Screen.buttonStartingWith;
import static com.privolix.android.Screen.clickStartingWith;
import static com.privolix.android.Screen.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J28: "Use my location" asks for the permission and reports a refusal, no provider or no fix. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Test
    public void deniedDisabledAndTimeout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationManager manager = activity.getSystemService(LocationManager.class);
        String use = activity.getString(R.string.use_location);

        // Without a permission the click asks for it; a refusal shows location_denied
        clickStartingWith(activity, use);
        // The first permission asked for is fine location.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Both entries of the result are answered as denied, as if the user refused the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertTrue(shownText(activity).contains(activity.getString(R.string.location_denied)));

        // Coarse only, with the network provider off (GPS needs fine): location_disabled
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        clickStartingWith(activity, use);
        assertTrue(shownText(activity).contains(activity.getString(R.string.location_disabled)));
        // The new message replaces the earlier refusal rather than adding to it.
        assertFalse(shownText(activity).contains(activity.getString(R.string.location_denied)));

        // A provider but no fix within 15 s: location_timeout, and the button is back
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        clickStartingWith(activity, use);
        // While the app waits for a fix, the button's label starts with the "locating" text.
        assertNotNull(buttonStartingWith(activity, activity.getString(R.string.locating)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        // 14 s without a fix is not yet the timeout, and 16 s is past it, so the limit lies
        // between the two.
        assertFalse(shownText(activity).contains(activity.getString(R.string.location_timeout)));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shownText(activity).contains(activity.getString(R.string.location_timeout)));
        // After the timeout the button shows its normal label again and can be clicked.
        assertTrue(buttonStartingWith(activity, use).isEnabled());
    }
}
