package app.ui.appliances

import appliances.AppliancesApi

/** The appliances feature's component (app.onboarding.component.FeatureFactory type 9). */
class AppliancesProvider : AppliancesApi
