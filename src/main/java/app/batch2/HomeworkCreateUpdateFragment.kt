/*
 * Lets a tutor create a homework assignment or edit an existing one. The form collects a topic,
 * notes, a submission deadline, a set of students, three yes/no options, and up to 20 image,
 * document and audio attachments. bindViews reads the arguments set by newInstance, creates both
 * calendars, the three attachment lists with their adapters and the attach sheet, and in edit mode
 * fills the form from the stored homework. The picker, doodle and student-selector screens report
 * back through onActivityResult, which edits the shared attachment and student-id lists. Pressing
 * Done validates the form and passes a newly built AssignmentDetail to the host's
 * HomeworkSaveListener.
 */
package app.batch2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DatePickerDialogFragment
import app.dialog.TimePickerDialogFragment
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.mvp.PermissionFragment
import app.ui.binding.HomeworkCreateUpdateBinding
import app.ui.binding.LateSubmissionBottomSheetBinding
import app.ui.binding.LayoutBottomSheetAttachBinding
import app.util.AttachmentFiles
import app.util.DateTimeUtils
import app.util.PermissionRequest
import app.util.PermissionRequest.PermissionRequestDocumentPicker
import app.util.PermissionRequest.PermissionRequestAudioRecording
import app.util.PermissionRequest.PermissionRequestImagePicker
import co.classplus.app.data.model.homework.AssignmentDetail
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.ui.tutor.batchdetails.homework.HomeworkAttachmentAdapter
import co.classplus.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.FileUtils
import co.rios.aeqhq.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xprep.library.doodle.DoodleActivity
import com.xprep.library.doodle.models.SelectedFile
import androidx.core.view.ViewCompat
import filepicker.FilePicker
import sorting.FilePickerType
import java.io.File
import java.util.Calendar
import java.util.HashSet

/**
 * The host activity must implement HomeworkSaveListener, because onAttach rejects any other
 * context.
 */
class HomeworkCreateUpdateFragment : PermissionFragment() {
    /**
     * Obtained through ViewModelProvider scoped to the activity, with presenter as the factory, so
     * the instance is shared with anything else in that activity that uses the same provider.
     */
    lateinit var viewModel: BatchViewModel
    private var _binding: HomeworkCreateUpdateBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding: HomeworkCreateUpdateBinding
        get() = _binding!!
    /**
     * Non-null from the start of a voice memo until stopAudioRecording releases it.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Becomes true only after prepare() and start() succeed. The touch handler checks it so that a
     * release after a failed start does not call stop().
     */
    private var isRecording: Boolean = false
    /**
     * Start time in wall-clock millis. stopAudioRecording compares against it to discard clips of
     * one second or less.
     */
    private var recordingStartTime: Long = 0
    /**
     * The deadline being built. The date picker sets year, month and day, then the time picker
     * sets hour and minute, and saveHomework copies its millis into submissionDate.
     */
    private var submissionCalendar: Calendar? = null
    /**
     * Supplies the date picker's initial and minimum date. It stays at the time bindViews ran
     * unless an edit-mode deadline that is already past moves it back.
     */
    private var pickerCalendar: Calendar? = null
    private var homework: AssignmentDetail? = null
    private var attachSheet: BottomSheetDialog? = null
    private var isEditMode: Boolean = false
    /**
     * When true, the audience is everyone except unselectedStudentIds. When false, it is only
     * selectedStudentIds. updateStudentCountLabel and saveHomework both read it this way.
     */
    private var allStudentsSelected = true
    private var totalStudents: Int = 0
    /**
     * Holds the local path of the voice memo being recorded. stopAudioRecording appends it to
     * audioAttachments, or clears it when the clip is too short.
     */
    private var pendingAudio: Attachment? = null
    private var listener: HomeworkSaveListener? = null
    /**
     * Each list is created in setupRecyclerViews and handed to its adapter. Code that changes a
     * list then calls notifyDataSetChanged on the matching adapter.
     */
    private var imageAttachments: ArrayList<Attachment>? = null
    private var audioAttachments: ArrayList<Attachment>? = null
    private var documentAttachments: ArrayList<Attachment>? = null
    private var imageAdapter: HomeworkAttachmentAdapter? = null
    private var audioAdapter: HomeworkAttachmentAdapter? = null
    private var documentAdapter: HomeworkAttachmentAdapter? = null
    /**
     * Set by loadHomeworkDetails once stored attachments are added. It decides which maximum-count
     * formula the pickers receive.
     */
    private var attachmentsLoaded: Boolean = false
    private var batchId: Int = 0
    /**
     * Starts as the total adapter item count after an edit-mode load. Each kept voice memo adds
     * one, and the remove listeners subtract. Pickers use 20 minus this value only when
     * attachmentsLoaded is true.
     */
    private var attachmentCount = 0
    /**
     * Both lists start empty and are replaced whole by selector results or stored homework.
     * getIntegerArrayListExtra returns null when an extra is absent, so either list can become
     * null.
     */
    private var selectedStudentIds: ArrayList<Int>? = ArrayList()
    private var unselectedStudentIds: ArrayList<Int>? = ArrayList()
    private var batchCode: String? = null
    private var voiceAnimation: LottieAnimationView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking the interface at attach time lets saveHomework call the listener without a
        // cast.
        if (context is HomeworkSaveListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initViewModel runs as soon as the binding exists, so viewModel is set when this method
        // returns.
        _binding = HomeworkCreateUpdateBinding.inflate(inflater, container, false)
        initViewModel()
        return binding.root
    }

