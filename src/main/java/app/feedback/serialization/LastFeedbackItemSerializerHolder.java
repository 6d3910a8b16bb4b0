/*
 * Returns the KSerializer for LastFeedbackItem from the serializer() on its companion.
 */
package app.feedback.serialization;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class LastFeedbackItemSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return LastFeedbackItem.Companion.serializer();
    }
}
