/*
 * Converts durations between the time units held by TimeUnitHolder, for long and double amounts.
 */
@file:JvmName("TimeUnitConversions")

package timeutil

fun convertLong(duration: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long {
    return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
}

fun convertDouble(duration: Double, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Double {
    // A rate of 0 means the target unit is coarser; for seconds to minutes, the method divides by
    // the minutes-to-seconds rate of 60.
    val conversionRate = targetUnit.timeUnit.convert(1, sourceUnit.timeUnit)
    return if (conversionRate > 0) {
        duration * conversionRate
    } else {
        duration / sourceUnit.timeUnit.convert(1, targetUnit.timeUnit)
    }
}
