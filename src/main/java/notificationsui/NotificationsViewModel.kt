package notificationsui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import notifications.NotificationItem

/** The notifications list: opening one, and removing one from the list. */
class NotificationsViewModel : ViewModel() {
    private val mutableItems = MutableStateFlow<List<NotificationItem>>(emptyList())
    val items: StateFlow<List<NotificationItem>> = mutableItems
    private val openedItem = MutableStateFlow<NotificationItem?>(null)
    val opened: StateFlow<NotificationItem?> = openedItem

    fun open(item: NotificationItem) {
        openedItem.value = item
    }

    fun remove(item: NotificationItem) {
        mutableItems.value = mutableItems.value.filter { it.id != item.id }
    }
}
