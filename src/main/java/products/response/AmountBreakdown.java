/*
 * Decoded amount breakdown with five nullable integer amounts and three nullable lists. The
 * constructor takes the presence mask from the serialization plugin. It copies each argument only
 * when that field's bit is set and stores null otherwise, so a missing key and an explicit null
 * both read back as null. childSerializers holds list serializers at positions 5 to 7. Their
 * elements are nullable Tag items, nullable Badge items and strings. The null entries mark slots
 * with no cached serializer.
 */
package products.response;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class AmountBreakdown {
    @NotNull
    public static final AmountBreakdownCompanion Companion = new AmountBreakdownCompanion();

    public final Integer base;
    public static final kotlinx.serialization.KSerializer[] childSerializers = {null, null, null, null, null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(TagSerializer.INSTANCE)), new ArrayListSerializer(BuiltinSerializersKt.getNullable(BadgeSerializer.INSTANCE)), new ArrayListSerializer(StringSerializer.INSTANCE)};

    public final Integer discount;

    public final List discounts;

    public final Integer fee;

    public final List fees;

    public final Integer tax;

    public final List taxes;

    public final Integer total;

    // seen: bitmask of the fields present in the decoded input
    public AmountBreakdown(int seen, Integer base, Integer tax, Integer fee, Integer discount, Integer total, List taxes, List fees, List discounts) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, DishInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 belongs to base. For example, seen = 17 (1 + 16) keeps base and total and sets the
        // other six fields to null.
        if ((seen & 1) == 0) {
            this.base = null;
        } else {
            this.base = base;
        }
        if ((seen & 2) == 0) {
            this.tax = null;
        } else {
            this.tax = tax;
        }
        if ((seen & 4) == 0) {
            this.fee = null;
        } else {
            this.fee = fee;
        }
        if ((seen & 8) == 0) {
            this.discount = null;
        } else {
            this.discount = discount;
        }
        if ((seen & 16) == 0) {
            this.total = null;
        } else {
            this.total = total;
        }
        // Bits 32, 64 and 128 cover the three list fields, in the order taxes, fees, discounts.
        if ((seen & 32) == 0) {
            this.taxes = null;
        } else {
            this.taxes = taxes;
        }
        if ((seen & 64) == 0) {
            this.fees = null;
        } else {
            this.fees = fees;
        }
        // 128 is the highest bit tested, so bits above 255 in seen change nothing here.
        if ((seen & 128) == 0) {
            this.discounts = null;
        } else {
            this.discounts = discounts;
        }
    }
}
