@file:JvmName("y_2")

package kotlin.text

import kotlin.UInt as v_2
import kotlin.ULong as x_2

/**
 * Parses the string as an unsigned [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.a(): v_2? {
    checkRadix(10)
    val length = length
    if (length == 0) return null

    var index = 0
    var firstChar = this[index]
    // Only a leading '+' is accepted; '-', any other character below '0', or a lone '+' gives
    // null.
    if (firstChar < '0') {  // Possible leading "+" or "-"
        if (length == 1 || firstChar != '+') return null

        index++
    }

    var result = 0
    val uRadix = 10.toUInt()
    // This is 429496729; a result above it would overflow when multiplied by 10, so it is rejected
    // first.
    val maxNum = 0xFFFFFFFFu / uRadix
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        if (result.toUInt() > maxNum) return null

        result *= 10

        val beforeAdding = result
        result += digit
        // Adding a digit can wrap the unsigned value, e.g. 4294967290 + 6 wraps to 0, which shows
        // up as a smaller result.
        if (result.toUInt() < beforeAdding.toUInt()) return null
        index++
    }
    return v_2(result)

}

/**
 * Parses the string as an unsigned [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.b(): x_2? {
    checkRadix(10)
    val length = length
    if (length == 0) return null

    var index = 0
    var firstChar = this[index]
    if (firstChar < '0') {  // Possible leading "+" or "-"
        if (length == 1 || firstChar != '+') return null

        index++
    }

    var result = 0uL
    val uRadix = 10.toULong()
    // Same bounds check as the Int version, over the full 64-bit unsigned range.
    val maxNum = (0xFFFFFFFFFFFFFFFFu / uRadix)
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0 || result > maxNum) return null

        result *= 10uL

        val beforeAdding = result
        result += digit.toULong()
        if (result < beforeAdding) return null
        index++
    }
    return x_2(result.toLong())
}
