/*
 * Builds a bottom-sheet dialog that renders a shareable card from AppSharingData and offers up to
 * three actions on it: send it to WhatsApp, save it to the downloads folder, or send it through
 * the system share chooser. The init block inflates the layout and calls bindContent. bindContent
 * fills either a single main image or one of three template layouts, then the title, description
 * and action buttons. Every action renders the card view cvContent to a bitmap with
 * renderViewToBitmap. The share paths write that bitmap to image.png in the cache directory and
 * expose it through FileProvider, while the download path writes a timestamped PNG after a storage
 * permission check through PermissionHelper. The cache file is shared and overwritten on each
 * share, and bindContent writes organization values into the k() object before any template reads
 * it.
 */
package app.sharing.ui

import analytics.webengage.WebEngageCentralizedEvents
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import app.extensions.dpToPx
import app.extensions.makeVisible
import app.permissions.PermissionHelper
import app.util.AttachmentFiles
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.R.id as AppResourceIds
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.ui.common.appSharing.data.TemplateData
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * This class handles:
 * - Inflating the shareability bottom sheet UI
 * - Rendering content through views
 * - Handling clicks
 * - Sharing the rendered card to WhatsApp or other apps
 */

class AppSharingBottomSheet private constructor(
    context: Context,
    private val sharingData: AppSharingData,
    private val callback: PermissionHelper
) : BottomSheetDialog(context) {

    /**
     * sharingData and callback are constructor properties, so they are assigned before this block
     * runs and bindContent can read them. All binding happens here at construction, before show(),
     * so no view has been laid out yet when bindContent changes layout params.
     */
    init {
        // The content view must be set before any findViewById call. bindContent therefore runs
        // last.
        setContentView(layoutInflater.inflate(R.layout.layout_bottomsheet_app_sharing, null))
        // The close button only dismisses. No analytics event is sent.
        findViewById<ImageView>(AppResourceIds.closeButton).setOnClickListener { dismiss() }
        bindContent()
    }

    /** Every view the sheet looks up is in its layout. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Builds the standard event map and fires it under eventName. The map holds the feature name
     * from a()?.b(), the achieved number from k()?.g(), a fixed screen name of "home" and the
     * stored tutor id. Any exception is logged, so a tracking failure does not stop the save or
     * share that the click handler runs next.
     */
    private fun trackEvent(eventName: String) {
        try {
            val eventData = HashMap<String, Any>()
            // Keys are added only for non-null values, so a missing feature name leaves the key
            // out rather than sending null.
            sharingData.a()?.b()?.let {eventData.put("feature_name", it)}
            // trim().toInt() throws NumberFormatException on a non-numeric value. The catch below
            // swallows it, so in that case no event is fired at all.
            sharingData.k()?.g()?.let { eventData.put("achieved_number", it.trim().toInt()) }
            eventData.put("screen_name", "home")
            // The tutor id is sent even when getCurrentTutorId returns -1.
            eventData.put(
                "tutor_id",
                getCurrentTutorId(context)
            )
            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, eventData, context)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Used only when a()?.b() equals "SHARE_VIDEO_ACTION". If a()?.a() is null, the event still
     * fires with an empty map. Exceptions are logged as in trackEvent.
     */
    private fun trackEventWithData(eventName: String) {
        try {
            val eventData = HashMap<String, Any>()
            // Only the supplied map is sent. No screen name or tutor id is added here.
            sharingData.a()?.a()?.let{ eventData.putAll(it)}
            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, eventData, context)
        } catch (ex: Exception) {
            ErrorLogger.logException(ex)
        }
    }

    /**
     * Renders cvContent at its current on-screen size and writes it as a PNG to image.png in the
     * cache directory. An IOException is only printed, and the caller then builds the URI and
     * shares anyway.
     */
    private fun saveImageToCache() {
        try {
            // File(cacheDir, ".") resolves to the cache directory itself. getCachedImageUri()
            // builds the same path, so both must change together.
            val path = File(context.cacheDir, ".")
            path.mkdirs()
            // FileOutputStream truncates an existing file, so the previous share's image is
            // replaced rather than appended to.
            val out =
                FileOutputStream("$path/image.png")
            val cardView = findViewById<CardView>(AppResourceIds.cvContent)
            val viewBitmap = renderViewToBitmap(cardView)
            // Quality 100 is ignored for PNG, which is lossless.
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Paints a CTA background: fillColor becomes the solid fill and strokeColor a 1-pixel border.
     * A null argument leaves that part of the drawable as the layout defined it. Both strings go
     * through Color.parseColor, so forms such as "#FF0000" or "#80FF0000" are accepted.
     */
    private fun applyColors(view: View, fillColor: String?, strokeColor: String?) {
        // The cast requires the CTA background to be a GradientDrawable. Otherwise a
        // ClassCastException escapes bindContent. mutate() keeps the color change from leaking
        // into other views that share the same drawable resource.
        val drawable = view.background.mutate() as GradientDrawable
        fillColor?.let { drawable.setColor(Color.parseColor(it)) }
        // The stroke width is 1 pixel, not 1 dp, so it looks thinner on denser screens.
        strokeColor?.let { drawable.setStroke(1, Color.parseColor(it)) }
    }

    /**
     * setPackage limits the ACTION_SEND to the WhatsApp package, so no chooser appears. When that
     * app is absent, startActivity throws ActivityNotFoundException and the share text is passed
     * to ErrorLogger.copyToClipboard instead. The caller still dismisses the sheet afterwards.
     */
    private fun shareToWhatsApp(uri: Uri, message: String?) {
        val shareScreenIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The receiving app gets no file access of its own. This flag lets it read the content
            // URI for the duration of the share.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // For a FileProvider URI the resolver derives the MIME type from the file extension,
            // so image.png is sent as image/png.
            setDataAndType(uri, context.contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, message)
            setPackage("com.whatsapp")
        }
        try {
            context.startActivity(shareScreenIntent)
        } catch (ex: ActivityNotFoundException) {
            ErrorLogger.copyToClipboard(context, message)
        }
    }

    /**
     * Builds the same intent as shareToWhatsApp but without a target package, and wraps it in a
     * chooser titled with R.string.choose_app. The user can then pick any app that accepts this
     * image type and text.
     */
    private fun shareWithChooser(uri: Uri, message: String?) {
        val shareScreenIntent = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, context.contentResolver.getType(uri))
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        context.startActivity(
            Intent.createChooser(
                shareScreenIntent,
                context.getString(R.string.choose_app)
            )
        )
    }

    /**
     * Shows the type 3 container and fills it field by field. Each value is applied only when
     * non-null, so missing fields keep the layout's own text or image. Unlike types 1 and 2, it
     * takes no front image from e(), but it has six title lines and a max-marks line from f().
     */
    private fun bindTemplateType3(templateData: TemplateData) {
        findViewById<ConstraintLayout>(AppResourceIds.clTemplateType3).makeVisible()

        templateData.c()?.let {
            val bgImageView = findViewById<ImageView>(AppResourceIds.bgImageType3)
            loadImage(bgImageView, it)
        }

        // The m() color is applied only to titles 2, 4 and 6. Titles 1, 3 and 5 keep their layout
        // color.
        templateData.m()?.let {
            val parsedColor = Color.parseColor(it)
            findViewById<TextView>(AppResourceIds.tvTitle2Type3).setTextColor(parsedColor)
            findViewById<TextView>(AppResourceIds.tvTitle4Type3).setTextColor(parsedColor)
            findViewById<TextView>(AppResourceIds.tvTitle6Type3).setTextColor(parsedColor)
        }

        templateData.g()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle1Type3).text = it
        }

        templateData.h()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle2Type3).text = it
        }

        templateData.i()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle3Type3).text = it
        }

        templateData.j()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle4Type3).text = it
        }

        templateData.k()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle5Type3).text = it
        }

        templateData.l()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle6Type3).text = it
        }

        templateData.f()?.let {
            findViewById<TextView>(AppResourceIds.tvMaxMarks).text = it
        }
        templateData.b()?.let {
            findViewById<TextView>(AppResourceIds.tvOrgNameType3).text = it
        }
        templateData.d()?.let {
            findViewById<TextView>(AppResourceIds.tvAppNameSubtitleType3).text = it
        }
        templateData.a()?.let {
            loadImage(findViewById(AppResourceIds.ivLogoType3), it)
        }
    }

    /**
     * Shows the type 2 container: background c(), front image e(), two titles both colored by m(),
     * organization name b(), subtitle d() and logo a(). Null values leave the layout's defaults in
     * place.
     */
    private fun bindTemplateType2(templateData: TemplateData) {
        findViewById<ConstraintLayout>(AppResourceIds.clTemplateType2).makeVisible()

        templateData.c()?.let {
            val bgImageView = findViewById<ImageView>(AppResourceIds.bgImageType2)
            loadImage(bgImageView, it)
        }

        templateData.e()?.let {
            val frontImg = findViewById<ImageView>(AppResourceIds.frontImageType2)
            loadImage(frontImg, it)
        }

        templateData.m()?.let {
            val parsedColor = Color.parseColor(it)
            findViewById<TextView>(AppResourceIds.tvTitle1Type2).setTextColor(parsedColor)
            findViewById<TextView>(AppResourceIds.tvTitle2Type2).setTextColor(parsedColor)
        }

        templateData.g()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle1Type2).text = it
        }

        templateData.h()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle2Type2).text = it
        }

        templateData.b()?.let {
            findViewById<TextView>(AppResourceIds.tvOrgNameType2).text = it
        }
        templateData.d()?.let {
            findViewById<TextView>(AppResourceIds.tvAppNameSubtitleType2).text = it
        }
        templateData.a()?.let {
            loadImage(findViewById(AppResourceIds.ivLogoType2), it)
        }
    }

    /**
     * Type 1 binds the unsuffixed views. tvOrgName and tvAppNameSubtitle are the same views whose
     * text color bindContent sets from sharingData.e() before this runs, so those colors remain.
     * Here only tvTitle1 takes the m() color.
     */
    private fun bindTemplateType1(templateData: TemplateData) {
        findViewById<ConstraintLayout>(AppResourceIds.clTemplateType1).makeVisible()

        templateData.c()?.let {
            val bgImageView = findViewById<ImageView>(AppResourceIds.bgImage)
            loadImage(bgImageView, it)
        }

        templateData.e()?.let {
            val frontImage = findViewById<ImageView>(AppResourceIds.frontImage)
            loadImage(frontImage, it)
        }

        templateData.m()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle1).setTextColor(Color.parseColor(it))
        }

        templateData.g()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle1).text = it
        }

        templateData.h()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle2).text = it
        }

        templateData.b()?.let {
            findViewById<TextView>(AppResourceIds.tvOrgName).text = it
        }
        templateData.d()?.let {
            findViewById<TextView>(AppResourceIds.tvAppNameSubtitle).text = it
        }
        templateData.a()?.let {
            loadImage(findViewById(AppResourceIds.ivLogo), it)
        }
    }

    /*
    Opens the bottom sheet fully expanded when it starts collapsed.
     */
    override fun onStart() {
        super.onStart()
        // The sheet expands only from the collapsed state. Any other state set earlier is left as
        // it is.
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap. width and height are in dp and are converted with
     * dpToPx. Both callers here omit them, so the card is captured at whatever size it already
     * has.
     */
    private fun renderViewToBitmap(view: View, width: Int = 0, height: Int = 0): Bitmap {
        if (width > 0 && height > 0) {
            val widthSpec =
                View.MeasureSpec.makeMeasureSpec(dpToPx(width, context), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                dpToPx(height, context),
                View.MeasureSpec.EXACTLY
            )
            // The view is re-measured only when both sizes are positive. A single positive value
            // is ignored.
            view.measure(widthSpec, heightSpec)
        }
        // When no size is given, the view keeps the measurement from its on-screen layout. For
        // example, a card laid out at 320x400 px renders to a 320x400 bitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // createBitmap rejects a zero width or height. A view that was never measured therefore
        // falls back to 420x420 px instead of throwing.
        val bitmap = Bitmap.createBitmap(
            if (view.measuredWidth > 0) view.measuredWidth else 420,
            if (view.measuredHeight > 0) view.measuredHeight else 420,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The background is painted onto the canvas first, so it sits beneath whatever view.draw
        // then renders.
        view.background?.draw(canvas)
        view.draw(canvas)
        // A new bitmap is created on every call. Both callers compress it once and keep no
        // reference to it.
        return bitmap
    }

    /**
     * Saves the rendered card as a new PNG in the downloads path, named by the current time in
     * milliseconds. Repeated downloads therefore create separate files rather than overwriting
     * one. Progress, success and failure messages all go through callback.showError.
     */
    private fun downloadImage(){
        // Without the permission, nothing is written. The permission is requested with code 345,
        // and the download does not retry here once it is granted.
        if (callback.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            callback.showError(context.getString(R.string.downloading))
            try {
                // When no downloads path is available, nothing is written and no message follows
                // the "downloading" notice.
                AttachmentFiles.getDownloadsPath(context)?.let { downloadsPath ->
                    val filePath =
                        downloadsPath + "/" + System.currentTimeMillis() + ".png"
                    val fos = FileOutputStream(filePath)
                    val cardView = findViewById<CardView>(AppResourceIds.cvContent)
                    val viewBitmap = renderViewToBitmap(cardView)
                    viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                    callback.showError(context.getString(R.string.download_completed))
                    val file =
                        File(filePath)
                    val mediaScanIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    mediaScanIntent.data = Uri.fromFile(file)
                    // The broadcast asks the media scanner to index the new file so it shows up in
                    // gallery apps.
                    context.sendBroadcast(mediaScanIntent)
                }
            } catch (exception: IOException) {
                // Only IOException is caught here. The failure message follows the earlier
                // "downloading" notice.
                exception.printStackTrace()
                callback.showError(context.getString(R.string.download_failed))
            }
        } else {
            val permissions =
                callback.checkPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            // checkPermissions returns an array that is spread into the vararg. 345 is the request
            // code that the permission result carries back.
            callback.requestPermissions(345, *permissions)
        }
    }

    /**
     * Returns the content URI for the file written by saveImageToCache. FileProvider.getUriForFile
     * either returns a non-null Uri or throws, so the callers' ?.let always runs when no exception
     * occurs.
     */
    private fun getCachedImageUri(): Uri? {
        val path = File(context.cacheDir, ".")
        // This must match the file written by saveImageToCache(): image.png in the cache
        // directory. The provider authority must also be configured to expose that directory, or
        // getUriForFile throws.
        val imagePath = File(path, "image.png")
        return FileProvider.getUriForFile(
            context,
            context.resources.getString(R.string.classplus_provider_authority),
            imagePath
        )
    }

    private fun getCurrentTutorId(context: Context): Int {
        val prefs = context.getSharedPreferences("classplus_pref", Context.MODE_PRIVATE)
        // The result is -1 when no tutor id has been stored.
        return prefs.getInt("PREF_KEY_CURRENT_TUTOR_ID", -1)
    }

    /**
     * Loads the image asynchronously with Glide, and a null url leaves the view's current image.
     * Because the load finishes later, a card captured before it completes shows whatever the view
     * held at that moment.
     */
    private fun loadImage(view: ImageView, url: String?) {
        url?.let { Glide.with(context).load(it).into(view) }
    }

    /**
     * Fills the sheet in a fixed order. First the organization details go into k(). Then either
     * the main image or a template is bound, followed by the title, the description and the three
     * CTAs b(), c() and d() as cta1, cta2 and cta3. A null section leaves its views in their
     * layout state.
     */
    private fun bindContent() {
        // getOrganizationDetails may return null, in which case o() and p() receive null.
        val organizationDetails = callback.getOrganizationDetails()
        // The organization's icon URL and name are pushed into the template data before binding,
        // so the template binders below can read them.
        sharingData.k()?.o(organizationDetails?.getAppIconUrl())
        sharingData.k()?.p(organizationDetails?.getOrgName())
        sharingData.e()?.let {
            // Color.parseColor throws IllegalArgumentException on a malformed color string. No
            // call to it in this class is guarded.
            findViewById<TextView>(AppResourceIds.tvOrgName).setTextColor(Color.parseColor(it))
            findViewById<TextView>(AppResourceIds.tvAppNameSubtitle).setTextColor(Color.parseColor(it))
        }
        // A non-null g() selects single-image mode. The template branch below is then skipped
        // entirely, even when k() is set.
        sharingData.g()?.let {
            findViewById<ImageView>(AppResourceIds.ivMainContentImage).makeVisible()
            // Setting dimensions of the main content image dynamically
            val imageLayoutParams = findViewById<ImageView>(AppResourceIds.ivMainContentImage).layoutParams
            // The same f() value feeds both height and width, so the image is always square when
            // it is set. Without it, the layout's own dimensions are kept.
            val height = sharingData.f()?.toInt() ?: imageLayoutParams.height
            val width = sharingData.f()?.toInt() ?: imageLayoutParams.width
            // The params object is changed in place without requestLayout. This takes effect
            // because binding runs from init, before the sheet's first layout pass.
            imageLayoutParams.height = height
            imageLayoutParams.width = width
            loadImage(
                findViewById(AppResourceIds.ivMainContentImage),
                it
            )
        } ?: kotlin.run {  // Binding template data
            sharingData.k()
                ?.let {
                    // Any template type other than the three known ones shows the toast and leaves
                    // every template layout hidden. A null k() does the same.
                    when (it.n()) {
                        "template_type_1" -> bindTemplateType1(it)
                        "template_type_2" -> bindTemplateType2(it)
                        "template_type_3" -> bindTemplateType3(it)
                        else -> Toast.makeText(
                            context,
                            context.getString(R.string.not_a_valid_template),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                ?: run {
                    Toast.makeText(
                        context,
                        context.getString(R.string.not_a_valid_template),
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }

        // The title and description are shown only when l() and j() are non-null. Otherwise they
        // keep the visibility set in the layout.
        sharingData.l()?.let {
            findViewById<TextView>(AppResourceIds.tvTitle).makeVisible()
            findViewById<TextView>(AppResourceIds.tvTitle).text = it
        }

        sharingData.j()?.let {
            findViewById<TextView>(AppResourceIds.tvDescription).makeVisible()
            findViewById<TextView>(AppResourceIds.tvDescription).text = it
        }

        sharingData.b()?.let {  // Binding WhatsApp CTA
            findViewById<ConstraintLayout>(AppResourceIds.cta1).makeVisible()
            findViewById<TextView>(AppResourceIds.tvWhatsAppShare).text = it.e()
            findViewById<TextView>(AppResourceIds.tvWhatsAppShare).setTextColor(Color.parseColor(it.d()))
            loadImage(findViewById(AppResourceIds.ivWhatsAppIcon), it.c())
            // a() is the fill color and b() the stroke color passed to applyColors.
            applyColors(findViewById(AppResourceIds.cta1), it.a(), it.b())
            // The click runs tracking first, then writes the card to cache, shares it, dismisses
            // the sheet and finally handles a default DeeplinkModel. Tracking and the save each
            // catch their own exceptions, so the share step is still reached.
            findViewById<ConstraintLayout>(AppResourceIds.cta1).setOnClickListener {
                sharingData.a()?.let {
                    // Share-video actions send the prepared event map as-is. Every other action
                    // builds the standard event fields instead.
                    when (sharingData.a()?.b()) {
                        "SHARE_VIDEO_ACTION" -> trackEventWithData("shareability_share_on_whatsapp_video_click")
                        else -> trackEvent("shareability_share_on_whatsapp_click")
                    }
                } ?: kotlin.run { trackEvent("shareability_share_on_whatsapp_click") }
                // The card is written to the cache first because getCachedImageUri() only builds a
                // URI for that file and does not create it. Each share overwrites the same
                // image.png.
                saveImageToCache()
                val whatsAppCTADeeplinkModel = DeeplinkModel()

                // The URI is used only after saveImageToCache(). If the write failed with an
                // IOException, the URI may point at a stale image or a file that does not exist.
                getCachedImageUri()?.let { uri ->
                    shareToWhatsApp(
                        uri,
                        sharingData.i()
                    )
                    // dismiss runs after startActivity returns, including when the WhatsApp launch
                    // failed and the text was copied instead.
                    dismiss()
                }
                // This runs whether or not the share started, outside the ?.let, with a
                // DeeplinkModel that nothing here populates.
                DeeplinkNavigator.handleDeeplink(
                    context,
                    whatsAppCTADeeplinkModel
                )
            }
        }

        // Binding Download CTA
        sharingData.c()?.let {
            findViewById<ConstraintLayout>(AppResourceIds.cta2).makeVisible()
            findViewById<TextView>(AppResourceIds.tvDownload).text = it.e()
            findViewById<TextView>(AppResourceIds.tvDownload).setTextColor(Color.parseColor(it.d()))
            loadImage(findViewById(AppResourceIds.ivDownloadIcon), it.c())
            applyColors(findViewById(AppResourceIds.cta2), it.a(), it.b())
            // Tracking fires before downloadImage, so the click is counted even when permission is
            // missing and only a request is made.
            findViewById<ConstraintLayout>(AppResourceIds.cta2).setOnClickListener {
                trackEvent("shareability_download_image_click")
                val downloadDeeplinkModel = DeeplinkModel()
                // The card is rendered and written synchronously before dismiss(), while its views
                // are still attached.
                downloadImage()
                dismiss()
                // As with the WhatsApp CTA, a default DeeplinkModel is handled after the sheet is
                // dismissed.
                DeeplinkNavigator.handleDeeplink(
                    context,
                    downloadDeeplinkModel
                )
            }
        }

        // Binding Share CTA
        sharingData.d()?.let {
            // The share CTA's label e() and text color d() are optional. Without a label the text
            // view keeps its layout visibility, so only the icon may show.
            findViewById<ConstraintLayout>(AppResourceIds.cta3).makeVisible()
            loadImage(findViewById(AppResourceIds.ivShare), it.c())
            applyColors(findViewById(AppResourceIds.cta3), it.a(), it.b())
            it.e()?.let {
                findViewById<TextView>(AppResourceIds.tvShare).makeVisible()
                findViewById<TextView>(AppResourceIds.tvShare).text = it
                // Without a download CTA the share CTA gets width 0, which ConstraintLayout treats
                // as match-constraints, so it stretches to fill the freed space.
                if (sharingData.c() == null) {
                    findViewById<ConstraintLayout>(AppResourceIds.cta3).layoutParams.width = 0
                }
            }

            it.d()?.let {
                findViewById<TextView>(AppResourceIds.tvShare).setTextColor(Color.parseColor(it))
            }

            // Mirrors the WhatsApp click but uses the chooser, and it handles no deeplink
            // afterwards.
            findViewById<ConstraintLayout>(AppResourceIds.cta3).setOnClickListener {
                sharingData.a()?.let {
                    when (sharingData.a()?.b()) {
                        "SHARE_VIDEO_ACTION" -> trackEventWithData("shareability_share_via_other_app_video_click")
                        else -> trackEvent("shareability_share_via_other_apps_click")
                    }
                } ?: kotlin.run { trackEvent("shareability_share_via_other_apps_click") }
                saveImageToCache()
                getCachedImageUri()?.let { uri ->
                    shareWithChooser(
                        uri,
                        sharingData.i()
                    )
                    dismiss()
                }
            }
        }
    }

    companion object {

        /**
         * The constructor is private, so instances are created only through this factory.
         */
        fun create(
            context: Context,
            appSharingData: AppSharingData,
            callback: PermissionHelper
        ): AppSharingBottomSheet {
            return AppSharingBottomSheet(context, appSharingData, callback)
        }

    }
}
