package recommendations

import androidx.compose.runtime.mutableStateListOf

/**
 * Which dishes of the menu show their recommendations: a dish added to the basket opens the rail
 * of dishes recommended with it, and it stays open while the screen lives.
 */
class RecommendationsHost {
    private val openDishIds = mutableStateListOf<String>()

    fun isOpen(dishId: String): Boolean = dishId in openDishIds

    fun open(dishId: String) {
        if (dishId !in openDishIds) openDishIds.add(dishId)
    }
}
