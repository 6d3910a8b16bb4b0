/*
 * Page event named UpdateCurrentPage, carrying the page number given at construction.
 */
package app.dishes.models;

public final class UpdateCurrentPageEvent extends PageEvent {
    public final int page;

    public UpdateCurrentPageEvent(int page) {
        super("UpdateCurrentPage");
        this.page = page;
    }

}
