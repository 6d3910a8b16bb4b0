package app.catalog

/**
 * The catalog screen's states and one-shot effects that its Java classes extend (ready, empty,
 * closed, fallback, an action card, an item id); one branch of [CatalogAction], open to Java.
 */
abstract class DeletionReasonsResponseDto : CatalogAction()
