package colors

/**
 * Parses a colour string of the API into an opaque ARGB colour; 0 when it cannot be read.
 * "r,g,b" is tried first ("255, 128, 0" gives 0xFFFF8000; non-numeric parts are dropped and each
 * channel is masked to 8 bits); otherwise the string goes through Integer.decode, so decimal, "0x"
 * and "#" hex are read ("#FF8000" gives 0xFFFF8000) and any alpha in the input is replaced by 255.
 * The same rule as app.combo.ModelMapper.parseColor.
 */
fun parseColor(color: String): Int {
    val rgb = color.split(',').mapNotNull { it.trim().toIntOrNull() }
    if (rgb.size >= 3) {
        return (255 shl 24) or ((rgb[0] and 255) shl 16) or ((rgb[1] and 255) shl 8) or (rgb[2] and 255)
    }
    return try {
        Integer.decode(color) or (255 shl 24)
    } catch (e: NumberFormatException) {
        0
    }
}
