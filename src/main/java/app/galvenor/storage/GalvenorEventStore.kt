/*
 * Holds five untyped slots and many constructors, each filling the slots for a different role; the
 * methods then cast the slots back to the types that role expects. The roles are an Event table
 * store, builders that check required properties before creating a value, factories that assemble
 * screen models from component APIs, and a tracker for the stage ids of one capture request at a
 * time. A method works only on an instance built by the matching constructor; otherwise its casts
 * fail. The database methods call c() before a try, call o() only after the work succeeds, and
 * call k() in finally.
 */
package app.galvenor.storage

import a0.q_2
import activeorders.ActiveOrdersModel
import addressapi.AddressApi
import addressapi.AddressComponent
import android.accounts.Account
import android.content.Context
import android.database.Cursor
import basketapi.BasketApi
import basketcomponent.BasketComponent
import cloud.galvenor.mobile_sdk.converters.`GalvenorRoomConverter$stringToHashMap$1`
import cloud.galvenor.mobile_sdk.models.Event
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.o0
import com.google.gson.Gson
import ea.o_2
import gi.c0_2
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kitchenmath.KitchenMathModel
import kitchenmathdata.KitchenMathRepository
import kitchenmathmodule.KitchenMathModule
import kotlin.jvm.internal.p_2
import mainscreen.MainScreenModel
import mainscreenapi.MainScreenApi
import mainscreenapi.MainScreenComponent
import mainscreeninit.InitScreen
import mainscreenstate.MainScreenStateProviderImpl
import menuapi.MenuApi
import menucomponent.MenuComponent
import n0.g_2
import app.client.pipeline.l_2
import app.client.pipeline.v3_2
import networkapi.NetworkApi
import networkcomponent.NetworkComponent
import coroutine.d2_2
import orderchanges.OrderChangeReceiver
import ordersapi.ActiveOrdersUseCase
import ordersapi.OrdersApi
import orderscomponent.OrdersComponent
import ordersmodule.ActiveOrdersModule
import profileapi.ProfileApi
import profilecomponent.ProfileComponent
import settingsapi.RemoteSettingsApi
import settingscomponent.RemoteSettingsComponent
import stories.StoriesModel
import stories.StoriesResourceProvider
import network2.StoriesRepository
import storiesdomain.GetStoriesUseCase
import storiesdomain.ReadStoriesUseCase
import td.f1_2
import td.g0_2
import td.g1_2
import td.h0_2
import td.i0_2
import td.j1_2
import td.k0_2
import td.k1_2
import td.l1_2
import td.m1_2
import td.n0_2
import td.s1_2
import td.x0_2
import uj.t_2
import androidx.room.RoomDatabase as e0_2
import app.galvenor.k_2
import wa.h_2
import app.profile3.j0_2
import app.profile3.m0_2
import app.profile3.y0_2
import app.profile3.z_2
import app.container.n_2
import z.f_2
import z5.i_2

/**
 * The five slots are shared by every constructor and method. Each method reads them by position
 * and casts them, so the caller must pair a method with the constructor that stored matching
 * values.
 */
class GalvenorEventStore {

    // Slots whose meaning depends on the constructor that filled them.
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * The four component constructors set this to the instance itself. setDynamicRange sets it to
     * a dynamic range, and the mode-7 constructor sets it to qb.a_2.b.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * updateUnderLock replaces this while holding the lock, but only when it is given a non-null
     * state.
     */
    @JvmField
    var third: Any? = null

    /**
     * Depending on the constructor, this holds the lock, the delete-by-key statement, the capture
     * edges, a lazy value or a component.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Copies the five parts of an existing g0_2 in order, so buildEvent can create a new g0_2 from
     * them after some slots are changed.
     */
    constructor(source: g0_2) {
        first = source.a
        second = source.b
        third = source.c
        fourth = source.d
        fifth = source.e
    }

    /**
     * Copies the five parts of an h0_2 in the same order that buildAppState reads them back.
     */
    constructor(source: h0_2) {
        first = source.a
        second = source.b
        third = source.c
        fourth = source.d
        fifth = source.e
    }

