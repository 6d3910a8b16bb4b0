/*
 * Converts StoriesDto to and from a three-key structure as a GeneratedSerializer, with reading and
 * writing sharing one descriptor. Reading records the keys it sees in a bitmask and requires only
 * bit 0, which is close_stories_url; the other two fields stay null when absent. Writing always
 * emits close_stories_url, and emits each optional field when t(descriptor) returns true or the
 * field is non-null.
 */
package app.stories.data

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.KSerializer as c_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.encoding.Encoder as d_2

object StoriesDtoSerializer : f0_2 {
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.stories.data.response.StoriesDto", this, 3).apply {
        // The keys are listed in index order 0, 1 and 2, as read in d and written in b. The true
        // flags sit on the two fields that have defaults.
        k("close_stories_url", false)
        k("show_progress_bar", true)
        k("pages", true)
    }

    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun c() {
    }

    override fun e(): Array<c_2> {
        // The list entry reuses StoriesDto.childSerializers[2], so both classes share one
        // ListSerializer of StoryDto.
        return arrayOf<c_2>(r1_2.a, xk.a_2.c(al.g_2.a),
            xk.a_2.c(StoriesDto.childSerializers[2]!!))
    }

    override fun d(decoder: kotlinx.serialization.encoding.Decoder): StoriesDto {
        val descriptor = descriptor
        val childSerializers = StoriesDto.childSerializers
        val beginStructure = decoder.c(descriptor)
        beginStructure.x()
        var field0: String? = null
        var field2: Boolean? = null
        var field3: List<*>? = null
        var index = 0
        var loop = true
        while (loop) {
            val elementIndex = beginStructure.t(descriptor)
            when (elementIndex) {
                (-1) -> loop = false
                0 -> {
                    index = index or 0x01
                    field0 = beginStructure.y(descriptor, 0)
                }
                1 -> {
                    index = index or 0x02
                    field2 = beginStructure.F(descriptor, 1, al.g_2.a, field2) as Boolean?
                }
                2 -> {
                    index = index or 0x04
                    field3 = beginStructure.F(descriptor, 2, childSerializers[2]!!, field3) as List<*>?
                }
                else -> throw n_2(elementIndex)
            }
        }
        beginStructure.b(descriptor)
        // Only close_stories_url is required
        if (1 != (index and 1)) {
            // Only bit 0 is tested. A mask of 6 (both optional keys present, close_stories_url
            // absent) gives 6 and 1 = 0, so this branch runs, while any mask with bit 0 set
            // passes.
            com.bumptech.glide.d_2.O1(index, 1, descriptor)
            throw NullPointerException()
        }
        // Optional keys that are absent leave field2 and field3 null, which matches the
        // constructor defaults.
        return StoriesDto(
            closeStoriesUrl = field0!!,
            showProgressBar = field2,
            pages = field3
        )
    }

    override fun b(encoder: d_2, value: Any?) {
        value as StoriesDto
        val descriptor = descriptor
        val beginStructure = encoder.c(descriptor)
        beginStructure.E(0, value.closeStoriesUrl, descriptor)
        // A non-null showProgressBar or pages value is always written; a null one is written only
        // when t(descriptor) returns true.
        if (beginStructure.t(descriptor) || value.showProgressBar != null) beginStructure.r(
            descriptor, 1, al.g_2.a, value.showProgressBar)
        if (beginStructure.t(descriptor) || value.pages != null) beginStructure.r(descriptor, 2,
            StoriesDto.childSerializers[2]!!, value.pages)
        beginStructure.b(descriptor)
    }
}
