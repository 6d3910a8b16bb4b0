package appliances

import features.Feature

/** The appliances feature: what the app knows of the kitchen's appliances. */
interface AppliancesApi : Feature
