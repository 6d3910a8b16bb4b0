package uievents

/**
 * The appliances sheet of the order detail screen: the selected appliances (null until the
 * appliance status is known) and whether a change request is running.
 */
data class AppliancesState(
    val appliances: app.model.basket.AppliancesState?,
    val progress: Boolean,
)
