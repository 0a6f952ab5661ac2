package unnamed;

import java.time.Instant;

/**
 * A pending sign-in record as the Google proof step reads it: the nonce the server handed out, and
 * a copy with a new stage.
 */
public interface ProofRecord {
    String getNonce();

    /**
     * The record with stage replaced. Each of the four Telegram link fields takes the given value,
     * unless its bit is set in keepMask (bits 9 to 12: link id, deep link, comparison code, link
     * expiry, their positions in PendingAuth), which keeps the record's own value. 7935 keeps all
     * four, so only the stage changes.
     */
    static PendingAuth copyWith(ProofRecord record, String stage, String telegramLinkId, String telegramDeepLink,
            String comparisonCode, Instant telegramLinkExpiresAt, int keepMask) {
        PendingAuth pending = (PendingAuth) record;
        return new PendingAuth(pending.origin, pending.purpose, pending.provider, pending.attemptId, pending.attemptSecret,
                pending.candidateToken, pending.nonce, pending.expiresAt, stage,
                (keepMask & (1 << 9)) != 0 ? pending.telegramLinkId : telegramLinkId,
                (keepMask & (1 << 10)) != 0 ? pending.telegramDeepLink : telegramDeepLink,
                (keepMask & (1 << 11)) != 0 ? pending.comparisonCode : comparisonCode,
                (keepMask & (1 << 12)) != 0 ? pending.telegramLinkExpiresAt : telegramLinkExpiresAt);
    }
}
