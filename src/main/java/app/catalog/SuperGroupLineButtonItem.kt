package app.catalog

import com.google.android.gms.internal.measurement.h4_2

/**
 * Button data for one super-group line; data class equality compares all four strings.
 */
data class SuperGroupLineButtonItem(
    val id: String,
    val sourceLink: String,
    val title: String,
    val image: String,
) : h4_2()
