package ui.appliances

/**
 * Module of the checkout's appliances (cutlery) bindings. CheckoutComponent builds the appliances
 * use case itself (app.badge.BadgeController over the basket), so the module adds no bindings.
 */
class AppliancesModule
