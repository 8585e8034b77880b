/*
 * Keeps the picked images in one list ending in a more tile, and shows one DoodleFragment per
 * image, made on first view and found again by a tag built from its index. The shown page reports
 * its editing state through onStateChanged. That state decides what the tool buttons, Done and the
 * thumbnail strip may do. When editing ends, the bitmap the page publishes in the view model
 * becomes its thumbnail. Saving reads each drawn page's canvas on the main thread, writes the
 * files on the IO dispatcher, then sets the result and finishes.
 */
package com.xprep.library.doodle

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doodle.DoodleFragment
import app.doodle.ImageUtils
import app.doodle.SelectedImagesAdapter
import com.xprep.library.doodle.models.SelectedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodels.DoodleActivityViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * The doodle editor: one page a picked image ("FILE_PATHS_LIST"), thumbnails to switch pages and
 * a tile to pick more, draw and text tools with undo and redo. Done saves the edited pages as new
 * files and returns all images as "EDITED_IMAGE_PATHS"; the more tile does the same and adds
 * "IS_MORE_IMAGES_REQUEST".
 */
class DoodleActivity : AppCompatActivity(), DoodleFragment.StateListener,
    SelectedImagesAdapter.SelectionListener {

    private lateinit var viewModel: DoodleActivityViewModel
    private lateinit var adapter: SelectedImagesAdapter
    /**
     * The picked images, then one more-tile entry whose path is ACTION_SELECT_MORE. An image's
     * index here is also its page's tag suffix and its thumbnail position.
     */
    private val files = ArrayList<SelectedFile>()
    private var current = 0
    private var state = DoodleState.STATE_IDLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doodle)
        viewModel = ViewModelProvider(this)[DoodleActivityViewModel::class.java]
        // A missing extra leaves the list empty, and the screen closes with no result set, which
        // the caller sees as cancelled.
        intent.getParcelableArrayListExtra<SelectedFile>("FILE_PATHS_LIST")?.let { files.addAll(it) }
        if (files.isEmpty()) {
            finish()
            return
        }
        files.add(SelectedFile(ACTION_SELECT_MORE, null))
        // The adapter starts with the last image highlighted.
        current = files.size - 2
        // Example: three images make four entries, current is 2, and only entry 2 is marked
        // selected, not the tile at 3.
        files.forEachIndexed { i, file -> file.isSelected = i == current }
        adapter = SelectedImagesAdapter(files, this)
        findViewById<RecyclerView>(R.id.rvSelectedImages).apply {
            layoutManager = LinearLayoutManager(this@DoodleActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@DoodleActivity.adapter
        }
        showPage(current)

        findViewById<View>(R.id.tvUndo).setOnClickListener { page()?.undo() }
        findViewById<View>(R.id.tvRedo).setOnClickListener { page()?.redo() }
        findViewById<View>(R.id.tvDraw).setOnClickListener { if (state == DoodleState.STATE_IDLE) page()?.enterDrawMode() }
        findViewById<View>(R.id.tvText).setOnClickListener { if (state == DoodleState.STATE_IDLE) page()?.enterTextState() }
        findViewById<View>(R.id.tvDone).setOnClickListener {
            when (state) {
                DoodleState.STATE_DRAW -> page()?.enterIdleMode()
                DoodleState.STATE_TEXT -> page()?.finishEditing()
                DoodleState.STATE_IDLE -> saveAndFinish()
            }
        }
    }

    private fun page(index: Int = current) =
        supportFragmentManager.findFragmentByTag(PAGE_TAG + index) as DoodleFragment?

    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // The shown page is hidden, not removed, so its drawing and steps remain when it is picked
        // again. On the first call no page exists yet, so nothing is hidden.
        page(current)?.let { transaction.hide(it) }
        val page = page(index)
        if (page == null) transaction.add(R.id.flDoodle, DoodleFragment.newInstance(files[index]), PAGE_TAG + index)
        else transaction.show(page)
        // commitNow applies the change at once, so page() finds the new page right away. current
        // moves only afterwards, which is why the hide above targets the old page.
        transaction.commitNow()
        current = index
    }

    override fun onStateChanged(state: DoodleState) {
        this.state = state
        // Editing ended: the page's bitmap, which the page publishes right after telling its state,
        // becomes its thumbnail.
        if (state == DoodleState.STATE_IDLE) {
            // Copied before the post, so the thumbnail goes to the page that ended editing even if
            // another page is shown first.
            val index = current
            // Posting defers the read until after the page has published its bitmap in the same
            // turn of the main thread.
            window.decorView.post { adapter.setImageBitmap(index, viewModel.bitmap) }
        }
    }

    override fun onSelectMoreClicked() = saveAndFinish(true)

    override fun onItemClicked(position: Int) {
        if (position != current) showPage(position)
    }

    override fun getSelectionState() =
        if (state == DoodleState.STATE_IDLE) SelectionState.STATE_IDLE else SelectionState.STATE_EDITING

    /**
     * A new list holding the same SelectedFile objects as files, minus the more tile. A path set
     * on one of its items changes the entry in files too.
     */
    private fun images() = ArrayList(files.filter { it.getPath() != ACTION_SELECT_MORE })

    /** Writes each page that has a drawing to a new file, then returns every image. */
    private fun saveAndFinish(moreImages: Boolean = false) {
        val images = images()
        // Read on the main thread. A page never shown has no fragment and keeps its file. Example:
        // with images 0 and 2 drawn on and 1 never opened, the result is [(0, bitmap), (2,
        // bitmap)].
        val edited = images.indices.mapNotNull { i -> page(i)?.takeIf { it.hasDrawing() }?.let { i to it.getCanvasBitmap() } }
        val progress = ImageUtils.createProgressDialog(this)
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                for ((i, bitmap) in edited) {
                    val file = ImageUtils.getDoodleFile(this@DoodleActivity, File(images[i].getPath()).name)
                    // Only a successful write replaces the path and uri. A failed one returns that
                    // image as it was picked.
                    if (save(bitmap, file)) {
                        images[i].setPath(file.absolutePath)
                        images[i].setUri(Uri.fromFile(file))
                    }
                }
            }
            progress?.dismiss()
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("EDITED_IMAGE_PATHS", images)
                .putExtra("IS_MORE_IMAGES_REQUEST", moreImages))
            finish()
        }
    }

    private fun save(bitmap: Bitmap, file: File): Boolean = try {
        file.parentFile?.mkdirs()
        // use closes the stream even when compress throws. The result is compress's own success
        // flag, at JPEG quality 90 of 100.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    companion object {
        private const val ACTION_SELECT_MORE = "ACTION_SELECT_MORE"
        private const val PAGE_TAG = "DOODLE_PAGE_"
    }
}
