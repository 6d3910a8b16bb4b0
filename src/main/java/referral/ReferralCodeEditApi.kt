package referral

import features.Feature

/**
 * Public API of the referral-code editing feature, registered in the feature registry under this
 * type.
 */
interface ReferralCodeEditApi : Feature
