/*
 * ScreenEvent that carries an id string, labelled "OpenOrderScreen".
 */
package app.dishes.ui

import app.dishes.models.ScreenEvent

class OpenOrderScreenEvent(
    val id: String
) : ScreenEvent("OpenOrderScreen")
