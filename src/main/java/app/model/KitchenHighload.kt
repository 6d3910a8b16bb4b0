package app.model

/**
 * Where the kitchen's high load comes from, as the catalog reports it in highload_source:
 * "individual" when this kitchen alone is overloaded, "general" when the whole service is, or
 * null when the kitchen takes orders as usual. The kitchen's own load is checked first.
 */
fun KitchenStatus.highloadInfo(): String? = when {
    individualHighload == true -> "individual"
    highload == true -> "general"
    else -> null
}
