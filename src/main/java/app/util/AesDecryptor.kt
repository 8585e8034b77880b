/*
 * Decrypts hex-encoded AES ciphertext to a UTF-8 string by chaining hexToBytes and decryptBytes,
 * using one fixed key.
 */
package app.util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {

    private val key = "YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8)

    fun decryptString(encrypted: String): String {
        val encryptedBytes = hexToBytes(encrypted)
        val decryptedBytes = decryptBytes(encryptedBytes)
        return String(decryptedBytes, Charsets.UTF_8)
    }

    fun decryptBytes(encryptedData: ByteArray): ByteArray {

        val secretKey = SecretKeySpec(key, "AES")
        // Mode and padding come from the provider default for plain "AES".
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)

        return cipher.doFinal(encryptedData)

    }

    fun hexToBytes(hex: String): ByteArray {
        // An odd trailing character is dropped, so "0aFF" gives bytes 10 and -1, and a non-hex
        // pair throws NumberFormatException.
        val len = hex.length / 2
        val result = ByteArray(len)
        for (i in 0 until len) {
            result[i] = hex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
        return result
    }

}
