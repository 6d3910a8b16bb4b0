package notice

import cartmodel.CartNotice
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands the cart's one-off notices to the screen, which shows each once. */
class NoticeHandler {
    private val mutableNotices = MutableSharedFlow<CartNotice>(extraBufferCapacity = 8)

    val notices: SharedFlow<CartNotice> = mutableNotices

    fun show(notice: CartNotice) {
        mutableNotices.tryEmit(notice)
    }
}