    override fun onDestroy() {
        // With the listener cleared, a save attempted after destruction reaches no host.
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here while the fragment itself may live on. Later binding reads would
        // throw.
        _binding = null
    }

    /**
     * Validation runs first. After that, only create mode rejects a deadline earlier than now;
     * edit mode saves even a past deadline. Example: now 10:05 and deadline 10:00 the same day
     * gives the error. A null submissionCalendar compares as 0, so it always counts as past.
     */
    private fun onDoneClicked() {
        val calendar = Calendar.getInstance()
        if (validateInput()) {
            if (!isEditMode && calendar.timeInMillis > (submissionCalendar?.timeInMillis ?: 0L)) {
                showError(getString(R.string.submission_date_cant_be_current))
            } else {
                saveHomework()
            }
        }
    }

    /**
     * Dispatches on request code for four flows. Any result other than RESULT_OK leaves all state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val attachment = binding.etTopic.text?.toString()

        when (requestCode) {
            REQUEST_CODE_FILE_PICKER_DOC -> {

                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra or an empty selection both return before documentAttachments
                    // is touched, so the current documents stay as they are.
                    if (data?.getParcelableArrayListExtra<Uri>("SELECTED_DOCS") == null) return // return if the data is null
                    if (data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")?.size ?: 0 <= 0) return // return if nothing was selected
                    // There is no need to clean up the document attachments array list because
                    // all the document related assignment are added there, no matter where they
                    // are coming from ( edit mode or document picker). Here remains task to add
                    // all the selected items to the list and remove all the ones not selected
                    // from the array list.
                    val uris = data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                    // Each picked URI is resolved to a file path and kept only if its MIME type
                    // counts as a document.
                    val selectedPdfUris: MutableSet<Uri?> = HashSet<Uri?>() // create a unique set for iterating over the file paths
                    val filesToBeRemoved = ArrayList<Attachment?>() // for removing invalid types of paths
                    uris?.let {
                        for (uri in it) {
                            val docPath = FileUtils.getFilePath(requireContext(), uri.toString())
                            val fileType = viewModel.getMimeType(docPath)
                            if (FileUtils.isDocument(fileType)) selectedPdfUris.add(uri)
                        }
                    }
                    // Example: documents A and B are attached locally and the picker returns B and
                    // C. B leaves the set because it is already present, A is marked for removal,
                    // and C is added. Entries with an empty localPath are never marked.
                    documentAttachments?.forEach { attachment ->
                        if (attachment.localPath.isNonEmptyString()) {
                            // check if any uri matches at all,
                            if (selectedPdfUris.contains(attachment.pathUri)) {
                                // remove from selected uris
                                selectedPdfUris.remove(attachment.pathUri)
                            } else {
                                // file is deselected
                                // add the path for removal
                                filesToBeRemoved.add(attachment)
                            }
                        }
                    }
                    // remove all the marked file paths, no matter if from EDIT MODE or normal mode.
                    documentAttachments?.removeAll(filesToBeRemoved)

                    // add all the file paths which were just selected
                    for (uri in selectedPdfUris) {
                        // New documents are appended after the existing ones, each built from its
                        // URI string.
                        documentAttachments?.add(FileUtils.createAttachment(uri.toString(), requireContext()))
                    }
                    // One full refresh covers both the removals and the additions.
                    documentAdapter?.notifyDataSetChanged()

                }
            }

            REQUEST_CODE_FILE_PICKER -> { // request code for selecting images only.
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS") == null) return // return if the data is null
                    if (data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")?.size ?: 0 <= 0) return // return if nothing was selected

                    val uris = data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")

                    // Only URIs whose resolved MIME type is an image go on to the doodle editor.
                    val selectedImageUris: MutableSet<Uri?> = HashSet<Uri?>() // create a unique set for iterating over the file paths
                    val imagesUrisForDoodle = ArrayList<SelectedFile>()
                    uris?.let {
                        for (uri in it) {
                            val photoPath = FileUtils.getFilePath(requireContext(), uri.toString())
                            val fileType = viewModel.getMimeType(photoPath)
                            if (FileUtils.isImage(fileType)) selectedImageUris.add(uri)
                        }
                    }
                    // Images that are already attached and were picked again leave the set, so
                    // they are not sent to the editor twice. Attached images that were not picked
                    // again stay attached, unlike in the document branch.
                    imageAttachments?.forEach { attachment ->
                        if (attachment.localPath.isNonEmptyString()) {
                            // check if any uri matches at all
                            if (selectedImageUris.contains(attachment.pathUri)) {
                                // remove from selected uris
                                selectedImageUris.remove(attachment.pathUri)
                            }
                        }
                    }

                    // add all the file paths which were just selected
                    for (uri in selectedImageUris) {
                        // Each new image is paired with its absolute file path and URI. Nothing is
                        // added to imageAttachments until the editor returns.
                        val path = FileUtils.getFilePath(requireContext(), uri.toString())
                        val file = File(path)
                        imagesUrisForDoodle.add(SelectedFile(file.absolutePath, uri));
                    }

                    // The images are added later, in the REQUEST_CODE_DOODLE_IMAGE branch.
                    openDoodleEditor(imagesUrisForDoodle)
                }
            }

            // The selector's output replaces the whole student selection. The count label is
            // refreshed from the new values.
            REQUEST_UPDATE_STUDENTS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    allStudentsSelected = data.getBooleanExtra("EXTRA_IS_ALL_SELECTED", false)
                    selectedStudentIds = data.getIntegerArrayListExtra("EXTRA_SELECTED_ITEMS")
                    unselectedStudentIds = data.getIntegerArrayListExtra("EXTRA_UNSELECTED_ITEMS")
                    updateStudentCountLabel()
                }
            }

            REQUEST_CODE_DOODLE_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    // Any OK result must carry EDITED_IMAGE_PATHS, because the !! throws
                    // NullPointerException if it is missing.
                    val doodledFilePaths: ArrayList<SelectedFile> = data.getParcelableArrayListExtra<SelectedFile>("EDITED_IMAGE_PATHS")!!
                    val isMoreImagesRequest = data.getBooleanExtra("IS_MORE_IMAGES_REQUEST", false);
                    // A more-images request reopens the image picker with the edited files' URIs
                    // preselected, instead of attaching the images now.
                    if (isMoreImagesRequest) {
                        if (isPermissionGranted(Manifest.permission.CAMERA) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            val uriList = ArrayList<Uri>()
                            for (file in doodledFilePaths) {
                                val selectedUri = file.uri
                                selectedUri?.let {
                                    uriList.add(it)
                                }
                            }
                            // This local count shadows the field and is taken from the adapters.
                            // Example: 2 audio + 15 images + 5 documents = 22, so remaining is -2,
                            // which is clamped to 0.
                            val attachmentCount = (audioAdapter?.getItemCount() ?: 0) + (imageAdapter?.getItemCount() ?: 0) + (documentAdapter?.getItemCount() ?: 0);
                            val remainingAllowedFiles = 20 - attachmentCount
                            val finalAllowedFiles = if (remainingAllowedFiles < 0) 0 else remainingAllowedFiles
                            FilePicker.getInstance()
                                    .setMaxCount(finalAllowedFiles)
                                    .setActivityTheme(R.style.FilePickerTheme)
                                    .enableCameraSupport(true)
                                    .setSelectedFiles(uriList)
                                    .sortDocumentsBy(FilePickerType.NONE)
                                    .pickPhoto(requireActivity())

                        } else {
                            // Uses the same permission pair and request type as
                            // requestImagePicker, so a grant lands in the image-picker branch of
                            // handlePermissionResult.
                            val list = viewModel.getPermissionList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            requestPermissions(PermissionRequestImagePicker(1008, list))
                        }
                    } else { // the images were picked from normal image picker and not more coming from doodle screen.
                        // A normal return from the editor turns its output paths into new image
                        // attachments.
                        doodledFilePaths.forEach { image ->
                            imageAttachments?.add(FileUtils.createAttachment("${image.path}", requireContext()))
                        }
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Each PermissionRequest subtype maps to one flow: ImagePicker is images, DocumentPicker is documents,
     * AudioRecording is audio. The matching action runs only when isShowRationale() is true;
     * otherwise an error is shown.
     */
    override fun handlePermissionResult(permissionUseCase: PermissionRequest) {
        when {
            permissionUseCase is PermissionRequestImagePicker -> {
                if (permissionUseCase.showRationale) {
                    launchImagePicker()
                } else {
                    // Permission Denied
                    showError(getString(R.string.camera_storage_permission_required))
                }
            }

            permissionUseCase is PermissionRequestDocumentPicker -> {
                // Only requestDocumentPicker asks for PermissionRequestDocumentPicker; audio uses
                // PermissionRequestAudioRecording.
                if (permissionUseCase.showRationale) {
                    launchDocumentPicker()
                } else {
                    // Permission Denied
                    showError(getString(R.string.storage_permission_required))
                }
            }

            permissionUseCase is PermissionRequestAudioRecording -> {
                if (permissionUseCase.showRationale) {
                    showAudioRecordDialog()
                } else {
                    // Permission Denied
                    showError(getString(R.string.microphone_storage_permission_required))
                }
            }
        }

        // The base handling runs after the branch, for every request type.
        super.handlePermissionResult(permissionUseCase)
    }

