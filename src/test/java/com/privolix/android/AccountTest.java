/*
 * Tests the signed-in account screen of MainActivity under Robolectric against the local
 * BackendServer at SERVER. Each test makes a fresh Telegram account with raw HTTP calls (call,
 * then signIn) and writes its session into NativeAuthStore as the sign-in's finalize step would.
 * Only then does it start MainActivity, so the activity comes up signed in, and it waits on the
 * screen through Screen.await. An unreachable server is made by stopping BackendServer, and a
 * try/finally starts it again so later steps and tests find it running. The revocation job is
 * started by hand through runJob, and the store is read back to check what the app kept or
 * dropped.
 */
package com.privolix.android;

import static com.privolix.android.Screen.await;
import static com.privolix.android.Screen.button;
import static com.privolix.android.Screen.find;
import static com.privolix.android.Screen.root;
import static com.privolix.android.Screen.shows;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Accounts;
import stubserver.BackendServer;
import unnamed.AndroidKeyStoreProvider;
import unnamed.AuthState;
import unnamed.NativeAuthStore;
import unnamed.PendingLogout;

/** J5-J8, J14, J15: the signed-in account: load, linking, time zone, deletion, sign-out and background revocation. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The origin of every raw call and of each AuthState written by store.
     */
    private static final String SERVER = "https://api.service.example";
    /**
     * Seeded from System.nanoTime() modulo 10^9 and pre-incremented once per account. Each test
     * therefore signs in a Telegram user id not used earlier in this run, and the time seed makes
     * a clash with an earlier run against the same server unlikely. For example, a seed of
     * 123456789 gives the ids 123456790, 123456791 and so on.
     */
    private static long users = System.nanoTime() % 1_000_000_000L;

    /**
     * Runs before each test: the key-store provider and BackendServer must be in place before any
     * NativeAuthStore is built or any request is sent.
     */
    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        BackendServer.start();
    }

    // One call to the stand-in as another client would make it; the answer with its "status"
    static JSONObject call(String method, String path, String token, String body) throws Exception {
        // A status below 400 is read from the input stream and anything else from the error
        // stream, which may be null. An empty or missing body becomes "{}" so that JSONObject can
        // parse it. For example, a 204 with no body yields {"status":204}.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            // setDoOutput must come before getOutputStream, because HttpURLConnection refuses to
            // give an output stream to a connection not set for output.
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), UTF_8);
        return new JSONObject(text.isEmpty() ? "{}" : text).put("status", status);
    }

    // A session of a new account, signed in with Telegram as user
    static String signIn(long user) throws Exception {
        // There are three calls in a fixed order, each using the ids and secrets from the previous
        // answer. The server's Telegram stub opens a link for the user, start turns that link into
        // an attempt, and finalize exchanges the attempt for a session_token.
        JSONObject link = call("POST", "/v1/stub/telegram/open", null, "{\"telegram_user_id\":" + user + "}");
        JSONObject attempt = call("POST", "/v1/native/auth/telegram/start", null,
                new JSONObject().put("link_id", link.get("link_id")).put("link_secret", link.get("link_secret")).toString());
        return call("POST", "/v1/native/auth/finalize", null, new JSONObject().put("attempt_id", attempt.get("attempt_id"))
                .put("attempt_secret", attempt.get("attempt_secret")).toString()).getString("session_token");
    }

    // Stores the session as the sign-in's finalize step does
    static NativeAuthStore store(String token) {
        // The state holds only SERVER and the token; the other fields are null or empty. It is
        // written before MainActivity is built, so the activity reads it at start.
        NativeAuthStore store = new NativeAuthStore(org.robolectric.RuntimeEnvironment.getApplication());
        store.addPendingLogouts(new AuthState(SERVER, token, null, null, null, Collections.emptyList(), 24), NativeAuthStore.generation);
        return store;
    }

    static boolean hasButton(MainActivity a, int label) {
        // A button appears among the shown texts as its label in square brackets.
        return shows(a, "[" + a.getString(label) + "]");
    }

    // Clicks the button once it shows
    static void click(MainActivity a, int label) throws InterruptedException {
        // The screen updates asynchronously after loads, so clicking before the button exists
        // would find nothing.
        await(() -> hasButton(a, label));
        Screen.click(button(a, label));
    }

    static String signedIn(MainActivity a, String names) {
        return a.getString(R.string.account_signed_in, names);
    }

    // Runs the revocation job once, as JobScheduler would, until it reports back
    static LogoutRevocationJobService runJob() throws Exception {
        // JobParameters has no public constructor, so the constructor with the most parameters is
        // called by reflection. Every int gets 1163219457, the id the unreachable-server test
        // finds pending in JobScheduler; booleans get false, longs 0 and objects null.
        Constructor<?> widest = Arrays.stream(JobParameters.class.getDeclaredConstructors()).max((x, y) -> x.getParameterCount() - y.getParameterCount()).get();
        Object[] args = new Object[widest.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = widest.getParameterTypes()[i];
            args[i] = t == int.class ? 1163219457 : t == boolean.class ? false : t == long.class ? 0L : null;
        }
        widest.setAccessible(true);
        LogoutRevocationJobService service = Robolectric.buildService(LogoutRevocationJobService.class).create().get();
        // onStartJob must return true, meaning the work goes on in the background. The wait then
        // lasts until the service reports jobFinished to its shadow.
        assertTrue(service.onStartJob((JobParameters) widest.newInstance(args)));
        await(() -> shadowOf(service).getIsJobFinished());
        return service;
    }

    @Test
    public void signedInAccountLoadsAndSignsOut() throws Exception {
        long user = ++users;
        String token = signIn(user);
        NativeAuthStore store = store(token);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The account is refreshed from the server (/me answers the identities)
        await(() -> shows(a, signedIn(a, "Telegram " + user)));
        click(a, R.string.sign_out);
        await(() -> !hasButton(a, R.string.sign_out));
        // The logout was revoked (204) and left the queue; nothing is stored any more
        assertNull(store.loadState());
        assertEquals(401, call("GET", "/v1/native/auth/me", token, null).getInt("status"));
        assertFalse(shows(a, a.getString(R.string.logout_unconfirmed)));
    }

    @Test
    public void loadFailures() throws Exception {
        // A session the server no longer knows (401) signs out
        byte[] random = new byte[32];
        new java.security.SecureRandom().nextBytes(random);
        NativeAuthStore store = store(Base64.getUrlEncoder().withoutPadding().encodeToString(random));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the deleted auth file and the missing sign-out button are needed, since either
        // alone could show up before the other.
        await(() -> !store.authFile.exists() && !hasButton(a, R.string.sign_out));
        // An unreachable server keeps the session and says the account is unavailable
        long user = ++users;
        store(signIn(user));
        // start() returns the running server and stop() halts it, so the next activity's load
        // cannot connect. The session must survive this, unlike after a 401.
        BackendServer.start().stop();
        try {
            MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> shows(b, b.getString(R.string.account_unavailable)));
            assertTrue(hasButton(b, R.string.sign_out));
        } finally {
            BackendServer.start();
        }
        // A store that can be neither read nor wiped signs out with secure_storage_failed
        Files.delete(store.authFile.toPath());
        assertTrue(new File(store.authFile, "blocked").mkdirs());
        MainActivity c = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(c, c.getString(R.string.secure_storage_failed)));
        assertFalse(hasButton(c, R.string.sign_out));
    }

    @Test
    public void signOutWhileUnreachableIsRevokedByTheJob() throws Exception {
        long user = ++users;
        // The server goes down only after the account has loaded, so the sign-out is the first
        // request that fails.
        NativeAuthStore store = store(signIn(user));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(a, signedIn(a, "Telegram " + user)));
        BackendServer.start().stop();
        try {
            click(a, R.string.sign_out);
            await(() -> shows(a, a.getString(R.string.logout_unconfirmed)));
            await(() -> !hasButton(a, R.string.sign_out));
            // Signed out here, the logout stays queued and the job is scheduled
            AuthState queued = store.loadState();
            assertNull(queued.sessionToken);
            assertEquals(1, queued.pendingLogouts.size());
            assertNotNull(a.getSystemService(JobScheduler.class).getPendingJob(1163219457));
            // While the server is unreachable the job drops the expired entry, keeps the other and asks to be rescheduled
            PendingLogout expired = new PendingLogout(SERVER, "Expired_token-0123456789", Instant.now().minusSeconds(60));
            store.writeState(AuthState.copy(queued, null, Arrays.asList(queued.pendingLogouts.get(0), expired), 31));
            // With the server down, the job asks to be rescheduled. The queue afterwards equals
            // the original single entry, so the expired one was dropped and the live one kept.
            assertTrue(shadowOf(runJob()).getIsRescheduleNeeded());
            assertEquals(queued.pendingLogouts, store.loadState().pendingLogouts);
        } finally {
            BackendServer.start();
        }
        // Later it revokes the queued logout
        assertFalse(shadowOf(runJob()).getIsRescheduleNeeded());
        assertNull(store.loadState());
    }

    @Test
    public void timeZoneAndDeletion() throws Exception {
        long user = ++users;
        String token = signIn(user);
        NativeAuthStore store = store(token);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(a, signedIn(a, "Telegram " + user)));
        click(a, R.string.send_time_zone);
        // After the time zone is sent, the account line shows the zone id in parentheses, taken
        // from the JVM's default zone.
        await(() -> shows(a, signedIn(a, "Telegram " + user + " (" + java.time.ZoneId.systemDefault().getId() + ")")));
        click(a, R.string.delete_account);
        await(() -> !hasButton(a, R.string.sign_out));
        assertNull(store.loadState());
        // Deleting the account ends the session on the server too, so the old token gets 401.
        assertEquals(401, call("GET", "/v1/native/auth/me", token, null).getInt("status"));
        // Signed in again by e-mail and deleted, the sign-in buttons and the key form come back and the same address signs in anew
        String email = "erin" + user + "@example.org";
        // In round 0 the account is signed in by e-mail and then deleted. Round 1 signs the same
        // address in again, showing that deletion frees it.
        for (int round = 0; round < 2; round++) {
            SignInTest.type(a, R.string.email_address, email);
            SignInTest.click(a, R.string.send_code);
            SignInTest.type(a, R.string.email_code, "");
            // lastEmailCode returns the code the server last issued for the address, so it must
            // run after send_code.
            SignInTest.type(a, R.string.email_code, Accounts.lastEmailCode(email));
            SignInTest.click(a, R.string.verify_code);
            SignInTest.click(a, R.string.continue_without_telegram);
            await(() -> shows(a, signedIn(a, email)));
            if (round == 0) {
                click(a, R.string.delete_account);
                // After deletion, each of the three buttons must both exist and be enabled again.
                for (int label : new int[]{R.string.sign_in_google, R.string.sign_in_telegram, R.string.save_key}) {
                    await(() -> button(a, label) != null && button(a, label).isEnabled());
                }
            }
        }
    }

    @Test
    public void linkingGoogleEmailAndTelegram() throws Exception {
        // The stand-in's Google account is freed from whichever account an earlier sign-in made
        JSONObject google = call("POST", "/v1/native/auth/google/start", null, "{}");
        // The verify call gets a three-part, dot-separated id_token. Its middle part is the
        // URL-safe Base64 of these claims, carrying a fixed subject and the attempt's nonce, and
        // its last part is empty.
        String claims = "{\"sub\":\"100000000000000000001\",\"nonce\":\"" + google.getString("nonce") + "\"}";
        call("POST", "/v1/native/auth/google/verify", null, new JSONObject().put("attempt_id", google.get("attempt_id")).put("attempt_secret",
                google.get("attempt_secret")).put("id_token", "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(UTF_8)) + ".").toString());
        // Finalizing yields a session for whichever account owns that Google subject, and the
        // DELETE below removes that account. The link_google step later in this test therefore
        // finds the identity free.
        String owner = call("POST", "/v1/native/auth/finalize", null, new JSONObject().put("attempt_id", google.get("attempt_id"))
                .put("attempt_secret", google.get("attempt_secret")).toString()).getString("session_token");
        call("DELETE", "/v1/native/account", owner, "{\"confirmation\":\"delete\"}");

        long user = ++users;
        store(signIn(user));
        // The controller is kept so that a new intent can be delivered to this same activity
        // later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        await(() -> shows(a, signedIn(a, "Telegram " + user)));
        click(a, R.string.link_google);
        await(() -> shows(a, signedIn(a, "Telegram " + user + ", google.user@example.com")));
        // E-mail: the address, then the code from the mail
        String email = "link" + user + "@example.com";
        // The e-mail link reads the address from the field, and the code field appears after
        // link_email.
        find(root(a), EditText.class, a.getString(R.string.email_address)).setText(email);
        click(a, R.string.link_email);
        await(() -> hasButton(a, R.string.verify_code));
        find(root(a), EditText.class, a.getString(R.string.email_code)).setText(Accounts.lastEmailCode(email));
        click(a, R.string.verify_code);
        await(() -> shows(a, signedIn(a, "Telegram " + user + ", google.user@example.com, " + email)));
        // Telegram: a new link opened in Telegram as another user comes back, is claimed and finished
        click(a, R.string.link_telegram);
        // Starting a Telegram link and cancelling it must remove open_telegram; the link is then
        // started again for real.
        click(a, R.string.cancel_identity_link);
        await(() -> !hasButton(a, R.string.open_telegram));
        click(a, R.string.link_telegram);
        click(a, R.string.open_telegram);
        // The deep link the app opened in Telegram is read from the intent the activity started.
        String deepLink = shadowOf(a).getNextStartedActivity().getData().toString();
        long other = ++users;
        // The server opens that deep link as a different Telegram user and answers with the
        // app_link that returns to the app.
        JSONObject back = call("POST", "/v1/stub/telegram/open", null, new JSONObject().put("deep_link", deepLink).put("telegram_user_id", other).toString());
        // pause, newIntent, resume delivers the VIEW intent to the running activity as Android
        // does when a link reopens it.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back.getString("app_link")))).resume();
        click(a, R.string.link_existing_telegram);
        click(a, R.string.finish_telegram_link);
        // The account now lists the other Telegram user in place of the first one, beside the
        // Google and e-mail identities.
        await(() -> shows(a, signedIn(a, "Telegram " + other + ", google.user@example.com, " + email)));
    }
}
