/*
 * Holds a private SharedPreferences file named address_suggestion, opened once per store instance.
 */
package app.payment.spasibo

import android.content.Context
import android.content.SharedPreferences

class AddressSuggestionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("address_suggestion", Context.MODE_PRIVATE)

}
