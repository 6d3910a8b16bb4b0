/*
 * A super-groups screen: styled title, description, optional trigger, background colors, the
 * groups themselves, and an image and text for when there is nothing to show.
 */
package app.discovery

import app.settings2.EventTrigger
import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuperGroups(val title: String, val titleColor: Int?, val description: String, val triggerEvent: EventTrigger?, val backgroundColors: ItemList<Int>, val groups: ItemList<SuperGroup>, val noContentImage: String, val noContentDescription: String)
