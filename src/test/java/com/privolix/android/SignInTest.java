/*
 * Robolectric tests of signing in by e-mail code, Google and Telegram against the stub
 * BackendServer, plus direct checks of NativeAuthStore, DeepLinkParser and JsonReader. The helpers
 * wrap Screen: click waits until the button exists and is enabled, type waits for the field, and
 * stored reads the encrypted auth state back from disk. awaitSignedIn waits until a session token
 * is stored and the Google button has gone. For Telegram, the test takes the link the app opened,
 * posts it to the stub server's Telegram endpoint, gets an app link back and delivers it through
 * controller.newIntent as a new VIEW intent.
 */
package com.privolix.android;

import static com.privolix.android.Screen.await;
import static com.privolix.android.Screen.button;
import static com.privolix.android.Screen.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Accounts;
import stubserver.BackendServer;
import unnamed.AndroidKeyStoreProvider;
import unnamed.AuthState;
import unnamed.DeepLinkParser;
import unnamed.JsonReader;
import unnamed.NativeAuthStore;
import unnamed.PendingAuth;

/** J9-J11, J4: signing in by e-mail code, Google or Telegram, and using a Telegram link that came back. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The keystore provider must be in place before any activity reads or writes the encrypted
     * auth state, and the stub server must be running before the app asks for sign-in methods.
     */
    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        BackendServer.start();
    }

    // Clicks the button once it shows enabled
    static void click(MainActivity activity, int label) throws InterruptedException {
        // Screen.click idles the main looper after performClick, so what the click posted has run
        // before the next step.
        await(() -> button(activity, label) != null && button(activity, label).isEnabled());
        Screen.click(button(activity, label));
    }

    // Types into the field once it shows
    static void type(MainActivity activity, int hint, String text) throws InterruptedException {
        await(() -> field(activity, hint) != null);
        Screen.type(activity, hint, text);
    }

    static boolean shows(MainActivity activity, int text) {
        return Screen.shows(activity, activity.getString(text));
    }

    /**
     * Checked exceptions are turned into AssertionError, so this can be called inside the
     * BooleanSupplier lambdas that await takes.
     */
    static AuthState stored(MainActivity activity) {
        try {
            return new NativeAuthStore(activity).loadState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // Signed in: a session is stored and the sign-in section has gone
    static void awaitSignedIn(MainActivity activity) throws InterruptedException {
        // A finished sign-in must also leave no pending attempt behind, which the next line
        // checks.
        await(() -> stored(activity) != null && stored(activity).sessionToken != null && button(activity, R.string.sign_in_google) == null);
        assertNull(stored(activity).pending);
    }

    /**
     * The Google button shows only after the sign-in section has loaded the offered methods, so
     * tests start from a ready screen.
     */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> button(activity, R.string.sign_in_google) != null);
        return activity;
    }

    // The Telegram side (stand-in): opening deepLink (the bot when empty) as a user gives the app link back
    static String openInTelegram(String deepLink) throws Exception {
        // Posts the JSON body {"deep_link": deepLink} and expects 200. The reply's "app_link" is
        // the URI the test then delivers to the app as an intent.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.service.example/v1/stub/telegram/open").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("deep_link", deepLink).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("app_link");
        }
    }

    @Test
    public void emailCodeSignsInAndAWrongCodeDoesNot() throws Exception {
        MainActivity activity = start();
        type(activity, R.string.email_address, "ann@example.com");
        click(activity, R.string.send_code);
        // Typing "" first waits for the code field, which appears only after the code is sent.
        type(activity, R.string.email_code, "");
        String code = Accounts.lastEmailCode("ann@example.com");
        // The wrong code is chosen so it can never equal the real one. If the real code is
        // "000000", the test types "111111". Otherwise it types "000000".
        type(activity, R.string.email_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.string.verify_code);
        await(() -> shows(activity, R.string.sign_in_failed));
        assertNull(stored(activity).sessionToken);
        // A wrong code keeps the attempt pending at stage "started" and stores no token, so the
        // right code can be tried next.
        assertEquals("started", stored(activity).pending.stage);
        type(activity, R.string.email_code, code);
        click(activity, R.string.verify_code);
        // After the code is verified, the Telegram step is skipped.
        click(activity, R.string.continue_without_telegram);
        awaitSignedIn(activity);
        // A restart finds the session again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> button(again, R.string.sign_in_google) == null);
        assertNull(button(again, R.string.send_code));
    }

    @Test
    public void googleSignsInAfterACancelledAttempt() throws Exception {
        MainActivity activity = start();
        click(activity, R.string.sign_in_google);
        await(() -> button(activity, R.string.continue_google) != null);
        // While the continue step shows, the pending attempt is stored with provider "google".
        // Cancelling must clear it.
        assertEquals("google", stored(activity).pending.provider);
        click(activity, R.string.cancel_sign_in);
        await(() -> button(activity, R.string.sign_in_google) != null);
        assertNull(stored(activity).pending);
        click(activity, R.string.sign_in_google);
        click(activity, R.string.continue_google);
        click(activity, R.string.continue_without_telegram);
        awaitSignedIn(activity);
    }

    @Test
    public void telegramSignsInOnceTheLinkCameBack() throws Exception {
        // The controller is kept so the link coming back can be delivered to the same activity
        // with newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> button(activity, R.string.sign_in_telegram) != null);
        click(activity, R.string.sign_in_telegram);
        click(activity, R.string.open_telegram);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(stored(activity).pending.telegramDeepLink, view.getDataString());
        assertTrue(view.getDataString().startsWith("https://t.me/"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(openInTelegram(view.getDataString()))));
        // The link coming back is stored as a reverse link and offers the use-proof button.
        // Finishing must sign in and clear it.
        await(() -> stored(activity).telegramReverseLink != null && button(activity, R.string.telegram_reverse_use_proof) != null);
        click(activity, R.string.finish_telegram_link);
        awaitSignedIn(activity);
        assertNull(stored(activity).telegramReverseLink);
    }

    @Test
    public void aProvenEmailSignInTakesANewTelegramLink() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The value is taken modulo 1e9 from nanoTime, which gives each run its own e-mail and
        // Telegram user. For example, 123456789 becomes the suffix of both the address and the
        // user id.
        long user = System.nanoTime() % 1_000_000_000L;
        String email = "tom" + user + "@example.com";
        type(activity, R.string.email_address, email);
        click(activity, R.string.send_code);
        type(activity, R.string.email_code, "");
        type(activity, R.string.email_code, Accounts.lastEmailCode(email));
        click(activity, R.string.verify_code);
        // After the code is verified, this flow goes on to link Telegram instead of skipping it.
        click(activity, R.string.go_to_telegram);
        click(activity, R.string.open_telegram);
        String deepLink = shadowOf(activity).getNextStartedActivity().getDataString();
        // The Telegram user id is passed explicitly, so the signed-in text can be checked against
        // it.
        JSONObject back = AccountTest.call("POST", "/v1/stub/telegram/open", null, new JSONObject().put("deep_link", deepLink).put("telegram_user_id", user).toString());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back.getString("app_link"))));
        await(() -> button(activity, R.string.telegram_reverse_use_proof) != null);
        click(activity, R.string.finish_telegram_link);
        // The signed-in line is the account_signed_in string formatted with the e-mail, ",
        // Telegram " and the user id.
        await(() -> Screen.shows(activity, activity.getString(R.string.account_signed_in, email + ", Telegram " + user)));
    }

    @Test
    public void onlyTheWaysInTheServerOffersShow() throws Exception {
        // The stub server reads this property to withhold Google. It is cleared in finally, so
        // later tests in the same JVM see every method again.
        System.setProperty("stubserver.methods.off", "google");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> button(activity, R.string.sign_in_google) == null && button(activity, R.string.send_code) != null);
        } finally {
            System.clearProperty("stubserver.methods.off");
        }
    }

    @Test
    public void aLinkThatCameBackIsShownThenDroppedOrUsed() throws Exception {
        // The activity is launched with a link that has only an origin parameter, so the screen
        // reports it as invalid.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("privolix://telegram?origin=x"))).setup();
        MainActivity activity = controller.get();
        await(() -> shows(activity, R.string.telegram_reverse_invalid));
        // A valid link from the bot replaces the invalid one. Cancelling it must leave the stored
        // state empty.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(openInTelegram(""))));
        click(activity, R.string.telegram_reverse_cancel);
        await(() -> button(activity, R.string.telegram_reverse_use_proof) == null);
        assertTrue(stored(activity).isEmpty());
        // A second valid link, used this time, signs in and leaves no reverse link stored.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(openInTelegram(""))));
        click(activity, R.string.telegram_reverse_use_proof);
        awaitSignedIn(activity);
        assertNull(stored(activity).telegramReverseLink);
    }

    @Test
    public void storeRefusesBrokenStatesAndACorruptFileStartsSignedOut() throws Exception {
        NativeAuthStore store = new NativeAuthStore(RuntimeEnvironment.getApplication());
        String server = "https://api.service.example";
        String id = "0f8fad5b-d9cb-469f-a165-70867728950e";
        // An origin without a session token; a Telegram attempt before its link
        assertThrows(IllegalStateException.class, () -> store.writeState(new AuthState(server, null, null, null, null, List.of())));
        // This is a Telegram attempt at stage "started" with no deep link yet. Storing it is
        // refused too, and neither refusal creates the file.
        PendingAuth early = new PendingAuth(server, "sign_in", "telegram", id, "Secret_token-0123456789", "Candidate_token-0123456789", null,
                Instant.now().plusSeconds(600), "started", null, null, null, null);
        assertThrows(IllegalStateException.class, () -> store.writeState(new AuthState(null, null, early, null, null, List.of())));
        assertFalse(store.authFile.exists());
        // A file that does not decrypt is wiped, and the app starts signed out
        store.directory.mkdirs();
        // Bytes that do not decrypt as a state. The next activity must delete the file and show
        // the e-mail sign-in.
        Files.write(store.authFile.toPath(), "not a sign-in state".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = start();
        await(() -> !store.authFile.exists());
        assertNotNull(button(activity, R.string.send_code));
    }

    @Test
    public void parsersRejectLinksThatBreakTheRules() {
        String id = "0f8fad5b-d9cb-469f-a165-70867728950e";
        // A link that passes every rule, with a lower-case id, the encoded origin and a secret of
        // the accepted length.
        String ok = "privolix://telegram?origin=https%3A%2F%2Fapi.service.example&link_id=" + id + "&link_secret=Secret_token-0123456789";
        assertEquals(id, DeepLinkParser.parse(ok).linkId);
        // Each variant breaks one rule: the scheme, a fragment, a repeated link_id, an extra
        // parameter, an upper-case id, an origin with an encoded slash, or a shorter secret.
        for (String bad : new String[]{ok.replace("privolix:", "https:"), ok + "#x", ok + "&link_id=" + id, ok + "&next=1", ok.replace("0f8fad5b", "0F8FAD5B"),
                ok.replace("example&", "example%2F&"), ok.replace("Secret_token-0123456789", "Short_secret")}) {
            assertThrows(bad, IllegalArgumentException.class, () -> DeepLinkParser.parse(bad));
        }
        // Link JSON whose deep link has the "l_" start parameter. parseLink with 6 accepts it.
        String link = "{\"link_id\":\"" + id + "\",\"deep_link\":\"https://t.me/Bot?start=l_1\",\"comparison_code\":\"12\",\"expires_at\":\"2030-01-01T00:00:00Z\"}";
        assertEquals("https://t.me/Bot?start=l_1", JsonReader.parseLink(6, link).deepLink);
        // A claimed link must carry the reverse marker, a fresh one not; https only; no other keys
        for (String bad : new String[]{link.replace("l_1", "nr_1"), link.replace("https:", "http:"), link.replace("}", ",\"x\":1}")}) {
            assertThrows(bad, RuntimeException.class, () -> JsonReader.parseLink(6, bad));
        }
        // The same JSON that 6 accepts is refused when the first argument is 4.
        assertThrows(RuntimeException.class, () -> JsonReader.parseLink(4, link));
    }
}
