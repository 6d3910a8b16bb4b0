package app.navigation3

public data class NavigationBarViewState(
    val address: AddressState,
    val showBar: Boolean,

    /** Счетчик непрочитанных сообщений. */
    val unreadMessagesCount: Int,
    /** Картинка профиля/аватара. */
    val userAvatarUrl: String?,
    /** Тень бара. */
    val showShadow: Boolean,
    /** Неавторизованная зона. */
    val isUnauthorizedZone: Boolean,

    /** Количество бонусов. */
    val bonusesCount: Int?,
    /** Строка бейджа бонусов. */
    val bonusesBadge: String?,

    /** A delivery location had been chosen when the main screen opened. */
    val hasAddress: Boolean = false,
    /** The user's profile has loaded, so the user is signed in. */
    val isAuthorized: Boolean = false,
    /** The "new_widget_pl" A/B test shows the new price variant. */
    val newPlPriceVariant: Boolean = false,
) {
    public companion object {
        /**
         * Starting state: bar shown without shadow, zero unread messages, no avatar, and null
         * bonuses, which stays distinct from a zero bonus count.
         */
        public val DEFAULT: NavigationBarViewState = NavigationBarViewState(
            address = AddressState(),
            showBar = true,
            unreadMessagesCount = 0,
            userAvatarUrl = null,
            showShadow = false,
            isUnauthorizedZone = false,
            bonusesCount = null,
            bonusesBadge = null,
        )
    }
}
