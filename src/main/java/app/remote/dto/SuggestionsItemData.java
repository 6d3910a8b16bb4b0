package app.remote.dto;

/**
 * The "data" node of one address suggestion (GetSuggestionsResponse.SuggestionsItem.Data), built
 * by SuggestionsItemDataSerializer. ConfigEnvelope names this class ConfigOptions.
 */
public final class SuggestionsItemData {
    public final String house;
    public final String stead;
    public final String streetWithType;
    public final String blockType;
    public final String block;
    public final String flat;
    public final String flatType;

    public SuggestionsItemData(int i, String house, String stead, String streetWithType, String blockType,
            String block, String flat, String flatType) {
        // All seven keys are required (bits 0 to 6, mask 127); each may still hold an explicit null.
        if (127 != (i & 127)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 127, SuggestionsItemDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.house = house;
        this.stead = stead;
        this.streetWithType = streetWithType;
        this.blockType = blockType;
        this.block = block;
        this.flat = flat;
        this.flatType = flatType;
    }
}
