/*
 * Gives access to the kotlinx.serialization serializer held by Feedback.Companion. Each call
 * forwards to that companion.
 */
package app.feedback.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * <code>FeedbackSerializer</code>的伴生对象。
 */
public final class ItemSerializerHolder {
    /**
     * 返回<code>FeedbackSerializer</code>实例的引用值。
     *
     * @return <code>FeedbackSerializer</code>实例的引用值
     */
    @NotNull
    public final KSerializer serializer() {
        return Feedback.Companion.serializer();
    }
}
