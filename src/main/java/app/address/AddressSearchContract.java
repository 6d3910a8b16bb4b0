package app.address;

/**
 * Use case that creates an address from a search; its implementation (AddressSearchInteractor)
 * declares its own members.
 */
public interface AddressSearchContract {
}
