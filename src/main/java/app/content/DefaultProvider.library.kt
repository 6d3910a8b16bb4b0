package app.content

import app.profile3.ProfileUtils
import app.store.ItemCache
import app.store.ItemStore
import io.ktor.utils.io.internal.f_2
import io.ktor.utils.io.jvm.javaio.c_2
import io.ktor.utils.io.m_2
import java.util.Calendar
import java.util.Locale
import sets.OrderedSet
import time.UtcConstants

// Library copies moved out of the R8-merged app/content/DefaultProvider.kt, unchanged: ktor's
// kinds (3 the client's concurrent Attributes, 4 GMTDate's default over a GMT calendar, 5 and 6
// the HTTP cache's UnlimitedCacheStorage and DisabledCacheStorage, 7-10 the cache's per-Url
// entry sets, 14 ByteReadChannel.Empty, a closed ByteChannel, 15 the javaio adapter's class) and
// their shared instances. Not compiled (build-excluded.txt).
class DefaultProvider(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every kind yields a new OrderedSet. Only kinds 7–10 call this.
     */
    fun newSet(): Set<Any?> = when (kind) {
        7 -> OrderedSet<Any?>()
        8 -> OrderedSet<Any?>()
        9 -> OrderedSet<Any?>()
        else -> OrderedSet<Any?>()
    }

    override fun invoke(): Any? = when (kind) {
        3 -> ProfileUtils.newEmptyBuffer()
        4 -> {
            // Locale.ROOT keeps calendar fields independent of the device locale.
            val instance = Calendar.getInstance(UtcConstants.timeZone, Locale.ROOT)
            UtcConstants.fromCalendar(instance, null)
        }
        5 -> ItemStore()
        6 -> ItemCache()
        7 -> newSet()
        8 -> newSet()
        9 -> newSet()
        10 -> newSet()
        14 -> {
            val channel = m_2(false, f_2.c, 8)
            channel.i(null)
            channel
        }
        15 -> c_2::class
    }

    companion object {
        @JvmField val objectClass = DefaultProvider(3)
        @JvmField val calendarValue = DefaultProvider(4)
        @JvmField val newObjectProvider = DefaultProvider(5)
        @JvmField val newFallbackProvider = DefaultProvider(6)
        @JvmField val newSetProvider = DefaultProvider(9)
        @JvmField val newCollectionProvider = DefaultProvider(10)
        @JvmField val newChannelProvider = DefaultProvider(14)
        @JvmField val newClassProvider = DefaultProvider(15)
    }
}
