/*
 * Marker state with no fields, emitted by CatalogFlowCollector when its list is empty.
 */
package app.catalog;

public final class EmptyState extends DeletionReasonsResponseDto {
}
