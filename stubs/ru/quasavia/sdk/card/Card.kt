// Stand-in for ru.quasavia.sdk.card.Card of the payment SDK (not in the tree, no registry serves
// it): builds the encrypted card packet (cryptogram) the payment gateway accepts.
package ru.quasavia.sdk.card

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class Card {
    companion object {
        /**
         * Card number, expiry (MMYY), CVC and public id are RSA-encrypted with [publicKey]; the
         * packet is "02", the first six and last four digits, the expiry as YYMM, the key version
         * and the Base64 cipher text. Null when the data cannot be encrypted.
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
                val number = cardNumber.filter(Char::isDigit)
                val exp = cardExp.filter(Char::isDigit)
                if (number.length < 10 || exp.length != 4) return null
                val shortNumber = number.take(6) + number.takeLast(4)
                val yymm = exp.substring(2, 4) + exp.substring(0, 2)
                val data = "$number@$yymm@$cardCvv@$publicId".toByteArray(Charsets.US_ASCII)
                val keyBody = publicKey
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\\s".toRegex(), "")
                val key = KeyFactory.getInstance("RSA")
                    .generatePublic(X509EncodedKeySpec(Base64.decode(keyBody, Base64.DEFAULT)))
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val crypto = Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)
                "02" + shortNumber + yymm + keyVersion + crypto
            } catch (e: Exception) {
                null
            }
        }
    }
}
