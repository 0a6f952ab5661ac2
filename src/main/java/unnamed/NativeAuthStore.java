/*
 * Keeps the app's sign-in state in one file, encrypted with AES-GCM under an Android Keystore key,
 * and moves it between AuthState objects and that file. writeState checks every field, builds a
 * JSON document, encrypts it and swaps it in atomically; readState reverses this with the same
 * checks plus size and format limits. loadState turns any read failure into a full wipe of the
 * file and the key. The mutating helpers all run under the static lock, reading the state,
 * changing it and then writing or wiping. They bump the static generation counter so that
 * addPendingLogouts can reject work based on a snapshot that has since changed.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAuthStore {
    /**
     * Static, so every store instance in the process serializes its load-modify-write sequences on
     * the same monitor.
     */
    public static final Object lock = new Object();
    /**
     * Change counter shared by all instances. loadState bumps it on a failed read;
     * addPendingLogout, claimReverseLink and clearSessionKeepingLogouts bump it when they change
     * the session. addPendingLogouts compares it with the value its caller captured earlier.
     */
    public static long generation = 0L;

    private static final String KEY_ALIAS = "privolix-native-auth-v1";
    /**
     * Bound to every ciphertext as GCM associated data. Encryption and decryption must pass the
     * same bytes, or doFinal fails tag verification.
     */
    public static final byte[] associatedData = "Acme native auth v1".getBytes(TextCharsets.CHARSET);

    /**
     * The platform's no-backup directory, so the file and its temp copy stay out of device
     * backups.
     */
    public final File directory;
    public final File authFile;

    public NativeAuthStore(Context context) {
        this.directory = context.getNoBackupFilesDir();
        this.authFile = new File(this.directory, "native-auth.bin");
    }

    /**
     * Looks up the AES key in the Android Keystore under KEY_ALIAS and returns it if present. When
     * it is absent, readers pass false and get AuthStoreException instead of a fresh key, which
     * could never decrypt an existing file. Writers pass true and generate a GCM-only key with
     * randomized encryption. Because randomized encryption is required, callers must let the
     * cipher choose the IV rather than supply one.
     */
    public static SecretKey getOrCreateKey(boolean create) throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, AuthStoreException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore needs load(null) before any lookup, even though there is nothing to
        // load.
        keyStore.load(null);
        Key key = keyStore.getKey(KEY_ALIAS, null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        if (!create) {
            throw new AuthStoreException();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build());
        return keyGenerator.generateKey();
    }

    /**
     * Any exception from readState, including a bad tag, a missing key or a failed check, counts
     * as corruption. The counter is bumped so older snapshots go stale, and the file, temp file
     * and key are all removed. A later write therefore starts over with a new key. If wipe itself
     * fails, its AuthStoreException is the one that propagates.
     */
    public final AuthState loadState() throws AuthStoreException {
        try {
            return readState();
        } catch (Exception e) {
            generation++;
            wipe();
            throw new AuthStoreException();
        }
    }

    /**
     * Validates the whole state before anything reaches disk. Each failed check calls
     * Validation.fail and returns without writing. Note that the key is fetched, or created,
     * before these checks run.
     */
    public final void writeState(AuthState state) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException, AuthStoreException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new AuthStoreException();
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is passed here. Since the key requires randomized encryption, the cipher generates
        // a fresh 12-byte IV for each write, and cipher.getIV reads it back below.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(true));
        cipher.updateAAD(associatedData);
        Object stateOrigin = state.origin;
        Object sessionToken = state.sessionToken;
        PendingAuth pendingAuth = state.pending;
        TelegramLink telegramLink = state.telegramLink;
        TelegramLinkParams telegramReverseLink = state.telegramReverseLink;
        List<PendingLogout> pendingLogouts = state.pendingLogouts;
        // An origin and a session token are stored together or not at all. A state with only one
        // of them is refused.
        if ((stateOrigin == null) != (sessionToken == null)) {
            Validation.fail();
            return;
        }
        // The origin must already be in normalized form; storing a value that normalizes to
        // something else is refused.
        if (stateOrigin != null && !StringUtils.areEqual(StringUtils.normalizeOrigin((String) stateOrigin), stateOrigin)) {
            Validation.fail();
            return;
        }
        if (sessionToken != null && !JsonReader.isValidToken((String) sessionToken)) {
            Validation.fail();
            return;
        }
        // A telegram link may only be stored alongside a signed-in session.
        if (telegramLink != null && sessionToken == null) {
            Validation.fail();
            return;
        }
        JSONObject document = new JSONObject()
                .put("origin", stateOrigin == null ? JSONObject.NULL : stateOrigin)
                .put("session_token", sessionToken == null ? JSONObject.NULL : sessionToken);
        Object pendingObject = JSONObject.NULL;
        if (pendingAuth != null) {
            PendingAuth auth = pendingAuth;
            List<String> links = CollectionUtilsKt.listOf(new String[]{auth.telegramLinkId, auth.telegramDeepLink, auth.comparisonCode});
            String origin = StringUtils.normalizeOrigin(auth.origin);
            // Pending attempts must use a normalized origin, a valid attempt secret, and valid
            // optional tokens. Purpose, provider and stage are restricted to fixed sets. A
            // telegram attempt must be a sign_in at the telegram_link stage, with a candidate
            // token and no nonce.
            if (!StringUtils.areEqual(origin, auth.origin)
                    || !JsonReader.isValidToken(auth.attemptSecret)
                    || !(auth.candidateToken == null || JsonReader.isValidToken(auth.candidateToken))
                    || !(auth.nonce == null || JsonReader.isValidToken(auth.nonce))
                    || !SetFactory.setOf(new String[]{"sign_in", "identity_link"}).contains(auth.purpose)
                    || !SetFactory.setOf(new String[]{"google", "email", "telegram"}).contains(auth.provider)
                    || StringUtils.areEqual(auth.provider, "telegram") && (!StringUtils.areEqual(auth.purpose, "sign_in") || auth.nonce != null || auth.candidateToken == null || !StringUtils.areEqual(auth.stage, "telegram_link"))
                    || !SetFactory.setOf(new String[]{"started", "proof_verified", "telegram_link"}).contains(auth.stage)) {
                Validation.fail();
                return;
            }
            boolean anyLinkFieldMissing = false;
            boolean anyLinkFieldPresent = false;
            for (String field : links) {
                if (field == null) {
                    anyLinkFieldMissing = true;
                } else {
                    anyLinkFieldPresent = true;
                }
            }
            // Telegram link fields are stored either all together or not at all
            if (anyLinkFieldMissing && anyLinkFieldPresent) {
                Validation.fail();
                return;
            }
            boolean linkComplete = !anyLinkFieldMissing;
            // The telegram_link stage is required exactly when all three link fields are set, and
            // the link expiry must be present exactly then as well. So "started" with a link id is
            // refused, and so is "telegram_link" without one.
            if (StringUtils.areEqual(auth.stage, "telegram_link") != linkComplete
                    || (auth.telegramLinkExpiresAt != null) != linkComplete) {
                Validation.fail();
                return;
            }
            if (auth.telegramLinkId != null) {
                // Checks the link as JSON text with JsonReader.verifyDeepLink, the same call
                // readState makes on load. It also passes two flags: whether the deep link
                // contains the "?start=nr_" marker, and whether the provider is telegram.
                JsonReader.verifyDeepLink(new JSONObject()
                        .put("link_id", auth.telegramLinkId)
                        .put("deep_link", auth.telegramDeepLink)
                        .put("comparison_code", auth.comparisonCode)
                        .put("expires_at", auth.telegramLinkExpiresAt.toString())
                        .toString(), auth.telegramDeepLink != null && AddressValidator.contains(auth.telegramDeepLink, "?start=nr_"), StringUtils.areEqual(auth.provider, "telegram"));
            }
            // Optional fields are written as explicit JSON nulls, not left out, so readState sees
            // every key.
            pendingObject = new JSONObject()
                    .put("origin", auth.origin)
                    .put("purpose", auth.purpose)
                    .put("provider", auth.provider)
                    .put("attempt_id", auth.attemptId)
                    .put("attempt_secret", auth.attemptSecret)
                    .put("candidate_token", auth.candidateToken == null ? JSONObject.NULL : auth.candidateToken)
                    .put("nonce", auth.nonce == null ? JSONObject.NULL : auth.nonce)
                    .put("expires_at", auth.expiresAt.toString())
                    .put("stage", auth.stage)
                    .put("telegram_link_id", auth.telegramLinkId == null ? JSONObject.NULL : auth.telegramLinkId)
                    .put("telegram_deep_link", auth.telegramDeepLink == null ? JSONObject.NULL : auth.telegramDeepLink)
                    .put("comparison_code", auth.comparisonCode == null ? JSONObject.NULL : auth.comparisonCode)
                    .put("telegram_link_expires_at", auth.telegramLinkExpiresAt == null ? JSONObject.NULL : auth.telegramLinkExpiresAt.toString());
        }
        document.put("pending", pendingObject);
        Object linkObject = JSONObject.NULL;
        if (telegramLink != null) {
            TelegramLink link = telegramLink;
            linkObject = new JSONObject()
                    .put("link_id", link.linkId)
                    .put("deep_link", link.deepLink)
                    .put("comparison_code", link.comparisonCode)
                    .put("expires_at", link.expiresAt.toString());
        }
        document.put("telegram_link", linkObject);
        Object reverseLinkObject = JSONObject.NULL;
        if (telegramReverseLink != null) {
            TelegramLinkParams reverse = telegramReverseLink;
            String origin = StringUtils.normalizeOrigin(reverse.origin);
            // The reverse link needs a normalized origin, a valid secret and a link id in
            // lowercase hyphenated 8-4-4-4-12 hex form. A claimed link that carries an id must
            // carry this same id.
            if (!StringUtils.areEqual(origin, reverse.origin)
                    || !JsonReader.isValidToken(reverse.linkSecret)
                    || !reverse.linkId.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")
                    || reverse.claimedLink != null && reverse.claimedLink.linkId != null && !reverse.claimedLink.linkId.equals(reverse.linkId)) {
                Validation.fail();
                return;
            }
            Object claimedLink = JSONObject.NULL;
            if (reverse.claimedLink != null) {
                TelegramLink claimed = reverse.claimedLink;
                // The claimed link is run through JsonReader.parseLink, the same parser readState
                // uses to rebuild it, before it is stored.
                JsonReader.parseLink(4, new JSONObject()
                        .put("link_id", claimed.linkId)
                        .put("deep_link", claimed.deepLink)
                        .put("comparison_code", claimed.comparisonCode)
                        .put("expires_at", claimed.expiresAt.toString())
                        .toString());
                claimedLink = new JSONObject()
                        .put("link_id", claimed.linkId)
                        .put("deep_link", claimed.deepLink)
                        .put("comparison_code", claimed.comparisonCode)
                        .put("expires_at", claimed.expiresAt.toString());
            }
            reverseLinkObject = new JSONObject()
                    .put("origin", reverse.origin)
                    .put("link_id", reverse.linkId)
                    .put("link_secret", reverse.linkSecret)
                    .put("claimed_link", claimedLink);
        }
        document.put("telegram_reverse_link", reverseLinkObject);
        // At most 64 pending logouts are stored, and at most 63 while a session token is present.
        // For example, 64 entries with a session token are refused, while 64 without one are
        // accepted. readState enforces the same limits.
        if (pendingLogouts.size() > 64 || sessionToken != null && pendingLogouts.size() >= 64) {
            Validation.fail();
            return;
        }
        JSONArray logoutsArray = new JSONArray();
        HashSet<CoordinatePair> logoutKeys = new HashSet<>();
        for (PendingLogout logout : pendingLogouts) {
            Awaiter.validateLogout(logout);
            // Entries are keyed by origin plus token, so a second logout for the same pair is
            // refused rather than merged.
            if (!logoutKeys.add(new CoordinatePair(logout.origin, logout.token))) {
                Validation.fail();
                return;
            }
            logoutsArray.put(new JSONObject().put("origin", logout.origin).put("token", logout.token).put("expires_at", logout.expiresAt.toString()));
        }
        document.put("pending_logouts", logoutsArray);
        // The result of doFinal is the ciphertext with the 16-byte GCM tag appended; readState
        // relies on that when it demands at least 17 bytes.
        byte[] ciphertext = cipher.doFinal(document.toString().getBytes(TextCharsets.CHARSET));
        String encrypted = new JSONObject()
                .put("version", 1)
                .put("iv", Base64.getEncoder().encodeToString(cipher.getIV()))
                .put("ciphertext", Base64.getEncoder().encodeToString(ciphertext))
                .toString();
        // Writes to a sibling temp file and syncs it to storage before renaming. This way a crash
        // leaves either the old complete file or the new complete file. On failure the callers
        // below remove the leftover through deleteTempFile.
        File temp = new File(directory, "native-auth.tmp");
        try (FileOutputStream output = new FileOutputStream(temp)) {
            output.write(encrypted.getBytes(TextCharsets.CHARSET));
            output.getFD().sync();
        }
        // ATOMIC_MOVE within the same directory replaces authFile in one step; REPLACE_EXISTING
        // lets it overwrite the previous state.
        Files.move(temp.toPath(), authFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * Returns null when no file exists. Any malformed, oversized or inconsistent content either
     * calls Validation.fail and returns null or throws; loadState treats thrown failures as
     * grounds to wipe.
     */
    public final AuthState readState() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
            JSONException, AuthStoreException {
        if (!authFile.exists()) {
            return null;
        }
        // The file must be between 1 and 65536 bytes long. An empty file is refused along with
        // oversized ones.
        if (authFile.length() <= 0L || authFile.length() >= 65537L) {
            Validation.fail();
            return null;
        }
        JSONObject encryptedObject = JsonReader.parseObject(FileIo.readText(authFile, TextCharsets.CHARSET));
        JsonReader.requireKeys(encryptedObject, "version", "iv", "ciphertext");
        // The version must be a JSON number equal to 1; a string "1" is rejected even though
        // getInt would accept it.
        if (!(encryptedObject.get("version") instanceof Number) || encryptedObject.getInt("version") != 1) {
            Validation.fail();
            return null;
        }
        byte[] iv = Base64.getDecoder().decode(JsonReader.readString(encryptedObject, "iv", 64));
        byte[] ciphertext = Base64.getDecoder().decode(JsonReader.readString(encryptedObject, "ciphertext", 65536));
        // GCM here uses a 12-byte IV. The ciphertext must hold at least the 16-byte tag plus one
        // byte, and at most 49152 bytes. That upper bound matches the 65536-character limit on the
        // Base64 text, since 49152 / 3 * 4 = 65536.
        if (iv.length != 12 || ciphertext.length < 17 || ciphertext.length >= 49153) {
            Validation.fail();
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Passes false so a missing key raises AuthStoreException instead of creating a key that
        // cannot open this file. The 128-bit tag length matches what the writer's cipher appended.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(false), new GCMParameterSpec(128, iv));
        cipher.updateAAD(associatedData);
        String plaintext = new String(cipher.doFinal(ciphertext), TextCharsets.CHARSET);
        JSONObject document = JsonReader.parseObject(plaintext);
        Set<String> parentKeySet = SetFactory.setOf(new String[]{"origin", "session_token", "pending", "telegram_link"});
        Set<String> allowedKeys = SetOps.plusAll(parentKeySet, (Iterable) SetFactory.setOf(new String[]{"telegram_reverse_link", "pending_logouts"}));
        // Passes the four base keys together with the widened set that adds telegram_reverse_link
        // and pending_logouts.
        JsonReader.rejectUnknownKeys(document, parentKeySet, allowedKeys);
        String origin = Awaiter.readOptionalString(document, "origin", 2048);
        String sessionToken = Awaiter.readOptionalString(document, "session_token", 64);
        // Same pairing and format rules as writeState: origin and token both present or both
        // absent, the origin already normalized, and the token valid.
        if ((origin == null) != (sessionToken == null)
                || origin != null && !StringUtils.areEqual(StringUtils.normalizeOrigin(origin), origin)
                || sessionToken != null && !JsonReader.isValidToken(sessionToken)) {
            Validation.fail();
            return null;
        }
        PendingAuth pendingAuth = null;
        if (!document.isNull("pending")) {
            JSONObject pendingObject = document.getJSONObject("pending");
            Set<String> pendingKeys = SetFactory.setOf(new String[]{"origin", "purpose", "provider", "attempt_id", "attempt_secret", "candidate_token", "nonce", "expires_at", "stage", "telegram_link_id", "telegram_deep_link", "comparison_code"});
            JSONObject pending = pendingObject;
            // telegram_link_expires_at is passed only in the widened key set.
            JsonReader.rejectUnknownKeys(pending, pendingKeys, SetOps.plus(pendingKeys, "telegram_link_expires_at"));
            String pendingOrigin = JsonReader.readString(pending, "origin", 2048);
            String purpose = JsonReader.readString(pending, "purpose", 32);
            String provider = JsonReader.readString(pending, "provider", 16);
            String stage = JsonReader.readString(pending, "stage", 32);
            String candidateToken = Awaiter.readOptionalString(pending, "candidate_token", 64);
            String nonce = Awaiter.readOptionalString(pending, "nonce", 64);
            String linkId = Awaiter.readOptionalString(pending, "telegram_link_id", 36);
            String deepLink = Awaiter.readOptionalString(pending, "telegram_deep_link", 2048);
            String comparisonCode = Awaiter.readOptionalString(pending, "comparison_code", 32);
            Instant linkExpiresAt = JsonReader.readOptionalInstant(pending, "telegram_link_expires_at");
            String attemptId = JsonReader.readId(pending, "attempt_id");
            String attemptSecret = JsonReader.readSecret(pending, "attempt_secret");
            String validOrigin = StringUtils.normalizeOrigin(pendingOrigin);
            Set<String> purposes = SetFactory.setOf(new String[]{"sign_in", "identity_link"});
            Set<String> hashSetOf = SetFactory.setOf(new String[]{"google", "email", "telegram"});
            Set<String> stageSet = SetFactory.setOf(new String[]{"started", "proof_verified", "telegram_link"});
            // Repeats the writer's rules on purpose, provider, stage and the telegram combination.
            // Here the token checks are applied to the optional candidate token and nonce.
            if (!StringUtils.areEqual(validOrigin, pendingOrigin) || !purposes.contains(purpose) || !hashSetOf.contains(provider) || StringUtils.areEqual(provider, "telegram") && (!StringUtils.areEqual(purpose, "sign_in") || nonce != null || candidateToken == null || !StringUtils.areEqual(stage, "telegram_link")) || !stageSet.contains(stage) || (candidateToken != null && !JsonReader.isValidToken(candidateToken)) || (nonce != null && !JsonReader.isValidToken(nonce))) {
                Validation.fail();
                return null;
            }
            // The writer leaves the link id format to verifyDeepLink. On read, the pending link id
            // is also matched against the lowercase 8-4-4-4-12 hex pattern before anything else
            // uses it.
            if (linkId != null && !Pattern.compile("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}").matcher(linkId).matches()) {
                Validation.fail();
                return null;
            }
            List<String> linkFields = CollectionUtilsKt.listOf(new String[]{linkId, deepLink, comparisonCode});
            boolean anyLinkFieldMissing = false;
            boolean anyLinkFieldPresent = false;
            for (String field : linkFields) {
                if (field == null) {
                    anyLinkFieldMissing = true;
                } else {
                    anyLinkFieldPresent = true;
                }
            }
            // Telegram link fields are stored either all together or not at all
            if (anyLinkFieldMissing && anyLinkFieldPresent) {
                Validation.fail();
                return null;
            }
            boolean linkComplete = !anyLinkFieldMissing;
            // Unlike the writer, a missing telegram_link_expires_at is accepted here when the link
            // is complete. Only an expiry without a link id is refused.
            if (StringUtils.areEqual(stage, "telegram_link") != linkComplete
                    || linkExpiresAt != null && linkId == null) {
                Validation.fail();
                return null;
            }
            Instant expiresAt = JsonReader.readInstant(pending, "expires_at");
            Instant finalLinkExpiresAt = linkExpiresAt;
            // When the link expiry is absent, the attempt's own expires_at stands in as the link
            // expiry. A loaded state with a link therefore always has a non-null link expiry and
            // passes writeState's check when saved again.
            if (linkExpiresAt == null && linkId != null) {
                finalLinkExpiresAt = expiresAt;
            }
            if (linkId != null) {
                JsonReader.verifyDeepLink(new JSONObject()
                        .put("link_id", linkId)
                        .put("deep_link", deepLink)
                        .put("comparison_code", comparisonCode)
                        .put("expires_at", (linkExpiresAt != null ? linkExpiresAt : expiresAt).toString())
                        .toString(), deepLink != null && AddressValidator.contains(deepLink, "?start=nr_"), StringUtils.areEqual(provider, "telegram"));
            }
            pendingAuth = new PendingAuth(pendingOrigin, purpose, provider, attemptId, attemptSecret, candidateToken, nonce, expiresAt, stage, linkId, deepLink, comparisonCode, finalLinkExpiresAt);
        }
        TelegramLink telegramLink = null;
        if (!document.isNull("telegram_link")) {
            // The top-level telegram link goes through the same parser as the claimed link, but
            // with 6 as its first argument instead of 4.
            telegramLink = JsonReader.parseLink(6, document.getJSONObject("telegram_link").toString());
        }
        if (telegramLink != null && sessionToken == null) {
            Validation.fail();
            return null;
        }
        TelegramLinkParams telegramReverseLink = null;
        // A document may omit telegram_reverse_link or pending_logouts entirely. A missing key and
        // an explicit null both leave the value unset.
        if (document.has("telegram_reverse_link") && !document.isNull("telegram_reverse_link")) {
            JSONObject reverseObject = document.getJSONObject("telegram_reverse_link");
            JSONObject reverse = reverseObject;
            JsonReader.requireKeys(reverse, "origin", "link_id", "link_secret", "claimed_link");
            String reverseOrigin = JsonReader.readString(reverse, "origin", 2048);
            String linkId = JsonReader.readId(reverse, "link_id");
            String linkSecret = JsonReader.readSecret(reverse, "link_secret");
            TelegramLink claimedLink = null;
            if (!reverse.isNull("claimed_link")) {
                claimedLink = JsonReader.parseLink(4, reverse.getJSONObject("claimed_link").toString());
            }
            // The reverse link's origin must be normalized, and a claimed link carrying an id must
            // match the outer link id, just as writeState requires.
            if (!StringUtils.areEqual(StringUtils.normalizeOrigin(reverseOrigin), reverseOrigin) || claimedLink != null && claimedLink.linkId != null && !claimedLink.linkId.equals(linkId)) {
                Validation.fail();
                return null;
            }
            telegramReverseLink = new TelegramLinkParams(reverseOrigin, linkId, linkSecret, claimedLink);
        }
        // Defaults to the shared empty list when the key is absent.
        List<PendingLogout> pendingLogouts = EmptyCollectionHolder.EMPTY;
        if (document.has("pending_logouts")) {
            JSONArray logoutsArray = document.getJSONArray("pending_logouts");
            if (logoutsArray.length() > 64) {
                Validation.fail();
                return null;
            }
            HashSet<CoordinatePair> logoutKeys = new HashSet<>();
            ArrayList<PendingLogout> logouts = new ArrayList<>();
            for (int i = 0; i < logoutsArray.length(); i++) {
                JSONObject logoutObject = logoutsArray.getJSONObject(i);
                JSONObject logout = logoutObject;
                JsonReader.requireKeys(logout, "origin", "token", "expires_at");
                PendingLogout pendingLogout = new PendingLogout(JsonReader.readString(logout, "origin", 2048), JsonReader.readSecret(logout, "token"), JsonReader.readInstant(logout, "expires_at"));
                Awaiter.validateLogout(pendingLogout);
                // Duplicate origin-token pairs make the whole file invalid rather than being
                // dropped.
                if (!logoutKeys.add(new CoordinatePair(pendingLogout.origin, pendingLogout.token))) {
                    Validation.fail();
                    return null;
                }
                logouts.add(pendingLogout);
            }
            pendingLogouts = logouts;
        }
        // The 64-entry cap is checked per array above. The tighter limit for signed-in states can
        // only be applied once the session token is known, so it comes here.
        if (sessionToken != null && pendingLogouts.size() >= 64) {
            Validation.fail();
            return null;
        }
        return new AuthState(origin, sessionToken, pendingAuth, telegramLink, telegramReverseLink, pendingLogouts);
    }

    /**
     * Tries all three removals even if an earlier one fails, then throws once if any failed.
     * Deleting the key makes any surviving copy of the file unreadable, and the next writeState
     * creates a new key.
     */
    public final void wipe() throws AuthStoreException {
        boolean failed = false;
        if (authFile.exists() && !authFile.delete()) {
            failed = true;
        }
        File tempFile = new File(directory, "native-auth.tmp");
        if (tempFile.exists() && !tempFile.delete()) {
            failed = true;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(KEY_ALIAS)) {
                keyStore.deleteEntry(KEY_ALIAS);
            }
        } catch (Exception e) {
            failed = true;
        }
        if (failed) {
            throw new AuthStoreException();
        }
    }

    /**
     * Best effort only: a failed delete is ignored, so callers can use it inside their own error
     * handling without masking the original failure.
     */
    public final void deleteTempFile() {
        File tempFile = new File(directory, "native-auth.tmp");
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Records one pending logout in the stored state under the lock. It does nothing when there is
     * no stored state or when the merge changes nothing. Checked exceptions are rethrown
     * undeclared through sneakyThrow.
     */
    public final void addPendingLogout(PendingLogout logout) {
        try {
            synchronized (lock) {
                AuthState current = loadState();
                if (current == null) return;
                try {
                    AuthState merged = Awaiter.withPendingLogout(current, logout);
                    if (merged.equals(current)) return;
                    // Logging out the current session invalidates snapshots held by callers of
                    // addPendingLogouts, so the generation moves on.
                    if (StringUtils.areEqual(current.origin, logout.origin) && StringUtils.areEqual(current.sessionToken, logout.token)) {
                        generation++;
                    }
                    // A merged state with nothing left in it is removed, file and key together,
                    // rather than written as an empty document.
                    if (merged.origin == null && merged.pending == null && merged.telegramLink == null && merged.telegramReverseLink == null && merged.pendingLogouts.isEmpty()) {
                        wipe();
                    } else {
                        writeState(merged);
                    }
                } catch (Exception e) {
                    deleteTempFile();
                    throw new AuthStoreException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The generation is bumped before loading, so any snapshot taken earlier is stale whether or
     * not the claim succeeds. Returns false without writing when TelegramLinker.claim yields null.
     */
    public final boolean claimReverseLink(TelegramLinkParams linkParams) throws AuthStoreException {
        synchronized (lock) {
            generation++;
            AuthState current = loadState();
            try {
                AuthState prepared = current;
                // When the stored session, pending attempt or reverse link belongs to a different
                // origin than the one being claimed, the claim starts from a state that keeps only
                // the pending logouts.
                if (prepared != null
                        && (prepared.origin != null && !prepared.origin.equals(linkParams.origin)
                        || prepared.pending != null && !StringUtils.areEqual(prepared.pending.origin, linkParams.origin)
                        || prepared.telegramReverseLink != null && !prepared.telegramReverseLink.origin.equals(linkParams.origin))) {
                    prepared = new AuthState(null, null, null, null, null, prepared.pendingLogouts, 24);
                }
                AuthState claimed = TelegramLinker.claim(prepared, linkParams);
                if (claimed == null) return false;
                writeState(claimed);
                return true;
            } catch (Exception e) {
                deleteTempFile();
                throw new AuthStoreException();
            }
        }
    }

    /**
     * Drops the session and everything tied to it, but keeps queued logouts. With an empty queue,
     * the whole store and key are wiped instead.
     */
    public final void clearSessionKeepingLogouts() throws AuthStoreException {
        synchronized (lock) {
            generation++;
            AuthState current = loadState();
            List<PendingLogout> logouts = current != null ? current.pendingLogouts : null;
            if (logouts == null) {
                logouts = EmptyCollectionHolder.EMPTY;
            }
            try {
                if (logouts.isEmpty()) {
                    wipe();
                } else {
                    writeState(new AuthState(null, null, null, null, null, logouts, 24));
                }
            } catch (Exception e) {
                deleteTempFile();
                throw new AuthStoreException();
            }
        }
    }

    /**
     * Drops logouts whose expiresAt is not strictly after now; one expiring exactly at now is
     * dropped too. For example, with three queued entries of which one has expired, the state is
     * rewritten with two and those two are returned. When nothing expired, the list is returned
     * without writing.
     */
    public static List prunePendingLogouts(NativeAuthStore store) {
        try {
            Instant now = Instant.now();
            synchronized (lock) {
                AuthState current = store.loadState();
                if (current == null) return EmptyCollectionHolder.EMPTY;
                try {
                    List<PendingLogout> logouts = current.pendingLogouts;
                    ArrayList<PendingLogout> alive = new ArrayList<>();
                    for (PendingLogout logout : logouts) {
                        if (logout.expiresAt.isAfter(now)) {
                            alive.add(logout);
                        }
                    }
                    if (alive.size() == current.pendingLogouts.size()) return alive;
                    AuthState pruned = AuthState.copy(current, null, alive, 31);
                    // If pruning leaves the state completely empty, the file and key are wiped
                    // instead of writing an empty state.
                    if (pruned.origin == null && pruned.pending == null && pruned.telegramLink == null && pruned.telegramReverseLink == null && pruned.pendingLogouts.isEmpty()) {
                        store.wipe();
                    } else {
                        store.writeState(pruned);
                    }
                    return alive;
                } catch (Exception e) {
                    store.deleteTempFile();
                    throw new AuthStoreException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Saves state with its logouts merged into the stored ones, but only if no other session
     * change has bumped the generation since the caller read expectedGeneration. Otherwise it
     * throws StaleStateException.
     */
    public final void addPendingLogouts(AuthState state, long expectedGeneration) {
        try {
            synchronized (lock) {
                if (expectedGeneration != generation) {
                    throw new StaleStateException();
                }
                AuthState current = loadState();
                try {
                    List<PendingLogout> stored = current != null ? current.pendingLogouts : null;
                    if (stored == null) {
                        stored = EmptyCollectionHolder.EMPTY;
                    }
                    // Awaiter.mergeLogouts combines the queue already stored with the one carried
                    // by state, using the current time. Every other field is taken from state, not
                    // from the stored copy.
                    List<PendingLogout> merged = Awaiter.mergeLogouts(stored, state.pendingLogouts, Instant.now());
                    // Enforces the signed-in limit of at most 63 logouts before writing, so
                    // writeState never has to refuse this state.
                    if (state.sessionToken != null && merged.size() >= 64) {
                        throw new AuthException();
                    }
                    writeState(AuthState.copy(state, null, merged, 31));
                } catch (AuthException e) {
                    throw e;
                } catch (Exception e) {
                    deleteTempFile();
                    throw new AuthStoreException();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unchanged. The declared RuntimeException return only lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }
}
