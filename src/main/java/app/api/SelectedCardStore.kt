package app.api

import android.content.Context
import android.content.SharedPreferences

class SelectedCardStore(
    context: Context,
) : CardStore {

    /**
     * Reads and writes the "selected_card" preferences file, private to this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("selected_card", Context.MODE_PRIVATE)
}
