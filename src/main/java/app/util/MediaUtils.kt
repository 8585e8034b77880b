package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object MediaUtils {

    /**
     * Checks if the input string consists of only special characters.
     *
     * @param text The string to be checked.
     * @return True if the input string consists of only special characters, otherwise false.
     */
    fun isSpecialCharactersOnly(text: String): Boolean {
        // The special characters are inserted into a character class. The escaped hyphen keeps
        // "_-=" from being read as a range. An empty string returns false, because the lookahead
        // needs at least one special character. For example, "@@" returns true and "@a" returns
        // false.
        return try {
            val specialCharacters = "!@#\$%^&*()_\\-=+<>~`"

            // Regular expression pattern to match strings with special characters only
            val specialCharactersPattern =
                "^(?=.*[$specialCharacters])(?!.*[^$specialCharacters]).*\$"

            // Compile the pattern into a regular expression
            val regexSpecialCharacters = Regex(specialCharactersPattern)

            // Check if the input matches the special characters pattern
            regexSpecialCharacters.matches(text)
        } catch (exception: java.lang.Exception) {
            // Log any exceptions that occur during processing
            ErrorLogger.logException(exception)
            // A pattern or matching error is logged and treated as not special-only.
            false
        }
    }

    /**
     * Saves a bitmap image to the device's gallery.
     *
     * @param context The application context.
     * @param bitmap The image bitmap to save.
     * @return The URI of the saved image in the gallery, or null on versions before Q or when it could not be created.
     * @throws IOException If an I/O error occurs while saving the image.
     */
    @Throws(IOException::class)
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Uri? {
        // Generate a unique filename using the current timestamp
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"

        // Get the content resolver from the context
        var uri: Uri? = null
        // This stays null when the resolver or the insert gives nothing, and then no image is
        // written.
        var outputStream: OutputStream? = null

        // Scoped Storage in Q+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later, the image is written through the MediaStore into Pictures, with no
            // direct file path.
            context.contentResolver?.also { resolver ->
                // Create ContentValues to associate metadata with the new image
                val contentValues = ContentValues().apply {
                    // The timestamped name, such as IMG_1700000000000.jpg, makes clashes between
                    // saves unlikely.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // Insert the new image into the MediaStore
                uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                // Open an output stream to write the bitmap data to the image
                outputStream = uri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // Save image to specific path for older versions
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Before Q, a file is written straight into the public Pictures directory, and the
            // returned uri stays null.
            val image = File(imagesDir, fileName)
            outputStream = FileOutputStream(image)
        }
        // The use block closes the stream after compression even if writing fails; JPEG quality is
        // set to 100 out of 100.
        outputStream?.use {
            // Compress the bitmap and write it to the output stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // Return the URI of the saved image in the gallery
        return uri
    }
}
