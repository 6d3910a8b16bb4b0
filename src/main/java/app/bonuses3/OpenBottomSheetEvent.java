/*
 * Bottom-sheet event named OpenBottomSheet; it holds no data beyond that name.
 */
package app.bonuses3;

public final class OpenBottomSheetEvent extends BottomSheetEvent {
    public OpenBottomSheetEvent() {
        super("OpenBottomSheet");
    }
}
