package com.ixnonix.ihfeducation.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The preferences store's encryption: AES in CBC mode under a key derived from this app's own
 * constant, with a random IV in front of each ciphertext, written as Base64.
 */
class Crypto {

    /**
     * Encrypts the text and returns the IV and ciphertext as one Base64 string.
     */
    fun encryptAsBase64(value: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, mKey, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Decrypts what [encryptAsBase64] wrote. Null gives an empty string, and a value that is not
     * such a ciphertext (the store keeps empty values as they are) is returned unchanged.
     */
    fun decryptAsBase64(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, mKey, IvParameterSpec(bytes, 0, IV_LENGTH))
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: Exception) {
            value
        }
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val IV_LENGTH = 16
        const val KEY_SEED = "com.ixnonix.ihfeducation.preferences"

        val mKey = SecretKeySpec(
            MessageDigest.getInstance("SHA-256").digest(KEY_SEED.toByteArray(Charsets.UTF_8)),
            "AES"
        )
    }
}
