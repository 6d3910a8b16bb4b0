// Stand-in for ru.quasavia.sdk.card.Card of the payment SDK (not in the tree, no registry serves
// it). A payment service is not rebuilt here: this plain stand-in encrypts the card fields with the
// public key it is given, so that callers get an opaque packet; its layout is this stand-in's own.
package ru.quasavia.sdk.card

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class Card {
    companion object {
        /**
         * The card fields joined and RSA-encrypted with [publicKey] (Base64 X.509 body), prefixed by
         * [keyVersion]. Null when the data cannot be encrypted.
         */
        @JvmStatic
        fun createHexPacketFromData(
            cardNumber: String,
            cardExp: String,
            cardCvv: String,
            publicId: String,
            publicKey: String,
            keyVersion: Int
        ): String? {
            return try {
                val data = listOf(cardNumber, cardExp, cardCvv, publicId).joinToString("|")
                val keyBody = publicKey.replace(Regex("-----[A-Z ]+-----|\\s"), "")
                val key = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(keyBody, Base64.DEFAULT)))
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                "$keyVersion:" + Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
            } catch (e: Exception) {
                null
            }
        }
    }
}
