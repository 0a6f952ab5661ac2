/*
 * Loops over events in two passes, Main then Final, and points the ResultHolder values scope and
 * selected at the change that belongs to the tracked address. Each round reads the Main-pass list,
 * decides whether this is the last round, awaits the Final pass, then updates the holders from the
 * Main-pass list. event and finished keep that list and the stop decision across the Final-pass
 * suspension, while owner keeps the DensityDelegate. finished is checked only before the next
 * Main-pass wait, so the round that sets it still completes its update.
 */
package unnamed

class SelectionUpdateCoroutine(
    @JvmField val controller: ControllerHolder,
    @JvmField val scope: ResultHolder,
    @JvmField val selected: ResultHolder,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var event: ResultList? = null

    /**
     * Holds 1 once the loop must stop after the current round, and 0 otherwise.
     */
    @JvmField
    var finished: Int = 0

    // Resume point of the state machine below
    @JvmField
    var label: Int = 0

    @JvmField
    var owner: Any? = null

    /**
     * Runs a fresh copy built by create with p1 as owner, so the instance holding the three
     * holders is never advanced itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val display = p1 as DensityDelegate?
        return (create(p2 as CoroutineContinuation?, display) as SelectionUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val scope = this.scope
        val selected = this.selected
        val activity = SelectionUpdateCoroutine(
            controller,
            scope,
            selected,
            completion
        )
        activity.owner = value
        return activity
    }

    override fun invokeSuspend(resultList: Any?): Any? {
        val state = this.label
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        var done: Int
        var current: ResultList? = null
        val display: DensityDelegate
        var awaited: Any? = null
        // 0: await a Main pass, 1: inspect it and await a Final pass, 2: update the selection
        var stage: Int
        // Label 0 is a fresh start, label 1 a resume with the Main-pass list, and label 2 a resume
        // with the Final-pass list. For label 2, event and finished are restored from their
        // fields.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    Failures.raise("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                done = this.finished
                current = this.event
                display = owner as DensityDelegate
                ResultChecks.throwOnFailure(resultList)
                awaited = resultList
                stage = 2
            } else {
                done = this.finished
                display = owner as DensityDelegate
                ResultChecks.throwOnFailure(resultList)
                awaited = resultList
                stage = 1
            }
        } else {
            ResultChecks.throwOnFailure(resultList)
            display = owner as DensityDelegate
            done = 0
            stage = 0
        }
        loop@ while (true) {
            when (stage) {
                0 -> {
                    // Once finished is 1, the coroutine returns Unit instead of awaiting another
                    // event.
                    if (done == 0) {
                        owner = display
                        this.event = null
                        this.finished = done
                        this.label = 1
                        awaited = display.awaitEvent(EventPass.Main, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                        stage = 1
                        continue@loop
                    }
                    return Unit
                }
                1 -> {
                    current = awaited as ResultList
                    val items = current.items
                    val size = items.size
                    var index = 0
                    // An event whose changes are all hidden, including an empty list, ends the
                    // loop after this round.
                    while (true) {
                        if (index >= size) {
                            done = 1
                            break
                        }
                        if (!ResultsUtils.isHidden(items[index] as ResultItem)) {
                            break
                        }
                        index++
                    }
                    val changes = current.items
                    val count = changes.size
                    for (position in 0 until count) {
                        val change = changes[position] as ResultItem
                        // Any empty change, or one that ResultsUtils.isMatch accepts for the
                        // layout size and density, also ends the loop after this round.
                        if (change.isEmpty() || ResultsUtils.isMatch(change, display.layout.size, display.density())) {
                            done = 1
                            break
                        }
                    }
                    // A list state of 2 sets controller.value to true and ends the loop.
                    if (current.state == 2) {
                        controller.value = true
                        done = 1
                    }
                    owner = display
                    this.event = current
                    this.finished = done
                    this.label = 2
                    awaited = display.awaitEvent(EventPass.Final, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    stage = 2
                    continue@loop
                }
                else -> {
                    val finalItems = (awaited as ResultList).items
                    val finalSize = finalItems.size
                    for (index in 0 until finalSize) {
                        // An empty change in the Final pass also ends the loop.
                        if ((finalItems[index] as ResultItem).isEmpty()) {
                            done = 1
                            break
                        }
                    }
                    val scope = this.scope
                    // Tests whether scope's address is present using the Main-pass list saved in
                    // current, not the Final-pass list.
                    val containsDown = SelectionUtils.contains(current, (scope.value as ResultItem).address)
                    val changes = current!!.items
                    val selected = this.selected
                    if (containsDown) {
                        val size = changes.size
                        var index = 0
                        var found: Any? = null
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = changes[index]
                            if ((found as ResultItem).flag) {
                                break
                            }
                            index++
                        }
                        // When the address is present, both holders move to the first flagged
                        // change. If no change is flagged, the loop ends at once without touching
                        // either holder.
                        val pressed = found as ResultItem?
                        if (pressed == null) {
                            done = 1
                            stage = 0
                            continue@loop
                        }
                        scope.value = pressed
                        selected.value = pressed
                    } else {
                        // Otherwise selected becomes the change whose address equals scope's
                        // address, or null if there is none, and scope is left unchanged.
                        val size = changes.size
                        var index = 0
                        while (true) {
                            var found: Any?
                            if (index < size) {
                                found = changes[index]
                                if (!EqualityUtils.same((found as ResultItem).address, (scope.value as ResultItem).address)) {
                                    index++
                                    continue
                                }
                            } else {
                                found = null
                            }
                            selected.value = found
                            break
                        }
                    }
                    stage = 0
                    continue@loop
                }
            }
        }
    }
}
