/*
 * Holds eighteen values, thirteen strings and five booleans, that RequestOtpRequestSerializer
 * reads and writes. The constructor taking a bit mask is the one the serializer calls after
 * decoding, and it fails unless all eighteen elements were seen. The other constructor, for
 * callers building a request, takes sixteen values and sets platform and dev itself.
 */
package ex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable

@Serializable(with = RequestOtpRequestSerializer::class)
class RequestOtpRequest {

    companion object

    val phone: String

    val adAccess: Boolean

    val personalDataAccess: Boolean

    val vendorId: String

    val platform: String

    val keychainToken: String

    val osname: String

    val appv: String

    val deliveryGuy: Boolean

    val dev: Boolean

    val devn: String

    val mcc: String

    val app: String

    val process: String

    val appDir: String

    val emulator: Boolean

    val devm: String

    val sign: String

    // Used when decoding; each bit of seen marks one decoded field.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        phone: String?,
        adAccess: Boolean,
        personalDataAccess: Boolean,
        vendorId: String?,
        platform: String?,
        keychainToken: String?,
        osname: String?,
        appv: String?,
        deliveryGuy: Boolean,
        dev: Boolean,
        devn: String?,
        mcc: String?,
        app: String?,
        process: String?,
        appDir: String?,
        emulator: Boolean,
        devm: String?,
        sign: String?
    ) {
        // 0x3ffff sets the low eighteen bits, bit n for element n; if only sign (index 17) is
        // missing the mask is 0x1ffff, so the check throws a missing-field error built from the
        // descriptor.
        if ((seen and 0x3ffff) != 0x3ffff) {
            throwMissingFieldException(seen, 0x3ffff, RequestOtpRequestSerializer.descriptor)
        }
        // Once the mask check passes, every string coming from deserialize has been assigned, so
        // these !! do not throw on that path.
        this.phone = phone!!
        // Booleans need no unwrapping: deserialize starts them at false, and only the mask check
        // above proves each was actually read.
        this.adAccess = adAccess
        this.personalDataAccess = personalDataAccess
        this.vendorId = vendorId!!
        this.platform = platform!!
        this.keychainToken = keychainToken!!
        this.osname = osname!!
        this.appv = appv!!
        this.deliveryGuy = deliveryGuy
        this.dev = dev
        this.devn = devn!!
        this.mcc = mcc!!
        this.app = app!!
        this.process = process!!
        this.appDir = appDir!!
        this.emulator = emulator
        this.devm = devm!!
        this.sign = sign!!
    }

    constructor(
        phone: String,
        adAccess: Boolean,
        personalDataAccess: Boolean,
        vendorId: String,
        keychainToken: String,
        osname: String,
        appv: String,
        deliveryGuy: Boolean,
        devn: String,
        mcc: String,
        app: String,
        process: String,
        appDir: String,
        emulator: Boolean,
        devm: String,
        sign: String
    ) {
        this.phone = phone
        this.adAccess = adAccess
        this.personalDataAccess = personalDataAccess
        this.vendorId = vendorId
        // platform and dev are not parameters; every request built here carries "android" and
        // false.
        platform = "android"
        this.keychainToken = keychainToken
        this.osname = osname
        this.appv = appv
        this.deliveryGuy = deliveryGuy
        dev = false
        this.devn = devn
        this.mcc = mcc
        this.app = app
        this.process = process
        this.appDir = appDir
        this.emulator = emulator
        this.devm = devm
        this.sign = sign
    }
}
