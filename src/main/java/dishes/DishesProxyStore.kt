package dishes

import app.dishes.models.DishScreenRack

/**
 * Hands the racks of dishes a screen is showing over to the dish pager that opens from it;
 * each [setRacks] call replaces the racks given before.
 */
interface DishesProxyStore {
    fun setRacks(racks: List<DishScreenRack>)
}
