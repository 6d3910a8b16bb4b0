/*
 * Converts strings in a to UTF-8 byte arrays in f_2 and back.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class c_2 : ProtobufConverter<a_2, f_2> {

    override fun fromModel(value: a_2) = f_2().apply {
        a = value.a.map { stringValue -> stringValue.toByteArray() }.toTypedArray()
    }

    /**
     * Null a yields an empty set; duplicates collapse.
     */
    override fun toModel(value: f_2): a_2 =
        a_2(value.a?.map { byteValue -> String(byteValue) }?.toSet() ?: emptySet())
}
