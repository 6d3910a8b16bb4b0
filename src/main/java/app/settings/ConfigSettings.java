/*
 * Holds a serializable settings record of nine optional fields and rebuilds it from a bit mask
 * telling which fields were present in the decoded input. Each absent field falls back to a
 * default: an empty map for attributes, null for label, items and tags, and false for the five
 * Boolean flags. SERIALIZERS lists child serializers by field position, and Companion exposes
 * SettingsSerializer.
 */
package app.settings;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ConfigSettings {
    @NotNull
    public static final Serializers Companion = new Serializers();

    public static final kotlinx.serialization.KSerializer[] SERIALIZERS;

    public final Map attributes;

    public final String label;

    public final Boolean enabled;

    public final Boolean visible;

    public final Boolean editable;

    public final List items;

    public final List tags;

    public final Boolean required;

    public final Boolean readOnly;

    static {
        // Slot i belongs to field i: a string-to-string map serializer at 0 for attributes, a list
        // of QuestionSerializer elements at 5 for items, a list of TordeLixSerializer elements at
        // 6 for tags, and null in the other six slots.
        SERIALIZERS = new kotlinx.serialization.KSerializer[]{new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE), null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(QuestionSerializer.INSTANCE), new kotlinx.serialization.internal.ArrayListSerializer(TordeLixSerializer.INSTANCE), null, null};
    }

    /**
     * Bit i of seen0 is set when field i was present, from bit 0 for attributes through bit 8 for
     * readOnly. Example: seen0 = 6 sets bits 1 and 2, so label and enabled keep their arguments
     * and the other seven fields take defaults.
     */
    public ConfigSettings(int seen0, Map attributes, String label, Boolean enabled, Boolean visible, Boolean editable, List items, List tags, Boolean required, Boolean readOnly) {
        // A mask of 0 makes this test false for any seen0, so no field is required and the
        // missing-field exception is never thrown.
        if ((seen0 & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 0, SettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen0 & 1) == 0) {
            this.attributes = kotlin.collections.MapsKt.emptyMap();
        } else {
            this.attributes = attributes;
        }
        if ((seen0 & 2) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
        if ((seen0 & 4) == 0) {
            this.enabled = Boolean.valueOf(false);
        } else {
            this.enabled = enabled;
        }
        if ((seen0 & 8) == 0) {
            this.visible = Boolean.valueOf(false);
        } else {
            this.visible = visible;
        }
        if ((seen0 & 16) == 0) {
            this.editable = Boolean.valueOf(false);
        } else {
            this.editable = editable;
        }
        if ((seen0 & 32) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((seen0 & 64) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }
        if ((seen0 & 128) == 0) {
            this.required = Boolean.valueOf(false);
        } else {
            this.required = required;
        }
        if ((seen0 & 256) == 0) {
            this.readOnly = Boolean.valueOf(false);
        } else {
            this.readOnly = readOnly;
        }
    }
}
