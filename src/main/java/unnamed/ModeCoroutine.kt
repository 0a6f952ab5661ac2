package unnamed

import kotlinx.coroutines.CoroutineScope

/** Selects [index] on the owner. */
class ModeCoroutine(
  private val owner: ModeController,
  private val index: Int,
) {
  suspend operator fun invoke(entry: EntryScope) {
        owner.select(index)
  }
}

/** Switches the owner to [mode]. */
class ModeSwitchCoroutine(
  private val owner: ModeController,
  private val mode: Int,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
        owner.switchTo(mode)
  }
}
