/*
 * Tests how MainActivity handles a Telegram deep link. Each test opens the activity with a VIEW
 * intent, waits until deepLinkInProgress falls back to false, and then checks the reported
 * DeepLinkResult status and what NativeAuthStore holds. A valid link is stored, a malformed one is
 * refused and leaves no state, and a second link while one is stored is refused without replacing
 * the first.
 */
package com.privolix.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AndroidKeyStoreProvider;
import unnamed.AuthState;
import unnamed.DeepLinkResult;
import unnamed.NativeAuthStore;
import unnamed.ReverseLoginStatus;

/** J4: a Telegram link handed back by deep link is stored as the reverse link, or refused. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The origin is percent-encoded because it is a query value. Decoded, it is the https origin
     * checked in the first test.
     */
    private static final String ORIGIN = "https%3A%2F%2Fapi.service.example";

    @Before
    public void installKeystore() {
        AndroidKeyStoreProvider.install();
    }

    // Starts MainActivity with a VIEW intent for the link and waits until the deep link is handled
    private static MainActivity open(String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper runs the intent handling the activity posted; the wait then
        // covers any work that finishes later.
        shadowOf(getMainLooper()).idle();
        Screen.waitUntil(100, () -> !Boolean.TRUE.equals(activity.deepLinkInProgress.getValue()));
        // Asserting FALSE rather than not-TRUE also rejects null, so the flag must have been set
        // by the handling.
        assertEquals(Boolean.FALSE, activity.deepLinkInProgress.getValue());
        return activity;
    }

    private static String link(String linkId, String secret) {
        return "privolix://telegram?origin=" + ORIGIN + "&link_id=" + linkId + "&link_secret=" + secret;
    }

    @Test
    public void validLinkIsStoredAsReverseLink() throws Exception {
        String linkId = "0f8fad5b-d9cb-469f-a165-70867728950e";
        MainActivity activity = open(link(linkId, "Secret_token-0123456789"));
        // A link that was stored reports REVOKED, and the store holds its id with the origin
        // decoded.
        assertEquals(ReverseLoginStatus.REVOKED, ((DeepLinkResult) activity.deepLinkResult.getValue()).status);
        AuthState state = new NativeAuthStore(activity.getApplicationContext()).loadState();
        assertEquals(linkId, state.telegramReverseLink.linkId);
        assertEquals("https://api.service.example", state.telegramReverseLink.origin);
    }

    @Test
    public void invalidLinkIsRefused() throws Exception {
        // A link carrying only an unusable origin and no id or secret.
        MainActivity activity = open("privolix://telegram?origin=x");
        assertEquals(ReverseLoginStatus.REVERSE_INVALID, ((DeepLinkResult) activity.deepLinkResult.getValue()).status);
        // The refused link is removed from the intent, and nothing is written to the store.
        assertNull(activity.getIntent().getData());
        assertNull(new NativeAuthStore(activity.getApplicationContext()).loadState());
    }

    @Test
    public void secondLinkWhileOneIsPendingIsRefused() throws Exception {
        String firstId = "0f8fad5b-d9cb-469f-a165-70867728950e";
        open(link(firstId, "Secret_token-0123456789"));
        // The store persists between the two activities of this test, so the first link is still
        // there when the second arrives.
        MainActivity activity = open(link("7c9e6679-7425-40de-944b-e07fc1f90ae7", "Other_secret-9876543210"));
        assertEquals(ReverseLoginStatus.REVERSE_PENDING, ((DeepLinkResult) activity.deepLinkResult.getValue()).status);
        AuthState state = new NativeAuthStore(activity.getApplicationContext()).loadState();
        // The stored link is still the first one; the refused second link replaced nothing.
        assertEquals(firstId, state.telegramReverseLink.linkId);
    }
}
