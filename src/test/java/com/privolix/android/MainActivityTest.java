/*
 * Starts MainActivity once and reads every text in its content view. It checks that the first
 * child is a ComposeContentView, that the first text is the signature notice, and that the main
 * buttons and a MapView are shown behind it.
 */
package com.privolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.maps.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeContentView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheScreenBehindTheSignatureNotice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeContentView);
        List<String> shown = Screen.texts(content);
        // The certificate check stays in force: under Robolectric the notice shows, and the rest too
        assertEquals(activity.getString(R.string.signature_mismatch), shown.get(0));
        assertTrue(shown.contains("[" + activity.getString(R.string.use_location) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.search_stations) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.theme_dark) + "]"));
        assertTrue(shown.contains("[Deutsch]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.sign_in_google) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.sign_in_telegram) + "]"));
        // With no deep link in the starting intent, no Telegram link check is shown.
        assertFalse(shown.contains(activity.getString(R.string.telegram_link_checking)));
        assertTrue(Screen.find(content, v -> v instanceof MapView) != null);
    }
}
