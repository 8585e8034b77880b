/*
 * Shows one poster template with its texts laid over it and lets the user edit, download or share
 * it. onCreate reads the poster from the intent, takes the organisation name and phone from the
 * data manager, and fills the text views through showTexts. The edit sheet reports back through
 * onSave, which replaces poster, orgName and phone and redraws them. Every share-sheet callback
 * goes through posterFile, which renders the card to a PNG and records the action with the view
 * model. The result is then reported by its path or sent through a FileProvider uri.
 */
package co.classplus.app.ui.tutor.grow.posters

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import co.classplus.app.data.model.grow.posters.PosterItemModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import grow.PosterListViewModel
import poster.CoachMarkHelper
import poster.DownloadAndShareSheet
import poster.EditPosterSheet
import java.io.File
import java.io.FileOutputStream

/**
 * One poster of the marketing collateral with the organisation's name and phone on it: the edit
 * sheet changes its texts, the share sheet downloads it or shares it as an image.
 */
class EditPosterActivity : BaseActivity(), DownloadAndShareSheet.OnClickShareListener, EditPosterSheet.SaveListener {

    /** Which texts of the poster the edit sheet offers: those the poster has, and always the name and phone. */
    class EditableFields(
        val headingEditable: Boolean,
        val title1Editable: Boolean,
        val title2Editable: Boolean,
        val title3Editable: Boolean,
        val tip1Editable: Boolean,
        val tip2Editable: Boolean,
        val tip3Editable: Boolean,
        val tip4Editable: Boolean,
        val orgNameEditable: Boolean,
        val phoneEditable: Boolean
    )

    companion object launcher {
        const val PARAM_POSTER = "PARAM_POSTER"

        fun createIntent(context: Context, poster: PosterItemModel): Intent =
            Intent(context, EditPosterActivity::class.java).putExtra(PARAM_POSTER, poster)
    }

    private lateinit var poster: PosterItemModel
    private lateinit var viewModel: PosterListViewModel
    private var orgName = ""
    private var phone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        setContentView(R.layout.activity_edit_poster)
        viewModel = ViewModelProvider(this, presenterProvider)[PosterListViewModel::class.java]
        // The extra must come from createIntent; without it the cast of null throws and the screen
        // cannot open.
        poster = intent.getSerializableExtra(PARAM_POSTER) as PosterItemModel
        // A missing name or phone becomes "", which showTexts then hides.
        orgName = dataManager.primaryApi.getOrgName() ?: ""
        phone = dataManager.getMobile() ?: ""
        ViewUtils.loadImage(findViewById(R.id.iv_poster), poster.templateImage)
        showTexts()
        val edit = findViewById<View>(R.id.btn_edit)
        val fields = editableFields() // the poster's own texts, as it was opened
        edit.setOnClickListener {
            // Each tap builds a fresh sheet from the current poster, name and phone, so earlier
            // saves show in it; setting the listener routes its save back to onSave.
            EditPosterSheet.create(poster, orgName, phone, fields).also { it.listener = this }
                .show(supportFragmentManager, "EDIT_POSTER_SHEET")
        }
        findViewById<View>(R.id.btn_share).setOnClickListener {
            DownloadAndShareSheet.newInstance().show(supportFragmentManager, "DOWNLOAD_SHARE_SHEET")
        }
        // Until its call-to-action stores a count (none stored reads -1), the screen points at the edit button.
        if (dataManager.storedCountB < 1) {
            CoachMarkHelper().showCoachMark(edit, getString(R.string.edit_poster_coach_mark), getString(R.string.got_it),
                0, dataManager, 0, this)
        }
    }

    /**
     * A text counts as editable when the poster has it at all, even if it is empty; the name and
     * phone always count.
     */
    private fun editableFields() = EditableFields(
        poster.heading != null, poster.title1 != null, poster.title2 != null, poster.title3 != null,
        poster.tip_1 != null, poster.tip_2 != null, poster.tip_3 != null, poster.tip_4 != null, true, true
    )

    private fun showTexts() {
        val texts = mapOf(
            R.id.tv_heading to poster.heading, R.id.tv_title1 to poster.title1, R.id.tv_title2 to poster.title2,
            R.id.tv_title3 to poster.title3, R.id.tv_tip1 to poster.tip_1, R.id.tv_tip2 to poster.tip_2,
            R.id.tv_tip3 to poster.tip_3, R.id.tv_tip4 to poster.tip_4, R.id.tv_org_name to orgName, R.id.tv_phone to phone
        )
        for ((id, text) in texts) {
            findViewById<TextView>(id).apply {
                this.text = text
                // Null and empty texts both hide their view, so after onSave with no phone the
                // phone line disappears.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onSave(posterItemModel: PosterItemModel, orgName: String, phone: String?) {
        poster = posterItemModel
        this.orgName = orgName
        // The sheet may return no phone; storing "" keeps phone non-null for the next sheet and
        // for showTexts.
        this.phone = phone ?: ""
        showTexts()
    }

    /** The poster as it shows, saved as a PNG in the app's pictures folder; the export is recorded with the server. */
    private fun posterFile(): File {
        val view = findViewById<View>(R.id.poster_card)
        // A card not laid out yet has a width or height of 0, which createBitmap rejects, so each
        // side is at least 1: a 0x0 view gives a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The name depends only on the poster id, so exporting the same poster again overwrites
        // the earlier file.
        val file = File(getExternalFilesDir("Posters"), "poster_${poster.id}.png")
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream even when
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Every download and every share calls this, so each one is recorded separately.
        viewModel.performPosterAction(poster.id)
        return file
    }

    private fun share(targetPackage: String?) {
        val file = posterFile()
        // The authority must match a FileProvider the app declares with a path covering this
        // folder; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A package sends the image straight to that app; null lets the user pick from a chooser.
        if (targetPackage != null) startActivity(send.setPackage(targetPackage))
        else startActivity(Intent.createChooser(send, getString(R.string.share)))
    }

    override fun onWhatsAppShare() = share("com.whatsapp")

    override fun onFacebookShare() = share("com.facebook.katana")

    override fun onMoreOptions() = share(null)

    override fun onDownload() {
        showSuccess(getString(R.string.poster_saved, posterFile().absolutePath))
    }

    /**
     * getPackageInfo throws NameNotFoundException when the app is not installed, and that reads as
     * disabled.
     */
    override fun isWhatsAppDisabled(): Boolean = try {
        packageManager.getPackageInfo("com.whatsapp", 0)
        false
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
}
