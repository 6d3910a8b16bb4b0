package app.address;

/**
 * Use case over the address repository that notifies once a kitchen is ready; its implementation
 * (AddressRepositoryWrapper) declares its own members.
 */
public interface AddressRepositoryProvider {
}
