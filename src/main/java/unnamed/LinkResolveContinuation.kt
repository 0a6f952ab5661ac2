/*
 * Runs one of four identity-link steps as a suspend function of a generation and a timestamp, with
 * the step fixed by which constructor built the object. The constructors store their arguments in
 * the loosely typed request, input and link fields, and invoke casts them back for its branch.
 * Branches 0 and 1 refresh the link and then write link state to the client only while
 * client.generation still equals the generation passed in. Branches 2 and 3 call the auth API with
 * the stored credentials and pass the result, with the onDone callback, to finishLinkAttempt.
 */
package unnamed

/**
 * caseId picks the branch in invoke, and each branch expects request, input and link to hold
 * exactly the types its constructor stored there.
 */
public class LinkResolveContinuation(
    private val request: Any?,
    private val input: Any?,
    private val client: SyncScope,
    private val scope: NativeAuthStore,
    private val link: Any?,
    private val caseId: Int
) : suspend (Long, Long) -> Unit {

    /**
     * caseId 0 keeps the credentials in request and the Telegram user in link, and leaves input
     * null.
     */
    public constructor(
        client: SyncScope,
        scope: NativeAuthStore,
        request: CredentialsHolder,
        telegramUser: TelegramUser
    ) : this(request, null, client, scope, telegramUser, 0)

    /**
     * caseId 1 needs no credentials, so only the endpoint is kept, in link.
     */
    public constructor(endpoint: String, scope: NativeAuthStore, client: SyncScope) :
        this(null, null, client, scope, endpoint, 1)

    // Completes an e-mail identity link with the code the user typed; onDone runs afterwards.
    public constructor(
        client: SyncScope,
        scope: NativeAuthStore,
        credentials: CredentialsHolder,
        pending: PendingLink,
        onDone: () -> Unit
    ) : this(credentials, pending, client, scope, onDone, 2)

    // Completes a Telegram identity link whose link came back and was claimed; onDone runs afterwards.
    public constructor(
        client: SyncScope,
        scope: NativeAuthStore,
        credentials: CredentialsHolder,
        params: TelegramLinkParams,
        onDone: () -> Unit
    ) : this(credentials, params, client, scope, onDone, 3)

    /**
     * generation is compared with client.generation so that results from a superseded request are
     * dropped, and timestamp is passed on to the refresh and finish helpers.
     */
    override suspend fun invoke(generation: Long, timestamp: Long) {
        when (caseId) {
            0 -> {
                val telegramUser = link as TelegramUser
                // currentLink may already be null, and then nothing is cleared.
                var current = client.currentLink()
                // A Telegram link that belongs to this user is not kept
                if (current != null && current.provider == "telegram" && current.externalId == telegramUser.userId) {
                    current = null
                }
                refreshLink(scope, client, request as CredentialsHolder?, current, timestamp, onFailure = null)
                // Results are only applied while no newer request has started
                if (client.generation == generation) {
                    // The attempt state and link params are cleared, and current, which may now be
                    // null, becomes the stored link.
                    client.setAttemptState(null)
                    client.setLink(current)
                    client.setLinkParams(null)
                }
            }
            1 -> {
                val endpoint = link as String
                val api = NativeAuthApi(0, endpoint)
                // A null claim ends the call with a NullPointerException before any client state
                // changes.
                val claim = api.startTelegramAuth(null)!!
                val pending = buildLink(claim.attempt, endpoint, "telegram")
                val params = claim.telegram
                // The pending link is moved to the telegram_link stage and given the id, deep
                // link, comparison code and expiry from the claim.
                val telegramLink = pending.copy(
                    stage = "telegram_link",
                    telegramLinkId = params.linkId,
                    telegramDeepLink = params.deepLink,
                    comparisonCode = params.comparisonCode,
                    telegramLinkExpiresAt = params.expiresAt
                )
                refreshLink(scope, client, null, telegramLink, timestamp)
                // The link and its params are stored together, so both stay consistent under the
                // same generation check.
                if (client.generation == generation) {
                    client.setLink(telegramLink)
                    client.setLinkParams(claim.telegram)
                }
            }
            2 -> {
                val credentials = request as CredentialsHolder
                val pending = input as PendingLink
                val api = NativeAuthApi(0, credentials.endpoint)
                val token = credentials.token
                val attempt = AttemptCredentials(
                    pending.attemptId,
                    pending.attemptSecret,
                    pending.attemptEmail,
                    pending.attemptCode
                )
                // The device id is read at call time and sent with the attempt.
                val deviceId = client.deviceId.value
                val result = api.completeEmailAttempt(token, attempt, deviceId)
                // This branch does no generation check itself and leaves the result and onDone to
                // finishLinkAttempt.
                finishLinkAttempt(client, scope, credentials, result, generation, timestamp, link as () -> Unit)
            }
            else -> {
                val credentials = request as CredentialsHolder
                val api = NativeAuthApi(0, credentials.endpoint)
                val token = credentials.token
                val params = input as TelegramLinkParams
                // Only the link id from the params is sent to complete the link.
                val result = api.completeTelegramLink(token, params.linkId)
                finishLinkAttempt(client, scope, credentials, result, generation, timestamp, link as () -> Unit)
            }
        }
    }
}
