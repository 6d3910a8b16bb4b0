package kitchen.flow

import payment.dto.CompanyDiscountDto
import payment.models.CompanyDiscount

/**
 * The discount as the payment screen shows it: missing texts become empty, a missing selection
 * unchecked.
 */
internal fun CompanyDiscountDto.toCompanyDiscount(): CompanyDiscount = CompanyDiscount(
    id = id.orEmpty(),
    imgUrl = imageUrl.orEmpty(),
    title = title.orEmpty(),
    text = description.orEmpty(),
    isChecked = isSelected ?: false,
)
