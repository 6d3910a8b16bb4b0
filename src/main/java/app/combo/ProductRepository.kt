/*
 * Fetches product data over HTTP with Ktor and keeps the kitchen catalog, custom items and combo
 * menu in in-memory StateFlow caches. Each cached getter returns the stored value unless asked to
 * refresh; otherwise it takes that cache's own Mutex, checks the cache again and loads on the IO
 * dispatcher, so callers arriving together share one load. The kitchen status is written to the
 * "product_preference" shared preferences by saveKitchen and read back once through lastKitchen.
 * The other calls go straight to the network and map the responses to model types, with
 * getSuperGroups and search reading the cached kitchen's active flag.
 */
package app.combo

import android.content.Context
import android.os.SystemClock
import app.model.Button3
import app.model.Catalog
import app.model.ComboGroup
import app.model.ComboItem
import app.model.Dish
import app.model.Info
import app.model.InfoTile
import app.model.ItemSize
import app.model.KitchenStatus
import app.model.Menu
import app.model.SearchResult
import app.model.SuperGroupDetail
import scope.CoroutineDispatchers
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import products.response.ChangeComboResponse
import products.response.ComboResponse
import products.response.Item
import products.response.SearchRequest
import products.response.SearchResponse
import products.response.SuperGroupResponse
import products.response.SuperGroupsResponseWrapper
import java.util.ArrayList

/**
 * The loaders are handed this instance and write into its public caches, which is why those fields
 * are not private.
 */
