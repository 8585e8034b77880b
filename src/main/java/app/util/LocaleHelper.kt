/*
 * Applies a language and country pair to the app by building a Locale, making it the JVM default
 * and updating the context's resource configuration when the configured locale differs.
 * Configuration building is also available on its own through createConfiguration and
 * configurationForLocale.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class LocaleHelper {

    companion object {

        fun setAppLocale(
            baseContext: Context,
            prefLocaleCode: String,
            countryCode: String
        ) {

            val newLocale = createLocale(prefLocaleCode, countryCode)

            val config = baseContext.resources.configuration
            val configLocale = getConfigLocale(config)

            // The JVM default is set on every call, even when the check below finds the
            // configuration already matches and skips the update.
            Locale.setDefault(newLocale)

            // Locales are compared by toString ignoring case, so "en_IN" matches "en_in", while a
            // different country with the same language still triggers the update.
            if (!configLocale.toString().equals(
                    newLocale.toString(),
                    true
                )
            ) {
                val actualConfig = configurationForLocale(newLocale)
                baseContext.resources.updateConfiguration(
                    actualConfig,
                    baseContext.resources.displayMetrics
                )
            }
        }

        private fun getConfigLocale(configuration: Configuration): Locale {
            // From API 26 the first entry of the locale list is read; older versions read the
            // single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return configuration.locales.get(0)
            }
            return configuration.locale
        }

        fun createLocale(prefLocaleCode: String, countryCode: String): Locale {
            return Locale(prefLocaleCode, countryCode)
        }

        fun createConfiguration(prefLocaleCode: String, countryCode: String): Configuration {
            return configurationForLocale(createLocale(prefLocaleCode, countryCode))
        }

        fun configurationForLocale(locale: Locale): Configuration {
            // A new Configuration is filled in rather than a copy of the context's current one, so
            // only layout direction and locale are set on it.
            val configuration = Configuration()
            configuration.setLayoutDirection(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.setLocale(locale)
                val newLocaleList = LocaleList(locale)
                // Besides building the returned configuration, this also replaces the process-wide
                // default locale list.
                LocaleList.setDefault(newLocaleList)
                configuration.setLocales(newLocaleList)
            } else {
                configuration.setLocale(locale)
            }
            return configuration
        }
    }
}
