package unnamed

/**
 * The app's account controller as the screens hand it around: the sign-in screen's state
 * (account), the counter that tells a current sign-in step from a superseded one, and the
 * Tankerkoenig credential section's state. Its values are Compose states.
 */
class Factory(@JvmField val account: SyncScope) {
    /** The code the user types for an e-mail sign-in. */
    val input: StateValue<String>
        get() = account.deviceId

    /** The current sign-in request; a step started under an older one no longer applies its result. */
    var requestId: Long
        get() = account.generation
        set(value) {
            account.generation = value
        }

    /** The request the running proof belongs to (the same counter). */
    val startedAt: Long
        get() = requestId

    /** Shows the pending sign-in attempt as it now stands. */
    fun updateState(pending: PendingAuth) {
        account.setLink(pending)
    }

    fun update(record: ProofRecord) {
        updateState(record as PendingAuth)
    }

    // The credential section: a launched step is running, the key status is being checked, the
    // last error (string id), a key request in flight, the last outcome, the key stored (on the
    // account or this device) and the server entry that can be deleted.
    val busy: StateValue<Boolean> = uiState(false)
    val refreshing: StateValue<Boolean> = uiState(false)
    val error: StateValue<Int?> = uiState(null)
    val request: StateValue<Any?> = uiState(null)
    val result: StateValue<Any?> = uiState(null)
    val stored: StateValue<StoredCredential?> = uiState(null)
    val removable: StateValue<Any?> = uiState(null)

    fun isBusy(): Boolean = busy.value
    fun isRefreshing(): Boolean = refreshing.value
    fun currentError(): Int? = error.value
    fun pendingRequest(): Any? = request.value
    fun lastResult(): Any? = result.value
    fun storedCredential(): StoredCredential? = stored.value
    fun removableEntry(): Any? = removable.value

    fun setStoredCredential(value: StoredCredential?) {
        stored.value = value
    }
}
