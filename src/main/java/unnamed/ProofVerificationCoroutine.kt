package unnamed

/** Verifies the entered code, clears the input and publishes the verified state if the request is still current. */
class ProofVerificationCoroutine(
  private val request: IoDispatcher,
  private val label: String,
  private val owner: Factory,
  private val scope: NativeAuthStore,
) {
  constructor(
    label: String,
    request: IoDispatcher,
    owner: Factory,
    scope: NativeAuthStore,
  ) : this(request, label, owner, scope)

  suspend operator fun invoke(startMark: Long, limit: Long) {
        val state = owner.input
        val attempt = request.createAuthAttempt()
        NativeAuthApi(0, label).verifyEmailCode(attempt, state.value)
        // The input is emptied only after the verification call returns, so a call that throws
        // leaves the entered code in place.
        state.value = ""
        val verifiedProof = request.copy(stage = "proof_verified")
        // Wait for the state update before comparing request ids, so that check sees any request
        // started during the wait.
        awaitStateUpdate(scope, owner, null, verifiedProof, limit)
        // Only apply the result when no newer request has started meanwhile.
        if (owner.requestId == startMark) {
          owner.updateState(verifiedProof)
        }
  }
}
