// Stand-in for the app's backend: sign-in attempts (e-mail codes, Google ID tokens, Telegram
// links), sessions, accounts, time zone and Tankerkoenig credential, all kept in memory.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;
import stubserver.BackendServer.Res;

public final class Accounts {
    public static final String ORIGIN = "https://api.service.example";
    public static final String BOT = "https://t.me/PrivoLixStubBot";
    private static final SecureRandom RANDOM = new SecureRandom();

    // An account and its identities: provider (email, google, telegram) → {subject, label}.
    public static final class Account {
        public final String id = UUID.randomUUID().toString();
        public final Map<String, String[]> identities = new LinkedHashMap<>();
        public String timeZone;
        public String tankerkoenigKey;
    }

    public static final class Session {
        public String token;
        public Account account;
        public Instant expiresAt;
    }

    // A sign-in (account null) or identity-link attempt; subject/label are known once proven.
    public static final class Attempt {
        public final String id = UUID.randomUUID().toString();
        public final String secret = token();
        public String provider;
        public Account account;
        public String code;
        public String nonce;
        public String candidateToken;
        public Instant expiresAt;
        public String subject;
        public String label;
        public boolean verified;
        public int failures;
        public Link link;
    }

    // A Telegram link: its Telegram user is known once it is opened in Telegram, and it is
    // confirmed once the app claims it with its secret.
    public static final class Link {
        public final String id = UUID.randomUUID().toString();
        public final String secret = token();
        public final String comparisonCode = String.format("%06d", RANDOM.nextInt(1000000));
        public Instant expiresAt;
        public Long telegramUser;
        public boolean claimed;
        public Account account;
    }

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Attempt> attempts = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();

    // 32 random bytes, base64url without padding (43 characters).
    public static String token() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Instant inMinutes(long minutes) {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(minutes, ChronoUnit.MINUTES);
    }

    // The session named by the bearer token, or 401.
    public synchronized Session session(Req req) {
        Session session = req.bearer == null ? null : sessions.get(req.bearer);
        if (session == null || session.expiresAt.isBefore(Instant.now())) {
            throw new Fail(401, "unauthorized");
        }
        return session;
    }

    public synchronized Res handle(String key, Req req) {
        switch (key) {
            case "GET /v1/native/auth/methods": {
                // Test hook: the methods named in the system property stubserver.methods.off (comma-separated) answer false
                List<String> off = List.of(System.getProperty("stubserver.methods.off", "").split(","));
                List<Object> pairs = new ArrayList<>();
                for (String name : new String[]{"native_enabled", "google", "email", "telegram_linking", "telegram_reverse_linking", "telegram_sign_in"}) {
                    pairs.add(name);
                    pairs.add(!off.contains(name));
                }
                return ok(Json.obj(pairs.toArray()));
            }
            case "POST /v1/native/auth/email/start":
                return ok(startJson(emailAttempt(req.json(), null)));
            case "POST /v1/native/auth/google/start":
                return ok(startJson(googleAttempt(null)));
            case "POST /v1/native/auth/telegram/start":
                return telegramStart(req.json());
            case "POST /v1/native/auth/finalize":
                return finalizeAttempt(req.json());
            case "POST /v1/native/auth/email/verify":
            case "POST /v1/native/auth/google/verify": {
                Map<String, Object> body = req.json();
                Attempt attempt = prove(attempt(body, null, key.contains("email") ? "email" : "google"), body);
                return ok(Json.obj("attempt_id", attempt.id, "stage", "proof_verified", "expires_at", attempt.expiresAt.toString()));
            }
            case "POST /v1/native/auth/telegram-link/start": {
                Attempt attempt = attempt(req.json(), null, null);
                attempt.link = newLink(attempt.expiresAt);
                return ok(linkJson(attempt.link, false));
            }
            case "POST /v1/native/auth/telegram-link/claim": {
                Map<String, Object> body = req.json();
                Attempt attempt = attempt(body, null, null);
                attempt.link = claim(body);
                return ok(linkJson(attempt.link, true));
            }
            case "POST /v1/native/auth/logout":
                // Revoking a session that is already gone still succeeds.
                if (req.bearer == null) {
                    throw new Fail(401, "unauthorized");
                }
                sessions.remove(req.bearer);
                return new Res(204, null);
            default:
                return accountCall(key, req, session(req));
        }
    }

