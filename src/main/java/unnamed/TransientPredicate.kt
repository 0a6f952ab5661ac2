package unnamed

import kotlin.random.Random

/** Retry jitter: a random 0..250 ms added to the backoff of any attempt. The constructor value selects nothing. */
class TransientPredicate(kind: Int) : (Int) -> Long {
    override fun invoke(attempt: Int): Long = Random.nextLong(0L, 251L)
}
