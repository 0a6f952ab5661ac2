/*
 * Robolectric tests that drive MainActivity through the Screen helpers and check what persists
 * across restarts. Client settings are kept in SharedPreferences, under a name that
 * Awaiter.settingsKey derives from the back end and the account. The guest fuel-price key is kept
 * as an encrypted envelope in the no-backup directory, under an AndroidKeyStore alias, and a
 * signed-in key is kept on the account in the stub BackendServer. Each test opens activities
 * through start(), which lets startup work finish before any assertion. A second start() in the
 * same test reads the same stored files, which is how a restart is checked.
 */
package com.privolix.android;

import static com.privolix.android.Screen.button;
import static com.privolix.android.Screen.find;
import static com.privolix.android.Screen.root;
import static com.privolix.android.Screen.settle;
import static com.privolix.android.Screen.shown;
import static com.privolix.android.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;

import javax.crypto.SecretKey;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.Accounts;
import stubserver.BackendServer;
import unnamed.AndroidKeyStoreProvider;
import unnamed.AppHelpers;
import unnamed.AuthAttempt;
import unnamed.AuthState;
import unnamed.EmailAuthStart;
import unnamed.NativeAuthApi;
import unnamed.NativeAuthStore;
import unnamed.Awaiter;
import unnamed.ClientSettings;
import unnamed.CoroutineTask;
import unnamed.Credentials;
import unnamed.GuestApiKey;
import unnamed.SettingsResult;
import unnamed.SettingsStore;
import unnamed.SubscriptionInfo;
import unnamed.StateHelpers;

