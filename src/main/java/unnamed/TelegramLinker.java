package unnamed;

/**
 * Merges a Telegram link that came back to the app by deep link into the stored sign-in state.
 */
public final class TelegramLinker {
    private TelegramLinker() {
    }

    /**
     * The state with params as its reverse link (nothing claimed yet). The same link arriving again
     * keeps the stored one, with whatever was claimed for it. Null when another reverse link is
     * already waiting: that one has to be used or dropped first.
     */
    public static AuthState claim(AuthState state, TelegramLinkParams params) {
        if (state == null) {
            return new AuthState(null, null, null, null, params, null, 0);
        }
        TelegramLinkParams stored = state.telegramReverseLink;
        if (stored != null) {
            return stored.linkId.equals(params.linkId) && stored.linkSecret.equals(params.linkSecret) ? state : null;
        }
        return new AuthState(state.origin, state.sessionToken, state.pending, state.telegramLink, params, state.pendingLogouts, 0);
    }
}
