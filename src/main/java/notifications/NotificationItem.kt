package notifications

/** One notification of the notifications list. */
data class NotificationItem(val id: String, val title: String, val text: String?)
