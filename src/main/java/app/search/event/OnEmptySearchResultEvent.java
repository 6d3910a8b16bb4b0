/*
 * A ScreenEvent with no fields, built with the label OnEmptySearchResult.
 */
package app.search.event;

public final class OnEmptySearchResultEvent extends ScreenEvent {
    public OnEmptySearchResultEvent() {
        super("OnEmptySearchResult");
    }
}
