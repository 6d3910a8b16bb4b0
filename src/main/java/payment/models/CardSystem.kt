package payment.models

/**
 * Payment system of a card. [value] is the system's name as the order API takes it.
 */
enum class CardSystem(val value: String) {
    VISA("visa"),
    MC("mc"),
    MIR("mir"),
    UNKNOWN("unknown"),
}
