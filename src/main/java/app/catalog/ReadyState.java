package app.catalog;

/**
 * the item [itemId] of the list [listId] is selected; StateDispatcher matches no branch for it.
 */
public final class ReadyState extends DeletionReasonsResponseDto {
    public final String listId;
    public final String itemId;

    public ReadyState(String listId, String itemId) {
        this.listId = listId;
        this.itemId = itemId;
    }
}
