/*
 * Serializable receipt line, decoded by PromoSerializer, which its companion returns. ItemList
 * holds these in its list. childSerializers follows the constructor's parameter order, and slot 5
 * is the string-list serializer for children. The seen mask decides whether each optional field
 * keeps its decoded value or falls back to null.
 */
package app.items;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Receipt {

    @NotNull
    public static final ReceiptCompanion Companion = new ReceiptCompanion();

    public final String name;
    public final String note;
    public final String type;
    public final int count;
    public final OrderInfo parent;
    public final List<String> children;
    public final String number;

    public static final KSerializer[] childSerializers = {
        null,
        null,
        null,
        null,
        null,
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null
    };

    public Receipt(int seen, String name, String type, int count, String number,
                   OrderInfo parent, List<String> children, String note) {
        // the first five fields are required
        if (31 != (seen & 31)) {
            // For example, seen = 15 lacks bit 4 (parent): 15 & 31 = 15, which is not 31, so
            // decoding stops here.
            PluginExceptionsKt.throwMissingFieldException(seen, 31, PromoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.type = type;
        this.count = count;
        this.number = number;
        this.parent = parent;
        // Bit 5 (32) marks children and bit 6 (64) marks note. Each is null when its bit is clear,
        // so seen = 31 leaves both null.
        if ((seen & 32) == 0) {
            this.children = null;
        } else {
            this.children = children;
        }
        if ((seen & 64) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }
}
