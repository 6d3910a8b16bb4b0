package dishusecases

import androidx.lifecycle.MutableLiveData
import app.dishes.models.DishPagerBackgroundState

/**
 * Holds the latest background; screens observe it. Set from the main thread (the pager's effect).
 */
class PagerBackgroundStoreImpl : PagerBackgroundStore {
    val backgroundState: MutableLiveData<DishPagerBackgroundState> =
        MutableLiveData(DishPagerBackgroundState(null, null))
}
