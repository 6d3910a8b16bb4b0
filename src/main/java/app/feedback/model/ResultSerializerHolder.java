/*
 * Gives access to the kotlinx.serialization serializer held by Item.Companion. Each call forwards
 * to that companion.
 */
package app.feedback.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

/**
 * <code>ItemSerializer</code>的伴生对象。
 */
public final class ResultSerializerHolder {
    /**
     * 返回<code>ItemSerializer</code>实例的引用值。
     *
     * @return <code>ItemSerializer</code>实例的引用值
     */
    @NotNull
    public final KSerializer serializer() {
        return Item.Companion.serializer();
    }
}
