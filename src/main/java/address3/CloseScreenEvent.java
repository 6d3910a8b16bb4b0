/*
 * Address event whose store name is always CloseScreen; it holds no data.
 */
package address3;

public final class CloseScreenEvent extends AddressEvent {
    public CloseScreenEvent() {
        super("CloseScreen");
    }
}
