/*
 * Derives short hash strings from the app's package name and each of its signing certificates.
 * getAppSignatures asks the package manager for the current package's signatures and passes each
 * one, as a character string, to computeHash together with the package name. computeHash hashes
 * the text "packageName signature" with SHA-256, keeps the first 9 bytes, Base64-encodes them and
 * cuts the result to 11 characters. A failed package lookup or hash yields a shorter or empty list
 * rather than an exception.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AppSignatureHelper(context: Context?) : ContextWrapper(context) {

    fun getAppSignatures(): ArrayList<String> {
        val appCodes: ArrayList<String> = ArrayList()
        // Below KitKat nothing is looked up and the empty list is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Get all package signatures for the current package
                val packageName = packageName
                val packageManager = packageManager
                val signatures = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
                // For each signature create a compatible hash
                for (signature in signatures) {
                    val hash: String? = computeHash(packageName, signature.toCharsString())
                    if (hash != null) {
                        // Formatting with "%s" adds the hash unchanged.
                        appCodes.add(String.format("%s", hash))
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                println("Unable to find package to obtain hash.")
                Log.e(TAG, "Unable to find package to obtain hash.", e)
            }
        }
        return appCodes
    }

    fun computeHash(packageName: String?, signature: String?): String? {
        // The package name and signature are joined by one space, so a null argument becomes the
        // literal text "null" in the hashed input.
        val appInfo = "$packageName $signature"
        return try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(appInfo.toByteArray())
            // The 9 kept bytes encode to exactly 12 Base64 characters with no padding, so
            // substring(0, 11) always has enough input and drops only the last character.
            val hashSignature: ByteArray = messageDigest.digest()
            // truncated into 9 bytes
            val truncatedHash = hashSignature.copyOfRange(0, 9)
            // encode into Base64
            val base64Hash: String = Base64.encodeToString(truncatedHash, Base64.NO_PADDING or Base64.NO_WRAP)
            // TRUNCATE TO 11 CHARS
            val finalHash = base64Hash.substring(0, 11)
            println("hash generated : $finalHash")
            finalHash
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e)
            println("hash:NoSuchAlgorithm")
            // Returning null makes getAppSignatures skip this signature instead of adding an
            // entry.
            null
        }
    }

    companion object {
        /**
         * Used as the log tag, equal to the class's simple name.
         */
        val TAG: String = AppSignatureHelper::class.java.simpleName
    }
}
