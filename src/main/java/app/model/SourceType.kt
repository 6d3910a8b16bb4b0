package app.model

/**
 * Where a catalog entry comes from; the catalog's switch table maps [APPLICATION].
 */
enum class SourceType {
    APPLICATION
}
