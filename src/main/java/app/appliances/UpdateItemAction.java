package app.appliances;

import java.util.List;
import java.util.Objects;

/**
 * Takes count of an item with this composition out of the basket.
 */
public final class UpdateItemAction
    extends ApplianceAction {
    public UpdateItemAction(int count, String itemId, List<String> compositionMetaIds) {
        this.count = count;
        this.itemId = itemId;
        this.compositionMetaIds = compositionMetaIds;
    }

    public final int count;

    public final String itemId;

    public final List<String> compositionMetaIds;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof UpdateItemAction)) {
            return false;
        }

        UpdateItemAction o = (UpdateItemAction)object;

        return count == o.count && Objects.equals(itemId, o.itemId)
            && Objects.equals(compositionMetaIds, o.compositionMetaIds);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(count, itemId, compositionMetaIds);
    }

    @Override
    public final String toString() {
        return "UpdateItemAction(count=" + count + ", itemId=" + itemId
            + ", compositionMetaIds=" + compositionMetaIds + ")";
    }
}
