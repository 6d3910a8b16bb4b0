/*
 * Data-less event sent by ScreenFlowCollector after filtered categories are shown.
 */
package app.supergroup;

public final class OnCategoriesUpdatedEvent extends ScreenEvent {
    public OnCategoriesUpdatedEvent() {
        super("OnCategoriesUpdated");
    }
}
