/*
 * Keeps a set of StoreItem values per key in a KeyedCache, supporting replace-on-equal insertion,
 * attribute matching and read-only listing. replaceItem and findMatch create the set for a missing
 * key, while getItems does not.
 */
package app.store

import app.cache.KeyedCache
import app.content.DefaultProvider
import io.ktor.http.Url as MeasurePolicy

class ItemStore : CustomComboState {

    private val items = KeyedCache()

    override fun replaceItem(key: MeasurePolicy, item: StoreItem) {
        val set = items.getOrCreate(key, DefaultProvider.itemSetFactory) as MutableSet<StoreItem>
        if (!set.add(item)) {
            // An equal item is already present: replace it with the new instance.
            set.remove(item)
            set.add(item)
        }
    }

    override fun findMatch(key: MeasurePolicy, model: Map<String, String>): Any? {
        for (element in items.getOrCreate(key, DefaultProvider.lookupSetFactory) as Set<*>) {
            val item: StoreItem = element as StoreItem
            // Returns the first item in set order whose attributes hold every pair in model; an
            // empty model matches the first item, and an empty set gives null.
            if (model.all { (entryKey, value) -> item.attributes[entryKey] == value }) {
                return item
            }
        }
        return null
    }

    override fun getItems(key: MeasurePolicy): Any {
        return items.get(key) as Set<*>? ?: emptySet<Any>()
    }
}
