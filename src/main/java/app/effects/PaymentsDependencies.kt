package app.effects

import features.Feature

/**
 * The payments feature as the registry hands it out; its component is
 * [app.core.PaymentsComponentImpl].
 */
interface PaymentsDependencies : Feature
