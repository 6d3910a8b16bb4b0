package app.payment.sberpay

/**
 * Deep-link variants that open a SberPay invoice in the Sberbank app or on its web site.
 */
enum class SberPayLinkType {
    APP_SCHEME,
    ONLINE_WEB,
    WEB,
    ANDROID_APP,
}
