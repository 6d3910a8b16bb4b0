package notificationsui

import notifications.NotificationItem

/** A notification row's callback: kind 0 opens the notification, kind 1 removes it. */
class NotificationAction(
    private val viewModel: NotificationsViewModel,
    private val item: NotificationItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.open(item) else viewModel.remove(item)
    }
}
