package app.schema

import app.types.PrimitiveType

/**
 * Declares one function signature: its parameter types and its return type, each with the type
 * qualifiers that apply to the type and its type arguments, in order. BundleValueReader modes 6 to
 * 26 fill it; these are the shape of kotlin-reflect's predefined signature-enhancement builder
 * (parameter/returns), whose lambdas the shrinker merged into BundleValueReader. The code only calls
 * it, so it stays an interface.
 */
interface SchemaBuilder {

    /** Adds the next parameter, of the given type, with its qualifiers. */
    fun setRequired(type: String, vararg qualifiers: SchemaTypes)

    /** Sets the return type, with its qualifiers. */
    fun setWithDefault(type: String, vararg qualifiers: SchemaTypes)

    /** Sets a primitive return type. */
    fun setReturns(type: PrimitiveType)
}
