package app.extensions

/** True when the string is neither null nor empty; callers use it as a call and as an extension. */
fun String?.isNonEmptyString(): Boolean = !isNullOrEmpty()

/**
 * Both functions compile to a static isNonEmptyString(String); this name keeps them apart.
 */
@JvmName("isNonEmptyStringOf")
fun isNonEmptyString(value: String?): Boolean = value.isNonEmptyString()
