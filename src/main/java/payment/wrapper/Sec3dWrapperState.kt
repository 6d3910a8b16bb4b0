package payment.wrapper

/**
 * The 3-D Secure wrapper screen shows only the bank's page: its state holds nothing.
 */
class Sec3dWrapperState
