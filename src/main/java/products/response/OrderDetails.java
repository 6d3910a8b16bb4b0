/*
 * Decoded order details: eight nullable strings and one nullable list. Each field takes its
 * argument only when its own presence bit is set, from 1 for id up to 256 for note, and is null
 * otherwise. No key is required, so an empty input yields an object whose fields are all null.
 * childSerializers supplies an ArrayListSerializer of strings at position 7, the lines slot. Every
 * other position is left null.
 */
package products.response;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class OrderDetails {
    @NotNull
    public static final OrderDetailsCompanion Companion = new OrderDetailsCompanion();

    public final String id;
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};

    public final String amount;

    public final String currency;

    public final String description;

    public final List lines;

    public final String name;

    public final String note;

    public final String status;

    public final String url;

    // seen: bitmask of the fields present in the decoded input
    public OrderDetails(int seen, String id, String name, String description, String currency, String amount, String status, String url, List lines, String note) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, CollaborationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For example, seen = 129 (1 + 128) keeps id and lines and sets the other seven fields to
        // null.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 8) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 16) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        if ((seen & 32) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        if ((seen & 64) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        // Bit 128 governs the list; when it is unset, lines is null rather than empty.
        if ((seen & 128) == 0) {
            this.lines = null;
        } else {
            this.lines = lines;
        }
        // 256 is the highest bit tested, so larger bits in seen change nothing here.
        if ((seen & 256) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }
}