    // The calls made with a session.
    private Res accountCall(String key, Req req, Session session) {
        Account account = session.account;
        switch (key) {
            case "GET /v1/native/auth/me":
                return ok(result(session));
            case "PUT /v1/native/account/time-zone": {
                String zone = BackendServer.text(req.json(), "time_zone", 64);
                try {
                    ZoneId.of(zone);
                } catch (Exception e) {
                    throw new Fail(400, "invalid_time_zone");
                }
                account.timeZone = zone;
                return new Res(204, null);
            }
            case "GET /v1/native/provider/tankerkoenig/credential":
                return ok(Json.obj("configured", account.tankerkoenigKey != null));
            case "PUT /v1/native/provider/tankerkoenig/credential": {
                // Tankerkoenig API keys are UUIDs.
                String apiKey = BackendServer.text(req.json(), "api_key", 64).trim();
                if (!apiKey.matches("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}")) {
                    throw new Fail(400, "invalid_api_key");
                }
                account.tankerkoenigKey = apiKey;
                return ok(Json.obj("configured", true));
            }
            case "DELETE /v1/native/provider/tankerkoenig/credential":
                account.tankerkoenigKey = null;
                return new Res(204, null);
            case "POST /v1/native/account/google/start":
                return ok(startJson(googleAttempt(account)));
            case "POST /v1/native/account/email/start":
                return ok(startJson(emailAttempt(req.json(), account)));
            case "POST /v1/native/account/google/complete":
            case "POST /v1/native/account/email/complete": {
                Map<String, Object> body = req.json();
                String provider = key.contains("email") ? "email" : "google";
                Attempt attempt = prove(attempt(body, account, provider), body);
                attach(account, provider, attempt.subject, attempt.label);
                attempts.remove(attempt.id);
                return ok(result(session));
            }
            case "POST /v1/native/account/telegram/start": {
                Link link = newLink(inMinutes(10));
                link.account = account;
                return ok(linkJson(link, false));
            }
            case "POST /v1/native/account/telegram/claim": {
                Link link = claim(req.json());
                link.account = account;
                return ok(linkJson(link, true));
            }
            case "POST /v1/native/account/telegram/complete": {
                Link link = links.get(BackendServer.text(req.json(), "link_id", 36));
                if (link == null || link.account != account) {
                    throw new Fail(404, "link_not_found");
                }
                if (!link.claimed) {
                    throw new Fail(409, "telegram_link_pending");
                }
                attach(account, "telegram", String.valueOf(link.telegramUser), "Telegram " + link.telegramUser);
                links.remove(link.id);
                return ok(result(session));
            }
            case "DELETE /v1/native/account": {
                if (!"delete".equals(req.json().get("confirmation"))) {
                    throw new Fail(400, "confirmation_required");
                }
                accounts.remove(account);
                sessions.values().removeIf(s -> s.account == account);
                attempts.values().removeIf(a -> a.account == account);
                links.values().removeIf(l -> l.account == account);
                return ok(Json.obj("status", "deleted"));
            }
            default:
                throw new Fail(404, "not_found");
        }
    }

    private static Res ok(Object body) {
        return new Res(200, body);
    }

    private Attempt newAttempt(String provider, Account account) {
        Attempt attempt = new Attempt();
        attempt.provider = provider;
        attempt.account = account;
        attempt.expiresAt = inMinutes(10);
        attempts.put(attempt.id, attempt);
        return attempt;
    }

