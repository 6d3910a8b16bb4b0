package app.model

import kotlinx.collections.immutable.ImmutableList as a_2

/**
 * imageUrl defaults to an empty string, not null, when omitted at construction.
 */
data class Dishes(
    override val listId: String,
    val type: TordeLixQuestion,
    val colors: a_2,
    val id: String,
    val title: String,
    val shortTitle: String?,
    val items: a_2,
    val imageUrl: String? = "",
    val source: String?,
    val showButton: Boolean,
    val button: ActionButton?,
    val sourceTitle: String?
) : Labeled
