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
