/*
 * Converts MenuStoriesResponse to and from a twelve-key structure as a GeneratedSerializer.
 * Reading and writing share one descriptor, and each element index ties a key to both a bitmask
 * bit and a constructor argument. Reading loops over the returned element indices, records each
 * field it sees in a bitmask, and reaches the constructor only when all twelve bits are set.
 * Writing emits every field in the same index order.
 */
package app.stories.data

import kotlinx.serialization.internal.GeneratedSerializer as f0_2
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as g1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.KSerializer as c_2
import kotlinx.serialization.UnknownFieldException as n_2
import kotlinx.serialization.encoding.Encoder as d_2

object MenuStoriesResponseSerializer : f0_2 {
    /**
     * The twelve keys are listed in the same order as indices 0 to 11 in d and b, and the size
     * argument 12 must match their count. If these keys are reordered without also reordering the
     * when branches and the E calls, values end up paired with the wrong keys.
     */
    val descriptor: g1_2 = g1_2(
        "ru.veldarex.feature.stories.data.response.MenuStoriesResponse", this, 12).apply {
        k("button_text", false)
        k("close_stories_url", false)
        k("first_page_background_image", false)
        k("first_page_text", false)
        k("first_page_title", false)
        k("second_page_background_image", false)
        k("second_page_text", false)
        k("second_page_title", false)
        k("third_page_background_image", false)
        k("third_page_text", false)
        k("third_page_title", false)
        k("rules_url", false)
    }

    /**
     * Returns the single descriptor built above, so every caller sees the same key order.
     */
    override fun a(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor

    override fun c() {
    }

    /**
     * Builds twelve entries, one per field, each taken from StringSerializer, which matches the
     * all-String constructor.
     */
    override fun e(): Array<c_2> {
        return Array<c_2>(12) { r1_2.a }
    }

    /**
     * Fields are read in whatever order their indices arrive, so the keys may come in any order. A
     * repeated index overwrites the earlier value and sets a bit that is already set, which leaves
     * the mask unchanged.
     */
    override fun d(decoder: kotlinx.serialization.encoding.Decoder): MenuStoriesResponse {
        val descriptor = descriptor
        val beginStructure = decoder.c(descriptor)
        beginStructure.x()
        // Bitmask of the fields seen so far: index n sets bit 1 shl n, so index 9 sets 0x200 and
        // index 11 sets 0x800.
        var index = 0
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        var field9: String? = null
        var field10: String? = null
        var field11: String? = null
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
                    field1 = beginStructure.y(descriptor, 1)
                }
                2 -> {
                    index = index or 0x04
                    field2 = beginStructure.y(descriptor, 2)
                }
                3 -> {
                    index = index or 0x08
                    field3 = beginStructure.y(descriptor, 3)
                }
                4 -> {
                    index = index or 0x10
                    field4 = beginStructure.y(descriptor, 4)
                }
                5 -> {
                    index = index or 0x20
                    field5 = beginStructure.y(descriptor, 5)
                }
                6 -> {
                    index = index or 0x40
                    field6 = beginStructure.y(descriptor, 6)
                }
                7 -> {
                    index = index or 0x80
                    field7 = beginStructure.y(descriptor, 7)
                }
                8 -> {
                    index = index or 0x100
                    field8 = beginStructure.y(descriptor, 8)
                }
                9 -> {
                    index = index or 0x200
                    field9 = beginStructure.y(descriptor, 9)
                }
                10 -> {
                    index = index or 0x400
                    field10 = beginStructure.y(descriptor, 10)
                }
                11 -> {
                    index = index or 0x800
                    field11 = beginStructure.y(descriptor, 11)
                }
                else -> throw n_2(elementIndex)
            }
        }
        beginStructure.b(descriptor)
        // All twelve fields are required
        if (4095 != (index and 0xfff)) {
            // 0xfff is 4095, which covers bits 0 to 11. If only rules_url is missing, the mask is
            // 0x7ff (2047), so this branch runs. O1 receives the mask, the expected 4095 and the
            // descriptor, and the NullPointerException is thrown if O1 returns.
            com.bumptech.glide.d_2.O1(index, 4095, descriptor)
            throw NullPointerException()
        }
        // The mask check above ensures that each index from 0 to 11 was read before these !! run.
        return MenuStoriesResponse(
            buttonText = field0!!,
            closeStoriesUrl = field1!!,
            firstPageBackgroundImage = field2!!,
            firstPageText = field3!!,
            firstPageTitle = field4!!,
            secondPageBackgroundImage = field5!!,
            secondPageText = field6!!,
            secondPageTitle = field7!!,
            thirdPageBackgroundImage = field8!!,
            thirdPageText = field9!!,
            thirdPageTitle = field10!!,
            rulesUrl = field11!!
        )
    }

    /**
     * Any value that is not a MenuStoriesResponse makes the cast throw before anything is written.
     */
    override fun b(encoder: d_2, value: Any?) {
        value as MenuStoriesResponse
        val descriptor = descriptor
        val beginStructure = encoder.c(descriptor)
        // All twelve fields are written unconditionally, in index order 0 to 11, matching the
        // descriptor keys.
        beginStructure.E(0, value.buttonText, descriptor)
        beginStructure.E(1, value.closeStoriesUrl, descriptor)
        beginStructure.E(2, value.firstPageBackgroundImage, descriptor)
        beginStructure.E(3, value.firstPageText, descriptor)
        beginStructure.E(4, value.firstPageTitle, descriptor)
        beginStructure.E(5, value.secondPageBackgroundImage, descriptor)
        beginStructure.E(6, value.secondPageText, descriptor)
        beginStructure.E(7, value.secondPageTitle, descriptor)
        beginStructure.E(8, value.thirdPageBackgroundImage, descriptor)
        beginStructure.E(9, value.thirdPageText, descriptor)
        beginStructure.E(10, value.thirdPageTitle, descriptor)
        beginStructure.E(11, value.rulesUrl, descriptor)
        beginStructure.b(descriptor)
    }
}
