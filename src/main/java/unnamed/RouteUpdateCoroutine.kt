/*
 * Holds two unrelated suspending bodies in one lambda class, picked by targetMap according to the
 * constructor used. Body 0 awaits a ResultList through ResultUtils.resolve. It then calls
 * applyRoute when the list has items, one of the 0x21 flag bits and no empty item, or
 * applyLocation when the list has no items. Body 1 waits for a first change, follows changes with
 * the same address until a limit or state 2 ends tracking, may dispatch into the MapState's node
 * tree, then consumes the remaining matching changes. invoke always runs a fresh copy from create,
 * and owner, firstSlot and secondSlot carry locals across suspensions.
 */
package unnamed

class RouteUpdateCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    // Resume point of the state machine below
    @JvmField
    var label: Int = 0

    /**
     * Receives the invoke argument (a DensityDelegate) through create and keeps it across
     * suspensions. Body 0 clears it before its final call.
     */
    @JvmField
    var owner: Any? = null

    // 0: route/location handling, 1: tap handling on a MapState
    @JvmField
    val targetMap: Int

    /**
     * Holds a LocationSource for body 0 and a MapState for body 1. It is set once per constructor
     * and passed on by create.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var firstSlot: Any? = null

    /**
     * Body 0 keeps its ContextHolder and SettingsHolder in firstSlot and secondSlot. Body 1 reuses
     * the two slots to save the first change and the chosen EventPass while suspended.
     */
    @JvmField
    var secondSlot: Any? = null

    constructor(holder: ContextHolder?, session: SettingsHolder?, origin: LocationSource?, completion: CoroutineContinuation?) : super(completion) {
        this.targetMap = 0
        this.firstSlot = holder
        this.secondSlot = session
        this.captured = origin
    }

    /**
     * The two slots stay null here; body 1 fills them only during invokeSuspend.
     */
    constructor(sourceMap: MapState?, completion: CoroutineContinuation?) : super(completion) {
        this.targetMap = 1
        this.captured = sourceMap
    }

    /**
     * Both branches do the same thing: build a fresh instance for continuation p2 with p1 as
     * owner, then start it with Unit. The instance holding the captured values is therefore never
     * advanced itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val targetMap = this.targetMap
        val unit = Unit
        val display = p1 as DensityDelegate?
        val completion = p2 as CoroutineContinuation?
        when (targetMap) {
            0 -> return (create(completion, display) as RouteUpdateCoroutine).invokeSuspend(unit)
            else -> return (create(completion, display) as RouteUpdateCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured values into a new instance at label 0. For body 1 the slots are not
     * copied, because they only hold per-run state.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val targetMap = this.targetMap
        val captured = this.captured
        when (targetMap) {
            0 -> {
                val activity = RouteUpdateCoroutine(firstSlot as ContextHolder?, secondSlot as SettingsHolder?, captured as LocationSource?, completion)
                activity.owner = value
                return activity
            }
            else -> {
                val activity = RouteUpdateCoroutine(captured as MapState?, completion)
                activity.owner = value
                return activity
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val targetMap = this.targetMap
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val unit = Unit
        val captured = this.captured
        when (targetMap) {
            0 -> {
                // Label 0 is a fresh start and label 1 is a resume with the resolved list. Labels
                // 2 and 3 are resumes after applyRoute or applyLocation, which end the body.
                val state = this.label
                val display: DensityDelegate
                val awaited: Any?
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        display = owner as DensityDelegate
                        owner = display
                        // The label is set before the call, so a resume carrying the value lands
                        // in state 1.
                        this.label = 1
                        awaited = ResultUtils.resolve(display, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        display = owner as DensityDelegate
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                    }
                    2, 3 -> {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val list = awaited as ResultList
                // A route needs items plus flag bit 0x01 or 0x20. For example, flags 0x20 passes,
                // while flags 0x02 skips to the end and returns Unit without applying anything.
                if (ResultUtils.hasItems(list) && (list.flags and 0x21) != 0) {
                    val items = list.items
                    val size = items.size
                    var index = 0
                    while (true) {
                        if (index >= size) {
                            val holder = firstSlot as ContextHolder?
                            val session = secondSlot as SettingsHolder?
                            owner = null
                            this.label = 2
                            if (ResultUtils.applyRoute(display, holder, session, list, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // One empty item stops the route. The list still has items, so the
                        // location branch below is skipped and the body returns Unit.
                        if ((items[index] as ResultItem).isEmpty()) {
                            break
                        }
                        index++
                    }
                }
                // Only a list without items reaches applyLocation, together with the captured
                // LocationSource.
                if (!ResultUtils.hasItems(list)) {
                    val origin = captured as LocationSource?
                    owner = null
                    this.label = 3
                    if (ResultUtils.applyLocation(display, origin, list, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val r = captured as MapState
                // Label 0 is a fresh start, label 1 follows awaitChange, label 2 follows an
                // awaitEvent with the chosen pass while tracking, and label 3 follows an
                // Initial-pass awaitEvent while consuming. stage picks where the code continues
                // after a resume.
                val state = this.label
                val initial = EventPass.Initial
                lateinit var down: ResultItem
                val display2: DensityDelegate
                var pass: EventPass? = null
                var awaited: Any?
                // 0: first change awaited, 1: waiting for release, 2: consuming remaining changes
                var stage: Int
                when (state) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        display2 = owner as DensityDelegate
                        owner = display2
                        this.label = 1
                        awaited = InputUtils.awaitChange(display2, true, initial, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                        stage = 0
                    }
                    1 -> {
                        display2 = owner as DensityDelegate
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                        stage = 0
                    }
                    2 -> {
                        // Resuming mid-tracking restores the first change and the pass from the
                        // slots saved before suspending.
                        pass = secondSlot as EventPass?
                        down = firstSlot as ResultItem
                        display2 = owner as DensityDelegate
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                        stage = 1
                    }
                    3 -> {
                        down = firstSlot as ResultItem
                        display2 = owner as DensityDelegate
                        ResultChecks.throwOnFailure(result)
                        awaited = result
                        stage = 2
                    }
                    else -> {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (stage == 0) {
                    down = awaited as ResultItem
                    val type = down.type
                    val position = down.position
                    // Only a first change of type 3 or 4 starts tracking; any other first change
                    // ends the body.
                    if (type != 3 && type != 4) {
                        return unit
                    }
                    // position packs two Float bit patterns, with x in the upper 32 bits and y in
                    // the lower; size packs two Ints the same way. For example, x 10.0f and y 5.0f
                    // against width 100 and height 50 is in bounds, while x -1.0f is not.
                    val x = (position shr 32).toInt()
                    val y = (position and 0xffffffffL).toInt()
                    val size = display2.layout.size
                    // Whether the position lies inside the packed width/height
                    val inBounds = Float.fromBits(x) >= 0.0f && Float.fromBits(x) < (size shr 32).toInt() &&
                        Float.fromBits(y) >= 0.0f && Float.fromBits(y) < (size and 0xffffffffL).toInt()
                    // The Main pass is used only when the MapState is disabled and the change lies
                    // outside the layout; every other case uses Initial.
                    pass = if (!r.enabled && !inBounds) EventPass.Main else initial
                    owner = display2
                    firstSlot = down
                    secondSlot = pass
                    this.label = 2
                    awaited = display2.awaitEvent(pass, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    stage = 1
                }
                // Each event is scanned for the first change that is non-empty, flagged and has
                // the same address as the first change.
                if (stage == 1) {
                    var i: ResultItem? = null
                    while (true) {
                        val list = awaited as ResultList
                        val items = list.items
                        val size = items.size
                        var index = 0
                        var found: Any? = null
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = items[index]
                            val element2 = found as ResultItem
                            if (!element2.isEmpty() && EqualityUtils.same(element2.address, down.address) && element2.flag) {
                                break
                            }
                            index++
                        }
                        i = found as ResultItem?
                        if (i == null || i.time - down.time >= display2.limits().timeLimit() || list.state == 2) {
                            i = null
                            break
                        }
                        // A change farther from the first position than distanceLimit also stops
                        // tracking, but i stays set, so the code after the loop runs with it.
                        if (Offsets.distance(Offsets.subtract(i.position, down.position)) > display2.limits().distanceLimit()) {
                            break
                        }
                        // Otherwise the same pass is awaited again under label 2, with the slots
                        // refreshed.
                        owner = display2
                        firstSlot = down
                        secondSlot = pass
                        this.label = 2
                        awaited = display2.awaitEvent(pass, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    if (i == null) {
                        return unit
                    }
                    // Dispatch happens only when the MapState is disabled. The first TargetNode
                    // reached is released if its state is active, otherwise NodeActions.perform is
                    // called on it with 7, and the search stops.
                    if (!r.enabled) {
                        val callback = NodeCallback.DEFAULT
                        // The walk starts on r.node itself. A DelegatingNode whose kindMask has
                        // 0x400 is replaced by its single matching delegate; when several
                        // delegates match, they are pushed onto stack and popped one at a time.
                        var node: TreeNode? = r.node
                        var stack: NodeVector? = null
                        while (true) {
                            if (node == null) {
                                // Nothing matched on the node itself: search its children
                                if (!r.node.attached) {
                                    ErrorUtils.illegalState("visitChildren called on an unattached node")
                                }
                                // Runs a depth-first search over the children, with branches as
                                // the explicit stack, once nothing on r.node itself was handled.
                                val branches = NodeVector(arrayOfNulls<TreeNode>(16))
                                val self = r.node
                                val child = self.child
                                if (child == null) {
                                    NodeTraversal.addChildren(branches, self)
                                } else {
                                    branches.add(child)
                                }
                                visit@ while (true) {
                                    var count = branches.size
                                    if (count == 0) {
                                        break
                                    }
                                    count--
                                    var current: TreeNode? = branches.removeAt(count) as TreeNode
                                    // A node whose aggregateMask lacks 0x400 is not inspected;
                                    // only its children are pushed.
                                    if ((current!!.aggregateMask and 0x400) == 0) {
                                        NodeTraversal.addChildren(branches, current)
                                        continue
                                    }
                                    // Follows child links to the first node whose kindMask has
                                    // 0x400 and resolves its delegates as above. The whole search
                                    // stops at the first TargetNode, and an exhausted chain moves
                                    // on to the next branch.
                                    chain@ while (true) {
                                        if (current == null) {
                                            continue@visit
                                        }
                                        if ((current.kindMask and 0x400) != 0) {
                                            var pending: NodeVector? = null
                                            while (current != null) {
                                                if (current is TargetNode) {
                                                    if (current.state().active) {
                                                        TargetNode.release(current)
                                                        break@chain
                                                    }
                                                    NodeActions.perform(current, 7, callback)
                                                    break@chain
                                                }
                                                if ((current.kindMask and 0x400) != 0 && current is DelegatingNode) {
                                                    var delegate = current.delegate
                                                    var matches = 0
                                                    while (delegate != null) {
                                                        if ((delegate.kindMask and 0x400) != 0) {
                                                            if (++matches == 1) {
                                                                current = delegate
                                                            } else {
                                                                if (pending == null) {
                                                                    pending = NodeVector(arrayOfNulls<TreeNode>(16))
                                                                }
                                                                if (current != null) {
                                                                    pending.add(current)
                                                                    current = null
                                                                }
                                                                pending.add(delegate)
                                                            }
                                                        }
                                                        delegate = delegate.child
                                                    }
                                                    if (matches == 1) {
                                                        continue
                                                    }
                                                }
                                                current = NodeTraversal.pop(pending)
                                            }
                                            continue@visit
                                        }
                                        current = current.child
                                    }
                                    break
                                }
                                break
                            }
                            if (node is TargetNode) {
                                if (node.state().active) {
                                    TargetNode.release(node)
                                    break
                                }
                                NodeActions.perform(node, 7, callback)
                                break
                            }
                            if ((node.kindMask and 0x400) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindMask and 0x400) != 0) {
                                        if (++matches == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<TreeNode>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            node = NodeTraversal.pop(stack)
                        }
                    }
                    // With or without dispatch, the view and the hit change are updated. The next
                    // Initial pass is then awaited under label 3, with secondSlot cleared.
                    r.view.update()
                    i.update()
                    owner = display2
                    firstSlot = down
                    secondSlot = null
                    this.label = 3
                    awaited = display2.awaitEvent(initial, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                // In every later event, the matching change for the first change's address is
                // updated. The first event without such a change ends the body.
                while (true) {
                    val items = (awaited as ResultList).items
                    val size = items.size
                    var index = 0
                    var found: Any? = null
                    while (true) {
                        if (index >= size) {
                            found = null
                            break
                        }
                        found = items[index]
                        val element2 = found as ResultItem
                        if (!element2.isEmpty() && EqualityUtils.same(element2.address, down.address) && element2.flag) {
                            break
                        }
                        index++
                    }
                    val remaining = found as ResultItem? ?: break
                    remaining.update()
                    owner = display2
                    firstSlot = down
                    secondSlot = null
                    this.label = 3
                    awaited = display2.awaitEvent(initial, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
