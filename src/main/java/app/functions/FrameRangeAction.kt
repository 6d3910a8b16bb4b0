package app.functions

import app.settings.SettingsBuilder
import app.settings.SettingsEntry
import app.settings.SettingsHelpers
import app.settings.SettingsWriters
import kotlin.jvm.internal.Lambda

class FrameRangeAction(
    val size: Float,
    val range: ClosedFloatingPointRange<Float>,
    val flags: Int
) : Lambda<Unit>(1), (SettingsBuilder) -> Unit {

    override fun invoke(settings: SettingsBuilder) {
        val range = range
        // Clamps size into range so the entry's value always lies inside its own range; coerceIn
        // throws on an empty range.
        val entry = SettingsEntry(
            value = size.coerceIn(range),
            range = range,
            flags = flags
        )
        // descriptor of the property being written
        SettingsHelpers.descriptors[1]
        SettingsWriters.DEFAULT.write(settings, entry)
    }
}
