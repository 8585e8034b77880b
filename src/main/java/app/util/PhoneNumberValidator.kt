/*
 * Checks and splits phone numbers with libphonenumber, parsing a raw number against a region and
 * requiring its parsed calling code to equal the one supplied. validateNumber reports failures
 * through its returned pair, while parseNumber lets parse exceptions reach the caller.
 */
package app.util

import android.app.Application
import android.util.Log

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import javax.inject.Inject

class PhoneNumberValidator @Inject constructor(private val appContext: Application) {

    fun validateNumber(number: String, country: String?, countryCode: String?): Pair<Boolean, String?> {
        // A missing region or calling code returns (false, raw number) without parsing.
        if (country == null || countryCode == null) return Pair(false, number)
        val phoneUtil = PhoneNumberUtil.getInstance()
        var isValid = false
        var phone: String? = null
        var numberProto: Phonenumber.PhoneNumber? = null
        val TAG = PhoneNumberValidator::class.java.simpleName
        try {
            // Plus signs are removed so "+91" can equal the parsed numeric code 91.
            val codeClean = Regex("[+]").replace(countryCode, "")
            numberProto = phoneUtil.parse(number, country)
            isValid = numberProto != null && codeClean == numberProto.countryCode.toString() + ""
                    && phoneUtil.isValidNumber(numberProto)
            // If parsing throws, isValid stays false and phone stays null; a number that parses
            // but fails validation still returns its national digits.
            phone = numberProto!!.nationalNumber.toString()
        } catch (e: Exception) {
            Log.d(TAG, number + e)
        } finally {
            Log.d(TAG, "Parsing: mobile: $number | Res: $numberProto")
        }

        return Pair<Boolean, String?>(isValid, phone)
    }

    fun parseNumber(number: String?, countryCode: String?): Pair<String?, String?> {

        // Returns the calling code and the national number as strings, the national part without
        // the calling code.
        return PhoneNumberUtil.getInstance().parse(number, countryCode).run {
            Pair<String?, String?>(this.countryCode.toString(), this.nationalNumber.toString())
        }

    }

}
