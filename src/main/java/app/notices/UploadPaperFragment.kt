/*
 * A screen for attaching a question paper, as camera shots, picked images or picked PDFs, and for
 * setting the number of questions and the marks per answer. The host activity must implement
 * UploadPaperListener, and every count, total and list change is pushed to it; the fragment keeps
 * its own working state in photoAttachments and documentAttachments. The upload options sheet
 * calls back into onFirstOption, onSecondOption or onThirdOption. Permission results and picker or
 * camera results then come back through onPermissionRequestFinished and onActivityResult, which
 * merge files into one list and refresh the adapter. Only one kind of file may be collected at a
 * time, and each list is capped at 10 entries.
 */
package app.notices

import analytics.webengage.WebEngageCentralizedEvents
import android.Manifest
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isNonEmptyString
import app.mvp.PermissionFragment
import app.ui.binding.PracticeTestQuestionPaperBinding
import app.util.DateTimeUtils
import app.util.ErrorLogger
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.FileUtils
import co.rios.aeqhq.R
import filepicker.FilePicker
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import sorting.FilePickerType

class UploadPaperFragment : PermissionFragment(), ActionBottomSheet.ActionBottomSheetListener {
    private lateinit var viewModel: BaseDelegateViewModel
    internal lateinit var binding: PracticeTestQuestionPaperBinding

    /**
     * Read from PARAM_IS_EDIT; when true, bindViews fills the fields from the arguments instead of
     * defaults and the upload sheet is not opened on start.
     */
    private var isEditMode = false
    /**
     * True while the photo list is the active one and false for documents; addSelectedFiles uses
     * it to filter by type, and the remove handler uses it to decide which empty state to show.
     */
    internal var isPhotoMode2 = false
    /**
     * Set by launchCamera and read back in onActivityResult. On API levels above Q this is a
     * MediaStore row; below, it is a FileProvider URI for cameraFile.
     */
    private var cameraUri: Uri? = null
    private var cameraFile: File? = null
    internal var markPerQuestion: Double? = null
    private var batch: BatchBaseModel? = null
    /**
     * The correct-marks text without its leading "+", e.g. "4" for "+4".
     */
    internal var marksText: String? = null
    /**
     * Counts files already accounted for; pickers allow 10 minus this many selections. It is reset
     * to 0 before each pick outside edit mode, set to the loaded paper count in edit mode, and
     * decremented on each removal.
     */
    internal var uploadedCount: Int = 0
    /**
     * These defaults hold only if there are no arguments; onCreate overwrites them with Bundle
     * values, which are 0.0 or 0 when a key is absent.
     */
    private var correctMarks: Double = AppConstants.YesNoFlag.INVALID.value.toDouble()
    private var incorrectMarks: Double = AppConstants.YesNoFlag.INVALID.value.toDouble()
    private var totalQuestions: Int = AppConstants.YesNoFlag.INVALID.value
    private var questionPapers: ArrayList<Attachment>? = null
    /**
     * Both lists stay null until setupAttachmentList creates them empty. Many methods skip their
     * work while either one is still null.
     */
    internal var photoAttachments: ArrayList<Attachment>? = null
    internal var documentAttachments: ArrayList<Attachment>? = null
    internal var listener: UploadPaperListener? = null

    internal var attachmentAdapter: AttachmentAdapter? = null

    companion object {

        /**
         * Builds the add flow with only the batch, so onCreate reads isEditMode as false, the
         * marks as 0.0 and totalQuestions as 0.
         */
        fun createForBatch(batch: BatchBaseModel?): UploadPaperFragment {
            val args = Bundle()
            args.putParcelable("param_batch_details", batch)

            return UploadPaperFragment().apply { arguments = args }
        }

        @JvmStatic
        fun createWithTest(
            batch: BatchBaseModel?,
            test: TestBaseModel,
            isEdit: Boolean?,
            isPracticeTestEditable: Int?,
            attachments: ArrayList<Attachment>,
            correctMarks: Double,
            incorrectMarks: Double,
            totalQuestions: Int
        ): UploadPaperFragment {
            // Optional values are stored only when given; an absent PARAM_IS_EDIT reads back as
            // false in onCreate.
            val args = Bundle()
            args.putParcelable("param_batch_details", batch)
            args.putParcelable("param_test", test)
            if (isPracticeTestEditable != null) {
                args.putInt("PARAM_IS_PRACTICE_TEST_EDITABLE", isPracticeTestEditable)
            }
            if (isEdit != null) {
                args.putBoolean("PARAM_IS_EDIT", isEdit)
            }
            args.putDouble("PARAM_PRACTICE_TEST_COORECT_MARKS", correctMarks)
            args.putDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS", incorrectMarks)
            args.putInt("PARAM_PRACTICE_TEST_TOTAL_QUES", totalQuestions)
            // With an empty list nothing is stored, and onCreate then gets null for
            // questionPapers.
            if (attachments.isNotEmpty()) {
                args.putParcelableArrayList(
                    UpdateTestActivity.PARAM_ATTACHMENTS,
                    attachments
                )
            }
            return UploadPaperFragment().apply { arguments = args }
        }

    }

