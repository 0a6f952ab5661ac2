package com.privolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeContentView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Texts of the views under root, buttons in brackets
    static List<String> texts(View view, List<String> out) {
        if (view instanceof Button) {
            out.add("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static boolean holdsMap(View view) {
        if (view instanceof org.maplibre.android.maps.MapView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsMap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startShowsTheScreenBehindTheSignatureNotice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeContentView);
        List<String> shown = texts(content, new ArrayList<>());
        // The certificate check stays in force: under Robolectric the notice shows, and the rest too
        assertEquals(activity.getString(R.string.signature_mismatch), shown.get(0));
        assertTrue(shown.contains("[" + activity.getString(R.string.use_location) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.search_stations) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.theme_dark) + "]"));
        assertTrue(shown.contains("[Deutsch]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.sign_in_google) + "]"));
        assertTrue(shown.contains("[" + activity.getString(R.string.sign_in_telegram) + "]"));
        assertFalse(shown.contains(activity.getString(R.string.telegram_link_checking)));
        assertTrue(holdsMap(content));
    }
}
