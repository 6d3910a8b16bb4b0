package app.supergroup;

/**
 * Search request whose query and category reach onOpenSearch unchanged, possibly null.
 */
public final class OpenSearchAction extends ScreenAction {

    public final String query;
    public final String category;

    public OpenSearchAction(String str, String str2) {
        super("OpenSearch");
        this.query = str;
        this.category = str2;
    }
}