    /**
     * Callbacks to the host activity, which onAttach requires. onIncorrectMarksChanged receives
     * the number without its leading "-", so "-1" arrives as 1.0.
     */
    interface UploadPaperListener {

        fun onUploadCountChanged(count: Int)

        fun onAttachmentsChanged(papers: ArrayList<Attachment>)

        fun onTotalMarksChanged(totalMarks: Double)

        fun onCorrectMarksChanged(correctMaeks: Double)

        fun onIncorrectMarksChanged(incorrectMarks: Double)

        fun onSaveRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is read with Bundle defaults. For example, getDouble on a missing key gives
        // 0.0, not the INVALID value set on the field.
        arguments?.let { bundle ->
            isEditMode = bundle.getBoolean("PARAM_IS_EDIT")
            batch = bundle.getParcelable("param_batch_details")
            questionPapers = bundle.getParcelableArrayList(
                UpdateTestActivity.PARAM_ATTACHMENTS
            )
            correctMarks = bundle.getDouble("PARAM_PRACTICE_TEST_COORECT_MARKS")
            incorrectMarks = bundle.getDouble("PARAM_PRACTICE_TEST_INCOORECT_MARKS")
            totalQuestions = bundle.getInt("PARAM_PRACTICE_TEST_TOTAL_QUES")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PracticeTestQuestionPaperBinding.inflate(inflater, container, false)
        val view = binding.root
        // Injection must come first because the next lines use presenter as the ViewModel factory.
        injectAndSetParent(view)
        // In add mode the upload options sheet opens as soon as the view is built.
        if (!isEditMode)
            showUploadOptions()
        viewModel = ViewModelProvider(this, presenter)[BaseDelegateViewModel::class.java]
        return view
    }

    private fun injectAndSetParent(view: View) {
        buildActivityComponent().inject(this)
        super.setParentView(view as ViewGroup)
    }

    /**
     * Wires all widgets. setupAttachmentList must run before populateEditData or the default
     * values, because both fill the lists it creates.
     */
    override fun bindViews(view: View?) {
        binding.addFilesLayout.setOnClickListener {
            if (isEditMode)
                trackEvent("batch_dpp_edit_files_added")
            else
                trackEvent("batch_dpp_add_file")
            showUploadOptions()
        }
        setupAttachmentList()
        binding.disableAddFilesLayout.setOnClickListener {
            showMessage(getString(R.string.max_10_files_can_be_added))
        }
        // The two buttons toggle each other and the attachment list's visibility, so exactly one
        // of them is shown.
        binding.collapsingButtonShow.setOnClickListener {
            binding.collapsingButtonHide.visibility = View.VISIBLE
            binding.collapsingButtonShow.visibility = View.GONE
            binding.rvAttachmentList.visibility = View.GONE
        }
        binding.collapsingButtonHide.setOnClickListener {
            binding.collapsingButtonHide.visibility = View.GONE
            binding.collapsingButtonShow.visibility = View.VISIBLE
            binding.rvAttachmentList.visibility = View.VISIBLE
        }
        binding.tvHeadingFileCount.text =
            resources.getQuantityString(R.plurals.x_question_paper, 0, 0)
        // Holds the latest number-of-questions text, written by AmountTextWatcher
        val totalMarks = AtomicReference<String?>(null)
        // AmountTextWatcher writes the question count into totalMarks, and the correct-marks
        // watcher below reads it to compute the maximum marks.
        binding.noOfQue.addTextChangedListener(AmountTextWatcher(totalMarks, this))

        binding.etCorrectMarks.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // isPlusFieldEmpty was captured in beforeTextChanged, so the "+" is added only
                // when typing into an empty field. The nested setText runs this watcher again, and
                // by then the flag is false, so the prefix is added once.
                if (isPlusFieldEmpty) {
                    binding.etCorrectMarks.setText("+$s")
                    binding.etCorrectMarks.setSelection(binding.etCorrectMarks.text.length)
                }
                if (binding.etCorrectMarks.text.toString().isNonEmptyString()) {
                    // substring(1) drops the "+" prefix; "+4" gives "4".
                    marksText = binding.etCorrectMarks.text.toString().substring(1)
                    val totalMarksValue = totalMarks.get()
                    // The total needs both a question count and a per-question mark that parse as
                    // numbers. For example, 20 questions and "+4" give 20 × 4.0 = 80.0, which is
                    // shown as "80.0" and reported to the listener.
                    if (totalMarksValue != null && marksText != null && totalMarksValue.isNonEmptyString() && marksText!!.isNonEmptyString()) {
                        markPerQuestion = marksText!!.toDoubleOrNull()
                        val questions = totalMarksValue.toIntOrNull()
                        val perQuestion = markPerQuestion
                        if (questions != null && perQuestion != null) {
                            val marks = questions * perQuestion
                            binding.tvSetMaxMarks.text = marks.toString()
                            listener?.onTotalMarksChanged(marks)
                            listener?.onCorrectMarksChanged(perQuestion)
                        }
                    }

                    // The error state is cleared whenever the field holds text, even if the text
                    // does not parse.
                    binding.correctMarksError.visibility = View.GONE
                    binding.llCorrectMarks.background =
                        context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                }
                updateDoneButton()
            }

