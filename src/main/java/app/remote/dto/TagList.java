/*
 * Holds one required list of tags, decoded element by element.
 */
package app.remote.dto;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class TagList {
    public final List tags;
    @NotNull
    public static final ListSerializerHolder Companion = new ListSerializerHolder();
    /**
     * Elements use SuggestionsItemSerializer directly, without the nullable wrapper that ItemList
     * applies.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(SuggestionsItemSerializer.INSTANCE)};

    public TagList(int i, List list) {
        if (1 != (i & 1)) {
            // Bit 0 marks tags as present; an absent list throws a missing-field error.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, GetSuggestionsResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tags = list;
    }
}
