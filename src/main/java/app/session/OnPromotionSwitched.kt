/*
 * Event data class carrying a CompanyDiscount, registered with ModelBase under the name
 * OnPromotionSwitched.
 */
package app.session

import payment.models.CompanyDiscount

public data class OnPromotionSwitched(val companyDiscount: CompanyDiscount) : ModelBase("OnPromotionSwitched") {
}
