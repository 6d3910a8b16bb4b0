/*
 * Address UI event named OnSaveClick, with no fields of its own.
 */
package address3;

public final class OnSaveClickEvent extends AddressUiEvent {
    public OnSaveClickEvent() {
        super("OnSaveClick");
    }
}
