package app.model4

import app.deletion.DeletionReasonItemDto

internal abstract class ErrorComparable : Comparable<ErrorComparable> {
	override operator fun compareTo(other: ErrorComparable): Int {
		// Every implementation reports the ERROR kind, so all instances compare as equal.
		val kind = ComparableKind.ERROR
		// Throws ClassCastException unless other is a DeletionReasonItemDto.
		other as DeletionReasonItemDto
		return kind.compareTo(kind)
	}
}
