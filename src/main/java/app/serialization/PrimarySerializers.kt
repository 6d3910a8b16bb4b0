package app.serialization

import kotlinx.serialization.modules.SerializersModule
import serial.DateSerializer
import java.util.Date

/**
 * The serializers module for Json configurations of the app: DTO fields marked @Contextual Date
 * (orders, receipts, profile, chat messages) are read and written with DateSerializer.
 */
object PrimarySerializers {
    val module: SerializersModule = SerializersModule {
        contextual(Date::class, DateSerializer)
    }
}