    // An e-mail attempt: the code goes to the log, where a user would read their mail.
    private Attempt emailAttempt(Map<String, Object> body, Account account) {
        String email = BackendServer.text(body, "email", 254).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(400, "invalid_email");
        }
        Attempt attempt = newAttempt("email", account);
        attempt.subject = email;
        attempt.label = email;
        attempt.code = String.format("%06d", RANDOM.nextInt(1000000));
        System.out.println("[stub-server] e-mail code for " + email + ": " + attempt.code);
        System.getProperties().put("stubserver.email-code." + email, attempt.code);
        return attempt;
    }

    // The last code sent to email, for tests (kept JVM-wide, as a test sandbox loads its own copy of this class).
    public static String lastEmailCode(String email) {
        return System.getProperty("stubserver.email-code." + email);
    }

    private Attempt googleAttempt(Account account) {
        Attempt attempt = newAttempt("google", account);
        attempt.nonce = token();
        return attempt;
    }

    private static Map<String, Object> startJson(Attempt attempt) {
        return Json.obj("attempt_id", attempt.id, "attempt_secret", attempt.secret, "nonce", attempt.nonce,
                "expires_at", attempt.expiresAt.toString());
    }

    // The attempt named by attempt_id and attempt_secret: a sign-in one (account null) or an
    // identity link of that account, of the given provider unless null.
    private Attempt attempt(Map<String, Object> body, Account account, String provider) {
        Attempt attempt = attempts.get(BackendServer.text(body, "attempt_id", 36));
        if (attempt == null || !attempt.secret.equals(body.get("attempt_secret")) || attempt.account != account
                || provider != null && !attempt.provider.equals(provider)) {
            throw new Fail(404, "attempt_not_found");
        }
        if (attempt.expiresAt.isBefore(Instant.now())) {
            attempts.remove(attempt.id);
            throw new Fail(410, "attempt_expired");
        }
        return attempt;
    }

    // Checks the proof: the e-mail code (five wrong codes end the attempt), or the Google ID
    // token from the app's sign-in stand-in (ProofSteps.createAssertion): an unsigned JWT
    // header.payload. whose base64url JSON payload has this attempt's nonce, an exp not past,
    // and sub naming the Google account (email is its label).
    private Attempt prove(Attempt attempt, Map<String, Object> body) {
        if (attempt.provider.equals("email")) {
            if (!attempt.code.equals(body.get("code"))) {
                if (++attempt.failures >= 5) {
                    attempts.remove(attempt.id);
                    throw new Fail(429, "too_many_attempts");
                }
                throw new Fail(400, "invalid_code");
            }
        } else {
            Map<String, Object> claims;
            try {
                // Only the middle (payload) segment is split out and decoded, so the header and
                // signature are never looked at; a real Google ID token check also verifies the
                // signature against Google's published keys and checks the iss and aud claims,
                // none of which this stub does. For example, "e30.eyJzdWIiOiJ4In0." yields claims
                // with sub "x".
                String payload = BackendServer.text(body, "id_token", 8192).split("\\.")[1];
                claims = Json.parseObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail(400, "invalid_id_token");
            }
            Object expires = claims.get("exp");
            // A token with no exp claim, or a non-numeric one, passes here because the expiry test
            // only runs when exp is a Number; a standard Google ID token verifier requires exp and
            // rejects the token without it.
            if (!attempt.nonce.equals(claims.get("nonce")) || !(claims.get("sub") instanceof String)
                    || expires instanceof Number && ((Number) expires).longValue() < Instant.now().getEpochSecond()) {
                throw new Fail(400, "invalid_id_token");
            }
            attempt.subject = (String) claims.get("sub");
            attempt.label = claims.get("email") instanceof String ? (String) claims.get("email") : attempt.subject;
        }
        attempt.verified = true;
        return attempt;
    }

    private Account owner(String provider, String subject) {
        for (Account account : accounts) {
            String[] identity = account.identities.get(provider);
            if (identity != null && identity[0].equals(subject)) {
                return account;
            }
        }
        return null;
    }

    // Adds an identity; one identity belongs to one account only.
    private void attach(Account account, String provider, String subject, String label) {
        Account other = owner(provider, subject);
        if (other != null && other != account) {
            throw new Fail(409, "identity_in_use");
        }
        account.identities.put(provider, new String[]{subject, label});
    }

    private Link newLink(Instant expiresAt) {
        Link link = new Link();
        link.expiresAt = expiresAt;
        links.put(link.id, link);
        return link;
    }

    // Claims a link with its secret: it must have been opened in Telegram and not claimed before.
    private Link claim(Map<String, Object> body) {
        Link link = links.get(BackendServer.text(body, "link_id", 36));
        if (link == null || !link.secret.equals(body.get("link_secret")) || link.telegramUser == null) {
            throw new Fail(404, "link_not_found");
        }
        if (link.expiresAt.isBefore(Instant.now())) {
            throw new Fail(410, "link_expired");
        }
        if (link.claimed) {
            throw new Fail(409, "link_already_claimed");
        }
        link.claimed = true;
        return link;
    }

    // The link as the app stores it; a claimed link (one that came back from Telegram) has the
    // reverse deep link with ?start=nr_, a fresh one ?start=l_.
    private static Map<String, Object> linkJson(Link link, boolean reverse) {
        return Json.obj("link_id", link.id, "deep_link", BOT + "?start=" + (reverse ? "nr_" : "l_") + link.id.replace("-", ""),
                "comparison_code", link.comparisonCode, "expires_at", link.expiresAt.toString());
    }

    // Telegram sign-in: a new attempt with a fresh link, or, with link_id/link_secret, an attempt
    // for a link that came back from Telegram. The attempt's session_token becomes the session.
    private Res telegramStart(Map<String, Object> body) {
        Link link = body.containsKey("link_id") ? claim(body) : null;
        Attempt attempt = newAttempt("telegram", null);
        attempt.candidateToken = token();
        if (link == null) {
            link = newLink(attempt.expiresAt);
        } else if (link.expiresAt.isAfter(attempt.expiresAt)) {
            attempt.expiresAt = link.expiresAt;
        }
        attempt.link = link;
        return ok(Json.obj("attempt_id", attempt.id, "attempt_secret", attempt.secret,
                "session_token", attempt.candidateToken, "expires_at", attempt.expiresAt.toString(),
                "telegram_link", linkJson(link, link.claimed)));
    }

    // Ends a sign-in attempt with a session: proof checked, account found by identity or made.
    private Res finalizeAttempt(Map<String, Object> body) {
        Attempt attempt = attempt(body, null, null);
        Object linkId = body.get("telegram_link_id");
        Link link = attempt.link;
        if (linkId != null && (link == null || !link.id.equals(linkId))) {
            throw new Fail(404, "link_not_found");
        }
        boolean telegram = attempt.provider.equals("telegram");
        if ((linkId != null || telegram) && !link.claimed) {
            throw new Fail(409, "telegram_link_pending");
        }
        if (!telegram && !attempt.verified) {
            throw new Fail(409, "proof_required");
        }
        if (telegram) {
            attempt.subject = String.valueOf(link.telegramUser);
            attempt.label = "Telegram " + link.telegramUser;
        }
        Account account = owner(attempt.provider, attempt.subject);
        if (account == null) {
            account = new Account();
            accounts.add(account);
        }
        attach(account, attempt.provider, attempt.subject, attempt.label);
        if (linkId != null) {
            attach(account, "telegram", String.valueOf(link.telegramUser), "Telegram " + link.telegramUser);
            links.remove(link.id);
        }
        attempts.remove(attempt.id);
        Session session = new Session();
        session.token = telegram ? attempt.candidateToken : token();
        session.account = account;
        session.expiresAt = inMinutes(30 * 24 * 60);
        sessions.put(session.token, session);
        return ok(result(session));
    }

    // The session and its account, as finalize, me and the complete calls answer.
    private static Map<String, Object> result(Session session) {
        Account account = session.account;
        List<Object> identities = new ArrayList<>();
        for (Map.Entry<String, String[]> identity : account.identities.entrySet()) {
            identities.add(Json.obj("provider", identity.getKey(), "label", identity.getValue()[1]));
        }
        return Json.obj("session_token", session.token, "expires_at", session.expiresAt.toString(),
                "account", Json.obj("id", account.id, "identities", identities, "time_zone", account.timeZone,
                        "tankerkoenig_configured", account.tankerkoenigKey != null));
    }

    // The Telegram side: opening a deep link (or the bot without one) in Telegram as the given
    // user (default 100001); the bot answers with the app link carrying the link id and secret.
    public synchronized Res telegramOpen(Req req) {
        Map<String, Object> body = req.json();
        long user = body.get("telegram_user_id") instanceof Number ? ((Number) body.get("telegram_user_id")).longValue() : 100001L;
        String deepLink = body.get("deep_link") instanceof String ? (String) body.get("deep_link") : "";
        String payload = deepLink.contains("?start=") ? deepLink.substring(deepLink.indexOf("?start=") + 7) : "";
        Link link = null;
        if (payload.isEmpty()) {
            link = newLink(inMinutes(10));
        } else {
            for (Link candidate : links.values()) {
                if (payload.substring(payload.indexOf('_') + 1).equals(candidate.id.replace("-", ""))) {
                    link = candidate;
                }
            }
            if (link == null) {
                throw new Fail(404, "link_not_found");
            }
        }
        link.telegramUser = user;
        String appLink = "privolix://telegram?origin=" + URLEncoder.encode(ORIGIN, StandardCharsets.UTF_8)
                + "&link_id=" + link.id + "&link_secret=" + link.secret;
        System.out.println("[stub-server] telegram app link for user " + user + ": " + appLink);
        return ok(Json.obj("origin", ORIGIN, "link_id", link.id, "link_secret", link.secret, "app_link", appLink));
    }
}
