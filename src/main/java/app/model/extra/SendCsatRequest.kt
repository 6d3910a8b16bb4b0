/*
 * Carries a numeric rating and comment; as a plain class it compares by identity.
 */
package app.model.extra

import kotlinx.serialization.Serializable

@Serializable(with = CsatRequestSerializer::class)
class SendCsatRequest(val rated: Int, val comment: String)
