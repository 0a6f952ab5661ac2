package unnamed

// Stand-in for Compose's NoPressGesture: the press handler that does nothing, told apart by identity.
object IgnorePress : suspend (SubscriptionInfo, Duration2) -> Unit {
    override suspend fun invoke(scope: SubscriptionInfo, offset: Duration2) {
    }
}