class ProductRepository(
    val context: Context,
    val httpClient: HttpClient,
    val coroutineDispatchers: CoroutineDispatchers
) : ProductsRepository {

    var lastFetchTime: Long? = null

    /**
     * One lock per cache, so refreshing one cache never waits on a load of another.
     */
    private val customItemsLock = Mutex()
    private val comboLock = Mutex()
    private val kitchenLock = Mutex()
    val kitchenCache = MutableStateFlow<Catalog?>(null)
    val customItemsCache = MutableStateFlow<List<Dish>?>(null)
    val comboCache = MutableStateFlow<Menu?>(null)
    /**
     * Holds SystemClock.uptimeMillis, which counts from boot, so it cannot be compared with
     * wall-clock times or across reboots.
     */
    val kitchenCacheTime = MutableStateFlow<Long?>(null)
    // When MenuLoader last filled comboCache (uptimeMillis)
    val menuCacheTime = MutableStateFlow<Long?>(null)

    // Kitchen stored by saveKitchen during a previous session
    val lastKitchen: KitchenStatus? by lazy {
        // Read once per repository instance; later saveKitchen calls do not change the value
        // already loaded here.
        context.getSharedPreferences("product_preference", Context.MODE_PRIVATE)
            .getString("last_kitchen", null)
            ?.let { Json.decodeFromString(KitchenStatus.serializer().nullable, it) }
    }

    /**
     * Sends the selected ids with a PUT; any missing numeric field in the response becomes 0 and a
     * missing list becomes empty.
     */
    override suspend fun changeCombo(id: String, list: List<String>): Info {
        val response = httpClient.request("meta_items/${id}/ingredients_info") {
            setBody(CustomComboRequest(list))
            method = HttpMethod.Put
        }
        val result = response.body<ChangeComboResponse>()
        return with(result) {
            Info(
                composition = this.composition,
                carb = info?.base ?: 0,
                protein = info?.tax ?: 0,
                fat = info?.fee ?: 0,
                weight = info?.discount ?: 0,
                calories = info?.total ?: 0,
                content = info?.discounts?.map { it as String }?.toImmutableList() ?: persistentListOf(),
            )
        }
    }

    override suspend fun getKitchen(forceRefresh: Boolean): Catalog {
        // Fast path without the lock; with forceRefresh every caller goes on to fetch, one at a
        // time.
        kitchenCache.value?.let { if (!forceRefresh) return it }
        return kitchenLock.withLock {
            // Checked again under the lock, so a caller that waited behind another's load gets
            // that result instead of fetching again.
            val cached = kitchenCache.value
            if (cached == null || forceRefresh) {
                val kitchen = withContext(coroutineDispatchers.io) {
                    fetchKitchen()
                }
                // The cache, timestamp and saved status change only after fetchKitchen returns; if
                // it throws, the previous catalog stays.
                kitchenCache.value = kitchen
                kitchenCacheTime.value = SystemClock.uptimeMillis()
                saveKitchen(kitchen.kitchenStatus)
                kitchen
            } else cached
        }
    }

    override suspend fun fetchCustomItems(id: String): List<ComboGroup> {
        val response = httpClient.request("meta_items/${id}/custom_items") {
            method = HttpMethod.Get
        }
        val result = response.body<ComboResponse>()

        // Null groups give an empty list, a null metaItemId an empty string, and a button is built
        // only when its text is present.
        return result.groups?.map { dto ->
            ComboGroup(title = dto.title.orEmpty(), items = dto.items?.map {
                ComboItem(
                    metaItemId = it.metaItemId?.toString().orEmpty(),
                    isSelected = it.isSelected ?: false,
                    button = it.button?.text?.let { text -> Button3(text) }
                )
            }?.toImmutableList() ?: persistentListOf())
        }.orEmpty()
    }

    private suspend fun fetchKitchen(): Catalog {
        return CatalogLoader(this)()
    }

    override suspend fun getCustomItems(forceRefresh: Boolean): List<Dish> {
        customItemsCache.value?.let { if (!forceRefresh) return it }
        return customItemsLock.withLock {
            val cached = customItemsCache.value
            if (cached == null || forceRefresh) {
                withContext(coroutineDispatchers.io) {
                    // The loader fills customItemsCache and lastFetchTime itself.
                    MenuItemsLoader(this@ProductRepository)() as List<Dish>
                }
            } else cached
        }
    }

    override suspend fun getCombo(forceRefresh: Boolean): Menu {
        comboCache.value?.let { if (!forceRefresh) return it }
        return comboLock.withLock {
            val cached = comboCache.value
            if (cached == null || forceRefresh) {
                withContext(coroutineDispatchers.io) {
                    // Assigned before the lock is released, so callers waiting on comboLock find
                    // it when they check again.
                    fetchCombo().also { comboCache.value = it }
                }
            } else cached
        }
    }

    private suspend fun fetchCombo(): Menu {
        return MenuLoader(this).load()
    }

    override suspend fun getSuperGroups(id: String, lat: Double?, lon: Double?): SuperGroupDetail {
        val response = httpClient.request {
            // The id is used as the whole request URL; latitude and longitude are added only when
            // non-null.
            url(id)
            lat?.let { parameter("latitude", it) }
            lon?.let { parameter("longitude", it) }
            method = HttpMethod.Get
        }
        // False whenever no catalog has been loaded yet.
        val isKitchenActive = kitchenCache.value?.kitchenStatus?.isActive == true
        val text = response.bodyAsText(Charsets.UTF_8)
        // The response comes either wrapped in a "data" object or as a bare group
        return if ((Json.parseToJsonElement(text) as? JsonObject)?.containsKey("data") != true) {
            ModelMapper.toSuperGroupDetail(response.body<SuperGroupResponse>(), id, isKitchenActive)
        } else {
            ModelMapper.toSuperGroupDetail(response.body<SuperGroupsResponseWrapper>().data, id, isKitchenActive)
        }
    }

    // The menu carries its own kitchen status: it replaces the one in the cached catalog (a catalog
    // not loaded yet stays null) and becomes the saved last kitchen.
    fun updateKitchenCache(kitchenStatus: KitchenStatus) {
        kitchenCache.update { it?.copy(kitchenStatus = kitchenStatus) }
        saveKitchen(kitchenStatus)
    }

    /**
     * A null status is stored as the JSON text null, which lastKitchen decodes back to null; apply
     * writes in the background.
     */
    fun saveKitchen(kitchen: KitchenStatus?) {
        val prefs = context.getSharedPreferences("product_preference", Context.MODE_PRIVATE)
        with(prefs.edit()) {
            putString("last_kitchen", Json.encodeToString(KitchenStatus.serializer().nullable, kitchen))
            apply()
        }
    }

    override suspend fun search(query: String): SearchResult {
        val isKitchen = kitchenCache.value?.kitchenStatus?.isActive == true
        val response = httpClient.request("search") {
            setBody(SearchRequest(query))
            method = HttpMethod.Post
        }
        val result = response.body<SearchResponse>()
        val (comment, items) = result.data.let { it?.comment to it?.items }
        // A null or blank comment gives no tile.
        val tile = comment.takeIf { !it.isNullOrBlank() }?.let { InfoTile(it) }
        val products = items.run {
            // Keeps the first item for each itemId in response order: ids a, b, a become a, b.
            // Only the first item with a null itemId is kept, since the set accepts a single null.
            val set = HashSet<Any?>()
            val list = ArrayList<Item>()
            // A null item list gives no products.
            for (t in this ?: return@run emptyList()) {
                if (set.add(t.itemId))
                    list.add(t)
            }
            // Indexes count after duplicates are removed, and every item in one response gets the
            // same categoryId, taken from the hash of the response data.
            list.mapIndexed { index, item ->
                ModelMapper.toItem(
                    item,
                    categoryId = result.data.hashCode().toString(),
                    index = index,
                    defaultItemLayout = ItemSize.SMALL,
                    showLastPrice = isKitchen,
                )
            }
        }
        return SearchResult(products, tile)
    }
}
