/*
 * Returns the kotlinx KSerializer for NegativeFeedbackResponseDto by delegating to its companion's
 * serializer().
 */
package app.feedback.serialization;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NegativeFeedbackResponseDtoSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return NegativeFeedbackResponseDto.Companion.serializer();
    }
}
