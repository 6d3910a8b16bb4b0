package app.types

/**
 * Primitive return types of a SchemaBuilder declaration.
 */
enum class PrimitiveType {
    BOOLEAN,
}
