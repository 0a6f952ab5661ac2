package unnamed

import java.time.Instant

object ClockDefaults {
    /** Wall-clock time, used to read a Retry-After date. */
    @JvmField
    val currentInstant: () -> Instant = { Instant.now() }
}
