/*
 * Verifies a proof request as a suspendable action that needs a response type and a nonce. From
 * these it builds an assertion and sends it to the record's target. It then stores a copy of the
 * record marked proof_verified and pushes that copy into the session.
 */
package unnamed

import android.content.Context

class ProofVerifyAction(
    val context: Context,
    val storage: ProofStorage,
    val session: ProofSession,
    val request: RequestInfo,
    val proofRequest: ProofRecord,
    val tokenName: String,
    val authorizer: Authorizer,
    val variant: Int,
) : suspend (Long, Long) -> Unit? {

    // The launcher's form, with an unused continuation slot before the variant.
    constructor(
        context: Context,
        storage: ProofStorage,
        session: ProofSession,
        request: RequestInfo,
        proofRequest: ProofRecord,
        tokenName: String,
        authorizer: Authorizer,
        continuation: Any?,
        variant: Int,
    ) : this(context, storage, session, request, proofRequest, tokenName, authorizer, variant)

    override suspend fun invoke(startTime: Long, timeout: Long): Unit? {
        // A missing response type or nonce reports through Failures.fail and ends with null before
        // any network call.
        val responseType = request.config.responseType ?: run {
            Failures.fail()
            return null
        }
        val nonce = proofRequest.nonce ?: run {
            Failures.fail()
            return null
        }
        val assertion: String = ProofSteps.createAssertion(
            context,
            storage,
            session,
            responseType,
            nonce,
        )
        val client = NativeAuthApi(0, tokenName)
        val proofUrl = ProofSteps.targetOf(proofRequest)
        client.verifyGoogleToken(proofUrl, assertion)
        val verifiedProof = ProofRecord.copyWith(
            proofRequest,
            "proof_verified",
            null,
            null,
            null,
            null,
            7935,
        )
        ProofSteps.store(
            authorizer,
            session,
            null,
            verifiedProof,
            timeout,
            null,
            null,
            96,
        )
        // The session is updated only if it still has the start time this action was run with, so
        // a session started meanwhile is not overwritten by this result.
        if (session.startedAt == startTime) {
            session.update(verifiedProof)
        }

        return Unit
    }
}
