package app.session

import kotlinx.serialization.Serializable

/**
 * The SberPay bridge's "back to the app" message, decoded from its JSON by
 * [app.filters.SberPayRequestCollector]; its receivers read none of its fields.
 */
@Serializable
class BackAppViewModel
