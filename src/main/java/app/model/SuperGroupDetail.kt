/*
 * Holds a super group's title, colors, event trigger, menu categories, source and no-content image
 * and text; every field may be null.
 */
package app.model

import app.settings2.EventTrigger

data class SuperGroupDetail(
    val title: String?,
    val titleColor: Int?,
    val eventTrigger: EventTrigger?,
    val backgroundColors: List<String>?,
    val groups: List<MenuCategory>?,
    val noContentImage: String?,
    val noContentDescription: String?,
    val source: String?,
)
