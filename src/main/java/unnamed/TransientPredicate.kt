package unnamed

import java.util.concurrent.ThreadLocalRandom

/** Retry jitter: a random 0..250 ms added to the backoff of any attempt. The constructor value selects nothing. */
class TransientPredicate(kind: Int) : (Int) -> Long {
    // The JDK's generator: kotlin.random.Random reads android.os.Build through the class loader of the Kotlin library
    override fun invoke(attempt: Int): Long = ThreadLocalRandom.current().nextLong(0L, 251L)
}
