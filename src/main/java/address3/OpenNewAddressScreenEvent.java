/*
 * Address event named OpenNewAddressScreen; it carries nothing beyond that name.
 */
package address3;

public final class OpenNewAddressScreenEvent extends AddressEvent {
    public OpenNewAddressScreenEvent() {
        super("OpenNewAddressScreen");
    }
}
