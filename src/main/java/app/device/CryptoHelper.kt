/*
 * Provides AES-CBC encryption and decryption of UTF-8 strings under a caller-supplied Base64 key,
 * RSA encryption under a Base64 modulus, and random AES key generation. The IV is built once at
 * construction from a constant and shared by encrypt and decrypt, so ciphertext can only be
 * decrypted with the same IV. Keys from generateAesKey are already in the Base64 form that encrypt
 * and decrypt take.
 */
package app.device

import android.util.Base64
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class CryptoHelper @Inject constructor() {
    lateinit var initVector: IvParameterSpec

    init {
        val raw = Base64.decode("8RekTe0D2u+zR/lYgHfs+Q==".joinSegments().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        SecretKeySpec(raw, "AES")
        // joinSegments strips any %20& separators before the constant is Base64-decoded into the
        // IV bytes.
        initVector = IvParameterSpec(Base64.decode("VURBVHhIVkd6QmpFTExLMw==".joinSegments().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
    }
    fun encrypt(original: String?, key: String): String? {
        val skey = SecretKeySpec(Base64.decode(key.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "AES")
        // A null original throws NullPointerException here, before any cipher work.
        val clear = original!!.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skey, initVector)
        val encrypted = cipher.doFinal(clear)
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
    /**
     * Expects the Base64 text that encrypt returns, as bytes; a wrong key or altered input can
     * throw from doFinal.
     */
    fun decrypt(encrypted: ByteArray?, key: String): String? {
        val skey = SecretKeySpec(Base64.decode(key.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skey, initVector)
        val decryptedBytes = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
        return String(decryptedBytes, Charset.forName("UTF-8"))
    }

    // Removes every "%20&" separator from the string
    fun String.joinSegments(): String {
        // Example: "ab%20&cd" splits into "ab" and "cd", giving "abcd"; a string without the
        // separator comes back unchanged.
        return if (contains("%20&")) {
            val vector = Regex("%20&").split(this)
            val builder = StringBuilder()
            vector.forEach { string ->
                builder.append(string)
            }
            builder.toString()
        } else this
    }

    fun encryptRsa(mod: String, str: String): String {
        var encryptedString = ""
        val key: PublicKey = try {
            // Signum 1 reads the decoded bytes as a positive big-endian number even when the top
            // bit is set.
            val keySpec = RSAPublicKeySpec(BigInteger(1, Base64.decode(mod.toByteArray(charset("UTF-8")),
                Base64.DEFAULT)),
                BigInteger(1, Base64.decode("AQAB".toByteArray(charset("UTF-8")),
                    Base64.DEFAULT)))
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(keySpec)
        } catch (ex: Exception) {
            throw RuntimeException(ex.message)
        }
        encryptedString = try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val cipherData = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
            // DEFAULT inserts line breaks into the output, unlike the NO_WRAP output of encrypt.
            Base64.encodeToString(cipherData, Base64.DEFAULT)
        } catch (e: GeneralSecurityException) {
            throw RuntimeException(e.message)
        }
        return encryptedString
    }
    @Throws(NoSuchAlgorithmException::class)
    fun generateAesKey():String{
        val keygen = KeyGenerator.getInstance("AES")
        // 128 bits give a 16-byte key, which NO_WRAP encodes as 24 characters.
        keygen.init(128)
        val aesKey = keygen.generateKey()
        val rawKey = aesKey.encoded
        return Base64.encodeToString(rawKey, Base64.NO_WRAP)
    }

}