    /**
     * Builds a chain of three values. third comes from the shared setting, fourth combines second
     * with third, and fifth wraps fourth. Each value is wrapped in ad.q_2 unless it already is
     * one, so no value is wrapped twice.
     */
    constructor(context: Context) {
        first = this
        second = ad.b_2(context)
        val settings: he.e_2 = i7.j0_2.n
        var settingsProvider: Any = settings
        if (settingsProvider !is ad.q_2) {
            settingsProvider = ad.q_2(settings)
        }
        third = settingsProvider
        val contextFactory = second as ad.c_2
        val combined = o_2(contextFactory, 14, settingsProvider)
        var combinedProvider: Any = combined
        if (combinedProvider !is ad.q_2) {
            combinedProvider = ad.q_2(combined)
        }
        fourth = combinedProvider
        val outer = com.android.volley.f_2(24, combinedProvider)
        val outerProvider: Any = outer
        fifth = if (outerProvider !is ad.q_2) ad.q_2(outer) else outerProvider
    }

    /**
     * Each slot is used by one method. insertEvent casts second, insertAll casts third,
     * deleteByKey casts fourth and deleteAll casts fifth. All of them use the database in first.
     */
    constructor(database: e0_2) {
        first = database
        second = q6.a_2(this, database, 8)
        third = x6.b_2(this, database, 0)
        fourth = x6.c_2(database, 0)
        fifth = x6.c_2(database, 1)
    }

