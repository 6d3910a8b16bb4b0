/*
 * Serializable record with thirteen fields, decoded by AttributesSerializer, which its companion
 * returns. childSerializers follows the constructor's parameter order. Slots 0, 2 and 11 hold
 * string-list serializers for ids, tags and options, and the other slots are null. The constructor
 * receives a seen bitmask of the fields that were decoded, and checks it before it assigns
 * anything.
 */
package app.items;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OrderInfo {

    @NotNull
    public static final OrderInfoCompanion Companion = new OrderInfoCompanion();

    public final String link;
    public final String caption;
    public final String color;
    public final String footer;
    public final String subtitle;
    public final String title;
    public final String imageUrl;
    public final String label;
    public final Boolean enabled;
    public final String code;
    public final List<String> ids;
    public final List<String> options;
    public final List<String> tags;

    public static final KSerializer[] childSerializers = {
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null,
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null
    };

    /**
     * Bit n of seen stands for the n-th parameter after seen. Bit 0 is ids, bit 11 is options and
     * bit 12 (4096) is enabled, so 4095 covers bits 0 to 11.
     */
    public OrderInfo(int seen, List ids, String title, List tags, String subtitle,
                     String imageUrl, String link, String color, String label,
                     String footer, String caption, String code, List options,
                     Boolean enabled) {
        // the first twelve fields are required
        if (4095 != (seen & 4095)) {
            // For example, seen = 4094 lacks bit 0 (ids): 4094 & 4095 = 4094, which is not 4095.
            // The exception uses the descriptor to report which fields are absent.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 4095, AttributesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ids = ids;
        this.title = title;
        this.tags = tags;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.link = link;
        this.color = color;
        this.label = label;
        this.footer = footer;
        this.caption = caption;
        this.code = code;
        this.options = options;
        // enabled is optional. If bit 4096 is clear it becomes false whatever was passed: seen =
        // 4095 gives false, while seen = 8191 keeps the argument.
        if ((seen & 4096) == 0) {
            this.enabled = Boolean.FALSE;
        } else {
            this.enabled = enabled;
        }
    }
}
