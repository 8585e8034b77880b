package app.doodle

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.view.WindowManager
import androidx.exifinterface.media.ExifInterface
import com.xprep.library.doodle.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Collection of helper methods.
 */
object ImageUtils {

    /**
     * Load a sampled bitmap of {@code filePath}, rotated by its Exif orientation metadata.
     */
    @JvmStatic
    fun loadOrientedBitmap(filePath: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        var bitmap: Bitmap?
        try {
            // filePath must not be null. The NullPointerException from !! is not caught by the
            // IOException handler.
            val exif = ExifInterface(filePath!!)
            val orientation =
                exif.getAttributeInt("Orientation", 0)
            /**
             * Get a sampled bitmap.
             */
            val options = BitmapFactory.Options()
            // Sizing uses a bounds-only decode, so the full-size pixels are never allocated before
            // sampling.
            options.inSampleSize = calculateInSampleSize(
                decodeBounds(filePath),
                reqWidth,
                reqHeight
            )
            bitmap = BitmapFactory.decodeFile(filePath, options)

            /**
             * Rotate the bitmap by its orientation.
             */
            when (orientation) {
                // Rotated by 90 degrees
                6 -> bitmap = rotateBitmap(
                    bitmap!!,
                    90f
                )

                // Rotated by 180 degrees
                3 -> bitmap = rotateBitmap(
                    bitmap!!,
                    180f
                )

                // Rotated by 270 degrees
                8 -> bitmap = rotateBitmap(
                    bitmap!!,
                    270f
                )

                else -> {}
            }
        } catch (e: IOException) {
            // An IOException yields null instead of propagating.
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getSize(size)
        return size.x
    }

    /**
     * Resize and recreate the source bitmap to a desired bounded aspect ratio.
     */
    @JvmStatic
    fun scaleToFit(
        bitmap: Bitmap,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap {
        // Example: a 400x200 bitmap gives bosa 2.0. Into 300x300, heightForMaxWidth is 150, which
        // is below 300, so the result is 300x150. A 200x400 bitmap gives bosa 0.5 and
        // heightForMaxWidth 600, so the height stays 300 and the width becomes 150. The aspect
        // ratio is kept and the result always fits the bounds.
        val bosa = bitmap.width / bitmap.height.toFloat() // Bitmap Original Side Ratio
        var newWidth = maxWidth
        var newHeight = maxHeight
        val heightForMaxWidth = (maxWidth / bosa).toInt()
        if (heightForMaxWidth >= maxHeight) { // Preserve the height
            newWidth = (maxHeight * bosa).toInt()
        } else {
            newHeight = heightForMaxWidth
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Get the sample size of a source bitmap options by a requested dimension.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Example: a 4000x3000 source with 1000x750 requested halves to 2000x1500. 1500 > 750 and
        // 2000 > 1000, so the size doubles to 2. Then 1000 > 1000 fails, so 2 is returned and the
        // decode is 2000x1500. The result is always a power of two.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize > reqHeight &&
                halfWidth / inSampleSize > reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @JvmStatic
    fun isInside(
        tx_x: Float,
        tx_y: Float,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float
    ): Boolean {
        // All four edges are inclusive, and top must be the smaller y.
        return left <= tx_x && tx_x <= right && tx_y <= bottom && tx_y >= top
    }

    /**
     * Create or ensure the doodle directory in the external storage.
     */
    fun ensureDoodleDir(): Boolean {
        val doodleDir =
            File(Environment.getExternalStorageDirectory().toString() + "/Acme", "Acme Doodle")
        // Returns true if the directory already exists or was created, and false if creation
        // failed.
        return doodleDir.exists() || doodleDir.mkdirs()
    }

    fun ensureClassplusDir(): Boolean {
        val classplusDir =
            File(Environment.getExternalStorageDirectory(), "Acme")
        return classplusDir.exists() || classplusDir.mkdirs()
    }

    /**
     * Decode the image bounds without allocating memory of the actual bitmap of {@code imagePath}.
     */
    fun decodeBounds(imagePath: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(
            imagePath,
            options
        )
        return options
    }

    @JvmStatic
    fun getDoodleFile(
        context: Context,
        imagePath: String
    ): File {
        // Everything after the last '/' is kept, so "dir/a.png" gives "a.png". With no '/',
        // lastIndexOf returns -1 and the whole string is kept.
        val imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
        // Android 6 to 10 write to the shared external storage.
        return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.Q) {
            ensureClassplusDir()
            ensureDoodleDir()
            val doodlePath = Environment.getExternalStorageDirectory()
                .toString() + "/Acme/Acme Doodle/" + imageName
            // The timestamp goes before the last '.' of the image name, or at the end if it has
            // none, so ".../a.png" becomes ".../a<timestamp>.png".
            val dotIndex = imageName.lastIndexOf(".")
            File(
                insertAt(
                    doodlePath,
                    createTimestamp(),
                    if (dotIndex < 0) doodlePath.length
                    else doodlePath.length - imageName.length + dotIndex
                )
            )
        } else if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // External storage available for use.
            var doodleFile: File? =
                File(context.getExternalFilesDir("Acme/Acme Doodle"), imageName)
            // Rename the file to a non-existing name.
            if (doodleFile!!.exists()) {
                doodleFile = nextAvailableFile(context, imageName)
            }
            doodleFile
        } else { // Internal Storage
            File(context.filesDir, imageName)
        }
    }

    /*
     * Get the maximum chars for each line.
     */
    @JvmStatic
    fun getCharsPerLine(context: Context, paint: Paint): Int {
        val textSize = 80f
        paint.textSize = textSize
        // This changes the caller's paint to text size 80 as a side effect. The result counts how
        // many 'q' glyphs fit across the screen width.
        return (ImageUtils.getScreenWidth(context) / paint.measureText("q")).toInt()
    }

    fun createProgressDialog(context: Context?): ProgressDialog? {
        val progressDialog = ProgressDialog(context)
        // show() comes first so the dialog is created before its window and custom content view
        // are set.
        progressDialog.show()
        if (progressDialog.window != null) {
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        return progressDialog
    }

    fun nextAvailableFile(context: Context, imageName: String): File {
        var doodleFile: File
        var newName: String
        val fileNumber: String
        // A name without a '.' is bumped at its end.
        val dot = imageName.indexOf(".").let { if (it < 0) imageName.length else it }
        try {
            // Bumps the single character before the first '.'. "img3.png" becomes "img4.png" and
            // "img9.png" becomes "img10.png". "img.png" has a non-digit there, so it becomes
            // "img1.png". The method recurses until the name is free.
            fileNumber = imageName.substring(
                dot - 1,
                dot
            )
            val n = fileNumber.toInt() + 1
            newName = imageName.substring(
                0,
                dot - 1
            ) +
                    n + imageName.substring(dot)
        } catch (e: NumberFormatException) {
            newName = imageName.substring(
                0,
                dot
            ) +
                    "1" + imageName.substring(dot)
        }
        doodleFile =
            File(context.getExternalFilesDir("Acme/Acme Doodle"), newName)
        if (doodleFile.exists()) {
            doodleFile = nextAvailableFile(context, newName)
        }
        return doodleFile
    }

    fun insertAt(
        string: String,
        toBeInserted: String,
        index: Int
    ): String {
        // index must be in 0..length. A -1 from a missing '.' throws
        // StringIndexOutOfBoundsException.
        val firstHalf = string.substring(0, index)
        val secondHalf = string.substring(index)
        return firstHalf + toBeInserted + secondHalf
    }

    /**
     * Rotate a bitmap with a degree.
     */
    fun rotateBitmap(source: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, matrix, true
        )
    }

    fun createTimestamp(): String {
        // Uses the default locale. The result contains ':' characters.
        val timeFormat = SimpleDateFormat("yyMMdd_HH:mm:ss", Locale.getDefault())
        return timeFormat.format(Calendar.getInstance().time)
    }
}
