/*
 * Shared stateless helpers: Base64 round-tripping, time text, turning Retrofit responses and
 * throwables into RetrofitException, input checks, dp-to-pixel conversion, view visibility and
 * animation, keyboard hiding, app restart, and a family of checks that map nullable Booleans and
 * server integer flags to the YES/NO/INVALID values or to view visibility constants. Several
 * checks come in pairs, an extension on the value plus a plain function taking it, with the plain
 * one renamed on the JVM through @JvmName. isBase64Encoded is built on the two Base64 helpers,
 * isValidPhoneNumber on isDigitsOnly, and the visibility setters on isNotEqual.
 */
package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast

import app.time.TimeFormatter
import app.util.ErrorLogger

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.common.splash.KSplashActivity
import co.classplus.app.ui.common.view.LoadingButton
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.VideoConstants
import co.rios.aeqhq.R

import com.google.gson.JsonObject

import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

import java.io.IOException

/**
 * Base64.DEFAULT ends its output with a newline, which trim removes, so the result compares
 * cleanly against stored text; a null input gives null.
 */
fun base64Encode(data: String?): String? =
    data?.run { Base64.encodeToString(this.toByteArray(), Base64.DEFAULT).trim() }

/**
 * Base64.decode throws IllegalArgumentException on malformed input, which isBase64Encoded relies
 * on catching.
 */
fun base64Decode(encodedData: String?): String? =
    encodedData?.run { String(Base64.decode(this, Base64.DEFAULT)) }

/**
 * Null or negative input yields "0:00"; otherwise milliseconds become fractional seconds, so 90500
 * is passed on as 90.5.
 */
fun formatTime(milliseconds: Long?) =
    if (milliseconds == null || milliseconds < 0) "0:00" else TimeFormatter.formatSeconds(milliseconds / 1000f)

// null for a successful response
fun <T> Response<T>?.toRetrofitException(retrofit: Retrofit? = null): RetrofitException? =
    if (this != null && isSuccessful) null
    else if (this == null) RetrofitException.unexpectedError(Exception("Initilisation Exception"))
    else RetrofitException.httpError(raw().request().url().toString(), this, retrofit)

/**
 * A HttpException keeps its response and request URL, which may be null; an IOException becomes a
 * network error; anything else becomes an unexpected error.
 */
fun Throwable.toRetrofitException(retrofit: Retrofit?): RetrofitException {
    if (this is HttpException) {
        val response = response()
        return RetrofitException.httpError(response?.raw()?.request()?.url()?.toString(), response, retrofit)
    } else if (this is IOException) {
        return RetrofitException.networkError(this)
    }
    return RetrofitException.unexpectedError(this)
}

/**
 * Treats a string as encoded only if decoding and re-encoding reproduce it exactly; a decode
 * failure counts as not encoded.
 */
fun isBase64Encoded(encodedData: String?) =
    encodedData != null && try {
        base64Encode(base64Decode(encodedData)) == encodedData
    } catch (e: IllegalArgumentException) {
        false
    }

/**
 * Lowercases each space-separated word before capitalizing it, so "hELLO wORLD" becomes "Hello
 * World".
 */
@SuppressLint("DefaultLocale")
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.lowercase().capitalize() }

/**
 * A null text shows nothing.
 */
fun Context.showToast(text: String?, length: Int = Toast.LENGTH_SHORT) {
    text?.let {
        Toast.makeText(this, it, length).show()
    }
}

/**
 * Requires exactly ten characters, all digits, so "98765 4321" fails on the space and null gives
 * false.
 */
fun isValidPhoneNumber(phone: String?) =
    phone?.run { isNotEmpty() && length == 10 && isDigitsOnly() } ?: false

// true only when every code point is a digit
fun CharSequence?.isDigitsOnly(): Boolean {
    // Null is rejected, but an empty sequence skips the loop and returns true.
    if (this == null) {
        return false
    }
    val len = length
    var i = 0
    while (i < len) {
        val codePoint = Character.codePointAt(this, i)
        if (!Character.isDigit(codePoint)) {
            return false
        }
        // Steps by the code point's char count so a surrogate pair is tested as one character.
        i += Character.charCount(codePoint)
    }
    return true
}

fun isValidEmail(target: CharSequence?) =
    target != null && target.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()

