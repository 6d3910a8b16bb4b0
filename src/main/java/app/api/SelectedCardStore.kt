/*
 * Opens the private SharedPreferences file named selected_card once, when the store is built from
 * the given context.
 */
package app.api

import android.content.Context
import android.content.SharedPreferences

class SelectedCardStore(
    context: Context,
) : SelectRepository {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences("selected_card", Context.MODE_PRIVATE)
}
