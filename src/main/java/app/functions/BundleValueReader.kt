/*
 * Turns a fixed key into one of several one-argument actions, picked by the mode given at
 * construction, so each instance always behaves the same way. Some modes write accessibility
 * semantics and one compares a string with the key. Other modes register the key on a schema
 * builder or read the key from a Bundle, either directly or by decoding a URI-escaped JSON payload
 * into DishOpenParams. Any mode not listed falls through to reading an Int from a Bundle.
 */
package app.functions

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.dishes.models.DishOpenParams
import app.schema.SchemaBuilder
import app.schema.SchemaTypes.NULLABLE_STRING
import app.schema.SchemaTypes.NUMBER
import app.schema.SchemaTypes.STRING
import app.types.PrimitiveType.BOOLEAN
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * The caller must pass an argument of the type its mode expects (semantics receiver, String,
 * SchemaBuilder or Bundle), because every branch casts without checking and a wrong type throws
 * ClassCastException.
 */
class BundleValueReader(val key: String, val mode: Int): Lambda<Any?>(1), (Any?) -> Any?{

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0, 1, 5 -> {
                val builder = p1 as SemanticsPropertyReceiver
                builder.contentDescription = key
                // Modes 0 and 5 also set the Image role; mode 1 only sets the content description.
                if (mode != 1) {
                    builder.role = Role.Image
                }
                return Unit
            }
            // A null argument gives false, since the non-null key never equals null.
            2, 3 -> return (p1 as String?) == key
            in 6..26 -> {
                // The outer range stops at 26, so the inner else branch is reached only by mode
                // 26; several modes call setRequired twice with the same key and types.
                val builder = p1 as SchemaBuilder
                when (mode) {
                    6 -> builder.setRequired(key, STRING, STRING)
                    7 -> builder.setRequired(key, STRING)
                    8 -> {
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                    }
                    9 -> {
                        builder.setRequired(key, STRING)
                        builder.setWithDefault(key, STRING)
                    }
                    10 -> {
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                        builder.setWithDefault(key, STRING)
                    }
                    11 -> builder.setWithDefault(key, STRING)
                    12 -> {
                        builder.setRequired(key, STRING, STRING)
                        builder.setReturns(BOOLEAN)
                    }
                    13, 14 -> builder.setWithDefault(key, STRING, STRING)
                    15 -> builder.setRequired(key, STRING, STRING)
                    16 -> builder.setRequired(key, STRING, STRING, STRING)
                    17, 18 -> {
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                        builder.setWithDefault(key, NULLABLE_STRING)
                    }
                    19 -> {
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                        builder.setReturns(BOOLEAN)
                    }
                    20 -> builder.setRequired(key, STRING, STRING, STRING, STRING)
                    21 -> builder.setWithDefault(key, STRING, NUMBER)
                    22 -> builder.setWithDefault(key, NUMBER)
                    23 -> builder.setRequired(key, STRING, NUMBER)
                    24 -> builder.setWithDefault(key, NULLABLE_STRING)
                    25 -> {
                        builder.setRequired(key, STRING)
                        builder.setReturns(BOOLEAN)
                    }
                    else -> {
                        builder.setRequired(key, STRING)
                        builder.setRequired(key, STRING)
                        builder.setReturns(BOOLEAN)
                    }
                }
                // Schema modes return Unit, like the semantics modes.
                return Unit
            }
            // A null Bundle gives null, while a Bundle that lacks the key gives false, because
            // Bundle.getBoolean returns false by default.
            27 -> return (p1 as Bundle?)?.getBoolean(key)
            // The stored string is URI-decoded before JSON parsing, so "%7B%7D" becomes "{}";
            // malformed JSON makes decodeFromString throw instead of returning null.
            28 -> return (p1 as Bundle?)?.getString(key)?.let {
                val format = Json.Default
                val text = Uri.decode(it)
                format.decodeFromString(
                    format.serializersModule.serializer(typeOf<DishOpenParams>()),
                    text
                )
            }
        }
        // Reached by mode 4, negative modes and modes above 28; -1 is used as the missing marker,
        // so a stored -1 and a missing key both return null, while a stored 7 returns 7.
        return (p1 as Bundle?)?.getInt(key, -1)?.takeIf { it != -1 }
    }
}