/** Issue 13: settings per back end and account, theme, UI language and the Tankerkoenig key. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private static final String SERVER = "https://api.service.example";
    private static final String ALIAS = "privolix-guest-tankerkoenig-v1";

    /**
     * Runs before every test, so a provider is registered under the name "AndroidKeyStore" before
     * the key tests call KeyStore.getInstance with that name.
     */
    @Before
    public void installKeystore() {
        AndroidKeyStoreProvider.install();
    }

    /**
     * setup() takes the activity to the resumed state. settle(10) then sleeps 50 ms and idles the
     * main looper ten times, about 500 ms in all, so loads the activity started in the background
     * can post their results before the test reads the screen.
     */
    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(10);
        return activity;
    }

    // Waits until the screen shows text (bounded), then asserts it
    private static void await(MainActivity activity, String text) throws InterruptedException {
        // Screen.await polls up to 200 times, about 10 s. The texts are compared whole, view by
        // view, so a button label must be passed in brackets, as in "[gasoline_e10]". On failure
        // the message lists what was shown.
        Screen.await(() -> text + " in " + shown(activity), () -> shown(activity).contains(text));
    }

    // Clicks the button labelled label, giving its work 50 ms
    private static void click(MainActivity activity, String label) throws InterruptedException {
        // Unlike Screen.click, this gives background work only one 50 ms sleep and one looper
        // idle. If no button has the label, button() returns null and the test fails with a
        // NullPointerException.
        button(activity, label).performClick();
        settle(1);
    }

    /**
     * A null account gives the signed-out file. The name must be built from the same origin the
     * app uses, or this reads a different, empty file.
     */
    private static SharedPreferences settingsFile(String account) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Awaiter.settingsKey(SERVER, account), Context.MODE_PRIVATE);
    }

    // Types text into the field with the hint (a typed field is rebuilt on the next run)
    private static void type(MainActivity activity, int hint, String text) throws InterruptedException {
        // Screen.find matches either the text or the hint, so this finds the field by its hint
        // string as long as that matches first in tree order.
        find(root(activity), EditText.class, activity.getString(hint)).setText(text);
        settle(1);
    }

    @Test
    public void settingsAreStoredAndShownAfterRestart() throws Exception {
        MainActivity activity = start();
        View content = root(activity);
        // The fields show the loaded values before anything is typed
        waitUntil(200, () -> find(content, EditText.class, "6.5") != null);
        // Two fuel chips are clicked in turn. The expected settings below hold gasoline_e10, so
        // the later choice replaces the earlier one.
        click(activity, "diesel");
        click(activity, "gasoline_e10");
        // This field is found by its current text "10" rather than by a hint. Its new value 7.5 is
        // the second value in the expected ClientSettings.
        find(content, EditText.class, "10").setText("7.5");
        type(activity, R.string.consumption, "5.2");
        type(activity, R.string.range_remaining, "250");
        type(activity, R.string.tank_capacity, "55");
        click(activity, activity.getString(R.string.route_mode_fastest));
        click(activity, activity.getString(R.string.hide_local_max_price));
        // Saving writes the signed-out file. The assertion reads its "settings" JSON back through
        // Awaiter.parseSettings and compares the result field by field with equals, so the
        // argument order must match the constructor.
        click(activity, activity.getString(R.string.save_settings));
        assertEquals(new ClientSettings("gasoline_e10", "7.5", "5.2", "250", "55", "fastest", true, new ArrayList<>()),
                Awaiter.parseSettings(settingsFile(null).getString("settings", null)));
        // A failed local save would show its message, so this checks the write reported no error.
        assertFalse(shown(activity).contains(activity.getString(R.string.local_settings_failed)));
        MainActivity restarted = start();
        // Waiting for the bracketed fuel chip shows the restarted activity has applied the stored
        // settings.
        await(restarted, "[gasoline_e10]");
        View shownAgain = root(restarted);
        // Each of the four typed values must be the text of some EditText after the restart.
        for (String value : new String[]{"7.5", "5.2", "250", "55"}) {
            assertTrue(value, find(shownAgain, EditText.class, value) != null);
        }
        assertTrue(find(shownAgain, Button.class, restarted.getString(R.string.route_mode_fastest)).isSelected());
        assertTrue(find(shownAgain, Button.class, restarted.getString(R.string.hide_local_max_price)).isSelected());
    }

    @Test
    public void settingsLoadKeepsAccountsApartAndDropsUnparseableValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore store = new SettingsStore(context);
        // A JSON object that holds only a version number, which Awaiter.parseSettings does not
        // accept as settings.
        settingsFile(null).edit().putString("settings", "{\"version\":2}").commit();
        // Signed out: the unparseable value is dropped and the defaults come back
        SettingsResult guest = (SettingsResult) new CoroutineTask(store, null, null, 5).invokeSuspend(Unit.INSTANCE);
        assertEquals(new ClientSettings(), guest.settings);
        assertTrue(guest.ok);
        // The load removed the bad value from the file instead of leaving it in place.
        assertFalse(settingsFile(null).contains("settings"));
        // A mistyped field is refused as well
        assertNull(Awaiter.parseSettings(new JSONObject(new ClientSettings().toJson()).put("hide_local_max_price", "yes").toString()));
        ClientSettings mine = new ClientSettings("lpg", "3", "5", "300", "50", "fastest", true, new ArrayList<>());
        // The write succeeds because it passes the version the load just returned.
        assertTrue(store.write(guest.version, mine));
        // Another account has its own settings; the previous file stays (without route points)
        SubscriptionInfo account = new SubscriptionInfo("acc-1", 0L, null, null, null);
        // The credentials carry SERVER, the token "t" and account acc-1. Loading them moves the
        // store to that account's file, which is still empty, so the defaults are returned.
        SettingsResult other = (SettingsResult) new CoroutineTask(store, new Credentials(SERVER, "t", account), null, 5).invokeSuspend(Unit.INSTANCE);
        assertEquals(new ClientSettings(), other.settings);
        // The guest version is no longer the store's current one, so the write is refused. The
        // next line shows the guest file still holds the earlier settings.
        assertFalse(store.write(guest.version, mine));
        assertEquals(mine, Awaiter.parseSettings(settingsFile(null).getString("settings", null)));
        // A reset (case 7) only applies to the current version
        assertNull(new CoroutineTask(store, guest.version, null, 7).invokeSuspend(Unit.INSTANCE));
        // With the current version, the reset goes through and returns default settings.
        assertEquals(new ClientSettings(), ((SettingsResult) new CoroutineTask(store, other.version, null, 7).invokeSuspend(Unit.INSTANCE)).settings);
        // An address error switches to manual location (case 4); another message does not
        new CoroutineTask(context, StateHelpers.mutableStateOf(R.string.stations_unavailable), null, 4).invokeSuspend(Unit.INSTANCE);
        assertFalse(context.getSharedPreferences("privolix.flags", 0).contains("manual_location"));
        new CoroutineTask(context, StateHelpers.mutableStateOf(R.string.address_not_found), null, 4).invokeSuspend(Unit.INSTANCE);
        // Only address_not_found sets manual_location to true in the "privolix.flags" preferences.
        assertTrue(context.getSharedPreferences("privolix.flags", 0).getBoolean("manual_location", false));
    }

    @Test
    public void themeChipIsSelectedAndKept() throws Exception {
        // Clicking the dark chip must select it and deselect the system chip. The second activity
        // must still show it selected, so the choice is stored and not just held by the view.
        MainActivity activity = start();
        click(activity, activity.getString(R.string.theme_dark));
        View content = root(activity);
        assertTrue(find(content, Button.class, activity.getString(R.string.theme_dark)).isSelected());
        assertFalse(find(content, Button.class, activity.getString(R.string.theme_system)).isSelected());
        MainActivity restarted = start();
        assertTrue(find(root(restarted), Button.class, activity.getString(R.string.theme_dark)).isSelected());
    }

    @Test
    public void chosenLanguageShowsInTheNextActivityAndUnsupportedOnesAreIgnored() throws Exception {
        MainActivity activity = start();
        // Choosing German stores "de" under "language" in "privolix.ui_language". The next
        // activity then shows the German search label.
        click(activity, "Deutsch");
        SharedPreferences languages = activity.getSharedPreferences("privolix.ui_language", 0);
        assertEquals("de", languages.getString("language", null));
        assertTrue(shown(start()).contains("[Tankstellen suchen]"));
        // "fr" is written directly into the preferences. The next activity shows the English
        // label, so an unsupported code is ignored.
        languages.edit().putString("language", "fr").commit();
        assertTrue(shown(start()).contains("[Search stations]"));
    }

    @Test
    public void guestKeyIsSavedEncryptedAndDeleted() throws Exception {
        MainActivity activity = start();
        // The check button appears only once the key section has loaded, so the test waits for it
        // before clicking anything.
        await(activity, "[" + activity.getString(R.string.check_key) + "]");
        click(activity, activity.getString(R.string.open_key_help));
        // The help button starts a VIEW activity. Robolectric records the intent, and the test
        // reads its data URI.
        assertEquals("https://creativecommons.tankerkoenig.de/", shadowOf(activity).getNextStartedActivity().getDataString());
        // Saving while the field is still empty must show the failure text.
        click(activity, activity.getString(R.string.save_key));
        await(activity, activity.getString(R.string.tankerkoenig_key_failed));
        String key = "0F8FAD5B-D9CB-469F-A165-70867728950E";
        find(root(activity), EditText.class, activity.getString(R.string.tankerkoenig_key_input)).setText(key);
        click(activity, activity.getString(R.string.save_key));
        await(activity, activity.getString(R.string.tankerkoenig_key_on_device));
        File file = new File(activity.getNoBackupFilesDir(), "guest-tankerkoenig.bin");
        String envelope = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The key is written in upper case but must not appear in the file in either case.
        assertFalse(envelope.toLowerCase().contains(key.toLowerCase()));
        // load(null) is needed before the key store can be queried.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The decrypted value equals the lower-cased key, so the app stores it normalised.
        assertEquals(key.toLowerCase(), AppHelpers.decryptPayload(envelope, (SecretKey) keyStore.getKey(ALIAS, null)).value);
        MainActivity restarted = start();
        await(restarted, restarted.getString(R.string.tankerkoenig_key_on_device));
        // Deleting removes both the envelope file and the key store alias, and the save button
        // comes back.
        click(restarted, restarted.getString(R.string.delete_key));
        await(restarted, "[" + restarted.getString(R.string.save_key) + "]");
        assertFalse(file.exists());
        assertFalse(keyStore.containsAlias(ALIAS));
    }

    @Test
    public void signedInKeyIsSavedShownAndDeletedOnTheAccount() throws Exception {
        BackendServer.start();
        // A session stored the way the sign-in finalize stores it
        NativeAuthApi api = new NativeAuthApi(0, SERVER);
        String email = "settings-job@example.com";
        // runBlocking lets Java call the Kotlin suspend API. The lambda passes the continuation c
        // as the last argument.
        EmailAuthStart begun = (EmailAuthStart) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.startEmailAuth(email, c));
        AuthAttempt attempt = new AuthAttempt(begun.attemptId, begun.attemptSecret, null, null, begun.expiresAt);
        // The stub server records the code it sent, so Accounts.lastEmailCode gives the right code
        // to verify.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.verifyEmailCode(attempt, Accounts.lastEmailCode(email), c));
        String token = ((JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.finalizeAuth(attempt, null, c))).getString("session_token");
        // Only the server and the session token are stored, with no pending attempt. The app
        // therefore starts signed in.
        new NativeAuthStore(RuntimeEnvironment.getApplication()).writeState(new AuthState(SERVER, token, null, null, null, Collections.emptyList()));
        MainActivity activity = start();
        // The sign-out button shows the stored session was accepted before the key section is
        // used.
        await(activity, "[" + activity.getString(R.string.sign_out) + "]");
        await(activity, "[" + activity.getString(R.string.check_key) + "]");
        EditText input = find(root(activity), EditText.class, activity.getString(R.string.tankerkoenig_key_input));
        // A value that is not in key form must fail, even when signed in.
        input.setText("not-a-key");
        click(activity, activity.getString(R.string.save_key));
        await(activity, activity.getString(R.string.tankerkoenig_key_failed));
        input.setText("0f8fad5b-d9cb-469f-a165-70867728950e");
        click(activity, activity.getString(R.string.save_key));
        await(activity, activity.getString(R.string.tankerkoenig_key_on_account));
        // A key saved on the account must not also be written to the guest file.
        assertFalse(new File(activity.getNoBackupFilesDir(), "guest-tankerkoenig.bin").exists());
        MainActivity restarted = start();
        await(restarted, restarted.getString(R.string.tankerkoenig_key_on_account));
        click(restarted, restarted.getString(R.string.delete_key));
        await(restarted, "[" + restarted.getString(R.string.save_key) + "]");
        // After the delete, the server reports there is no key on the account.
        assertEquals(Boolean.FALSE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.getTankerkoenigCredential(token, c)));
    }

    @Test
    public void guestKeyEnvelopeIsRefusedWhenChanged() throws Exception {
        // A software AES-256 key is used here instead of the key store, so the envelope can be
        // checked in isolation.
        javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey secret = generator.generateKey();
        JSONObject envelope = new JSONObject(AppHelpers.encryptPayload(new GuestApiKey("abc"), secret));
        assertEquals("abc", AppHelpers.decryptPayload(envelope.toString(), secret).value);
        // Setting the version to 2, or the iv to "AAAA", must make decryptPayload throw
        // IllegalStateException before any decryption result is accepted.
        for (String changed : new String[]{new JSONObject(envelope.toString()).put("version", 2).toString(), new JSONObject(envelope.toString()).put("iv", "AAAA").toString()}) {
            try {
                AppHelpers.decryptPayload(changed, secret);
                throw new AssertionError("changed envelope accepted");
            } catch (IllegalStateException expected) {
                // the envelope breaks the file's rules
            }
        }
        try {
            // A fresh key from the same generator cannot verify the envelope's authentication tag.
            AppHelpers.decryptPayload(envelope.toString(), generator.generateKey());
            throw new AssertionError("decrypted under another key");
        } catch (javax.crypto.AEADBadTagException expected) {
            // the tag does not match
        }
    }
}