    private fun initViewModel() {
        // Injection runs first, then presenter serves as the factory for the activity-scoped
        // ViewModel.
        buildActivityComponent().inject(this)
        viewModel = ViewModelProvider(requireActivity(), presenter).get(BatchViewModel::class.java)
    }

    private fun showTimePicker() {
        val timePickerDialogFragment = TimePickerDialogFragment()
        // The time picker opens at pickerCalendar's hour and minute when that calendar exists.
        pickerCalendar?.let { timePickerDialogFragment.setInitialTime(it.get(Calendar.HOUR_OF_DAY), it[Calendar.MINUTE], false) }
        timePickerDialogFragment.setListener { hour: Int, min: Int ->
            if (!isEditMode) {
                val isCurrent = submissionCalendar?.let { viewModel.isBeforeNow(it, hour, min) } ?: false
                if (isCurrent) {
                    showError(getString(R.string.submission_date_cant_be_current))
                    showTimePicker()
                    return@setListener
                }
            }
            submissionCalendar?.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min)

                // The label shows the formatted deadline, and its heading is visible only while
                // that text is non-empty.
                binding.tvSubmissionDateTime.text = DateTimeUtils.formatMillis(time.time)
                binding.tvSubmissionLabel.visibility = if (binding.tvSubmissionDateTime.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
        timePickerDialogFragment.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    /**
     * The doodle editor receives the list under FILE_PATHS_LIST. Its result comes back under
     * REQUEST_CODE_DOODLE_IMAGE.
     */
    private fun openDoodleEditor(paths: ArrayList<SelectedFile>) {
        val doodleIntent = Intent(requireContext(), DoodleActivity::class.java)
        doodleIntent.putParcelableArrayListExtra("FILE_PATHS_LIST", paths)
        startActivityForResult(doodleIntent, REQUEST_CODE_DOODLE_IMAGE)
    }

    private fun saveHomework() {
        // A fresh object is built instead of mutating the loaded one. Only id is copied over, so
        // an edit keeps its identity while every other field comes from the form.
        val homework = AssignmentDetail()
        this.homework?.also {
            homework.id = it.id
        }
        homework.topic = binding.etTopic.text.toString()
        submissionCalendar?.also {
            homework.submissionDate = it.timeInMillis
        }
        // Blank notes are sent as null instead of an empty string.
        homework.notes = if (binding.etNotes.text.isEmpty()) null else binding.etNotes.text.toString()
        // Each checkbox maps to a YesNoFlag value. lateSubmission and notifyAfterDeadline below
        // follow the same rule.
        homework.sendSms = (if (binding.cbSendSms.isChecked) AppConstants.YesNoFlag.YES else AppConstants.YesNoFlag.NO).value
        homework.notifyAfterDeadline = (if (binding.cbNotifyAfterDeadline.isChecked) AppConstants.YesNoFlag.YES else AppConstants.YesNoFlag.NO).value
        homework.lateSubmission = (if (binding.cbLateSubmission.isChecked) AppConstants.YesNoFlag.YES else AppConstants.YesNoFlag.NO).value
        homework.selectedStudents = selectedStudentIds
        homework.unselectedStudents = unselectedStudentIds
        homework.allSelected = if (allStudentsSelected) 1 else 0
        // The merged list holds every attachment in the order images, audio, documents, including
        // ones loaded from the stored homework.
        homework.attachments = allAttachments
        listener?.onAssignmentSaved(homework)
    }

    /**
     * Clears focus on both text fields, then calls notifyActivityRefresh. It runs before the date
     * picker and the attach sheet open.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.etTopic.clearFocus()
        binding.etNotes.clearFocus()
        notifyActivityRefresh()
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own message. Example: the
     * topic "ab" fails the length rule, while "abc" passes.
     */
    private fun validateInput(): Boolean {
        return when {
            binding.tvStudentsCount.visibility == View.GONE -> {
                showError(getString(R.string.please_select_students))
                false
            }

            binding.etTopic.text.isEmpty() -> {
                showError(getString(R.string.Topic_name_required))
                false
            }

            binding.etTopic.text.toString().length < 3 -> {
                showError(getString(R.string.topic_name_more_than_3_chars))
                false
            }

            binding.tvSubmissionDateTime.text.isEmpty() -> {
                showError(getString(R.string.please_select_submission_date))
                false
            }

            else -> true
        }
    }

    /**
     * The Dialog is built on each call. Recording is press-and-hold on one button.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showAudioRecordDialog() {
        val sheet = Dialog(requireContext())
        sheet.setContentView(R.layout.layout_dialog_audio_record)
        voiceAnimation = sheet.findViewById(R.id.lavVoice)
        val recordButton = sheet.findViewById<Button>(R.id.btnStartStopRecording)
        // ACTION_DOWN starts recording. ACTION_UP stops only if the start succeeded, dismissing
        // the dialog first. Returning true consumes these two events; any other event returns
        // false.
        recordButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Start audio recording
                    startAudioRecording()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    // Stop audio recording
                    if (isRecording) {
                        if (sheet.isShowing) sheet.dismiss()
                        stopAudioRecording();
                    }
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
        sheet.show()
    }

    private fun startAudioRecording() {
        val voiceMemoFile = AttachmentFiles.createVoiceMemoFile(requireContext())
        // If no voice memo file can be created, the method returns quietly and nothing is
        // recorded.
        voiceMemoFile ?: return
        // Records mono AAC in an MPEG-4 container at a 48,000 Hz sampling rate and 16,000 bps,
        // with a maximum duration of 300000 ms, which is five minutes.
        mediaRecorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(voiceMemoFile.path)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioChannels(1)
            setMaxDuration(300000)
            setAudioEncodingBitRate(16000)
            setAudioSamplingRate(48000)
        }
        // prepare() and start() run inside the try. On failure, isRecording stays false,
        // pendingAudio is not created, and the title shows recording_failed.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            recordingStartTime = System.currentTimeMillis()
            isRecording = true
            // The attachment carries only the local file path until the recording stops.
            pendingAudio = Attachment()
            pendingAudio?.apply {
                localPath = voiceMemoFile.path
            }
            voiceAnimation?.playAnimation()
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists only from API 26. Older devices fall back to vibrate with a
            // plain duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
            setNavigationTitle(R.string.recording_started)
        } catch (e: Exception) {
            setNavigationTitle(R.string.recording_failed)
            Log.e("AUDIO", "prepare() failed ${e.message}")
        }

    }

    private fun stopAudioRecording() {
        // Cleared first so a second ACTION_UP does not try to stop again.
        isRecording = false
        voiceAnimation?.cancelAnimation()
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(100)
        // Exceptions from stop() or release() are caught and printed, so the discard check and the
        // list update below still run.
        try {
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            if ((System.currentTimeMillis() - recordingStartTime) <= 1000) {
                setNavigationTitle(R.string.recording_too_short)
                pendingAudio = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Example: a release 800 ms after start discards the clip and shows recording_too_short. A
        // release 1500 ms after start keeps it.
        if ((System.currentTimeMillis() - recordingStartTime) <= 1000) {
            setNavigationTitle(R.string.recording_too_short)
            pendingAudio = null
        }
        val audio = pendingAudio
        // A kept memo counts toward attachmentCount and is appended to the audio list.
        audio?.also {
            attachmentCount++
            audioAttachments?.add(it)
            audioAdapter?.notifyDataSetChanged()
            binding.etTopic.text?.toString()
            Toast.makeText(requireContext(), R.string.recording_completed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun launchDocumentPicker() {
        // Returns early if setupRecyclerViews has not created the lists yet. Beyond that, the
        // combined count must stay under 20.
        val images = imageAttachments ?: return
        val documents = documentAttachments ?: return
        val audios = audioAttachments ?: return
        if (images.size + documents.size + audios.size >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
            return
        }
        // After an edit-mode load, the picker's maximum is 20 - attachmentCount. Otherwise it is
        // 20 minus the audio items, with current images and documents preselected in the picker.
        // Example: 3 audio items give a maximum of 17.
        if (attachmentsLoaded) {
            val uris = ArrayList<Uri>()
            uris.addAll(FileUtils.getUris(images))
            uris.addAll(FileUtils.getUris(documents))
            FilePicker.getInstance()
                    .setMaxCount(20 - attachmentCount)
                    .setSelectedFiles(uris)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(FilePickerType.NAME)
                    .pickFile(requireActivity())
        } else {
            val uris = ArrayList<Uri>()
            uris.addAll(FileUtils.getUris(images))
            uris.addAll(FileUtils.getUris(documents))
            FilePicker.getInstance()
                    .setMaxCount(20 - (audioAdapter?.getItemCount() ?: 0))
                    .setSelectedFiles(uris)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(FilePickerType.NAME)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(requireActivity())
        }
    }

    private fun launchImagePicker() {
        // Same rules as launchDocumentPicker, but the picker opens for photos.
        val images = imageAttachments ?: return
        val documents = documentAttachments ?: return
        val audios = audioAttachments ?: return
        if (images.size + documents.size + audios.size >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
            return
        }
        if (attachmentsLoaded) {
            val uris = ArrayList<Uri>()
            uris.addAll(FileUtils.getUris(images))
            uris.addAll(FileUtils.getUris(documents))
            FilePicker.getInstance()
                    .setMaxCount(20 - attachmentCount)
                    .setSelectedFiles(uris)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(FilePickerType.NAME)
                    .pickPhoto(requireActivity())
        } else {
            val uris = ArrayList<Uri>()
            uris.addAll(FileUtils.getUris(images))
            uris.addAll(FileUtils.getUris(documents))
            FilePicker.getInstance()
                    .setMaxCount(20 - (audioAdapter?.getItemCount() ?: 0))
                    .setSelectedFiles(uris)
                    .enableCameraSupport(true)
                    .sortDocumentsBy(FilePickerType.NAME)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickPhoto(requireActivity())
        }
    }

    private fun showAttachSheet() {
        clearFocusAndHideKeyboard()
        // Returns early if the lists are missing, and refuses to open the sheet once 20
        // attachments exist.
        val images = imageAttachments ?: return
        val documents = documentAttachments ?: return
        val audios = audioAttachments ?: return
        if (images.size + documents.size + audios.size >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
            return
        }
        attachSheet?.show()
    }

    /**
     * Looks up the attachment by localPath in the list that matches the MIME type of that local
     * path. The adapter's updateItem changes only the first match. No match, or a type outside the
     * three groups, changes nothing.
     */
    fun refreshAttachmentItem(attachment: Attachment) {
        val mimeType = viewModel.getMimeType(attachment.localPath)
        when {
            FileUtils.isImage(mimeType) -> {
                imageAttachments?.apply {
                    for (i in indices) {
                        if (get(i).localPath == attachment.localPath) {
                            imageAdapter?.updateItem(i, attachment)
                            break
                        }
                    }
                }
            }

            FileUtils.isDocument(mimeType) -> {
                documentAttachments?.apply {
                    for (i in indices) {
                        if (get(i).localPath == attachment.localPath) {
                            documentAdapter?.updateItem(i, attachment)
                            break
                        }
                    }
                }
            }

            FileUtils.isAudio(mimeType) -> {
                audioAttachments?.apply {
                    for (i in indices) {
                        if (get(i).localPath == attachment.localPath) {
                            audioAdapter?.updateItem(i, attachment)
                            break
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateStudentCountLabel() {
        binding.tvStudentsCount.visibility = View.VISIBLE
        if (allStudentsSelected) {
            if ((unselectedStudentIds?.size ?: 0) > 0) {
                binding.tvStudentsCount.setText("${totalStudents - (unselectedStudentIds?.size ?: 0)} ${getString(R.string.text_students)}")
            } else {
                binding.tvStudentsCount.setText(R.string.all_students)
            }
        } else {
            if (selectedStudentIds?.size == totalStudents) {
                binding.tvStudentsCount.setText(R.string.all_students)
            } else {
                binding.tvStudentsCount.setText("${selectedStudentIds?.size} ${getString(R.string.text_students)}")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadHomeworkDetails() {
        homework?.apply {
            binding.etTopic.setText(topic ?: "")
            binding.etNotes.setText(notes ?: "")
            // A value of -1 means no stored deadline, so the calendar keeps the current time.
            if (submissionDate != -1L) {
                submissionCalendar?.timeInMillis = submissionDate
                // A past deadline moves pickerCalendar back, so the date picker's minimum date
                // does not exclude it.
                if (submissionDate < System.currentTimeMillis()) {
                    pickerCalendar?.timeInMillis = submissionDate
                }
            }
            submissionCalendar?.time?.let { binding.tvSubmissionDateTime.text = DateTimeUtils.formatMillis(it.time) }
            binding.tvSubmissionLabel.visibility = booleanToVisibilityOrGone(binding.tvSubmissionDateTime.text.isNotEmpty())

            // The homework's own student total replaces the value from the arguments.
            totalStudents = totalStudentsInBatch;
            // Logic for set student count
            if (homework?.allSelected.isYesInteger()) { //ALL STUDENTS ARE SELECTED
                allStudentsSelected = true;
                if (unselectedStudents != null && unselectedStudents!!.size > 0) { // SOME ARE UNSELECTED
                    val unselectedCount = unselectedStudents!!.size
                    binding.tvStudentsCount.visibility = View.VISIBLE
                    // SHOW THE COUNT OF SELECTED STUDENTS
                    binding.tvStudentsCount.text = "${totalStudents - unselectedCount} ${getString(R.string.text_students)}"
                } else { // ALL ARE SELECTED SET LABEL "ALL SELECTED"
                    binding.tvStudentsCount.visibility = View.VISIBLE
                    binding.tvStudentsCount.setText(R.string.all_students)
                }
            } else { // ALL ARE NOT SELECTED i.e SOME ARE SELECTED
                allStudentsSelected = false;
                // Example: 10 selected and 2 unselected show "8".
                val unselectedCount = if (unselectedStudents != null && unselectedStudents!!.size > 0) unselectedStudents!!.size else 0;
                val selectedCount = if (selectedStudents != null && selectedStudents!!.size > 0) selectedStudents!!.size else 0;
                binding.tvStudentsCount.visibility = View.VISIBLE
                binding.tvStudentsCount.text = "${selectedCount - unselectedCount} ${getString(R.string.text_students)}"
            }
            // The stored id lists become the live selection, used for saving and passed to the
            // selector.
            selectedStudentIds = selectedStudents
            unselectedStudentIds = unselectedStudents
            attachments?.apply {
                for (attachment in this) {
                    // Classification uses the MIME type of the remote url. Anything that is
                    // neither an image nor a document goes into the audio list.
                    val mimeType = viewModel.getMimeType(attachment.url)
                    when {
                        FileUtils.isImage(mimeType) -> {
                            imageAttachments?.add(attachment)
                        }

                        FileUtils.isDocument(mimeType) -> {
                            documentAttachments?.add(attachment)
                        }

                        else -> {
                            audioAttachments?.add(attachment)
                        }
                    }
                }
                // attachmentCount is recomputed from the adapters' item counts, but only when all
                // three adapters exist.
                attachmentsLoaded = true
                imageAdapter?.notifyDataSetChanged()
                documentAdapter?.notifyDataSetChanged()
                audioAdapter?.notifyDataSetChanged()
                imageAdapter?.let { images ->
                    documentAdapter?.let { docs ->
                        audioAdapter?.let { audio ->
                            attachmentCount = images.itemCount + docs.itemCount + audio.itemCount
                        }
                    }
                }
            }
            // For each option, -1 leaves the checkbox in its current state.
            if (notifyAfterDeadline != -1) {
                binding.cbNotifyAfterDeadline.isChecked = notifyAfterDeadline == AppConstants.YesNoFlag.YES.value
            }
            if (lateSubmission != -1) {
                binding.cbLateSubmission.isChecked = lateSubmission == AppConstants.YesNoFlag.YES.value
            }
            if (sendSms != -1) {
                binding.cbSendSms.isChecked = sendSms == AppConstants.YesNoFlag.YES.value
            }
            binding.btnDone.setText(R.string.save_changes)
        }
    }

    /**
     * Lists that are null are skipped. Images come first, then audio, then documents.
     */
    private val allAttachments: ArrayList<Attachment>
        get() {
            val uris = ArrayList<Attachment?>();
            imageAttachments?.let { uris.addAll(it); }
            audioAttachments?.let { uris.addAll(it); }
            documentAttachments?.let { uris.addAll(it); }
            return uris as ArrayList<Attachment>;
        }
    /**
     * Only attachments with a blank url contribute, and each contributes its localPath.
     */
    private val attachmentPaths: ArrayList<String>
        get() {
            val paths = ArrayList<String>()
            paths.addAll(getLocalPaths(imageAttachments))
            paths.addAll(getLocalPaths(audioAttachments))
            paths.addAll(getLocalPaths(documentAttachments))
            return paths
        }

    /**
     * Order matters here: arguments first, then calendars, lists and adapters, the count label and
     * the attach sheet, then the edit-mode load that fills the lists. Click listeners are set
     * last.
     */
    override fun bindViews(view: View) {
        arguments?.let { bundle ->
            this.isEditMode = bundle.getBoolean("PARAM_EDIT")
            this.totalStudents = bundle.getInt("PARAM_TOTAL_STUDENTS")
            if (isEditMode) {
                // The homework argument is read only in edit mode.
                homework = bundle.getParcelable("PARAM_HOMEWORK")
            }
            this.batchCode = bundle.getString("PARAM_BATCH_CODE")
            this.batchId = bundle.getInt("PARAM_BATCH_ID")
            viewModel.setBatchCode(batchId.toString());
        }
        // Both calendars start at the current time.
        submissionCalendar = Calendar.getInstance()
        pickerCalendar = Calendar.getInstance()
        // The deadline label is pre-filled with the current time.
        binding.tvSubmissionDateTime.text = DateTimeUtils.formatMillis(Calendar.getInstance().time.time)
        binding.etNotes.movementMethod = ScrollingMovementMethod();
        // Nested scrolling is turned off for the notes field and the three attachment lists.
        ViewCompat.setNestedScrollingEnabled(binding.etNotes, false)
        ViewCompat.setNestedScrollingEnabled(binding.rvImageAttachment, false)
        ViewCompat.setNestedScrollingEnabled(binding.rvDocumentAttachment, false)
        ViewCompat.setNestedScrollingEnabled(binding.rvAudioAttachment, false)
        // SETUP ATTACHMENTS OF DIFFERENT TYPE S
        setupRecyclerViews()
        updateStudentCountLabel()
        setupAttachSheet()
        if (isEditMode) {
            loadHomeworkDetails()
        }
        binding.cbSendSms.setChecked(viewModel.dataManager.getDefaultSendSms().isYesInteger())
        setupClickListeners()

    }

    /**
     * Each attachment type gets a fixed-size linear list, a new empty ArrayList, an adapter over
     * that list, and a remove listener.
     */
    private fun setupRecyclerViews() {
        with(binding.rvImageAttachment) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
        }
        imageAttachments = ArrayList()
        imageAdapter = HomeworkAttachmentAdapter(baseActivity, imageAttachments, viewModel, false, true);
        binding.rvImageAttachment.adapter = imageAdapter;
        // The counter drops only for attachments whose id is not -1. The audio listener below
        // drops it for every removal.
        imageAdapter?.setOnRemoveListener { attachment: Attachment ->
            if (attachment.id != -1) {
                attachmentCount--
            }
            imageAttachments?.remove(attachment)
            imageAdapter?.notifyDataSetChanged()
        }

        with(binding.rvDocumentAttachment) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
        }
        documentAttachments = ArrayList()
        documentAdapter = HomeworkAttachmentAdapter(baseActivity, documentAttachments, viewModel, false, true);
        binding.rvDocumentAttachment.adapter = documentAdapter;
        documentAdapter?.setOnRemoveListener { attachment: Attachment ->
            if (attachment.id != -1) {
                attachmentCount--
            }
            documentAttachments?.remove(attachment)
            documentAdapter?.notifyDataSetChanged()
        }

        with(binding.rvAudioAttachment) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(baseActivity)
        }
        audioAttachments = ArrayList()
        audioAdapter = HomeworkAttachmentAdapter(baseActivity, audioAttachments, viewModel, false, true);
        binding.rvAudioAttachment.adapter = audioAdapter;
        audioAdapter?.setOnRemoveListener { attachment: Attachment ->
            attachmentCount--
            audioAttachments?.remove(attachment)
            audioAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * The date picker opens at pickerCalendar and uses it as the minimum date. The chosen date is
     * written into submissionCalendar before the time is picked, so it stays even if the time
     * picker is dismissed.
     */
    private fun onSelectDateTimeClicked() {
        clearFocusAndHideKeyboard()
        val datePickerDialogFragment = DatePickerDialogFragment()
        pickerCalendar?.also {
            datePickerDialogFragment.setDate(it.get(Calendar.YEAR), it[Calendar.MONTH], it[Calendar.DATE])
            datePickerDialogFragment.setMinDate(it.timeInMillis)
        }
        // If submissionCalendar is null, no listener is set and choosing a date does nothing.
        val mCalendar = submissionCalendar
        mCalendar?.also {
            datePickerDialogFragment.setListener { year: Int, month: Int, day: Int ->
                it[Calendar.YEAR] = year
                it[Calendar.MONTH] = month
                it[Calendar.DAY_OF_MONTH] = day
                showTimePicker()
            }
        }
        datePickerDialogFragment.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun openStudentSelector() {
        // The current selection goes out so the selector opens with it. The result returns under
        // REQUEST_UPDATE_STUDENTS.
        startActivityForResult(
                Intent(activity, SelectHomeworkStudentActivity::class.java)
                        .putExtra("EXTRA_BATCH_CODE", batchCode)
                        .putExtra("EXTRA_IS_ALL_SELECTED", allStudentsSelected)
                        .putExtra("EXTRA_SELECTED_ITEMS", selectedStudentIds)
                        .putExtra("EXTRA_UNSELECTED_ITEMS", unselectedStudentIds)
                        .putExtra("EXTRA_TOTAL_STUDENTS_COUNT", totalStudents),
                REQUEST_UPDATE_STUDENTS
        )
    }

    private fun setupClickListeners() {
        // Tapping a whole row toggles its checkbox. The date and the student selection each have
        // two views that open them.
        binding.lateSubmissionRow.setOnClickListener {
            binding.cbLateSubmission.isChecked = binding.cbLateSubmission.isChecked.not()
        }
        binding.notifyAfterDeadlineRow.setOnClickListener {
            binding.cbNotifyAfterDeadline.isChecked = binding.cbNotifyAfterDeadline.isChecked.not()

        }
        binding.sendSmsRow.setOnClickListener {
            binding.cbSendSms.isChecked = binding.cbSendSms.isChecked.not()
        }
        binding.selectDate.setOnClickListener { onSelectDateTimeClicked() }
        binding.tvSubmissionDateTime.setOnClickListener { onSelectDateTimeClicked() }
        binding.selectStudents.setOnClickListener { openStudentSelector() }
        binding.editStudents.setOnClickListener { openStudentSelector() }
        binding.addAttachment.setOnClickListener { showAttachSheet() }
        // The late-submission info icon opens the sheet built by showAttachmentOptions.
        binding.lateSubmissionInfo.setOnClickListener { showAttachmentOptions() }
        binding.btnDone.setOnClickListener { onDoneClicked() }
    }

    private fun getLocalPaths(via: ArrayList<Attachment>?): ArrayList<String> {
        val localPaths = ArrayList<String>()
        if (via != null) {
            for (attachment in via) {
                // The trim predicate strips leading and trailing characters at or below a space. A
                // blank url therefore collects localPath, and a null list returns an empty one.
                if (attachment.url.trim { it <= ' ' }.isEmpty()) {
                    localPaths.add(attachment.localPath)
                }
            }
        }
        return localPaths
    }

    private fun setupAttachSheet() {
        val sheetBinding = LayoutBottomSheetAttachBinding.inflate(layoutInflater)
        // SETUP BOTTOM SHEET
        attachSheet = BottomSheetDialog(baseActivity)
        // The voice memo row is shown and wired only when viewModel.getDataCount() equals
        // YesNoFlag.YES's value.
        if (viewModel.getDataCount() == AppConstants.YesNoFlag.YES.value) {
            sheetBinding.llVoiceMemo.setVisibility(View.VISIBLE)
            sheetBinding.llVoiceMemo.setOnClickListener {
                attachSheet?.dismiss()
                requestAudioRecording()
            }
        }

        // Each option dismisses the sheet before starting its own permission check.
        sheetBinding.llDoc.setOnClickListener {
            attachSheet?.dismiss()
            requestDocumentPicker()
        }
        sheetBinding.llImage.setOnClickListener {
            attachSheet?.dismiss()
            requestImagePicker()
        }
        sheetBinding.tvCancel.setOnClickListener { attachSheet?.dismiss() }
        sheetBinding.ivClose.setOnClickListener { attachSheet?.dismiss() }
        attachSheet?.setContentView(sheetBinding.root)
    }

    /**
     * Documents need only storage permission. Images need both storage and camera.
     */
    private fun requestDocumentPicker() {
        notifyActivityRefresh()
        // Check Permissions
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            launchDocumentPicker();
        } else {
            val list = viewModel.getPermissionList(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            requestPermissions(PermissionRequestDocumentPicker(1009, list))
        }
    }

    private fun requestImagePicker() {
        notifyActivityRefresh()
        // Check Permissions
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.CAMERA)) {
            launchImagePicker();
        } else {
            val list = viewModel.getPermissionList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            requestPermissions(PermissionRequestImagePicker(1008, list))
        }
    }

    private fun requestAudioRecording() {
        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments
        // The cap is checked only when all three lists exist. Recording needs both RECORD_AUDIO
        // and storage permission.
        if (images != null && documents != null && audios != null && images.size + documents.size + audios.size >= 20) {
            showError(getString(R.string.cant_add_more_than_20_file))
            return
        }
        if (isPermissionGranted(Manifest.permission.RECORD_AUDIO) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showAudioRecordDialog();
        } else {
            val list = viewModel.getPermissionList(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            requestPermissions(PermissionRequestAudioRecording(REQUEST_CODE_FILE_PICKER_AUDIO, list))
        }
    }

    /**
     * Implemented by the host activity. It receives each assignment built by saveHomework.
     */
    interface HomeworkSaveListener {
        fun onAssignmentSaved(assignment: AssignmentDetail)
    }

    /**
     * Shows a sheet from LateSubmissionBottomSheetBinding whose cancel button only dismisses it.
     */
    private fun showAttachmentOptions() {
        val dlg = BottomSheetDialog(baseActivity)
        val b = LateSubmissionBottomSheetBinding.inflate(layoutInflater);
        b.cancelButton.setOnClickListener {
            dlg.dismiss();
        }
        dlg.setContentView(b.root);

        dlg.show()
    }

    companion object {
        /**
         * The request codes tell results apart in onActivityResult. REQUEST_CODE_FILE_PICKER_AUDIO
         * is used only as the tag for the audio permission request.
         */
        const val REQUEST_CODE_FILE_PICKER: Int = 233
        const val REQUEST_CODE_FILE_PICKER_DOC: Int = 234
        const val REQUEST_CODE_FILE_PICKER_AUDIO: Int = 1010
        const val REQUEST_UPDATE_STUDENTS: Int = 130
        const val REQUEST_CODE_DOODLE_IMAGE: Int = 12345

        @JvmField
        val TAG: String = HomeworkCreateUpdateFragment::class.java.simpleName

        /**
         * homework is always stored, but bindViews reads it only when isEdit is true.
         */
        @JvmStatic
        fun newInstance(
            homework: AssignmentDetail?,
            batchCode: String?,
            isEdit: Boolean,
            totalStudents: Int,
            batchId: Int
        ): HomeworkCreateUpdateFragment {

            val fragment = HomeworkCreateUpdateFragment()
            val args = Bundle()
            args.putParcelable("PARAM_HOMEWORK", homework)
            args.putString("PARAM_BATCH_CODE", batchCode)
            args.putBoolean("PARAM_EDIT", isEdit)
            args.putInt("PARAM_BATCH_ID", batchId)
            args.putInt("PARAM_TOTAL_STUDENTS", totalStudents)
            fragment.arguments = args
            return fragment
        }
    }
}
