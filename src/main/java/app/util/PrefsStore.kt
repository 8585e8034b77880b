/*
 * Stores the user's chosen country and language codes in a private shared-preferences file, each
 * read back as "en" when nothing is stored.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class PrefsStore internal constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("classplus_pref_app", Context.MODE_PRIVATE)

    fun getSelectedCountry(): String {
        // The elvis fallback also covers a stored null, so callers always get a non-null string.
        return prefs.getString("PREF_KEY_SELECTED_COUNTRY", "en")?:"en"
    }

    fun getSelectedLanguage(): String {
        return prefs.getString("PREF_KEY_SELECTED_LANGUAGE", "en")?:"en"
    }

    @SuppressLint("ApplySharedPref")
    fun setSelectedCountry(countryCode: String) {
        // commit writes synchronously and blocks the caller until the value is persisted.
        prefs.edit().putString("PREF_KEY_SELECTED_COUNTRY", countryCode).commit()
    }

    @SuppressLint("ApplySharedPref")
    fun setSelectedLanguage(localeCode: String) {
        prefs.edit().putString("PREF_KEY_SELECTED_LANGUAGE", localeCode).commit()
    }
}
