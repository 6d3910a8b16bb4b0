/*
 * Marker state with no fields of its own, a DeletionReasonsResponseDto subtype.
 */
package app.catalog;

public final class FallbackState extends DeletionReasonsResponseDto {
}