/**
 * Scales by the screen density and truncates, so 10 dp at density 2.75 gives 27.5 and then 27; a
 * null dp or context gives 0.
 */
fun dpToPx(dp: Int?, context: Context?): Int {
    return if (dp == null || context == null) 0 else TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun Int.dpToPx(context: Context?): Int = dpToPx(this, context)

fun View.setGone() {
    // Assigns only when the visibility actually changes; the two setters below follow the same
    // rule.
    if (this.visibility.isNotEqual(View.GONE)) this.visibility = View.GONE
}

fun View.setInvisible() {
    if (this.visibility.isNotEqual(View.INVISIBLE)) this.visibility = View.INVISIBLE
}

fun View.makeVisible() {
    if (this.visibility.isNotEqual(View.VISIBLE)) this.visibility = View.VISIBLE
}

fun Context.restartApp() {
    // CLEAR_TASK together with NEW_TASK drops the current task so the splash screen starts alone,
    // and NEW_TASK also lets a non-activity context start it; the custom action string travels
    // with the intent for the splash screen to read.
    Intent(this, KSplashActivity::class.java).apply {
        action = "ACTION_KILL"
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}

/**
 * Returns whether the input method reported hiding the keyboard; a null view, a missing service or
 * an exception (logged) all give false.
 */
fun hideKeyboard(v: View?): Boolean {
    var isHidden = false
    if (v == null) {
        return isHidden
    }
    try {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        isHidden = imm?.hideSoftInputFromWindow(v.windowToken, 0) ?: false
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return isHidden
}

fun Int.isNotEqual(otherVal: Int): Boolean = this != otherVal

/**
 * Exact text match against the three YouTube video type strings; null is never a YouTube type.
 */
fun String?.isYoutubeVideo(): Boolean =
    this != null && (contentEquals(VideoConstants.VideoType.YOUTUBE_NEW.type)
            || contentEquals(VideoConstants.VideoType.YOUTUBE_HTML.type)
            || contentEquals(VideoConstants.VideoType.YOUTUBE_EXO.type))

fun Int.isGuestOrTutor(): Boolean =
    this == AppConstants.UserType.GUEST.value || this == AppConstants.UserType.TUTOR.value

/**
 * Compares one integer against both a user type and the INVALID flag value.
 */
fun Int.isGuestOrInvalid(): Boolean =
    this == AppConstants.UserType.GUEST.value || this == AppConstants.YesNoFlag.INVALID.value

/* YES NO FLAG*/
inline val Int?.isZero
    get() = if (this == 0) 1 else 0

/**
 * Three-way mapping: true to YES, false to NO, and null to INVALID.
 */
inline val Boolean?.yesNo
    get() = when (this) {
        true -> AppConstants.YesNoFlag.YES.value
        false -> AppConstants.YesNoFlag.NO.value
        else -> AppConstants.YesNoFlag.INVALID.value
    }

inline fun Int?.isYes() = this == AppConstants.YesNoFlag.YES.value

inline val Int?.isNo
    get() = this == AppConstants.YesNoFlag.NO.value

/**
 * Null counts as invalid as well as the INVALID flag itself.
 */
inline val Int?.isInvalid
    get() = this == null || this == AppConstants.YesNoFlag.INVALID.value

inline val Long?.isInvalidLong
    get() = this == null || this == AppConstants.YesNoFlag.INVALID.value.toLong()

/**
 * Matches the YES value's decimal text, for flags that arrive as strings.
 */
inline fun String?.isYes() = this == AppConstants.YesNoFlag.YES.value.toString()

inline val Boolean?.isFalse get() = this == false

inline fun Boolean?.isTrue() = this == true

/** A 0/1 flag from the server read as a boolean: true only for YES. */
inline fun Int?.isTrue() = isYes()


fun Boolean?.visibleInvisible(): Int {
    return if (this == true) View.VISIBLE else View.INVISIBLE
}

fun Boolean?.visibleGone(): Int {
    return if (this == true) View.VISIBLE else View.GONE
}

infix fun Int?.isGreaterThan(b: Int): Boolean {
    return this != null && this > b
}

@JvmName("isGreaterThanOf")
fun isGreaterThan(a: Int?, b: Int): Boolean = a.isGreaterThan(b)

/**
 * Needs a non-empty string and a non-null regex; matches requires the whole string to fit the
 * pattern.
 */
infix fun String?.isValidWith(predicate: Regex?): Boolean {
    return isValidString && predicate != null && this?.matches(predicate) == true
}

/**
 * Only null and "" fail; a string of spaces still counts as valid.
 */
val String?.isValidString: Boolean get() = this != null && this.length > 0

inline val Long?.isValidLong get() = this != null && this != AppConstants.YesNoFlag.INVALID.value.toLong()

inline val Int?.isValidInt get() = this != null && this != AppConstants.YesNoFlag.INVALID.value

/**
 * A null iterable yields the text "null", while an empty one yields "".
 */
fun <T> Iterable<T>?.joinToStringOrNull(delimiter: CharSequence): String =
    if (this != null) joinToString(separator = delimiter) ?: "null" else "null"

fun View.shake() {
    val shake = AnimationUtils.loadAnimation(context, R.anim.anim_shake)
    startAnimation(shake)
}

fun LoadingButton.setLoading(isLoading: Boolean) {
    this.isLoading(isLoading)
}

inline fun String?.isNullOrEmptyString(): Boolean =
    this == null || this.isEmpty()

inline fun String?.isNotNullOrBlankString(): Boolean =
    this != null && this.trim().isNotEmpty()

/**
 * Sends app and device details to the loaded page by calling its updateBuildInfo JavaScript
 * function; nothing happens if the page has no such function or the view is null.
 */
fun WebView?.sendBuildInfo() {
    if (this == null) return
    JsonObject().apply {
        addProperty("appVersion", "1.4.76.2")
        addProperty("apiVersion", "38")
        JsonObject().apply {
            addProperty("brand", Build.BRAND)
            addProperty("model", Build.MODEL)
            addProperty("sdk", Build.VERSION.SDK_INT)
            addProperty("deviceId", ClassplusApplication.getAndroidId())

        }.let {
            add("deviceInfo", it)
        }
        // Inside apply, this is the outer JsonObject holding deviceInfo, while loadUrl resolves to
        // the WebView receiver because JsonObject has no such method.
        val jsonString = this.toString()
        loadUrl("javascript:updateBuildInfo('$jsonString')")
    }
}

/* Flags and visibility, in the two forms the callers use: on the value, and taking it. */
fun Boolean?.booleanToVisibilityOrGone(): Int = if (this == true) View.VISIBLE else View.GONE

/**
 * The extension and this plain function both compile to static methods taking one Int or Boolean,
 * so the JvmName keeps their JVM signatures from clashing; the other named pairs below do the
 * same.
 */
@JvmName("booleanToVisibilityOrGoneOf")
fun booleanToVisibilityOrGone(value: Boolean?): Int = value.booleanToVisibilityOrGone()

fun booleanToVisibilityOrInvisible(value: Boolean?): Int = if (value == true) View.VISIBLE else View.INVISIBLE

fun Int?.isYesInteger(): Boolean = this == AppConstants.YesNoFlag.YES.value

@JvmName("isYesIntegerOf")
fun isYesInteger(value: Int?): Boolean = value.isYesInteger()

fun Int?.isNoInteger(): Boolean = this == AppConstants.YesNoFlag.NO.value

@JvmName("isNoIntegerOf")
fun isNoInteger(value: Int?): Boolean = value.isNoInteger()

/** A flag as the server's yes/no integer; null stays null (no filter). */
fun booleanToYesNo(value: Boolean?): Int? =
    value?.let { if (it) AppConstants.YesNoFlag.YES.value else AppConstants.YesNoFlag.NO.value }

fun Int?.isValidInteger(): Boolean = this != null && this != AppConstants.YesNoFlag.INVALID.value

@JvmName("isValidIntegerOf")
fun isValidInteger(value: Int?): Boolean = value.isValidInteger()

/**
 * Null or the INVALID flag value both count as invalid.
 */
fun Int?.isInvalidInteger(): Boolean = !isValidInteger()

@JvmName("isInvalidIntegerOf")
fun isInvalidInteger(value: Int?): Boolean = value.isInvalidInteger()

/**
 * Returns 1 when the value is 0 and 0 otherwise, so null gives 0 and 5 gives 0.
 */
fun isZeroInteger(value: Int?): Int = value.isZero

/**
 * Null is treated the same as false.
 */
fun Boolean?.isFalseOrNull(): Boolean = this == null || !this