    /**
     * second holds the value created with a SUSPEND overflow policy. third combines it with a
     * collector that refers back to this instance. fourth holds the job started in the given
     * scope, after a handler is attached to it.
     */
    constructor(src: ok.f_2, scope: lk.g0_2) {
        first = n5.w_2()
        val sharedFlow = o0.b(1, Int.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
        second = sharedFlow
        val collector = l_2(this, null)
        third = d2_2(sharedFlow, collector)
        val job = j0.e_2.j0(scope, null, 2, n5.k_2(src, this, null), 1)
        job.e0(l2.m0_2(15, this))
        fourth = job
        val flowBlock = n5.h_2(this, null)
        fifth = ok.i_2(flowBlock)
    }

    /**
     * createKitchenMathModel casts second, third and fourth to NetworkComponent,
     * RemoteSettingsComponent and OrdersComponent. The arguments passed here must therefore also
     * have those types.
     */
    constructor(module: KitchenMathModule, network: NetworkApi, settings: RemoteSettingsApi, orders: OrdersApi) {
        fifth = this
        first = module
        second = network
        third = settings
        fourth = orders
    }

    /**
     * createStoriesModel reads first as the Context, second as a NetworkComponent, third as the
     * stories key and fourth as the title.
     */
    constructor(network: NetworkApi, context: Context, storiesKey: String, title: String) {
        fifth = this
        first = context
        second = network
        third = storiesKey
        fourth = title
    }

    /**
     * createMainScreenModel casts each of the first three slots to the matching component type. It
     * uses the InitScreen in fourth as it is.
     */
    constructor(profile: ProfileApi, address: AddressApi, mainScreen: MainScreenApi, initScreen: InitScreen) {
        fifth = this
        first = profile
        second = address
        third = mainScreen
        fourth = initScreen
    }

    /**
     * The arguments are stored in a different order from the parameter list: basket goes to
     * second, orders to third and menu to fourth. This matches the casts in
     * createActiveOrdersModel.
     */
    constructor(module: ActiveOrdersModule, orders: OrdersApi, menu: MenuApi, basket: BasketApi) {
        fifth = this
        first = module
        second = basket
        third = orders
        fourth = menu
    }

    constructor(mode: Int) {
        // Only the default mode prepares the pending stage ids of a capture request.
        when (mode) {
            // These modes leave every slot null.
            2, 5, 6, 9, 10, 11, 12, 13, 14 -> {
            }
            // Mode 7 sets only fifth. buildAccountSettings later casts that value to qb.a_2.
            7 -> fifth = qb.a_2.b
            else -> {
                // Any other mode, such as 0, starts with an empty pending set and no current
                // request. This is the state that submitRequest accepts.
                first = HashSet<Any?>()
                second = null
            }
        }
    }

    /**
     * first and second hold the two values that updateUnderLock passes to its block, and fourth
     * holds the lock that guards them. third stays null until updateUnderLock receives a state.
     */
    constructor(source: r6.f_2) {
        fifth = source
        first = n5.h0_2()
        second = n5.h0_2()
        fourth = ReentrantLock()
    }

    /**
     * third and fourth both hold the same lazy value. getComponentsState and getComponentsManager
     * read only the components in first.
     */
    constructor(components: ri.a_2, typeParameterResolver: ri.g_2, delegateForDefaultTypeQualifiers: Lazy<*>) {
        first = components
        second = typeParameterResolver
        third = delegateForDefaultTypeQualifiers
        fourth = delegateForDefaultTypeQualifiers
        fifth = com.google.firebase.messaging.x_2(this, typeParameterResolver)
    }

    /**
     * Performs no checks, so any of the five parts may be null.
     */
    fun buildResponse(): me.a_2 {
        return me.a_2(first as String?, second as String?, third as String?, fourth as me.b_2?, fifth as me.d_2?)
    }

    /**
     * Collects the names of the required slots that are null; fifth is optional. For example, if
     * first and second are null, the message is "Missing required properties: timestamp type".
     */
    fun buildEvent(): g0_2 {
        var missing = if (first == null) " timestamp" else ""
        if (second == null) {
            missing = missing + " type"
        }
        if (third == null) {
            missing = unnamed.a_2.l(missing, " app")
        }
        if (fourth == null) {
            missing = unnamed.a_2.l(missing, " device")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return g0_2(first as Long?, second as String?, third as k1_2?, fourth as l1_2?, fifth as m1_2?)
    }

    /**
     * Only first and fifth are required. The three slots in between may stay null.
     */
    fun buildAppState(): h0_2 {
        var missing = if (first == null) " execution" else ""
        if (fifth == null) {
            missing = missing + " uiOrientation"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return h0_2(first as j1_2?, second as s1_2?, third as s1_2?, fourth as Boolean?, fifth as Int?)
    }

    /**
     * Only fourth and fifth are required, which are checked in that order. first, second and third
     * may be null.
     */
    fun buildExecution(): i0_2 {
        var missing = if (fourth == null) " signal" else ""
        if (fifth == null) {
            missing = missing + " binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return i0_2(first as s1_2?, second as f1_2?, third as x0_2?, fourth as g1_2?, fifth as s1_2?)
    }

    /**
     * Requires first, third and fifth. The message lists each missing name after the ones before
     * it.
     */
    fun buildException(): k0_2 {
        var missing = if (first == null) " type" else ""
        if (third == null) {
            missing = missing + " frames"
        }
        if (fifth == null) {
            missing = unnamed.a_2.l(missing, " overflowCount")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return k0_2(first as String?, second as String?, third as s1_2?, fourth as f1_2?, fifth as Int?)
    }

    /**
     * Requires first, second, fourth and fifth. third may stay null.
     */
    fun buildFrame(): n0_2 {
        var missing = if (first == null) " pc" else ""
        if (second == null) {
            missing = missing + " symbol"
        }
        if (fourth == null) {
            missing = unnamed.a_2.l(missing, " offset")
        }
        if (fifth == null) {
            missing = unnamed.a_2.l(missing, " importance")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return n0_2(first as Long?, second as String?, third as String?, fourth as Long?, fifth as Int?)
    }

    /**
     * Performs no check. The third constructor argument is always null, so the slots shift by one
     * position from there on.
     */
    fun buildAccountSettings(): h_2 {
        return h_2(first as Account?, second as g_2?, null, third as String?, fourth as String?, fifth as qb.a_2?)
    }

    /**
     * Requires every slot except third. setDynamicRange is one way to fill fifth.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildSurfaceConfig(): f_2 {
        var missing = if (first == null) " surface" else ""
        if (second == null) {
            missing = missing + " sharedSurfaces"
        }
        if (fourth == null) {
            missing = unnamed.a_2.l(missing, " surfaceGroupId")
        }
        if (fifth == null) {
            missing = unnamed.a_2.l(missing, " dynamicRange")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return f_2(first as z.i0_2?, second as List<Nothing>?, third as String?, fourth as Int?, fifth as z_2?)
    }

    /**
     * One statement from the third-slot adapter is reused for every event: g binds an event and s
     * runs the statement. f releases the statement even if an event fails. o() is reached only
     * after the whole list has gone through, and k() runs either way. An empty list still gets and
     * releases the statement but inserts no rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(events: List<Event>) {
        (first as e0_2).b()
        (first as e0_2).c()
        try {
            val adapter = third as k_2<Event>
            val statement: i_2 = adapter.c()
            try {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    adapter.g(statement, iterator.next())
                    statement.s()
                }
            } finally {
                adapter.f(statement)
            }
            (first as e0_2).o()
        } finally {
            (first as e0_2).k()
        }
    }

    /**
     * Uses the adapter in second for a single event, inside the same c()/o()/k() bracket as
     * insertAll.
     */
    @Suppress("UNCHECKED_CAST")
    fun insertEvent(event: Event) {
        (first as e0_2).b()
        (first as e0_2).c()
        try {
            (second as k_2<Event>).h(event)
            (first as e0_2).o()
        } finally {
            (first as e0_2).k()
        }
    }

    fun getAllEvents(): ArrayList<Event>
    {
        // Reads every row with no filter or ordering, so the result follows the order the cursor
        // returns.
        val _sql: String = "SELECT * FROM galvenor_events_table"
        val _statement: v5.h0_2 = v5.h0_2.l(0, _sql)
        (first as e0_2).b()
        (first as e0_2).c()
        try {
            val _cursor: Cursor = lk.h0_2.T(first as e0_2, _statement)
            try {
                val _cursorIndexOfUid: Int = p_2.m(_cursor, "uid")
                val _cursorIndexOfEventType: Int = p_2.m(_cursor, "eventType")
                val _cursorIndexOfTransactionId: Int = p_2.m(_cursor, "transactionId")
                val _cursorIndexOfEnqueueTimestamp: Int = p_2.m(_cursor, "enqueueTimestamp")
                val _cursorIndexOfAdditionalFields: Int = p_2.m(_cursor, "additionalFields")
                val _cursorIndexOfBody: Int = p_2.m(_cursor, "body")
                // Sizes the list to the row count in advance; an empty table gives an empty list.
                val _result: ArrayList<Event> = ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: Event
                    val _tmpUid: Long
                    // uid and enqueueTimestamp are read without a null check. The other four
                    // columns are checked for null before being read as strings.
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                    val _tmpEventType: cloud.galvenor.mobile_sdk.models.k_2
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfEventType)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfEventType)
                    }
                    _tmpEventType = w6.a_2.a(_tmp)
                    val _tmpTransactionId: String?
                    if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                        _tmpTransactionId = null
                    } else {
                        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId)
                    }
                    val _tmpEnqueueTimestamp: Long
                    _tmpEnqueueTimestamp = _cursor.getLong(_cursorIndexOfEnqueueTimestamp)
                    val _tmpAdditionalFields: HashMap<String, Any>
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfAdditionalFields)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfAdditionalFields)
                    }
                    // additionalFields is stored as JSON text and parsed back into a HashMap with
                    // the shared Gson instance.
                    _tmpAdditionalFields = (w6.a_2.a.value as Gson).fromJson<HashMap<String, Any>>(_tmp_1, `GalvenorRoomConverter$stringToHashMap$1`().type)
                    val _tmpBody: String?
                    if (_cursor.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null
                    } else {
                        _tmpBody = _cursor.getString(_cursorIndexOfBody)
                    }
                    _item = Event(_tmpUid,_tmpEventType,_tmpTransactionId,_tmpEnqueueTimestamp,_tmpAdditionalFields,_tmpBody)
                    _result.add(_item)
                }
                (first as e0_2).o()
                // Returns after o(). The inner finally then closes the cursor and releases the
                // statement, and only after that does the outer finally call k().
                return _result
            } finally {
                _cursor.close()
                _statement.o()
            }
        } finally {
            (first as e0_2).k()
        }
    }

    fun deleteByKey(uid: String?) {
        (first as e0_2).b()
        // The statement is taken before c() and released after k(), so it is returned even if
        // executing it fails.
        val _stmt: i_2 = (fourth as l.d_2).c()
        var _argIndex: Int = 1
        // A null uid and a non-null uid are bound to the single parameter at index 1 through
        // different calls.
        if (uid == null) {
            _stmt.f0(_argIndex)
        } else {
            _stmt.n(_argIndex, uid)
        }
        (first as e0_2).c()
        try {
            _stmt.s()
            (first as e0_2).o()
        } finally {
            (first as e0_2).k()
            (fourth as l.d_2).f(_stmt)
        }
    }

    fun deleteAll() {
        (first as e0_2).b()
        // The statement from fifth takes no arguments. It is run and released in the same order as
        // in deleteByKey.
        val _stmt: i_2 = (fifth as l.d_2).c()
        (first as e0_2).c()
        try {
            _stmt.s()
            (first as e0_2).o()
        } finally {
            (first as e0_2).k()
            (fifth as l.d_2).f(_stmt)
        }
    }

    /**
     * The use case and the change receiver both come from providers on the OrdersComponent in
     * third. Each dependency goes through x5.f_2.i before the model is built.
     */
    fun createActiveOrdersModel(): ActiveOrdersModel {
        val basketInteractor = (second as BasketComponent).basketInteractor()
        x5.f_2.i(basketInteractor)
        val activeOrdersUseCase = (third as OrdersComponent).activeOrdersUseCaseProvider.get() as ActiveOrdersUseCase
        x5.f_2.i(activeOrdersUseCase)
        val orderChangeReceiver = (third as OrdersComponent).orderChangeReceiverProvider.get() as OrderChangeReceiver
        x5.f_2.i(orderChangeReceiver)
        val menuInteractor = (fourth as MenuComponent).menuInteractor()
        x5.f_2.i(menuInteractor)
        return ActiveOrdersModel(basketInteractor, activeOrdersUseCase, orderChangeReceiver, menuInteractor)
    }

    /**
     * third must hold the y0_2 reader, and the check on it runs first. The result is d.t() minus
     * b, read while holding the reader's lock a; for example, 4 and 1 give 3.
     */
    fun getRemainingCapacity(): Int {
        x.d_2.k()
        q_2.r("The ImageReader is not initialized.", third != null)
        val imageReader = third as y0_2
        synchronized(imageReader.a) {
            return imageReader.d.t() - imageReader.b
        }
    }

    /**
     * Valid only on an instance built by the constructor that takes components, because it casts
     * first to ri.a_2.
     */
    fun getComponentsState(): c0_2 {
        return (first as ri.a_2).o
    }

    fun getComponentsManager(): t_2 {
        return (first as ri.a_2).a
    }

    /**
     * The state provider goes through x5.f_2.j, while the other fetched dependencies go through
     * x5.f_2.i.
     */
    fun createMainScreenModel(): MainScreenModel {
        val profileDataInteractor = (first as ProfileComponent).profileDataInteractor()
        x5.f_2.i(profileDataInteractor)
        val addressInteractor = (second as AddressComponent).addressInteractor()
        x5.f_2.i(addressInteractor)
        val mainScreenStateProvider =
            (third as MainScreenComponent).mainScreenStateProviderImplProvider.get() as MainScreenStateProviderImpl
        x5.f_2.j(mainScreenStateProvider)
        val initScreen = fourth as InitScreen
        return MainScreenModel(addressInteractor, mainScreenStateProvider, initScreen, profileDataInteractor)
    }

    /**
     * Creates a new KitchenMathRepository from the network client on every call.
     */
    fun createKitchenMathModel(): KitchenMathModel {
        val httpClient = (second as NetworkComponent).httpClient()
        x5.f_2.i(httpClient)
        val kitchenMathRepository = KitchenMathRepository(httpClient)
        val remoteSettings = (third as RemoteSettingsComponent).remoteSettings()
        x5.f_2.i(remoteSettings)
        val activeOrderChangeReceiver = (fourth as OrdersComponent).orderChangeReceiverProvider.get() as OrderChangeReceiver
        x5.f_2.i(activeOrderChangeReceiver)
        return KitchenMathModel(kitchenMathRepository, remoteSettings, activeOrderChangeReceiver)
    }

    /**
     * Asks the network component for a client twice. Each of the two use cases therefore gets its
     * own StoriesRepository.
     */
    fun createStoriesModel(): StoriesModel {
        val context = first as Context
        val httpClient = (second as NetworkComponent).httpClient()
        x5.f_2.i(httpClient)
        val storiesRepository = StoriesRepository(httpClient)
        val storiesKey = third as String
        val getStoriesUseCase = GetStoriesUseCase(storiesRepository, storiesKey)
        val readHttpClient = (second as NetworkComponent).httpClient()
        x5.f_2.i(readHttpClient)
        val readStoriesRepository = StoriesRepository(readHttpClient)
        val readStoriesUseCase = ReadStoriesUseCase(readStoriesRepository)
        val title = fourth as String
        return StoriesModel(getStoriesUseCase, readStoriesUseCase, StoriesResourceProvider(context), title)
    }

    /**
     * The block always runs while the lock is held and receives first and second. A null state
     * leaves third unchanged.
     */
    fun updateUnderLock(state: v3_2?, block: (n5.h0_2, n5.h0_2) -> Unit) {
        val lock = fourth as ReentrantLock
        try {
            lock.lock()
            if (state != null) {
                third = state
            }
            block(first as n5.h0_2, second as n5.h0_2)
        } finally {
            lock.unlock()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onImageReceived(image: m0_2) {
        x.d_2.k()
        // With no current request, the image is closed and then dropped.
        if (second == null) {
            q_2.v("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
            image.close()
        } else {
            // The stage id is looked up from the image's data with the key g from the current
            // request. It must be in the pending set, and it is removed before the image is passed
            // to edges.a.
            val stageId = image.b0().a().a((second as n_2).g)
            Objects.requireNonNull(stageId)
            val intValue = stageId as Int
            val contains = (first as MutableSet<Any?>).contains(intValue)
            q_2.r("Received an unexpected stage id$intValue", contains)
            (first as MutableSet<Any?>).remove(intValue)
            val edges = fourth as y.c_2
            Objects.requireNonNull(edges)
            edges.a.accept(image)
            // For example, with a request pending {1, 2}, an image for 1 leaves {2}. The image for
            // 2 empties the set, clears second and completes the callback, unless the callback's g
            // is set.
            if ((first as MutableSet<Any?>).isEmpty()) {
                val request = second as n_2
                second = null
                val callback = request.f as y.p_2
                x.d_2.k()
                if (!callback.g) {
                    callback.e.a(null)
                }
            }
        }
    }

    /**
     * Requires that at least one image slot is free and that the previous request has no pending
     * stage ids. It then records the new request and its stage ids before passing it to edges.b.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitRequest(request: n_2) {
        x.d_2.k()
        q_2.r("Too many acquire images. Close image to be able to process next.", getRemainingCapacity() > 0)
        q_2.r("The previous request is not complete", second == null || (first as MutableSet<Any?>).isEmpty())
        second = request
        (first as MutableSet<Any?>).addAll(request.h)
        val edges = fourth as y.c_2
        Objects.requireNonNull(edges)
        edges.b.accept(request)
        // The listener is attached to the request's future i and runs on the executor from
        // q_2.w().
        val completionListener = l4_2(this, 7, request)
        val executor = q_2.w()
        val future = request.i
        future.a(c0.b_2(future, completionListener), executor)
    }

    /**
     * Does nothing when no request is current or when the callback's g is set.
     */
    fun onCaptureFailed(failure: j0_2) {
        x.d_2.k()
        val request = second as n_2?
        if (request != null) {
            val callback = request.f as y.p_2
            x.d_2.k()
            if (!callback.g) {
                val retryControl = callback.a
                x.d_2.k()
                // A retry is used up while attempts remain; otherwise the failure is reported.
                val remainingRetries = retryControl.a
                // For example, a count of 2 drops to 1 and the request is retried. A count of 0
                // leaves nothing to retry, so the failure task runs on retryControl.b.
                val retried: Boolean
                if (remainingRetries > 0) {
                    retried = true
                    retryControl.a = remainingRetries - 1
                } else {
                    retried = false
                }
                if (!retried) {
                    x.d_2.k()
                    val failureTask = i.g0_2(retryControl, 21, failure)
                    retryControl.b.execute(failureTask)
                }
                // Runs for both outcomes: callback.a() and then error reporting through
                // callback.e.
                callback.a()
                callback.e.b(failure)
                // A retried request is placed at the front of the manager's queue before
                // manager.c() is called.
                if (retried) {
                    val manager = callback.b
                    x.d_2.k()
                    q_2.v("TakePictureManager", "Add a new request for retrying.")
                    manager.a.addFirst(retryControl)
                    manager.c()
                }
            }
        }
    }

    /**
     * Rejects null by throwing an exception instead of storing it. The stored value is what
     * buildSurfaceConfig later reads as fifth.
     */
    fun setDynamicRange(dynamicRange: z_2?) {
        if (dynamicRange == null) {
            throw NullPointerException("Null dynamicRange")
        }
        fifth = dynamicRange
    }
}
