package app.schema

/**
 * Type qualifiers a SchemaBuilder declaration can carry, one per type position.
 */
enum class SchemaTypes {
    STRING,
    NUMBER,
    NULLABLE_STRING,
}
