/*
 * Bottom-sheet event named CloseBottomSheet, carrying no data beyond that name.
 */
package app.bonuses3;

public final class CloseBottomSheetEvent extends BottomSheetEvent {
    public CloseBottomSheetEvent() {
        super("CloseBottomSheet");
    }
}
