package tips

import payment.card.WalletOption
import payment.models.Sec3dData

/**
 * Открыть Sec3d
 */
data class OpenSec3d(val params: WalletOption, val data: Sec3dData) :
    TipsEffect("OpenSec3d")
