/*
 * Caches one composable content lambda per item key and answers content-type lookups, using the
 * cache first and the item provider as a fallback.
 */
package app.compose

import app.lazy.ItemProviderSource
import app.runtime.lambda.TrackedLambda
import androidx.compose.runtime.saveable.SaveableStateHolder as StateHolder

import java.util.LinkedHashMap

class ComposableLambdaCache(
    @JvmField val stateHolder: StateHolder,
    itemProvider: ItemProviderSource,
) {
    @JvmField val itemProvider: Function0<*> = itemProvider
    @JvmField val lambdaMap = LinkedHashMap<Any?, ComposableLambdaEntry>()

    /**
     * An entry is reused only when its index and content type both still match; otherwise a new
     * entry replaces it under the same key. The TrackedLambda is built once per entry and stored
     * in content, so later calls return the same object.
     */
    fun composableLambda(key: Any?, index: Int, contentType: Any?): Function2<*, *, *> {
        val lambdaMap = lambdaMap
        val ent = lambdaMap[key]
        if (ent != null && ent.index == index && ent.contentType == contentType) {
            return ent.content ?: TrackedLambda(
                androidx.compose.foundation.layout.c_2(ent.owner, 2, ent), true,
                1403994769
            ).also {
                ent.content = it
            }
        }
        val created = ComposableLambdaEntry(this, index, key, contentType)

        lambdaMap[key] = created

        return created.content ?: TrackedLambda(
            androidx.compose.foundation.layout.c_2(this, 2, created), true,
            1403994769
        ).also {
            created.content = it
        }
    }

    fun getValueForKey(key: Any?): Any? {
        key ?: return null

        lambdaMap[key]?.let {
            return it.contentType
        }

        // Keys that are not cached are resolved through a fresh provider call; an index of -1
        // means the key is unknown and yields null.
        return (itemProvider.invoke() as ItemProvider).run {
            val i = indexOf(key)
            if (i != -1) contentTypeAt(i) else null
        }
    }
}
