package mapper

import referral.ReferralCodeEditApi

/** The referral-code editing feature's component (unnamed.DependencyFactory index 28). */
class ProfileMapper : ReferralCodeEditApi
