/*
 * Holds the eight values of a check request that CheckOtpRequestSerializer reads and writes. The
 * constructor taking a bit mask is the one the serializer calls after decoding, and it fails
 * unless every field was seen. The other constructor is for callers building a request themselves
 * and takes no platform.
 */
package ex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = CheckOtpRequestSerializer::class)
class CheckOtpRequest {

    companion object

    val code: String

    val userId: String

    val platform: String

    val appv: String

    val devm: String

    val devn: String

    val osname: String

    val deliveryGuy: Boolean

    // Used when decoding; each bit of seen marks one decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        code: String?,
        userId: String?,
        platform: String?,
        appv: String?,
        devm: String?,
        devn: String?,
        osname: String?,
        deliveryGuy: Boolean
    ) {
        // 0xff has the low eight bits set, one per element; if delivery_guy never arrived the bits
        // are 0x7f, the test fails and decoding stops with a missing-field error built from the
        // serializer's descriptor.
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, CheckOtpRequestSerializer.descriptor)
        }
        this.code = code!!
        this.userId = userId!!
        this.platform = platform!!
        this.appv = appv!!
        this.devm = devm!!
        this.devn = devn!!
        this.osname = osname!!
        this.deliveryGuy = deliveryGuy
    }

    constructor(
        code: String,
        userId: String,
        appv: String,
        devm: String,
        devn: String,
        osname: String,
        deliveryGuy: Boolean
    ) {
        this.code = code
        this.userId = userId
        // platform is not a parameter here, so every request built this way carries "android".
        platform = "android"
        this.appv = appv
        this.devm = devm
        this.devn = devn
        this.osname = osname
        this.deliveryGuy = deliveryGuy
    }
}
