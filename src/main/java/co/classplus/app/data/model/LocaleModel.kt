package co.classplus.app.data.model

/** A language the app can be shown in: its name and its code. */
data class LocaleModel(val language: String, val languageCode: String)
