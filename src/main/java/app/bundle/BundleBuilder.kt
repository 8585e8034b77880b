/*
 * Converts key–value pairs into an Android Bundle by choosing the put method that matches each
 * value's runtime type. Types are tested in a fixed order, and a value that fits several branches
 * takes the first. A Bundle therefore uses putBundle before the Parcelable branch is reached. Any
 * object array is handled before the Serializable branch, which every Java array would also match.
 * An unsupported type throws IllegalArgumentException naming the key, and the pairs added before
 * it are lost with the half-built bundle.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable
import kotlin.Pair

object BundleBuilder {

    @JvmStatic
    fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // The pair count is only an initial capacity; a repeated key keeps the value from the last
        // pair.
        val bundle = Bundle(pairs.size)
        pairs.forEach { pair ->
            val key = pair.first
            val value = pair.second

            when (value) {
                // A null value is stored as a null String, so the key exists but holds no typed
                // value.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // The branch is chosen by the array's declared element class, not by its
                    // contents. An Array<Any> holding strings has component Object and throws. An
                    // Array<String> goes to putStringArray because String is tested before
                    // CharSequence.
                    val componentType = value::class.java.componentType!!
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        }
                        String::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        // Arrays of other Serializable element types, e.g. Array<Int>, are stored
                        // whole as a single Serializable.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            @Suppress("UNCHECKED_CAST")
                            bundle.putSerializable(key, value as Serializable)
                        }
                        else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                else -> when {
                    // IBinder, Size and SizeF are accepted only on API levels that provide the
                    // matching put method; on older levels they fall through to the exception.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && value is IBinder -> bundle.putBinder(key, value)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is Size -> bundle.putSize(key, value)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is SizeF -> bundle.putSizeF(key, value)
                    else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
                }
            }
        }
        return bundle
    }
}
