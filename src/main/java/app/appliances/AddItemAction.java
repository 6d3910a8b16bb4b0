package app.appliances;

import java.util.List;
import java.util.Objects;

/**
 * Adds count of an item to the basket; shown in the basket before the server answers.
 */
public final class AddItemAction
    extends ApplianceAction {
    public AddItemAction(String itemId, int count, String metaItemId, String groupId,
            String itemItemLayout, List<String> compositionMetaIds) {
        this.itemId = itemId;
        this.count = count;
        this.metaItemId = metaItemId;
        this.groupId = groupId;
        this.itemItemLayout = itemItemLayout;
        this.compositionMetaIds = compositionMetaIds;
    }

    public final String itemId;

    public final int count;

    public final String metaItemId;

    public final String groupId;

    public final String itemItemLayout;

    public final List<String> compositionMetaIds;

    /**
     * Equal actions are removed together once their request completes, as data classes compare.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof AddItemAction)) {
            return false;
        }

        AddItemAction o = (AddItemAction)object;

        return Objects.equals(itemId, o.itemId) && count == o.count
            && Objects.equals(metaItemId, o.metaItemId) && Objects.equals(groupId, o.groupId)
            && Objects.equals(itemItemLayout, o.itemItemLayout)
            && Objects.equals(compositionMetaIds, o.compositionMetaIds);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(itemId, count, metaItemId, groupId, itemItemLayout, compositionMetaIds);
    }

    @Override
    public final String toString() {
        return "AddItemAction(itemId=" + itemId + ", count=" + count + ", metaItemId=" + metaItemId
            + ", groupId=" + groupId + ", itemItemLayout=" + itemItemLayout
            + ", compositionMetaIds=" + compositionMetaIds + ")";
    }
}
