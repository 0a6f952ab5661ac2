/*
 * Groups many unrelated callbacks into one class: kind records which constructor built an
 * instance, and value holds the object that purpose needs. Each interface method casts value to
 * its own expected type, so an instance works only with the methods that match how it was built,
 * and a mismatch fails with ClassCastException. Only accept and toString branch on kind. The
 * drawing helpers share a DrawingContext value and change its canvas. The companion keeps a lazily
 * created shared instance.
 */
package unnamed

import android.os.Build
import android.os.Parcel
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.gms.identitycredentials.GetCredentialRequest
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.EnumMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReadWriteLock
import kotlin.coroutines.coroutineContext

class ServiceHolder : MenuCallback, PopupPlacement, RemoteTask, PermissionResultListener, ResultDiagnostics,
    ValueFlow, SpecProvider, InstanceFactory {
    /**
     * Set once by a constructor: 16 for the long-array list, 17, 18, 20 and 23 for their own
     * constructors, otherwise the number passed in.
     */
    val kind: Int
    @JvmField
    var value: Any? = null

    /**
     * Copies the given array and inserts the copy at the new list's current size; a null array
     * yields a list built with capacity 16 and no inserted elements.
     */
    constructor(values: LongArray?) {
        kind = 16
        val list: GrowableLongArray
        if (values != null) {
            val elements = values.copyOf()
            list = GrowableLongArray(elements.size)
            val index = list.size
            if (index < 0) {
                throwIndexOutOfBounds("")
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val current = list.content
                if (current.size < required) {
                    // Growth takes the larger of the needed size and 1.5 times the current
                    // capacity: capacity 4 needing 10 becomes 10, and capacity 10 needing 11
                    // becomes 15.
                    list.content = current.copyOf(maxOf(required, current.size * 3 / 2))
                }
                val content = list.content
                val size = list.size
                // Shift the existing tail to make room for the new elements.
                if (index != size) {
                    content.copyInto(content, elements.size + index, index, size)
                }
                elements.copyInto(content, index, 0, elements.size)
                list.size += elements.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        value = list
    }

    /**
     * Offsets are packed with x in the high 32 bits and y in the low 32. Each axis adds the
     * supplied offset to the anchor edge, and clampPosition fits it to the popup and window size.
     * Only x depends on layout direction.
     */
    override fun place(anchorBounds: PixelRect, windowSize: Long, layoutDirection: LayoutDir, popupContentSize: Long): Long {
        val offset = ((value as OffsetSupplier).current() as PixelOffset).packedValue
        val x = clampPosition(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDir.Ltr
        )
        // The y value is masked to its low 32 bits so that a negative y cannot set high bits over
        // x; for example, x=10 and y=20 give (10 shl 32) or 20.
        return clampPosition(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL or (x.toLong() shl 32)
    }

    /**
     * Kind 23 sends value as an AuthRequest through the auth service. Any other kind sends it as a
     * GetCredentialRequest. In both branches the callback wraps the completion source, so the
     * remote reply completes that task.
     */
    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            23 -> {
                val authClient = client as AuthApiClient
                val source = completion as TaskResultSource
                val callback = AuthResultCallback(source, 0)
                val service = authClient.q() as AuthApiService
                val request = value as AuthRequest
                val data = service.obtainData()
                data.writeStrongBinder(callback)
                AuthParcels.writeTyped(data, request)
                service.transact(data, 1)
            }
            else -> {
                val source = completion as TaskResultSource
                val request = value as GetCredentialRequest
                val credentialClient = client as IdentityCredentialClient
                val callback = CredentialResultCallback(source, 1)
                val service = credentialClient.q() as IdentityCredentialService
                val settings = CallerSettings(-1, -1, 0, true)
                val options = RequestOptions(settings)
                val proxy = service as IdentityCredentialServiceProxy
                val data = Parcel.obtain()
                // The interface token goes first, then the callback binder, the request and the
                // options, in that order.
                data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                data.writeStrongBinder(callback)
                IdentityParcels.writeTyped(data, request)
                IdentityParcels.writeTyped(data, options)
                proxy.transact(data, 1)
            }
        }
    }

    /**
     * Closing a sub-menu closes its whole root menu before the presenter's callback, if any, is
     * told.
     */
    override fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (value as MenuPresenterBase).callback
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector) {
        // release in the finally block runs whether the wrapped block completes, throws or is
        // cancelled.
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            (value as suspend ValueCollector.() -> Unit).invoke(checked)
        } finally {
            checked.release()
        }
    }

    /**
     * Converts a permission-to-granted map into the array form of onRequestPermissionsResult:
     * granted becomes 0 and denied becomes -1, so {CAMERA=true, MIC=false} gives [0, -1]. Keys and
     * values come from the same map, so index i of each array describes the same permission.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        val grants = result as Map<String, Boolean>
        val manager = value as ScreenManager
        val permissions = grants.keys.toTypedArray()
        val values = ArrayList(grants.values)
        val grantResults = IntArray(values.size)
        for (i in 0 until values.size) {
            grantResults[i] = if (values[i]) 0 else -1
        }
        // Nothing happens when no launched request is pending, nor when its owner is gone.
        val request = manager.launchedRequests.pollFirst() ?: return
        val ownerId = request.ownerId
        // pollFirst consumes the oldest pending request, so each result answers requests in launch
        // order.
        manager.store.findById(ownerId)?.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
    }

    /**
     * Every code, including the error codes 6 to 8, is passed on as the receiver's result code.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val error = data as Throwable?
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    fun getValue() {
        value as ValueTarget
    }

    /**
     * The index is ignored; every call returns the same spring set up by the two-float
     * constructor.
     */
    override fun get(index: Int): FloatSpec = value as FloatSpring

    @Suppress("UNCHECKED_CAST")
    override fun createEnumMap(): Any? {
        val type = value as Type
        if (type is ParameterizedType) {
            val keyType = type.actualTypeArguments[0]
            if (keyType is Class<*>) {
                // Type arguments are erased; the map takes its key type from the class passed in.
                return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
            }
            failInvalidType("Invalid EnumMap type: ", type)
            return null
        }
        failInvalidType("Invalid EnumMap type: ", type)
        return null
    }

    /**
     * Returns a fixed true state when loading is done. Otherwise it returns a false flag that
     * LoadCallback can update once the loader reports.
     */
    fun loadedState(): State {
        val loader = EmojiFontLoader.get()
        // 1 means the fonts are already loaded.
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val state = observableFlag(false)
        val callback = LoadCallback(state, this)
        (loader.lock as ReadWriteLock).writeLock().lock()
        try {
            // The state is read again under the write lock because the first read held no lock. In
            // states 1 and 2 the callback is posted to the handler with that state instead of
            // being queued in callbacks.
            if (loader.state != 1 && loader.state != 2) {
                loader.callbacks.add(callback)
            } else {
                val handler = loader.handler
                val loadState = loader.state
                val pending = Arrays.asList(callback)
                handler.post(CallbackDispatch(pending, loadState, null))
            }
        } finally {
            (loader.lock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    /**
     * Returns false for the presenter's own menu or when there is no callback; otherwise the
     * callback's answer is returned.
     */
    override fun onSubMenuOpened(menu: MenuModel?): Boolean {
        val presenter = value as MenuPresenterBase
        if (menu !== presenter.menu) {
            // The opened sub-menu must have an item.
            (menu as SubMenuModel).item!!
            val callback = presenter.callback
            if (callback != null) {
                return callback.onSubMenuOpened(menu)
            }
        }
        return false
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin to the top-left inset. For
     * example, a 100x50 size with left 10, top 5, right 20 and bottom 5 becomes 70x40, translated
     * by (10, 5).
     */
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val context = value as DrawingContext
        val canvas = context.canvas()
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Written as a negated >= so that NaN sizes are rejected as well as negative ones.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) ||
            !(Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        context.updateSize(size)
        canvas.translate(left, top)
    }

    /**
     * Translating to the pivot, scaling, then translating back keeps the pivot fixed: with pivot
     * (50, 50) and scale 2, the point (50, 50) still maps to itself.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as DrawingContext).canvas()
        val pivotX = (pivot shr 32).toInt()
        val x = Float.fromBits(pivotX)
        val pivotY = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(pivotY))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
    }

    fun translate(left: Float, top: Float) {
        (value as DrawingContext).canvas().translate(left, top)
    }

    override fun toString(): String =
        when (kind) {
            1 -> "Bradford"
            else -> super.toString()
        }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(api: AuthApi, request: AuthRequest) {
        kind = 23
        value = request
    }

    /**
     * Kind 13 picks a PlatformVariant by whether the SDK level is at least 28; every other kind
     * starts with an empty AtomicReference.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            13 -> if (Build.VERSION.SDK_INT >= 28) PlatformVariant(5) else PlatformVariant(6)
            else -> AtomicReference<Any?>(null)
        }
    }

    constructor(parent: ParentContext) {
        kind = 17
        value = ContextBinding(EmptyElement, parent)
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Zero core threads, no practical maximum, a 60-second idle timeout and a SynchronousQueue
     * with no capacity mean that each task goes straight to an idle thread or to a new one.
     */
    constructor(threadFactory: WorkerThreadFactory) {
        kind = 18
        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 20
        value = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    companion object {
        @JvmField
        var instance: ServiceHolder? = null

        @JvmField
        val DEFAULT_OPTIONS = OptionSet(0, 0, 0, false, false)

        /** Chromatic adaptation matrix named "Bradford". */
        @JvmField
        val BRADFORD = ServiceHolder(
            1,
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f)
        )

        @JvmStatic
        @Synchronized
        fun getInstance(): ServiceHolder {
            if (instance == null) {
                instance = ServiceHolder(0, false)
            }
            return instance!!
        }
    }
}
