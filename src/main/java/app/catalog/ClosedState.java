/*
 * Marker state with no fields. When StateDispatcher sees it, it calls onClosed.
 */
package app.catalog;

public final class ClosedState extends DeletionReasonsResponseDto {
}
