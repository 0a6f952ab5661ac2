package unnamed

// Stand-in for Compose's NoPressGesture: the press handler that does nothing, told apart by identity.
object IgnorePress : suspend (SubscriptionInfo, Offset) -> Unit {
    override suspend fun invoke(scope: SubscriptionInfo, offset: Offset) {
    }
}
