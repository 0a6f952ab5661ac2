/*
 * Gathers helpers that keep no state of their own beyond shared constants. They cover a
 * semantics-tree walk that finds still-visible and scrollable nodes, route geometry on
 * longitude/latitude pairs, a directions URL builder, an AES-GCM envelope for a guest API key,
 * button composables that track argument changes with bitmasks, coroutine and flow adapters, and a
 * writer for a compact integer trie. The route helpers share one convention: a LabelEntry holds
 * longitude first and latitude second, and a distance list from computeCumulativeDistances runs
 * parallel to the point list, in kilometres. encryptPayload and decryptPayload must agree on the
 * envelope fields, and both bind getGuestKeyBytes as associated data. outlinedButton, textButton
 * and launchButtonSection all render through baseButton, whose remembered slots must be read in
 * the same sequence on every composition.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses build an Intent from an input with createIntent and read the outcome back with
 * parseResult; getSynchronousResult returns null unless a subclass overrides it.
 */
abstract class AppHelpers {

    companion object {
        @JvmField
        val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

        @JvmField
        val CONTENT_CASE_8 = ComposableBlock(1428440539, SwitchLambda(8), false)

        @JvmField
        val ALT_CONTENT_CASE_9 = ComposableBlock(-340415783, CaseLambda(9, 0.toByte()), false)

        @JvmField
        val CONTENT_CASE_9 = ComposableBlock(-159327393, SwitchLambda(9), false)

        @JvmField
        val CONTENT_CASE_10 = ComposableBlock(-1240903945, SwitchLambda(10), false)

        @JvmField
        val UNIT_SCALE = FloatPair(1.0f, 1.0f)

        @JvmField
        val EMPTY_STACK_TRACE = arrayOfNulls<StackTraceElement>(0)

        @JvmField
        val DEFAULT_BOUNDS = RectBounds(0.0f, 0.0f, 10.0f, 10.0f)

        @JvmField
        val CLIENT_TELEMETRY = ApiFeature("CLIENT_TELEMETRY", 1L)

        /**
         * Declared after CLIENT_TELEMETRY because companion values initialise in declaration
         * order; in the reverse order the array would hold null.
         */
        @JvmField
        val TELEMETRY_FEATURES = arrayOf(CLIENT_TELEMETRY)

        @JvmStatic
        fun indexOfOrSelf(index: Int, items: ItemList, item: Any?): Int {
            if (item == null || items.size() == 0) return index
            if (index < items.size() && item == items.get(index)) return index
            val found = items.list.indexOf(item)
            return if (found != -1) found else index
        }

        @JvmStatic
        suspend fun collectFirstMatching(source: Source, predicate: Function2<Any?, Any?, Any?>): Any? {
            val noValue = NullMarkers.NO_VALUE
            val result = ValueRef()
            result.value = noValue
            val collector = FirstMatchCollector(predicate, result)
            try {
                source.collect(collector)
            } catch (e: AbortFlowException) {
                // An AbortFlowException owned by this collector is the normal early stop; one
                // owned by any other collector belongs to an enclosing collection and must keep
                // propagating.
                if (e.owner !== collector) {
                    throw e
                }
                // After swallowing the abort, the caller's coroutine context is checked so a
                // cancellation that raced with the early stop is not lost.
                RuntimeSupport.ensureActive(coroutineContext)
            }
            val value = result.value
            // Identity comparison against the sentinel, so an element equal to it by equals but
            // not the same object is still treated as a result.
            if (value !== noValue) {
                return value
            }
            ElementChecks.noSuchElement("Expected at least one element matching the predicate")
            return null
        }

        @JvmStatic
        fun getUncoveredSemanticsMap(owner: Context2): IntKeyedMap {
            Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
            try {
                val root: NodeWrapper = owner.rootNode()
                val layoutNode = root.layoutNode
                if (layoutNode.isAttached() && layoutNode.isPlaced()) {
                    val result = IntKeyedMap(48)
                    val remaining = ObjectBox(23)
                    val rootRect = ComposeUtils.roundToIntRect(root.boundsInRoot())
                    (remaining.value as Region).set(rootRect.left, rootRect.top, rootRect.right, rootRect.bottom)
                    collectUncoveredNodes(remaining, root, result, root, ObjectBox(23))
                    return result
                }
                return EmptyMaps.EMPTY_INT_MAP
            } finally {
                // The finally block closes the trace section on every path, including the early
                // empty-map return and any exception from the walk.
                Trace.endSection()
            }
        }

        @JvmStatic
        fun collectUncoveredNodes(remainingBox: ObjectBox, root: NodeWrapper, result: IntKeyedMap, node: NodeWrapper, nodeBox: ObjectBox) {
            val rootId = root.id
            val nodeRegion = nodeBox.value as Region
            val layoutNode = node.layoutNode
            var nodeId = node.id
            val notPlaced = !(layoutNode.isAttached() && layoutNode.isPlaced())
            val remaining = remainingBox.value as Region
            // The root always passes the emptiness test, so it is recorded even when nothing of
            // the area is left; unplaced nodes pass only when marked fake.
            if ((!remaining.isEmpty || nodeId == rootId) && (!notPlaced || node.isFake)) {
                val ownerNode = node.findOwnerNode()
                val bounds: RectBounds
                if (ownerNode == null) {
                    // Without an owner node the bounds come from the layout's outermost
                    // coordinator, clipped to what is visible.
                    bounds = layoutNode.nodeChain.outerCoordinator.visibleBounds()
                } else {
                    val modifierNode = (ownerNode as ListenerNodeBase).node
                    val config = node.config
                    val hasAction = config.props.get(ActionKeys.primaryAction) != null
                    if (!modifierNode.node.isAttached) {
                        // A detached modifier node has no usable coordinator, so zero bounds are
                        // used and the intersection below comes out empty.
                        bounds = RectBounds.ZERO
                    } else if (!hasAction) {
                        val coordinator = NodeUtils.requireCoordinator(modifierNode, 8)
                        // Nodes without the primary action use their full bounding box relative to
                        // the layout root, not the clipped visible bounds used for nodes that have
                        // the action.
                        bounds = LayoutUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, true)
                    } else {
                        bounds = NodeUtils.requireCoordinator(modifierNode, 8).visibleBounds()
                    }
                }
                val rect = ComposeUtils.roundToIntRect(bounds)
                nodeRegion.set(rect.left, rect.top, rect.right, rect.bottom)
                if (nodeId == rootId) {
                    // The root id is replaced by -1 before storing, so callers look the root up
                    // under -1 whatever its real id is.
                    nodeId = -1
                }
                // Region.op with INTERSECT leaves in nodeRegion only the part not yet covered and
                // returns true when that part is non-empty.
                if (nodeRegion.op(remaining, Region.Op.INTERSECT)) {
                    val visible = nodeRegion.bounds
                    val visibleRect = RectInt(visible.left, visible.top, visible.right, visible.bottom)
                    result.set(nodeId, NodeWithBounds(node, visibleRect))
                    val children: List<NodeWrapper> = NodeWrapper.childrenOf(4, node)
                    // Children are visited from last to first, so a later child that occludes
                    // removes its area before earlier siblings are tested against the remaining
                    // region.
                    for (index in children.size - 1 downTo 0) {
                        val childConfig = children[index].unmergedConfig()
                        if (!childConfig.props.contains(PropertyKeys.excludedKey)) {
                            collectUncoveredNodes(remainingBox, root, result, children[index], nodeBox)
                        }
                    }
                    // Subtraction happens after the children are recorded, so a node never hides
                    // its own descendants; it uses rect rather than nodeRegion because the
                    // recursive calls have overwritten the shared scratch region.
                    if (occludesContent(node)) {
                        remaining.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE)
                        return
                    }
                } else {
                    // A fully covered fake node still gets an entry, using its parent's bounds in
                    // the root, or DEFAULT_BOUNDS when the parent is missing or detached.
                    if (node.isFake) {
                        val parent = node.parent()
                        val parentLayout = parent?.layoutNode
                        val parentBounds = if (parent != null && parentLayout != null && parentLayout.isAttached()) {
                            parent.boundsInRoot()
                        } else {
                            DEFAULT_BOUNDS
                        }
                        result.set(nodeId, NodeWithBounds(node, ComposeUtils.roundToIntRect(parentBounds)))
                        return
                    }
                    // A fully covered root is still recorded, with the bounds of the empty
                    // intersection.
                    if (nodeId == -1) {
                        val visible = nodeRegion.bounds
                        val visibleRect = RectInt(visible.left, visible.top, visible.right, visible.bottom)
                        result.set(nodeId, NodeWithBounds(node, visibleRect))
                    }
                }
            }
        }

        @JvmStatic
        fun getJavaClass(source: KClassLike): Class<*> {
            return source.jClass()
        }

        @JvmStatic
        fun wrapPrimitiveClass(source: KClassLike): Class<*> {
            val cls = (source as ClassRef).jClass()
            if (cls.isPrimitive) {
                when (cls.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return cls
        }

        @JvmStatic
        fun createFromContext(context: Context): ProviderHolder {
            EffectSupport.requireNonNull(context)
            val options = ClientOptions()
            return ProviderHolder(context, options)
        }

        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat? {
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> {
                    Checks.illegalArgument(Support.concat(dateStyle, "Unknown DateFormat style: "))
                    return null
                }
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> {
                    Checks.illegalArgument(Support.concat(timeStyle, "Unknown DateFormat style: "))
                    return null
                }
            }
            return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
        }

        @JvmStatic
        fun buildDirectionsUrl(list: List<LabelEntry>, we: LabelEntry?): String? {
            val capacity = NodeUtils.mapCapacity(3)
            if (!list.isEmpty()) {
                for (point in list) {
                    if (!isValidLatLng(point)) {
                        return null
                    }
                }
                // Intermediate points exclude the two ends; with one or two points there are none.
                val middle: List<LabelEntry> = if (list.size > 2) list.subList(1, list.size - 1) else EmptyCollections.LIST
                val waypoints: Collection<LabelEntry>
                if (middle.size <= 3) {
                    waypoints = middle
                } else {
                    val picked: ArrayList<LabelEntry>
                    if (we == null || !middle.contains(we)) {
                        // pick the stops at the quarter points of the route
                        val steps: IntSteps = ClosedIntRange(1, 3, 1)
                        picked = ArrayList(CollectionSizes.sizeOrDefault(steps))
                        val iterator = steps.iterator()
                        while (true) {
                            val stepIterator = iterator as IntStepIterator
                            if (!stepIterator.hasNextValue) {
                                break
                            }
                            val quarter = stepIterator.nextInt()
                            // Picks positions at one, two and three quarters of the way through
                            // the intermediate points, counted from 1. Example: 7 intermediate
                            // points give 2.0, 4.0 and 6.0, so indices 1, 3 and 5; 4 points give
                            // 1.25, 2.5 and 3.75, which round to 1, 3 and 4, so indices 0, 2 and
                            // 3.
                            val position = (middle.size + 1) * quarter / 4.0
                            if (position.isNaN()) {
                                Checks.illegalArgument("Cannot round NaN value.")
                                return null
                            }
                            // Clamps to the Int range before rounding, and NaN is rejected above,
                            // so the index conversion cannot overflow.
                            val rounded = if (position > 2.147483647E09) {
                                Int.MAX_VALUE
                            } else if (position < -2.147483648E09) {
                                Int.MIN_VALUE
                            } else {
                                Math.round(position).toInt()
                            }
                            picked.add(middle[rounded - 1])
                        }
                    } else {
                        // keep the first, the selected and the last stop
                        val indices = arrayOf(0, middle.indexOf(we), middle.size - 1)
                        // The set drops duplicates. When the selected point is the first or last
                        // intermediate point, the midpoint index (size - 1) / 2 is added to
                        // restore three choices. Example: 6 points with the selected one at 0 give
                        // {0, 5}, then 2 is added, so the result is 0, 2, 5.
                        val set = LinkedHashSet<Int>(capacity)
                        for (i in 0 until 3) {
                            set.add(indices[i])
                        }
                        if (set.size < 3) {
                            set.add((middle.size - 1) / 2)
                        }
                        val sorted: List<*>
                        if (set.size <= 1) {
                            sorted = ListOps.toList(set)
                        } else {
                            // Indices are sorted so the waypoints keep route order, whatever
                            // position the selected point had.
                            val array = set.toTypedArray<Comparable<*>>()
                            if (array.size > 1) {
                                Arrays.sort(array)
                            }
                            sorted = Arrays.asList(*array)
                        }
                        val firstThree: List<*> = ListOps.take(sorted, 3)
                        picked = ArrayList(CollectionSizes.sizeOrDefault(firstThree))
                        for (number in firstThree) {
                            picked.add(middle[(number as Number).toInt()])
                        }
                    }
                    waypoints = picked
                }
                val defaults = arrayOf(LabelEntry("api", "1"), LabelEntry("travelmode", "driving"), LabelEntry("dir_action", "navigate"))
                // A LinkedHashMap keeps insertion order, so the query always lists the three fixed
                // parameters first, then origin, destination and waypoints.
                val params = LinkedHashMap<Any?, Any?>(capacity)
                NodeUtils.putAll(params, defaults)
                // With a single point only a destination is sent, and the service starts from its
                // own default origin.
                if (list.size > 1) {
                    params["origin"] = formatLatLng(ListOps.first(list) as LabelEntry)
                }
                params["destination"] = formatLatLng(ListOps.last(list) as LabelEntry)
                if (!waypoints.isEmpty()) {
                    // Waypoints are joined with "|" using the formatter block, so each stop keeps
                    // the same latitude,longitude text format.
                    params["waypoints"] = ListOps.joinToString(waypoints, "|", null, null, JoinFormatter(24), 30)
                }
                val entries = params.entries
                val url = "https://www.google.com/maps/dir/?" + ListOps.joinToString(entries, "&", null, null, JoinFormatter(25), 30)
                // URLs longer than 2048 characters are dropped and null is returned instead of a
                // truncated link.
                if (url.length <= 2048) {
                    return url
                }
            }
            return null
        }

        @JvmStatic
        fun formatLatLng(we: LabelEntry): String {
            return "${we.second},${we.first}"
        }

        @JvmStatic
        fun getGuestKeyBytes(): ByteArray? {
            if (Equality.areEqual(Equality.normalizeOrigin("https://api.sample.example"), "https://api.sample.example")) {
                return "SampleApp guest Tankerk\u00f6nig key v1\u0000".plus("https://api.sample.example")
                    .toByteArray(Encodings.UTF8)
            }
            Checks.illegalArgument("Failed requirement.")
            return null
        }

        @JvmStatic
        fun hasSolidBackground(node: NodeWrapper): Boolean {
            val coordinator = node.coordinator()
            val props = node.config.props
            return (coordinator?.isTransparent() ?: false) || props.contains(PropertyKeys.invisibleKey) || props.contains(PropertyKeys.hiddenKey)
        }

        @JvmStatic
        fun occludesContent(node: NodeWrapper): Boolean {
            if (!hasSolidBackground(node)) {
                val config = node.config
                if (!config.isMergingDescendants) {
                    val props = config.props
                    val keys = props.keys
                    // Properties are stored in an open-addressed table: each Long in metadata
                    // packs eight one-byte slot markers, and a marker below 128 marks a slot in
                    // use whose key sits at group * 8 + slot.
                    val metadata = props.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // groups whose slots are all empty or deleted are skipped
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Yields 8 for every group before the last and 7 for the last.
                                // Example with lastGroup 2: at group 0, (0 - 2).inv() is 1 and
                                // ushr 31 gives 0, so 8; at group 2 the inverse of 0 is -1, ushr
                                // 31 gives 1, so 7.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        if ((keys[index] as PropertyKey).isImportant) {
                                            return true
                                        }
                                    }
                                    // Shifting moves the next slot's marker into the low byte
                                    // tested above.
                                    slots = slots shr 8
                                }
                                // A count below 8 only happens on the last group, so finishing it
                                // without a hit means no key qualifies.
                                if (count != 8) {
                                    return false
                                }
                            }
                            if (group == lastGroup) {
                                return false
                            }
                            group++
                        }
                    }
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun buildIterator(block: Function2<Any?, Any?, Any?>): LazyIterator {
            val iterator = LazyIterator()
            iterator.nextStep = IntrinsicsUtil.createCoroutine(iterator, iterator, block)
            return iterator
        }

        @JvmStatic
        fun findNearestSegment(point: LabelEntry, points: List<LabelEntry>, startIndex: Int, distances: List<Double>?): BestSegment {
            val latitude = (point.second as Number).toDouble()
            val longitude = point.first
            // kilometres per degree of longitude at this latitude
            val lonScale = Math.max(0.01, Math.cos(latitude * 3.141592653589793 / 180.0)) * 111.32
            var best = BestSegment(startIndex, 0.0, Double.POSITIVE_INFINITY, 0.0)
            var next = Math.max(0, startIndex)
            val lastIndex = ListHelpers.lastIndex(points)
            while (true) {
                val current = next
                if (current >= lastIndex) {
                    return best
                }
                val startX = ((points[current].first as Number).toDouble() - (longitude as Number).toDouble()) * lonScale
                // Latitude degrees convert to kilometres with a fixed factor, while longitude uses
                // the latitude-dependent scale above.
                val startY = ((points[current].second as Number).toDouble() - latitude) * 110.574
                next = current + 1
                val endX = ((points[next].first as Number).toDouble() - longitude.toDouble()) * lonScale
                val endY = ((points[next].second as Number).toDouble() - latitude) * 110.574
                val dx = endX - startX
                val dy = endY - startY
                val lengthSquared = dy * dy + dx * dx
                var fraction = 0.0
                // A zero-length segment keeps fraction 0, avoiding a division by zero.
                if (lengthSquared != 0.0) {
                    // Projects the origin, which is the query point, onto the segment and clamps
                    // to its ends. Example: segment from (-1, 0) to (1, 0) with the point at (0,
                    // 0) and lonScale 111.32 gives startX -111.32 and dx 222.64, so fraction is
                    // 0.5 and the distance is 0.
                    fraction = IntrinsicsUtil.coerceIn(-(startY * dy + startX * dx) / lengthSquared, 0.0, 1.0)
                }
                val distance = Math.hypot(dx * fraction + startX, dy * fraction + startY)
                // A strict comparison keeps the earliest segment when two are equally close.
                if (distance < best.distance) {
                    val base = distances!![current]
                    val position = (distances[next] - distances[current]) * fraction + base
                    best = BestSegment(current, fraction, distance, position)
                }
            }
        }

        @JvmStatic
        fun nearestSegment(point: LabelEntry, points: List<LabelEntry>, distances: ArrayList<Double>?, mask: Int): BestSegment {
            return findNearestSegment(point, points, 0, if ((mask and 8) != 0) computeCumulativeDistances(points) else distances)
        }

        @JvmStatic
        fun unwrapValue(o: Any?): Any? {
            return if (o is FailedState) StateHelpers.failure(o.cause) else o
        }

        @JvmStatic
        fun launchInScope(upstream: ServiceHolder, scope: ContextScope, started: WhileSubscribedStrategy, initialValue: Float?): ReadOnlyState {
            val config = SharingConfig(3, upstream, NoContext.INSTANCE)
            val state = MutableValueFlow(initialValue)
            val configContext = config.context as CoroutineContext
            val source = config.upstream as Source
            val start = if (started == SharingModes.EAGERLY) {
                StartMode.DEFAULT
            } else {
                StartMode.UNDISPATCHED
            }
            val block = LaunchSharingBlock(started, source, state, initialValue, null, 5)
            var context = ComposeUtils.foldContexts(scope.scopeContext(), configContext, true)
            val dispatcher = DispatcherDefaults.DEFAULT
            if (context !== dispatcher && context[CommonKeys.INTERCEPTOR_KEY] == null) {
                context = context + dispatcher
            }
            val job: CoroutineBase = if (start == StartMode.LAZY) {
                LazyJob(context, block)
            } else {
                StandaloneJob(context, true)
            }
            job.start(start, job, block)
            return ReadOnlyState(state)
        }

        @JvmStatic
        fun toRect(rect: RectInt): Rect {
            return Rect(rect.left, rect.top, rect.right, rect.bottom)
        }

        @JvmStatic
        fun toRectRounded(bounds: RectBounds): Rect {
            // toInt truncates toward zero rather than rounding, so 2.9 becomes 2 and -2.9 becomes
            // -2.
            return Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        }

        @JvmStatic
        fun toRectF(bounds: RectBounds): RectF {
            return RectF(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        @JvmStatic
        fun fromRect(rect: Rect): RectBounds {
            return RectBounds(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
        }

        @JvmStatic
        fun fromRectF(rect: RectF): RectBounds {
            return RectBounds(rect.left, rect.top, rect.right, rect.bottom)
        }

        @JvmStatic
        fun isValidLatLng(we: LabelEntry): Boolean {
            val longitude = we.first
            val latitude = we.second
            if (Math.abs((longitude as Number).toDouble()) <= Double.MAX_VALUE) {
                val longitudeValue = (we.first as Number).toDouble()
                if (-180.0 <= longitudeValue && longitudeValue <= 180.0
                    && Math.abs((latitude as Number).toDouble()) <= Double.MAX_VALUE
                ) {
                    val latitudeValue = latitude.toDouble()
                    if (-90.0 <= latitudeValue && latitudeValue <= 90.0) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun baseButton(
            onClick: Function0<Any?>,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet?,
            elevation: ElevationSpec?,
            border: StrokeSpec?,
            contentPadding: PaddingSpec?,
            content: ComposableContent,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(650121315)
            var enabledValue = enabled
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                // A defaulted argument gets all of its bits set, a value that marks it as never
                // changing, so it cannot trigger recomposition.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            var currentShape = shape
            if ((changed and 0xc00) == 0) {
                // Shape, colors and elevation are compared only when not defaulted; otherwise they
                // get the unchanged value, because their defaults are resolved from composition
                // locals further down.
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
            }
            var currentColors = colors
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
            }
            var currentElevation = elevation
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            var currentBorder = border
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val currentPadding: PaddingSpec?
            if ((dirty and 0x12492493) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentPadding = contentPadding
            } else {
                composer.startDefaults()
                // Bit 0 of changed, while the stored defaults are still valid, means the earlier
                // defaults can be reused; the defaulted groups are cleared so they carry no change
                // information further down.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    currentPadding = contentPadding
                } else {
                    if (modifierDefault != 0) {
                        // A fresh defaults pass replaces every argument flagged in defaults with
                        // its default value.
                        currentModifier = EmptyModifier.INSTANCE
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if ((defaults and 8) != 0) {
                        currentShape = ShapeResolver.resolve(5, composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        currentColors = ButtonStyles.colorsFor(composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        currentElevation = ElevationSpec()
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        currentBorder = null
                    }
                    currentPadding = if (paddingDefault != 0) ButtonStyles.CONTENT_PADDING else contentPadding
                }
                composer.endDefaults()
                composer.startReplaceGroup(-239156623)
                // Remembered slots are read in a fixed sequence. The InteractionTracker, the list,
                // both tasks and the animatable must be requested in the same sequence on every
                // pass, which the surrounding replace groups keep aligned when elevation is
                // absent.
                var trackerValue = composer.rememberedValue()
                val empty = ComposerSlots.EMPTY
                if (trackerValue === empty) {
                    trackerValue = InteractionTracker()
                    composer.updateRememberedValue(trackerValue)
                }
                val interactions = trackerValue as InteractionTracker
                composer.endGroup(false)
                // Colors must be non-null by now, either passed in or filled by the 0x10 default;
                // a null with that bit clear throws here.
                val containerColor = if (enabledValue) currentColors!!.containerColor else currentColors!!.disabledContainerColor
                val contentColor = if (enabledValue) currentColors.contentColor else currentColors.disabledContentColor
                composer.startReplaceGroup(-239150048)
                val elevationState: AnimatedValue?
                if (currentElevation == null) {
                    elevationState = null
                } else {
                    // Moves the enabled group (bits 7-9) to bits 1-3 and the elevation group (bits
                    // 16-18) to bits 7-9, matching the layout used by the change checks below.
                    val elevationDirty = ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe)
                    var listValue = composer.rememberedValue()
                    if (listValue === empty) {
                        listValue = InteractionList()
                        composer.updateRememberedValue(listValue)
                    }
                    val interactionList = listValue as InteractionList
                    val sourceChanged = composer.changed(interactions)
                    var collectTask = composer.rememberedValue()
                    if (sourceChanged || collectTask === empty) {
                        collectTask = CollectInteractionsTask(interactions, interactionList, null, 0)
                        composer.updateRememberedValue(collectTask)
                    }
                    EffectSupport.launchedEffect(composer, collectTask as Function2<Any?, Any?, Any?>, interactions)
                    val lastInteraction = ListOps.lastOrNull(interactionList) as InteractionEvent?
                    val target = if (!enabledValue || lastInteraction is EndedInteraction || lastInteraction !is ActiveInteraction) {
                        0.0f
                    } else {
                        1.0f
                    }
                    var animatableValue = composer.rememberedValue()
                    if (animatableValue === empty) {
                        animatableValue = DpAnimatable(DpValue(target), RuntimeSupport.dpConverter, null, 12)
                        composer.updateRememberedValue(animatableValue)
                    }
                    val animatable = animatableValue as DpAnimatable
                    val targetDp = DpValue(target)
                    val animatableChanged = composer.changedInstance(animatable) or composer.changedFloat(target)
                    // Counts as changed when the enabled group says changed (value 4), or when the
                    // group is unknown (0) and the composer reports a new value. An unchanged (2)
                    // or fixed (6) group never counts.
                    val enabledChanged = !((((elevationDirty and 0xe) xor 6) <= 4 || !composer.changedBoolean(enabledValue))
                        && (elevationDirty and 6) != 4)
                    val elevationChanged = !((((elevationDirty and 0x380) xor 0x180) <= 256 || !composer.changed(currentElevation))
                        && (elevationDirty and 0x180) != 256)
                    val anyChanged = animatableChanged or enabledChanged or elevationChanged or composer.changedInstance(lastInteraction)
                    var animateTask = composer.rememberedValue()
                    // A new animation task is created only when an input changed or none is
                    // stored, so a stable button keeps its running effect.
                    if (anyChanged || animateTask === empty) {
                        animateTask = AnimateElevationTask(animatable, target, enabledValue, currentElevation, lastInteraction, null)
                        composer.updateRememberedValue(animateTask)
                    }
                    EffectSupport.launchedEffect(composer, animateTask as Function2<Any?, Any?, Any?>, targetDp)
                    elevationState = animatable.asStateHolder
                }
                composer.endGroup(false)
                // Without an elevation spec the surface is drawn at elevation 0.
                val elevationValue = if (elevationState != null) (elevationState.state.value as DpValue).value else 0.0f
                val semanticsModifier = SemanticsModifiers.semantics(currentModifier, false, SemanticsBlocks.ROLE_BUTTON)
                val rowContent = EffectSupport.rememberLambda(956488494, ContentRowBlock(contentColor, currentPadding, content, 0), composer)
                val tonalLocal = ElevationLocals.LOCAL_TONAL_ELEVATION
                // Adds nothing to the surrounding tonal elevation, so the surface and its children
                // inherit the ambient value unchanged.
                val tonalElevation = (composer.consume(tonalLocal) as DpValue).value + 0.0f
                // Content color and tonal elevation are provided as locals so that the label
                // content inside the surface picks them up.
                ComposeUtils.provideLocals(
                    arrayOf<ProvidedLocal>(
                        ContentColorLocals.LOCAL_CONTENT_COLOR.provides(ColorValue(contentColor)),
                        tonalLocal.provides(DpValue(tonalElevation)),
                    ),
                    EffectSupport.rememberLambda(
                        1279702876,
                        SurfaceBlock(semanticsModifier, currentShape, containerColor, tonalElevation, currentBorder, interactions, enabledValue,
                            onClick, elevationValue, rowContent),
                        composer,
                    ),
                    composer,
                    56,
                )
            }
            // When a restart scope exists, it stores the resolved arguments and the original
            // masks, so a later recomposition reruns this function with the same inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartButtonBlock(onClick, currentModifier, enabledValue, currentShape, currentColors, currentElevation,
                    currentBorder, currentPadding, content, changed, defaults)
            }
        }

        @JvmStatic
        fun collectScrollableNodes(parent: NodeWrapper, depth: Int, collector: ScrollNodeCollector) {
            val stack = NodeStack(arrayOfNulls<NodeWrapper>(16))
            var children: List<NodeWrapper> = parent.children(false, false)
            while (true) {
                stack.addAll(children, stack.size)
                while (true) {
                    var size = stack.size
                    if (size == 0) {
                        return
                    }
                    size--
                    val node = stack.removeAt(size) as NodeWrapper
                    val hidden = hasSolidBackground(node)
                    val config = node.config
                    val props = config.props
                    if (!hidden && !props.contains(PropertyKeys.traversalSkipKey)) {
                        val coordinator = node.coordinator()
                            ?: throw Support.illegalStateException("Expected semantics node to have a coordinator.")
                        val rect = ComposeUtils.roundToIntRect(LayoutUtils.boundsInRoot(coordinator))
                        if (rect.left < rect.right && rect.top < rect.bottom) {
                            val scrollAction = config.props.get(ActionKeys.scrollAction) as Function2<Any?, Any?, Any?>?
                            val range = props.get(PropertyKeys.scrollRangeKey) as ScrollRange?
                            if (scrollAction != null && range != null && (range.maxValue.invoke() as Number).toFloat() > 0.0f) {
                                val nextDepth = depth + 1
                                collector.add(ScrollableNode(node, nextDepth, rect, coordinator))
                                // The subtree of a scrollable node is handled by the recursive
                                // call, so continue moves on to the next stacked node instead of
                                // pushing its children again.
                                collectScrollableNodes(node, nextDepth, collector)
                                continue
                            }
                            // break leaves the inner loop so the outer loop pushes this plain
                            // node's children onto the stack.
                            children = node.children(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun contextMenuArea(host: SelectionHost, content: ComposableBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2080741862)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(host)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startReplaceGroup(-1881943916)
                ComposeUtils.boxWithContent(
                    if (!host.isEnabled()) {
                        EmptyModifier.INSTANCE
                    } else {
                        androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifiers.textContextMenuArea(
                            androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifiers.textContextMenuDataProvider(ContextMenuTask(host, null, 0)),
                            host.contextMenuState,
                            ContextMenuTask(host, null, 1),
                            ContextMenuAction(host, null, 0),
                            MenuItemsBuilder(host, 2),
                        )
                    },
                    content,
                    composer,
                    dirty and 0x70,
                )
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartPairBlock(changed, 5, host, content)
            }
        }

        @JvmStatic
        fun launchButtonSection(enabledProvider: Function0<Any?>, resultCallback: Function1<Any?, Any?>, action: Function2<Any?, Any?, Any?>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(492339434)
            val dirty = changed or (if (composer.changedInstance(enabledProvider)) 4 else 2) or (if (composer.changedInstance(action)) 256 else 128)
            // The mask 0x93 against 146 lets the body be skipped only when bit 0 is clear and the
            // first three argument groups read unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val contextLocal = AndroidLocals.LOCAL_CONTEXT
                val context = composer.consume(contextLocal) as Context
                val lifecycle = (composer.consume(LifecycleLocals.LOCAL_OWNER) as LifecycleOwnerLike).lifecycle()
                var scopeValue = composer.rememberedValue()
                val empty = ComposerSlots.EMPTY
                if (scopeValue === empty) {
                    scopeValue = EffectSupport.createCompositionScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CompositionScope
                // rememberUpdated keeps the latest callback and action in state, so long-lived
                // handlers read current lambdas without being rebuilt on every recomposition.
                val resultState = StateHelpers.rememberUpdated(resultCallback, composer)
                val actionState = StateHelpers.rememberUpdated(action, composer)
                var launchingValue = composer.rememberedValue()
                if (launchingValue === empty) {
                    launchingValue = StateHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(launchingValue)
                }
                val launching = launchingValue as MutableState
                var processingValue = composer.rememberedValue()
                if (processingValue === empty) {
                    processingValue = StateHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(processingValue)
                }
                val processing = processingValue as MutableState
                var jobValue = composer.rememberedValue()
                if (jobValue === empty) {
                    jobValue = StateHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(jobValue)
                }
                val pendingJob = jobValue as MutableState
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    messageValue = StateHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(messageValue)
                }
                val errorMessage = messageValue as MutableState
                val contract = ActivityContract(0)
                val handlerChanged = composer.changedInstance(lifecycle) or composer.changed(resultState) or composer.changedInstance(context) or
                    composer.changedInstance(scope) or composer.changed(actionState)
                var handlerValue = composer.rememberedValue()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = PermissionResultHandler(lifecycle, launching, resultState, context, scope, processing, errorMessage, actionState, pendingJob)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as Function1<Any?, Any?>
                StateHelpers.rememberUpdated(contract, composer)
                val handlerState = StateHelpers.rememberUpdated(handler, composer)
                // The request key is kept through saveable state with a random initial value, so
                // it persists while that state is kept and the registration below reuses the same
                // key.
                val key = LayoutUtils.rememberSaveable(arrayOfNulls<Any>(0), null, KeyInitializers.RANDOM_KEY, composer, 3072, 6) as String
                var owner = composer.consume(RegistryLocals.LOCAL_OWNER) as ResultRegistryOwner?
                if (owner == null) {
                    composer.startReplaceGroup(1006590171)
                    var found: Context? = null
                    var current: Context? = composer.consume(contextLocal) as Context
                    // Without a provided owner, the context chain is unwrapped through
                    // ContextWrapper.baseContext until some context implements
                    // ResultRegistryOwner.
                    while (current is ContextWrapper) {
                        if (current is ResultRegistryOwner) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    owner = found as ResultRegistryOwner?
                } else {
                    composer.startReplaceGroup(1006589303)
                }
                composer.endGroup(false)
                if (owner == null) {
                    // Raises an illegal state; the return that follows leaves the groups opened
                    // above unclosed.
                    Checks.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
                    return
                }
                val registry = owner.registry()
                var holderValue = composer.rememberedValue()
                if (holderValue === empty) {
                    holderValue = LauncherHolder()
                    composer.updateRememberedValue(holderValue)
                }
                val holder = holderValue as LauncherHolder
                var launcherValue = composer.rememberedValue()
                if (launcherValue === empty) {
                    launcherValue = ManagedLauncher(holder)
                    composer.updateRememberedValue(launcherValue)
                }
                val launcher = launcherValue as ManagedLauncher
                val registerChanged = composer.changedInstance(holder) or composer.changedInstance(registry) or composer.changed(key) or
                    composer.changedInstance(contract) or composer.changed(handlerState)
                var registerValue = composer.rememberedValue()
                if (registerChanged || registerValue === empty) {
                    registerValue = RegisterLauncherEffect(holder, registry, key, contract, handlerState)
                    composer.updateRememberedValue(registerValue)
                }
                // Registration is keyed on registry, key and contract, so changing any of them
                // disposes the old registration and registers again.
                EffectSupport.disposableEffect3(registry, key, contract, registerValue as Function1<Any?, Any?>, composer)
                val observerChanged = composer.changed(resultState) or composer.changedInstance(lifecycle)
                var observerValue = composer.rememberedValue()
                if (observerChanged || observerValue === empty) {
                    observerValue = LifecycleObserverEffect(lifecycle, launching, pendingJob, resultState, 2)
                    composer.updateRememberedValue(observerValue)
                }
                // The lifecycle observer is keyed on lifecycle alone; its body is rebuilt when the
                // result state changes.
                EffectSupport.disposableEffect(lifecycle, observerValue as Function1<Any?, Any?>, composer)
                val policy = ColumnLayouts.measurePolicy(LayoutUtils.TOP_ARRANGEMENT, CommonKeys.START_ALIGNMENT, composer, 0)
                val hash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentLocals()
                val materialized = NodeUtils.materializeModifier(composer, EmptyModifier.INSTANCE)
                val constructor = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                // On first insertion a new layout node is created; later passes reuse the existing
                // node and only update its properties.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.SET_MEASURE_POLICY, policy)
                NodeUpdater.set(composer, UiNodeOps.SET_LOCALS, locals)
                val setHash = UiNodeOps.SET_HASH
                // The key hash is written only when inserting or when it differs from the
                // remembered one, which avoids a redundant update each pass.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hash)) {
                    Support.applyKeyHash(hash, composer, hash, setHash)
                }
                NodeUpdater.set(composer, UiNodeOps.SET_MODIFIER, materialized)
                val showButton = (enabledProvider.invoke() as Boolean) && !(launching.value as Boolean) && !(processing.value as Boolean)
                val clickChanged = ((dirty and 0xe) == 4) or composer.changed(resultState) or composer.changedInstance(context) or
                    composer.changedInstance(lifecycle) or composer.changedInstance(scope) or composer.changed(actionState) or
                    composer.changedInstance(launcher)
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = LaunchClickHandler(enabledProvider, launcher, launching, processing, errorMessage, resultState, context, lifecycle,
                        scope, actionState, pendingJob)
                    composer.updateRememberedValue(clickValue)
                }
                // Mask 805306368 (0x30000000) marks the label content as never changing. Defaults
                // 506 (0x1FA) leave modifier, shape, colors, elevation, border, padding and the
                // ninth argument to baseButton's defaults, while enabled comes from showButton.
                baseButton(clickValue as Function0<Any?>, null, showButton, null, null, null, null, null,
                    EffectSupport.rememberLambda(-179640624, ButtonLabelBlock(0, processing, launching), composer), composer, 805306368, 506)
                // The error state holds a string resource id or null; a non-null id is rendered in
                // the palette's error color.
                val message = errorMessage.value as Int?
                if (message == null) {
                    composer.startReplaceGroup(300858904)
                } else {
                    composer.startReplaceGroup(300858905)
                    TextKt.Text(StringResourcesKt.stringResource(message, composer), null,
                        (composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).error, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066)
                }
                composer.endGroup(false)
                // Closes the layout node group opened by startReusableNode.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScreenRestartBlock(enabledProvider, resultCallback, action, changed, 1)
            }
        }

        @JvmStatic
        fun setFlag(state: StateValue<Boolean>, flag: Boolean) {
            state.value = flag
        }

        @JvmStatic
        fun startWhenActive(
            lifecycle: LifecycleRegistryLike,
            scope: CompositionScope,
            resultState: MutableState,
            launchingState: MutableState,
            context: Context,
            processingState: MutableState,
            messageState: MutableState,
            jobState: MutableState,
        ) {
            if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
                setFlag(launchingState, true)
                // The callers pass the message state as processingState and the location sink as
                // messageState; the launching flag and the result callback follow.
                jobState.value = Launchers.launch(scope, null, null,
                    LocationFetchCoroutine(context, lifecycle, processingState, messageState, launchingState, resultState)::invoke, 3)
                return
            }
            (resultState.value as Function1<Any?, Any?>).invoke(java.lang.Boolean.FALSE)
        }

        @JvmStatic
        fun outlinedButton(
            onClick: Function0<Any?>,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet?,
            border: StrokeSpec?,
            contentPadding: PaddingSpec?,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1694808287)
            // Modifier is marked unchanged outright (0x30), and shape and colors below are marked
            // unchanged without comparison.
            var dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            // Presets 0x6c00000 mark the padding group and the ninth group as fixed; elevation is
            // fixed as well, and border is marked unchanged when changed gave no information.
            var dirtyAll = 0x6c00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty else 0x30000 or dirty)
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val currentModifier: UiModifier?
            val currentShape: ShapeSpec?
            val currentColors: ButtonColorSet?
            val currentBorder: StrokeSpec?
            val currentPadding: PaddingSpec?
            if ((0x12492493 and dirtyAll) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentShape = shape
                currentColors = colors
                currentBorder = border
                currentPadding = contentPadding
            } else {
                composer.startDefaults()
                val adjusted: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentShape = shape
                    currentColors = colors
                    currentBorder = border
                    currentPadding = contentPadding
                    // Clears the shape, colors and border groups (0x38fc00) so baseButton compares
                    // those arguments itself.
                    adjusted = dirtyAll and 0x38fc00.inv()
                    currentModifier = modifier
                } else {
                    currentShape = ShapeResolver.resolve(5, composer)
                    val palette = composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette
                    var outlined = palette.outlinedColors
                    // The outlined color set is built once per palette and stored on it; later
                    // buttons using the same palette reuse the cached object.
                    if (outlined == null) {
                        val transparent = ColorValue.TRANSPARENT
                        outlined = ButtonColorSet(transparent, PaletteLocals.colorFor(palette, 26), transparent,
                            ColorValue.withAlpha(0.38f, PaletteLocals.colorFor(palette, 18)))
                        palette.outlinedColors = outlined
                    }
                    currentColors = outlined
                    val borderColor: Long
                    if (enabled) {
                        composer.startReplaceGroup(-855870548)
                        borderColor = PaletteLocals.colorForToken(24, composer)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-855783004)
                        // A disabled button draws its border at 12% alpha of the same palette
                        // color the enabled border uses.
                        borderColor = ColorValue.withAlpha(0.12f, PaletteLocals.colorForToken(24, composer))
                        composer.endGroup(false)
                    }
                    currentBorder = StrokeSpec(1.0f, SolidFill(borderColor))
                    currentPadding = ButtonStyles.CONTENT_PADDING
                    adjusted = dirtyAll and 0x38fc00.inv()
                    currentModifier = EmptyModifier.INSTANCE
                }
                composer.endDefaults()
                baseButton(onClick, currentModifier, enabled, currentShape, currentColors, null, currentBorder, currentPadding, content, composer,
                    0x7ffffffe and adjusted, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartOutlinedBlock(onClick, currentModifier, enabled, currentShape, currentColors, currentBorder,
                    currentPadding, content, changed)
            }
        }

        @JvmStatic
        fun textButton(
            onClick: Function0<Any?>,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: ButtonColorSet?,
            contentPadding: PaddingSpec?,
            content: ComposableContent,
            composer: UiComposer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-2106428362)
            var enabledValue = enabled
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            // 0x6db0000 marks elevation, border, padding and the ninth group as fixed, since this
            // button passes null or a default for each.
            var dirtyAll = (if ((changed and 0x6000) == 0) dirty or 0x2000 else dirty) or 0x6db0000
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val currentShape: ShapeSpec?
            val currentPadding: PaddingSpec?
            val currentColors: ButtonColorSet?
            if ((0x12492493 and dirtyAll) == 306783378 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentShape = shape
                currentPadding = contentPadding
                currentColors = colors
            } else {
                composer.startDefaults()
                val adjusted: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentColors = colors
                    currentPadding = contentPadding
                    // Clears the shape and colors groups (0xfc00) so baseButton compares them
                    // itself.
                    adjusted = dirtyAll and 0xfc00.inv()
                    currentShape = shape
                } else {
                    currentModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else currentModifier
                    enabledValue = if (enabledDefault != 0) true else enabledValue
                    currentShape = ShapeResolver.resolve(5, composer)
                    val palette = composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette
                    val cached = palette.textColors
                    currentColors = if (cached == null) {
                        val transparent = ColorValue.TRANSPARENT
                        val created = ButtonColorSet(transparent, PaletteLocals.colorFor(palette, 26), transparent,
                            ColorValue.withAlpha(0.38f, PaletteLocals.colorFor(palette, 18)))
                        palette.textColors = created
                        created
                    } else {
                        cached
                    }
                    adjusted = dirtyAll and 0xfc00.inv()
                    currentPadding = ButtonStyles.TEXT_PADDING
                }
                composer.endDefaults()
                baseButton(onClick, currentModifier, enabledValue, currentShape, currentColors, null, null, currentPadding, content, composer,
                    adjusted and 0x7ffffffe, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartTextButtonBlock(onClick, currentModifier, enabledValue, currentShape, currentColors, currentPadding,
                    content, changed, defaults)
            }
        }

        @JvmStatic
        fun containsPosition(node: NodeCoordinates, position: Long): Boolean {
            if (node.node.isAttached) {
                val outer = NodeUtils.requireLayoutNode(node).nodeChain.outerCoordinator
                if (outer.tail.isAttached) {
                    val origin = outer.localToRoot(0L)
                    val left = Float.fromBits((origin shr 32).toInt())
                    val top = Float.fromBits((origin and 0xffffffffL).toInt())
                    val size = node.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((position shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((position and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isNearZero(value: Float): Boolean {
            return value.isNaN() || Math.abs(value) < 0.5f
        }

        @JvmStatic
        fun interpolateValue(points: List<LabelEntry>, distances: ArrayList<Double>, index: Int, point: LabelEntry, forward: Boolean): Double? {
            if (Equality.areEqual(point, points[index])) {
                return distances[index]
            }
            var start = index
            if (!forward) {
                start--
            }
            if (start >= 0 && start < points.size - 1) {
                // Passing a two-point sublist with mask 12 makes nearestSegment compute that
                // segment's own distances, so only the returned fraction is used from it.
                val segment = nearestSegment(point, points.subList(start, start + 2), null, 12)
                // Written as a negated comparison, so a NaN distance is also accepted.
                if (!(segment.distance > 1e-06)) {
                    val base = distances[start]
                    return (distances[start + 1] - distances[start]) * segment.fraction + base
                }
            }
            return null
        }

        // Suspends until no change of the current pointer event is pressed.
        @JvmStatic
        suspend fun processEligibleItems(scope: DensityDelegate, pass: ResultItemsHolder): Any? {
            // Starts from the last event already delivered, so it returns at once, without
            // awaiting, when nothing is pressed or the change list is empty.
            var event: InputEvent = scope.handler.lastEvent
            while (true) {
                val changes = event.changes
                val size = changes.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return Unit
                    }
                    if ((changes[index] as InputChange).pressed) {
                        break
                    }
                    index++
                }
                event = scope.awaitEvent(pass)
            }
        }

        @JvmStatic
        suspend fun runWithin(source: SubscribedSource, action: Function2<Any?, Any?, Any?>): Any? {
            val context = coroutineContext
            val collector = ContextBoundCollector(context, action, null)
            source.collect(collector)
            return Unit
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextDelayed(): TimeoutNode? {
            val head = TimeoutNode.head!!
            val next = head.next
            if (next == null) {
                val start = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                val headAfterWait = TimeoutNode.head!!
                if (headAfterWait.next == null && System.nanoTime() - start >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                    return TimeoutNode.head
                }
                return null
            }
            val nanoTime = System.nanoTime()
            val remaining = next.timeoutAt - nanoTime
            if (remaining > 0L) {
                TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS)
                return null
            }
            val currentHead = TimeoutNode.head!!
            // The expired node is unlinked and its next cleared, so it no longer references the
            // rest of the queue.
            currentHead.next = next.next
            next.next = null
            return next
        }

        // Writes the trie node for keys[from until to], all sharing their first byteIndex bytes.
        @JvmStatic
        fun buildTrie(nodeOffset: Long, sink: ByteSink, byteIndex: Int, keys: ArrayList<*>, from: Int, to: Int, values: ArrayList<*>) {
            var start = from
            var depth = byteIndex
            if (start < to) {
                for (k in start until to) {
                    // Every key must be at least byteIndex long; otherwise the input breaks the
                    // shared-prefix precondition and a failed requirement is raised.
                    if ((keys[k] as ByteSequence).size() < depth) {
                        Checks.illegalArgument("Failed requirement.")
                        return
                    }
                }
                var first = keys[start] as ByteSequence
                val last = keys[to - 1] as ByteSequence
                val prefixIndex: Int
                // A key that ends exactly at this depth supplies the node's prefix value and is
                // removed from the range before branching.
                if (depth == first.size()) {
                    prefixIndex = (values[start] as Number).toInt()
                    start++
                    first = keys[start] as ByteSequence
                } else {
                    prefixIndex = -1
                }
                if (first.byteAt(depth) != last.byteAt(depth)) {
                    var choiceCount = 1
                    for (k in start + 1 until to) {
                        if ((keys[k - 1] as ByteSequence).byteAt(depth) != (keys[k] as ByteSequence).byteAt(depth)) {
                            choiceCount++
                        }
                    }
                    // Child nodes start right after this node: its 2 header ints, one byte per
                    // choice and one pointer per choice, offset by nodeOffset and what the sink
                    // already holds, all counted in 4-byte ints.
                    val childNodesOffset = sink.size / 4L + nodeOffset + 2L + choiceCount * 2
                    sink.writeInt(choiceCount)
                    sink.writeInt(prefixIndex)
                    for (k in start until to) {
                        val keyByte = (keys[k] as ByteSequence).byteAt(depth)
                        if (k == start || keyByte != (keys[k - 1] as ByteSequence).byteAt(depth)) {
                            sink.writeInt(keyByte.toInt() and 0xff)
                        }
                    }
                    val children = ByteSink()
                    var rangeStart = start
                    while (rangeStart < to) {
                        val rangeByte = (keys[rangeStart] as ByteSequence).byteAt(depth)
                        var rangeEnd = rangeStart + 1
                        while (true) {
                            if (rangeEnd >= to) {
                                rangeEnd = to
                                break
                            }
                            if (rangeByte != (keys[rangeEnd] as ByteSequence).byteAt(depth)) {
                                break
                            }
                            rangeEnd++
                        }
                        // A range of one key that ends right after this byte is stored inline as
                        // its value instead of a child node.
                        if (rangeStart + 1 == rangeEnd && depth + 1 == (keys[rangeStart] as ByteSequence).size()) {
                            sink.writeInt((values[rangeStart] as Number).toInt())
                        } else {
                            // The child offset is negated so a reader tells it apart from a
                            // non-negative value by its sign; the child is written into a separate
                            // buffer that is appended after all pointers.
                            sink.writeInt((children.size / 4L + childNodesOffset).toInt() * -1)
                            buildTrie(childNodesOffset, children, depth + 1, keys, rangeStart, rangeEnd, values)
                        }
                        rangeStart = rangeEnd
                    }
                    sink.writeAll(children)
                    return
                }
                // All keys in range share this byte, so the shared run is measured on first and
                // last only, which covers every key in between because the keys are sorted.
                val min = Math.min(first.size(), last.size())
                var scanLength = 0
                var k = depth
                while (k < min && first.byteAt(k) == last.byteAt(k)) {
                    scanLength++
                    k++
                }
                // For a scan node the header is 2 ints plus the run bytes plus one pointer, hence
                // + 2 + scanLength + 1.
                val childNodesOffset = sink.size / 4L + nodeOffset + 2L + scanLength + 1L
                sink.writeInt(-scanLength)
                sink.writeInt(prefixIndex)
                val end = depth + scanLength
                while (depth < end) {
                    sink.writeInt(first.byteAt(depth).toInt() and 0xff)
                    depth++
                }
                // A single remaining key must end exactly where the run ends; then its value is
                // written inline, otherwise a failed check is raised.
                if (start + 1 == to) {
                    if (end == (keys[start] as ByteSequence).size()) {
                        sink.writeInt((values[start] as Number).toInt())
                        return
                    }
                    Checks.illegalState("Check failed.")
                    return
                }
                val children = ByteSink()
                sink.writeInt((children.size / 4L + childNodesOffset).toInt() * -1)
                buildTrie(childNodesOffset, children, end, keys, start, to, values)
                sink.writeAll(children)
                return
            }
            Checks.illegalArgument("Failed requirement.")
        }

        @JvmStatic
        fun checkInfiniteConstraints(constraints: Long, orientation: ScrollOrientation) {
            if (orientation == ScrollOrientation.Vertical) {
                if (ConstraintsUtil.maxHeight(constraints) == Integer.MAX_VALUE) {
                    ConstraintErrors.illegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                    return
                }
            } else if (ConstraintsUtil.maxWidth(constraints) == Integer.MAX_VALUE) {
                ConstraintErrors.illegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                return
            }
        }

        @JvmStatic
        fun findSegmentAt(points: List<LabelEntry>, distances: ArrayList<Double>, distance: Double): SegmentResult {
            var index = 0
            if (distance <= 0.0) {
                return SegmentResult(0, 0, ListOps.first(points) as LabelEntry)
            }
            if (distance >= (ListOps.last(distances) as Number).toDouble()) {
                return SegmentResult(ListHelpers.lastIndex(points), points.size - 1, ListOps.last(points) as LabelEntry)
            }
            var next: Int
            while (true) {
                next = index + 1
                // The walk stops at the first stored distance above the target; the early returns
                // guarantee one exists before the list ends.
                if (!(distances[next] <= distance)) {
                    break
                }
                index = next
            }
            val fraction = (distance - distances[index]) / (distances[next] - distances[index])
            val point: LabelEntry
            if (fraction == 0.0) {
                point = points[index]
            } else {
                val startLongitude = (points[index].first as Number).toDouble()
                val longitude: Double = ((points[next].first as Number).toDouble() - (points[index].first as Number).toDouble()) * fraction +
                    startLongitude
                val startLatitude = (points[index].second as Number).toDouble()
                val latitude: Double = ((points[next].second as Number).toDouble() - (points[index].second as Number).toDouble()) * fraction +
                    startLatitude
                point = LabelEntry(longitude, latitude)
            }
            return SegmentResult(index, if (fraction == 0.0) index else next, point)
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // API 28 and later get an asynchronous handler from the factory. Older levels try a
            // three-argument constructor via reflection, with its boolean set to true. If that
            // constructor is missing or inaccessible, a plain Handler is returned. An exception
            // thrown inside the constructor is rethrown unwrapped: runtime exceptions and errors
            // as they are, anything else wrapped in RuntimeException.
            if (Build.VERSION.SDK_INT >= 28) {
                return AsyncHandlers.createAsync(looper)
            }
            try {
                val types = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                return Handler::class.java.getDeclaredConstructor(*types).newInstance(looper, null, java.lang.Boolean.TRUE)
            } catch (e: IllegalAccessException) {
                return Handler(looper)
            } catch (e: InstantiationException) {
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun computeCumulativeDistances(points: List<LabelEntry>): ArrayList<Double> {
            val distances: ArrayList<Double> = ListHelpers.arrayListOf(arrayOf(0.0))
            val size = points.size
            for (i in 1 until size) {
                val total = (ListOps.last(distances) as Number).toDouble()
                distances.add(haversineDistance(points[i - 1], points[i]) + total)
            }
            return distances
        }

        @JvmStatic
        @Throws(
            InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            JSONException::class,
        )
        /**
         * Opens an envelope built by encryptPayload and returns the guest key inside. The payload
         * must be 1 to 8192 UTF-8 bytes of JSON with version 1, iv and ciphertext. The IV must
         * decode to 12 bytes and the ciphertext to 17 to 6144 bytes, room for the 16-byte tag plus
         * at least one byte. The decrypted JSON must name the fixed origin. Any failed check calls
         * invalidInput, while a failed tag check throws from doFinal.
         */
        fun decryptPayload(payload: String, secretKey: SecretKey): GuestApiKey? {
            val charset = Encodings.UTF8
            val bytes = payload.toByteArray(charset)
            val length = bytes.size
            if (1 <= length && length < 8193) {
                val envelope = JsonChecks.parseObject(payload)
                JsonChecks.requireKeys(envelope, "version", "iv", "ciphertext")
                if (Equality.areEqual(envelope.get("version"), 1)) {
                    val iv = Base64.getDecoder().decode(JsonChecks.requireString(envelope, "iv", 64))
                    val ciphertext = Base64.getDecoder().decode(JsonChecks.requireString(envelope, "ciphertext", 8192))
                    if (iv.size == 12) {
                        val cipherLength = ciphertext.size
                        if (17 <= cipherLength && cipherLength < 6145) {
                            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                            // Mode 2 is Cipher.DECRYPT_MODE; the 128-bit tag length must match the
                            // one the encrypting cipher used, or authentication fails.
                            cipher.init(2, secretKey, GCMParameterSpec(128, iv))
                            // The associated data must be the same bytes used when encrypting, or
                            // doFinal throws instead of returning plaintext.
                            cipher.updateAAD(getGuestKeyBytes())
                            val plain = cipher.doFinal(ciphertext)
                            val content = JsonChecks.parseObject(String(plain, charset))
                            JsonChecks.requireKeys(content, "origin", "api_key")
                            if (JsonChecks.requireString(content, "origin", 2048) == "https://api.sample.example") {
                                return GuestApiKey(JsonChecks.requireString(content, "api_key", 36))
                            }
                            ElementChecks.invalidInput()
                            return null
                        }
                    }
                    ElementChecks.invalidInput()
                    return null
                }
                ElementChecks.invalidInput()
                return null
            }
            ElementChecks.invalidInput()
            return null
        }

        // Great-circle distance in kilometres.
        @JvmStatic
        fun haversineDistance(from: LabelEntry, to: LabelEntry): Double {
            // Degrees convert to radians by multiplying with pi / 180.
            val deltaLatitude = ((to.second as Number).toDouble() - (from.second as Number).toDouble()) * 0.017453292519943295
            val deltaLongitude = ((to.first as Number).toDouble() - (from.first as Number).toDouble()) * 0.017453292519943295
            val sinLatitude = Math.sin(deltaLatitude / 2.0)
            val cosFrom = Math.cos((from.second as Number).toDouble() * 0.017453292519943295)
            val cosProduct = Math.cos((to.second as Number).toDouble() * 0.017453292519943295) * cosFrom
            val sinLongitude = Math.sin(deltaLongitude / 2.0)
            val h = sinLongitude * sinLongitude * cosProduct + sinLatitude * sinLatitude
            // Clamping h to [0, 1] keeps rounding error from producing the square root of a
            // negative number; 12742.0176 is twice the Earth's mean radius in kilometres. Example:
            // one degree of latitude gives about 111.19 km.
            return Math.atan2(Math.sqrt(IntrinsicsUtil.coerceIn(h, 0.0, 1.0)), Math.sqrt(Math.max(0.0, 1.0 - h))) * 12742.0176
        }

        @JvmStatic
        fun ensureDispatchWrapper(source: Source): Source {
            if (source is StateSource) {
                return source
            }
            if (source is CancellableSource) {
                return source
            }
            return CancellableSource(source)
        }

        @JvmStatic
        suspend fun forEachSuspend(list: List<*>, task: CandidateTask, listener: ListenerHolder): Any? {
            val callback: Function1<Any?, Any?> = listener
            for (item in list) {
                val candidate = item as Candidate
                try {
                    task.invoke(candidate)
                    callback.invoke(candidate)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // a failing candidate is skipped
                }
            }
            return Unit
        }

        @JvmStatic
        fun drawItems(
            holder: ItemsHolder,
            canvas: ComposeCanvas,
            paintSource: PaintSource,
            alpha: Float,
            shadow: TextShadowSpec?,
            decoration: TextDecorationSpec?,
            drawStyle: DrawStyleSpec?,
        ) {
            val entries = holder.entries
            val size = entries.size
            for (i in 0 until size) {
                val entry = entries[i] as ItemEntry
                entry.element.paint(canvas, paintSource, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, entry.element.height())
            }
        }

        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class,
            JSONException::class,
        )
        /**
         * Encrypts the guest key into the JSON envelope that decryptPayload reads. Mode 1 is
         * Cipher.ENCRYPT_MODE; without explicit parameters the cipher picks its own IV, which is
         * read back through cipher.iv after init and stored in the envelope. The key is lowercased
         * with Locale.ROOT before encryption, so decryption returns the lowercase form whatever
         * the case of the input.
         */
        fun encryptPayload(apiKey: GuestApiKey, secretKey: SecretKey): String {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(1, secretKey)
            // The same associated data as in decryptPayload binds the ciphertext to the label and
            // origin.
            cipher.updateAAD(getGuestKeyBytes())
            val content = JSONObject().put("origin", "https://api.sample.example")
            val locale = Locale.ROOT
            val normalizedKey = apiKey.value.lowercase(locale)
            val plain = content.put("api_key", normalizedKey).toString()
            val envelope = JSONObject().put("version", 1)
                .put("iv", Base64.getEncoder().encodeToString(cipher.iv))
            val encoder = Base64.getEncoder()
            val bytes = plain.toByteArray(Encodings.UTF8)
            return envelope.put("ciphertext", encoder.encodeToString(cipher.doFinal(bytes))).toString()
        }

        @JvmStatic
        fun isRouteCloseTo(route: Response, request: RouteResponse): Boolean {
            val points = route.coordinates
            if (points.size >= 2) {
                for (point in points) {
                    if (!isValidLatLng(point as LabelEntry)) {
                        return false
                    }
                }
                if (haversineDistance(ListOps.first(points) as LabelEntry, request.origin) <= 0.05 &&
                    haversineDistance(ListOps.last(points) as LabelEntry, request.destination) <= 0.05
                ) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Turns the returned Intent, which may be null, and the result code into the subclass's own
     * result value.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    open fun getSynchronousResult(context: Context, input: Any?): ImmediateResult? {
        return null
    }

    /**
     * Builds the Intent to launch for the given input.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent
}
