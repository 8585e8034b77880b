/*
 * Turns strings into deeplink, event and content models; each parser logs any exception through
 * ErrorLogger and returns null instead of throwing.
 */
package app.basepresenter

import android.net.Uri
import app.util.ErrorLogger
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.event.EventModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.Gson

/**
 * Gson returns null for a null string, while malformed JSON throws and is caught below.
 */
fun parseDeeplink(string: String?) = try {
    Gson().fromJson(string, DeeplinkModel::class.java)
} catch (e: Exception) {
    ErrorLogger.logException(e)
    null
}

fun parseEvent(string: String?) = try {
    Gson().fromJson(string, EventModel::class.java)
} catch (e: Exception) {
    ErrorLogger.logException(e)
    null
}

fun parseContent(string: String?) = try {
    Gson().fromJson(string, ContentBaseModel::class.java)
} catch (e: Exception) {
    ErrorLogger.logException(e)
    null
}

/**
 * Comma-separated form: "CHAT,a%20b" gives screen CHAT and paramOne "a b", three fields fill both
 * params without decoding, and four or more make the whole function return null.
 */
fun parseDeeplinkArgs(string: String?): DeeplinkModel? = try {
    string?.split(",")?.toTypedArray()?.let { array ->
        if (array.isNotEmpty()) {
            val model = DeeplinkModel()
            when (array.size) {
                1 -> model.screen = array[0]
                2 -> {
                    model.screen = array[0]
                    model.paramOne = Uri.decode(array[1])
                }
                3 -> {
                    model.screen = array[0]
                    model.paramOne = array[1]
                    model.paramTwo = array[2]
                }
                else -> return null
            }
            model
        } else null
    }
} catch (e: Exception) {
    ErrorLogger.logException(e)
    null
}