            // Records whether the field was empty before this edit; afterTextChanged uses that to
            // add the "+" prefix.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                isPlusFieldEmpty = TextUtils.isEmpty(s)

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // A lone "+" left after deleting the digits clears the field and the maximum
                // marks, so updateDoneButton sees empty text.
                if (s.toString() == "+") {
                    binding.etCorrectMarks.setText("")
                    binding.tvSetMaxMarks.setText("")
                }
            }
        })
        binding.etInCorrectMarks.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Same prefixing scheme as the correct-marks field, but with "-". This watcher
                // only reports the value; it does not touch the done button or the error state.
                if (isMinusFieldEmpty) {
                    binding.etInCorrectMarks.setText("-$s")
                    binding.etInCorrectMarks.setSelection(binding.etInCorrectMarks.text.length)
                }
                if (binding.etInCorrectMarks.text.toString().isNonEmptyString()) {
                    // Drops the "-" before parsing. Text that does not parse, such as "-." read as
                    // ".", sends no callback.
                    val value = binding.etInCorrectMarks.text.toString().substring(1).toDoubleOrNull()
                    if (value != null) {
                        listener?.onIncorrectMarksChanged(value)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                isMinusFieldEmpty = TextUtils.isEmpty(s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (s.toString() == "-") {
                    binding.etInCorrectMarks.setText("")
                }
            }
        })
        // The fields are set only after the watchers are attached, so the watchers add the
        // prefixes and report the values.
        if (isEditMode) {
            populateEditData()
        } else {
            binding.tvHeadingFileCount.text =
                resources.getQuantityString(R.plurals.x_question_paper, 0, 0)
            // The watcher turns "4" into "+4", so substring(1) on the next line gives "4", which
            // is reported as 4.0.
            binding.etCorrectMarks.setText("4")
            marksText = binding.etCorrectMarks.text.toString().substring(1)
            marksText?.toDoubleOrNull()?.let {
                listener?.onCorrectMarksChanged(it)
            }
            // Likewise "1" becomes "-1", and 1.0 is reported as the incorrect marks.
            binding.etInCorrectMarks.setText("1")
            val negativeMarks =
                binding.etInCorrectMarks.text.toString().substring(1).toDoubleOrNull()
            negativeMarks?.let {
                listener?.onIncorrectMarksChanged(it)
            }
        }

        setupSaveClickListener()
    }

    /**
     * Both storage and camera access are needed. If either is missing, both are requested under
     * code 1234, and a grant leads to launchCamera through onPermissionRequestFinished.
     */
    private fun requestCameraPermissions() {
        if (isPermissionGranted(WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            requestPermissions(
                1234,
                *viewModel.getPermissions(WRITE_EXTERNAL_STORAGE),
                *viewModel.getPermissions(Manifest.permission.CAMERA)
            )
        }
    }

    private fun launchCamera() {
        val calendar = Calendar.getInstance()
        val time = calendar.time
        // The formatted date and time make the file or display name unique per capture.
        val currentDateTimeString = String.format(
            requireContext().getString(R.string.comma_separated_full_date_time),
            DateTimeUtils.formatDate(time, DateTimeUtils.dateFormat),
            DateTimeUtils.formatDate(time, DateTimeUtils.timeFormat)
        )
        // Up to API level Q the photo goes to a file in the shared external storage directory.
        // Above Q, no file is made and a MediaStore entry is used instead.
        cameraFile =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
                File(
                    Environment.getExternalStorageDirectory(),
                    "practiceTest $currentDateTimeString.png"
                )
            else null
        cameraUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, currentDateTimeString)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            // insert can return null, and in that case EXTRA_OUTPUT carries null.
            requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        } else {
            cameraFile?.let {
                FileProvider.getUriForFile(
                    requireContext(),
                    resources.getString(R.string.classplus_provider_authority),
                    it
                )
            }
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The grant flags let the camera app write to, and read, the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags((Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        // The result comes back in onActivityResult under 1234. That is a separate channel from
        // the permission request that uses the same number.
        startActivityForResult(intent, 1234)
    }

    private fun showUploadOptions() {
        // The sheet reports the chosen option through this fragment's ActionBottomSheetListener
        // methods.
        ActionBottomSheet.create().apply {
            setListener(this@UploadPaperFragment)
            show(
                this@UploadPaperFragment.childFragmentManager, "UploadQuePaperBottomSheet"
            )
        }

    }

    /**
     * The when block handles each source. The shared block after it then refreshes the heading,
     * the listener and the add-files state for any request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "resultCode : $resultCode")
        when (requestCode) {

            1234 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The URI is taken from the same API-level branch launchCamera used: the
                    // MediaStore URI above Q, or a file URI of cameraFile below.
                    var imageSourceUri: Uri?
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        imageSourceUri = cameraUri
                    } else {
                        imageSourceUri = cameraFile?.let { Uri.fromFile(it) }
                    }
                    if (photoAttachments != null) {
                        // With 10 photos already, a capture is dropped and the method returns
                        // before the heading and done-button refresh.
                        if (photoAttachments!!.size + 1 > 10) {
                            showMaxFilesLimitReached()
                            return
                        } else {
                            binding.disableAddFilesLayout.visibility = View.GONE
                            binding.addFilesLayout.visibility = View.VISIBLE
                        }
                    }
                    photoAttachments?.add(FileUtils.createAttachment(imageSourceUri.toString(), requireContext()))
                    photoAttachments?.let {
                        binding.tvUserHintMessage.visibility = View.GONE
                        attachmentAdapter?.setAttachments(it)
                    }
                }
            }
            233 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The photo picker's selection is read under "SELECTED_PHOTOS". An empty or
                    // missing list changes nothing here.
                    if (!data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS").isNullOrEmpty()) {
                        val tempSelectedPhotos: ArrayList<Uri>? =
                            data.getParcelableArrayListExtra("SELECTED_PHOTOS")
                        isPhotoMode2 = true
                        // The returned list is the whole selection, and addSelectedFiles
                        // reconciles it against the current photos.
                        addSelectedFiles(tempSelectedPhotos, photoAttachments)
                    }
                }
            }
            234 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Documents follow the same flow as photos, under "SELECTED_DOCS" and with the
                    // document filter.
                    if (!data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS").isNullOrEmpty()) {
                        val tempSelectedDocs: ArrayList<Uri>? =
                            data.getParcelableArrayListExtra("SELECTED_DOCS")
                        isPhotoMode2 = false
                        addSelectedFiles(tempSelectedDocs, documentAttachments)
                    }
                }
            }
        }
        if (photoAttachments != null && documentAttachments != null) {
            // Documents take precedence for the heading and the callback. When both lists are
            // empty, neither the heading nor the listener is updated here.
            if (documentAttachments?.size!! > 0) {
                binding.tvHeadingFileCount.text = resources.getQuantityString(
                    R.plurals.x_question_paper, documentAttachments?.size!!, documentAttachments?.size!!
                )
                listener?.onAttachmentsChanged(documentAttachments!!)
            } else if (photoAttachments?.size!! > 0) {
                binding.tvHeadingFileCount.text = resources.getQuantityString(
                    R.plurals.x_question_paper, photoAttachments?.size!!, photoAttachments?.size!!
                )
                listener?.onAttachmentsChanged(photoAttachments!!)
            }
            // Either list at 10 or more swaps in the disabled add-files view, whose click shows
            // the limit message.
            if (documentAttachments?.size!! >= 10) {

                binding.disableAddFilesLayout.visibility = View.VISIBLE
                binding.addFilesLayout.visibility = View.GONE
            } else if (photoAttachments!!.size >= 10) {
                binding.disableAddFilesLayout.visibility = View.VISIBLE
                binding.addFilesLayout.visibility = View.GONE
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
            }
        }
        updateDoneButton()
    }

    /**
     * Matches an uploaded attachment to its row by localPath and asks the adapter to redraw that
     * index. This only happens when the path has an image extension.
     */
    fun updateAttachmentInList(attachment: Attachment) {
        // The extension is taken from the last "." in the file name, so "a.b.png" yields ".png".
        val extension = extensionOf(attachment.localPath)
        if (FileUtils.isImageFormat(extension)) {
            // Returns early before setupAttachmentList has created the lists.
            val workingList = photoAttachments ?: return
            val workingList2 = documentAttachments ?: return
            // The photo list is searched first; the document list is searched only when there are
            // no photos.
            if (workingList.size > 0) {
                for (i in 0 until workingList.size) {
                    if (workingList[i].localPath == attachment.localPath) {
                        attachmentAdapter?.updateAttachment(i, attachment)
                        break
                    }
                }
            } else if (workingList2.size > 0) {
                for (i in 0 until workingList2.size) {
                    if (workingList2[i].localPath == attachment.localPath) {
                        attachmentAdapter?.updateAttachment(i, attachment)
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns the extension only when the last "." comes after the last "/". "/x/a.pdf" gives
     * ".pdf", while "/dir.v2/file" and a path with no dot give "".
     */
    private fun extensionOf(path: String): String {
        val dot = path.lastIndexOf('.')
        return if (dot > path.lastIndexOf('/')) path.substring(dot) else ""
    }

    /**
     * Blocked while documents are attached. Without storage permission it requests code 2134, and
     * a grant opens the photo picker.
     */
    private fun onPhotosClicked() {
        notifyActivityRefresh()
        if (isPermissionGranted(WRITE_EXTERNAL_STORAGE)) {
            // Nothing happens while the lists are still null.
            if (documentAttachments != null) {
                if (documentAttachments!!.size > 0) {
                    showError(getString(R.string.only_similar_filetype_allowed))
                } else
                    pickPhotos()
            }
        } else {
            requestPermissions(
                2134,
                *viewModel.getPermissions(WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * The mirror of onPhotosClicked for PDFs. It is blocked while photos are attached and uses
     * permission code 3124.
     */
    private fun onDocumentsClicked() {
        notifyActivityRefresh()
        if (isPermissionGranted(WRITE_EXTERNAL_STORAGE)) {
            if (photoAttachments != null) {
                if (photoAttachments!!.size > 0) {
                    showError(getString(R.string.only_similar_filetype_allowed))
                } else
                    pickDocuments()
            }
        } else {
            requestPermissions(
                3124,
                *viewModel.getPermissions(WRITE_EXTERNAL_STORAGE),
            )
        }
    }

    /**
     * Swaps to the disabled add-files view and shows the 10-file message.
     */
    private fun showMaxFilesLimitReached() {
        binding.disableAddFilesLayout.visibility = View.VISIBLE
        binding.addFilesLayout.visibility = View.GONE
        showMessage(getString(R.string.max_10_files_can_be_added))
    }

    /**
     * Resumes the action that asked for permission, matched by request code. A denial does nothing
     * further here.
     */
    override fun onPermissionRequestFinished(
        requestCode: Int,
        grantStatus: Boolean
    ) {
        super.onPermissionRequestFinished(requestCode, grantStatus)
        if (grantStatus) {
            when (requestCode) {
                1234 -> {
                    launchCamera()
                }
                2134 -> {
                    pickPhotos()
                }
                3124 -> {
                    pickDocuments()
                }
                // Code 4123 comes from checkStoragePermissionForEdit and turns editing on once
                // storage access is granted.
                4123 -> {
                    attachmentAdapter?.setEditable(true)
                }
            }
        }
    }

    /**
     * Reconciles a picker result with the current list. Existing entries still selected are kept,
     * deselected ones are removed, and new ones are appended. For example, with A and B attached
     * and B and C returned, the list ends as B then C.
     */
    private fun addSelectedFiles(
        selectedFiles: ArrayList<Uri>?,
        selectedAttachments: ArrayList<Attachment>?
    ) {
        // A set, so a URI listed twice is added once. New entries are added in set iteration
        // order, not picker order.
        val newUri = HashSet<Uri>()

        if (selectedFiles != null) {
            for (uri3 in selectedFiles) {
                val photoPath = FileUtils.getFilePath(requireContext(), uri3.toString())
                val extension = extensionOf(photoPath)
                // Files of the wrong kind for the current mode are silently ignored, judged by
                // extension.
                if (isPhotoMode2) {
                    if (FileUtils.isImageFormat(extension)) {
                        newUri.add(uri3)
                    }
                } else {
                    if (FileUtils.isDocumentFormat(extension)) {
                        newUri.add(uri3)
                    }
                }
            }
        }

        val removeFiles: ArrayList<Attachment> = ArrayList()

        if (selectedAttachments != null) {
            for (attachment in selectedAttachments) {
                // Entries with an empty localPath are never matched or removed here.
                if (attachment.localPath.isNotEmpty()) {
                    if (newUri.contains(attachment.pathUri)) {
                        newUri.remove(attachment.pathUri)
                    } else {
                        removeFiles.add(attachment)
                    }
                }
            }
        }

        selectedAttachments?.removeAll(removeFiles)
        if (selectedAttachments != null) {
            // The cap applies to kept plus new files, e.g. 8 kept and 3 new is 11, which shows the
            // limit and adds nothing.
            if ((selectedAttachments.size + newUri.size) > 10) {
                showMaxFilesLimitReached()
                return
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
            }
        }
        for (uri in newUri) {
            selectedAttachments?.add(FileUtils.createAttachment(uri.toString(), requireContext()))
        }
        selectedAttachments?.let {
            binding.tvUserHintMessage.visibility = View.GONE
            attachmentAdapter?.setAttachments(it)
        }

    }

    /**
     * Creates both lists empty and attaches a fresh adapter, so calling it again would discard any
     * collected files.
     */
    private fun setupAttachmentList() {
        val rvAttachmentList = view!!.findViewById<RecyclerView>(co.classplus.app.R.id.rvAttachmentList)
        rvAttachmentList.setHasFixedSize(true)
        rvAttachmentList.layoutManager = LinearLayoutManager(getBaseActivity())
        photoAttachments = ArrayList<Attachment>()
        documentAttachments = ArrayList<Attachment>()
        // A missing batch or batch code gives the adapter "" as its code.
        val batchCode = batch?.let { it.batchCode }
        attachmentAdapter = if (batchCode != null)
            AttachmentAdapter(
                getBaseActivity(),
                arrayListOf(),
                batchCode
            )
        else
            AttachmentAdapter(
                getBaseActivity(),
                arrayListOf(),
                ""
            )

        rvAttachmentList.adapter = attachmentAdapter
        attachmentAdapter?.setListener(object : AttachmentAdapter.AttachmentActionListener {

            // Removes the tapped attachment from whichever list has items. The pickers and camera
            // refuse to add one kind while the other list has items, so normally only one list has
            // anything to act on.
            override fun onRemoveAttachment(attachment: Attachment?) {

                if (photoAttachments != null && photoAttachments!!.size > 0) {
                    photoAttachments!!.remove(attachment)
                    // Each removal lowers uploadedCount, which raises the picker limit of 10 minus
                    // uploadedCount on the next pick.
                    uploadedCount = uploadedCount - 1
                    attachmentAdapter?.notifyDataSetChanged()
                    binding.tvHeadingFileCount.text =
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            photoAttachments!!.size,
                            photoAttachments!!.size
                        )
                    listener?.onAttachmentsChanged(photoAttachments!!)
                    updateDoneButton()
                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
                // When the last photo goes, the hint returns and the done button is greyed out
                // directly.
                if (photoAttachments?.size == 0 && isPhotoMode2) {
                    binding.tvHeadingFileCount.text =
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            photoAttachments?.size!!,
                            photoAttachments?.size!!
                        )
                    view!!.findViewById<AppCompatTextView>(co.classplus.app.R.id.tvUserHintMessage).visibility =
                        View.VISIBLE
                    binding.doneButton.background =
                        context?.resources?.getDrawable(R.drawable.rounded_corner_bg)

                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
                if (documentAttachments != null && documentAttachments?.size!! > 0) {
                    documentAttachments!!.remove(attachment)
                    attachmentAdapter?.notifyDataSetChanged()
                    uploadedCount = uploadedCount - 1

                    binding.tvHeadingFileCount.text =
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            documentAttachments!!.size,
                            documentAttachments!!.size
                        )
                    listener?.onAttachmentsChanged(documentAttachments!!)
                    updateDoneButton()
                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
                // Mirrors the photo case for documents, using !isPhotoMode2 to pick the empty
                // state.
                if (documentAttachments?.size == 0 && !isPhotoMode2) {
                    binding.tvHeadingFileCount.text =
                        resources.getQuantityString(
                            R.plurals.x_question_paper,
                            documentAttachments?.size!!,
                            documentAttachments?.size!!
                        )
                    view!!.findViewById<AppCompatTextView>(co.classplus.app.R.id.tvUserHintMessage).visibility =
                        View.VISIBLE
                    binding.doneButton.background =
                        context?.resources?.getDrawable(R.drawable.rounded_corner_bg)

                    binding.disableAddFilesLayout.visibility = View.GONE
                    binding.addFilesLayout.visibility = View.VISIBLE
                }
            }

            override fun onImageTapped() {
                checkStoragePermissionForEdit()
            }
        })
    }

    /**
     * The host activity must implement UploadPaperListener; any other host throws here, as soon as
     * the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UploadPaperListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }



    /**
     * Opens the PDF picker with the current documents preselected, so the result is the full
     * intended selection for addSelectedFiles.
     */
    private fun pickDocuments() {
        if (documentAttachments != null) {
            if (documentAttachments?.size!! >= 10) {
                showMaxFilesLimitReached()
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
                // Outside edit mode the limit is always 10 - 0 = 10. In edit mode, with 3 loaded
                // papers and none removed, it is 7.
                if (!isEditMode)
                    uploadedCount = 0
                val selectedPaths = ArrayList<Uri>()
                selectedPaths.addAll(FileUtils.getUris(documentAttachments))
                FilePicker.newInstance()
                    .setMaxCount(10 - uploadedCount)
                    .setSelectedFiles(selectedPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .addFileSupport("PDF", arrayOf("pdf"))
                    .enableDocSupport(false)
                    .sortDocumentsBy(FilePickerType.NAME)
                    .pickFile(requireActivity())
            }
        }
    }

    /**
     * The photo counterpart of pickDocuments, with camera support enabled inside the picker.
     */
    private fun pickPhotos() {
        if (photoAttachments != null) {
            if (photoAttachments!!.size >= 10) {
                showMaxFilesLimitReached()
            } else {
                binding.disableAddFilesLayout.visibility = View.GONE
                binding.addFilesLayout.visibility = View.VISIBLE
                if (!isEditMode)
                    uploadedCount = 0

                val selectedPaths = ArrayList<Uri>()
                selectedPaths.addAll(FileUtils.getUris(photoAttachments))
                FilePicker.newInstance()
                    .setMaxCount(10 - uploadedCount)
                    .setSelectedFiles(selectedPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(FilePickerType.NAME).pickPhoto(requireActivity())
            }
        }
    }

    /**
     * Editing is turned on right away if storage access is granted. Otherwise it is turned off
     * until the 4123 grant arrives.
     */
    internal fun checkStoragePermissionForEdit() {
        if (isPermissionGranted(WRITE_EXTERNAL_STORAGE)) {
            attachmentAdapter?.setEditable(true)
        } else {
            attachmentAdapter?.setEditable(false)
            requestPermissions(
                4123,
                *viewModel.getPermissions(WRITE_EXTERNAL_STORAGE)
            )
        }
    }

    /**
     * Only restyles the button: blue when the question count, correct marks, maximum marks and at
     * least one attachment are present, grey otherwise. It does nothing while the lists are null.
     */
    internal fun updateDoneButton() {
        if (photoAttachments != null && documentAttachments != null) {
            if (binding.noOfQue.text.toString()
                    .isNonEmptyString() && binding.etCorrectMarks.text.toString()
                    .isNonEmptyString() && binding.tvSetMaxMarks.text.toString()
                    .isNonEmptyString() && (photoAttachments!!.size > 0 || documentAttachments!!.size > 0)
            ) {
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
            } else
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_corner_bg)
        }
    }

    /**
     * The messages and error styles below do not stop the flow. The final condition alone decides
     * whether onSaveRequested is sent.
     */
    private fun setupSaveClickListener() {
        binding.doneButton.setOnClickListener {

            if (photoAttachments != null && documentAttachments != null && documentAttachments?.isEmpty() == true) {
                if (photoAttachments?.isEmpty() == true) {
                    showMessage(getString(R.string.please_select_one_attachment))

                }
            }
            if (binding.noOfQue.text.toString().isEmpty()) {
                showMessage(getString(R.string.please_fill_no_of_questions))
                binding.noQueError.visibility = View.VISIBLE
                binding.llNoOfQuestions.background =
                    context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)

            } else {
                binding.noQueError.visibility = View.GONE
                binding.llNoOfQuestions.background =
                    context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
            }
            if ((binding.etCorrectMarks.text.toString().isEmpty()) && binding.noOfQue.text.toString()
                    .isNonEmptyString()
            ) {
                binding.correctMarksError.visibility = View.VISIBLE
                binding.llCorrectMarks.background =
                    context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)

            } else {

                // A null markPerQuestion, when no total has been computed, counts as not equal to
                // 0.0 and passes. "+0" gives 0.0, which shows the error and blocks saving.
                if (markPerQuestion != 0.0) {
                    binding.correctMarksError.visibility = View.GONE
                    binding.llCorrectMarks.background =
                        context?.resources?.getDrawable(R.drawable.shape_rectangle_gray_outline_r8)
                } else {
                    binding.correctMarksError.visibility = View.VISIBLE
                    binding.llCorrectMarks.background =
                        context?.resources?.getDrawable(R.drawable.shape_rectangle_red_outline)
                }

            }
            // Repeats the updateDoneButton conditions and adds a non-zero per-question mark; only
            // then does the host get onSaveRequested.
            if (photoAttachments != null && documentAttachments != null && binding.noOfQue.text.toString()
                    .isNonEmptyString() && binding.etCorrectMarks.text.toString()
                    .isNonEmptyString() && binding.tvSetMaxMarks.text.toString()
                    .isNonEmptyString() && (photoAttachments!!.size > 0 || documentAttachments!!.size > 0) && (markPerQuestion != 0.0)
            ) {
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_blue_corner_bg)
                listener?.onSaveRequested()
                if (isEditMode) {
                    trackEvent("batch_dpp_edit_save_paper")
                } else {
                    trackEvent("batch_dpp_save_paper")
                }
            } else if (photoAttachments != null && documentAttachments != null)
                binding.doneButton.background =
                    context?.resources?.getDrawable(R.drawable.rounded_corner_bg)

        }

    }

    /**
     * Sends an analytics event with batch, upload medium and tutor details when available. Any
     * exception is logged and swallowed, so tracking cannot break the UI action that called it.
     */
    private fun trackEvent(eventName: String, uploadMedium: String? = null) {
        try {
            val params = HashMap<String, Any>()
            batch?.let {
                params["batch_id"] = it.batchId
                params["batch_name"] = it.name
            }
            if (uploadMedium != null) {
                params["file_upload_medium"] = uploadMedium
            }
            if (viewModel.isTutorLoggedIn()) {
                params["tutor_id"] = viewModel.getDataManager().getTutorId()
            }
            WebEngageCentralizedEvents.fireWebEngageEvent(eventName, params, requireContext())
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * The first sheet option is the camera. It is blocked while documents are attached, and the
     * 10-photo cap is checked only when the shot returns.
     */
    override fun onFirstOption() {
        trackEvent("batch_dpp_upload_question_paper_click", "take_pictures")
        if (documentAttachments != null) {
            if (documentAttachments?.size!! > 0) {
                showError(getString(R.string.only_similar_filetype_allowed))
            } else {
                requestCameraPermissions()
            }
        }
    }

    /**
     * The second option is PDF upload.
     */
    override fun onSecondOption() {
        trackEvent("batch_dpp_upload_question_paper_click", "upload_pdf_paper")
        onDocumentsClicked()
    }

    /**
     * The third option is picking images from storage.
     */
    override fun onThirdOption() {
        trackEvent("batch_dpp_upload_question_paper_click", "add_images")
        onPhotosClicked()
    }

    /**
     * Fills the form from the arguments. Setting the text runs the watchers, so for example
     * totalQuestions 20 and correctMarks 4.0 show "20", "+4.0" and "-" followed by the incorrect
     * marks.
     */
    private fun populateEditData() {
        binding.noOfQue.setText(totalQuestions.toString())
        binding.etCorrectMarks.setText(correctMarks.toString())
        binding.etInCorrectMarks.setText(incorrectMarks.toString())

        // The maximum marks are set directly from the arguments, e.g. 4.0 × 20 = 80.0, whether or
        // not the watcher already computed them.
        binding.tvSetMaxMarks.text = (correctMarks * totalQuestions).toString()

        binding.tvHeadingFileCount.text = questionPapers?.size?.let {
            resources.getQuantityString(
                R.plurals.x_question_paper,
                it,
                it
            )
        }


        binding.tvUserHintMessage.visibility = View.GONE
        // Each saved paper is sorted by the format of its URL, and the adapter shows whichever
        // list was added to last. Items that are neither images nor documents are skipped.
        for (item in questionPapers ?: arrayListOf()) {
            val mimeType = FileUtils.getFileFormat(item.url)
            if (FileUtils.isImageFormat(mimeType)) {
                isPhotoMode2 = true
                photoAttachments!!.add(item)
                attachmentAdapter?.setAttachments(photoAttachments!!)
            } else
                if (FileUtils.isDocumentFormat(mimeType)) {
                    documentAttachments!!.add(item)
                    attachmentAdapter?.setAttachments(documentAttachments!!)
                }
        }
        // Starting uploadedCount at the number of loaded papers makes the pickers allow only the
        // remaining slots, since edit mode does not reset it.
        questionPapers?.let { uploadedCount = it.size }

        updateDoneButton()
    }

    /**
     * Written by the beforeTextChanged watchers so that afterTextChanged knows whether to add the
     * "+" or "-" prefix; both start true so the first typed digit gets its prefix.
     */
    internal var isPlusFieldEmpty = true
    internal var isMinusFieldEmpty = true

}
