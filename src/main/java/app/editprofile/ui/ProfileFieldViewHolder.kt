/*
 * Drives one editable profile-field row in a RecyclerView, showing either an input area (text,
 * spinner, radio buttons, date) or a document-upload area. Each user change is sent to
 * viewHolderListener with the row's current adapter position and two flags. The third flag is true
 * only for a picked date, and the fourth is true only for the spinner's free-text box; every other
 * input sends both as false. Attachment actions go through a bottom sheet built in init, which
 * checks permissions on the host EditUserProfile and then opens the file picker. Spinner key
 * choices and delete taps go to actionListener.
 */
package app.editprofile.ui

import android.Manifest
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import app.dialog.DatePickerDialogFragment
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.extensions.isNonEmptyString
import app.util.DateFormatter

import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Calendar

import org.json.JSONArray

import filepicker.FilePicker
import sorting.FilePickerType

class ProfileFieldViewHolder(root: View,
                             val actionListener: InfoFieldListener,
                             private val editUserProfile: EditUserProfile,
                             val viewHolderListener: (position: Int, value: String,
                                                      isSpinner: Boolean, isSpinnerEditText: Boolean) -> Unit) :
    RecyclerView.ViewHolder(root), View.OnClickListener {

    val listIcon = root.findViewById<AppCompatImageView>(R.id.list_icon)

    val titleView = root.findViewById<AppCompatTextView>(R.id.title)
    val valueInput = root.findViewById<AppCompatEditText>(R.id.value)
    val spinner: Spinner = root.findViewById(R.id.spinner)
    val spinnerEditText: AppCompatEditText = root.findViewById(R.id.et_spinner)

    val mandatoryTitleView = root.findViewById<AppCompatTextView>(R.id.mandatoryTitle)
    val reuploadView = root.findViewById<AppCompatTextView>(R.id.reupload)
    val deleteView = root.findViewById<AppCompatTextView>(R.id.delete)

    private val countryCodeLayout: LinearLayoutCompat = root.findViewById(R.id.countryCodeLayout)
    val inputLayout: LinearLayoutCompat = root.findViewById(R.id.inputLayout)
    private val documentUploadLayout = root.findViewById<LinearLayoutCompat>(R.id.documentUploadLayout)
    val radioLayout = root.findViewById<HorizontalScrollView>(R.id.radioLayout)
    private val radioGroup = root.findViewById<RadioGroup>(R.id.radio)

    val documentUploadButton = root.findViewById<AppCompatButton>(R.id.documentUploadButton)
    val datePickerView = root.findViewById<AppCompatTextView>(R.id.datePicker)
    val tooltipIcon : ImageView = root.findViewById(R.id.iv_title_tool_tip)


    /**
     * Assigned by setupBottomSheet, which init calls, so it is set before any click handler can
     * show or dismiss it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog


    init {
        // onTextChanged fires on every keystroke and also when text is set in code during binding,
        // so those values are reported too.
        valueInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The position is read when the event fires, not captured at construction, so a
                // recycled holder reports the row it is bound to now.
                viewHolderListener(absoluteAdapterPosition, s.toString(), false, false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // This box reports from afterTextChanged, unlike valueInput; the fourth flag marks the
        // value as the spinner's free-text entry.
        spinnerEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewHolderListener(absoluteAdapterPosition, s.toString(), false, true)
            }
        })

        // The reported value is the button's tag, which populateRadioButtons sets to the JSON
        // "value" rather than the label shown.
        radioGroup.setOnCheckedChangeListener { _, checkId ->

            val radio: RadioButton? = root.findViewById(checkId)

            // If no view has the checked id, for example -1 after the group is cleared, nothing is
            // reported.
            radio?.let {
                viewHolderListener(absoluteAdapterPosition, radio.tag.toString(), false, false)
            }
        }

        reuploadView.setOnClickListener(this)
        datePickerView.setOnClickListener(this)
        deleteView.setOnClickListener(this)

        setupBottomSheet()
    }

    /**
     * month is zero-based, as Calendar expects, and set keeps the current time of day. If
     * formatting returns null, nothing is reported.
     */
    private fun onDatePicked(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance().apply { set(year, month, day) }
        DateFormatter.formatDate(calendar.time, DateFormatter.dateFormat)?.let {
            viewHolderListener(
                absoluteAdapterPosition, it, true, false
            )
        }
    }

    /**
     * Both containers are hidden first and then exactly one is shown. Any type other than
     * DOCUMENT_UPLOAD, including null, gets the input layout.
     */
    fun setLayoutForType(type: String?) {
        inputLayout.visibility = View.GONE
        documentUploadLayout.visibility = View.GONE

        if (type == AppConstants.FieldType.DOCUMENT_UPLOAD.value) {
            documentUploadLayout.visibility = View.VISIBLE
        } else {
            inputLayout.visibility = View.VISIBLE
        }
    }

    /**
     * prepareForAttachment runs before the check, so it runs on both paths. Without the
     * permission, only a request is made and the picker is not opened here.
     */
    fun requestStoragePermission() {
        editUserProfile.apply {
            prepareForAttachment()

            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openFilePicker()
            } else {
                requestAppPermissions(
                    EditUserProfile.getStoragePermissionRequestCode(),
                    *permissionHelper().toPermissionEnums(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        }
    }

    /**
     * Both permissions must already be granted to open the camera picker; if either is missing,
     * both are requested together.
     */
    fun requestCameraAndStoragePermission() {
        editUserProfile.apply {
            prepareForAttachment()

            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.CAMERA)
            ) {
                openCameraPicker()
            } else {
                requestAppPermissions(
                    EditUserProfile.getCameraPermissionRequestCode(),
                    *permissionHelper().toPermissionEnums(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        }
    }

    /**
     * Allows one file with document support, sorted by name. The row's adapter position is passed
     * to pickFile along with the host activity.
     */
    fun openFilePicker() {
        FilePicker
            .getInstance()
            .setMaxCount(1)
            .setActivityTheme(R.style.FilePickerTheme)
            .enableDocumentSupport(true)
            .sortDocumentsBy(FilePickerType.NAME)
            .pickFile(editUserProfile, adapterPosition)
    }

    /**
     * Same setup as openFilePicker but without document support, and it picks a photo.
     */
    fun openCameraPicker() {
        FilePicker
            .getInstance()
            .setMaxCount(1)
            .setActivityTheme(R.style.FilePickerTheme)
            .sortDocumentsBy(FilePickerType.NAME)
            .pickPhoto(editUserProfile, adapterPosition)
    }

    /**
     * Throws if json is not a JSON array. Old buttons are removed first, so rebinding a recycled
     * row does not stack buttons.
     */
    fun populateRadioButtons(json: String?, selectedValue: String?) {
        val jsonArray = JSONArray(json)

        radioGroup.removeAllViews()

        for (index in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(index)
            val radio = RadioButton(radioGroup.context)

            radio.apply {
                text = jsonObject.getString("label")
                tag = jsonObject.getString("value")
                // Ids come from row and option, for example position 3 and option 2 give 32. The
                // initial check compares the label case-insensitively, while the listener reports
                // the value.
                id = (adapterPosition * 10) + index
                isChecked = jsonObject.getString("label").equals(selectedValue, true)
                // A button already checked when it is added becomes the group's checked id, and
                // this fires the listener set in init.
                radioGroup.addView(this)
            }
        }
    }

    /**
     * The sheet is inflated with no parent and given to a dialog created on the host activity.
     */
    fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(editUserProfile)
        val bottomSheet = LayoutInflater.from(
            this.itemView.context
        ).inflate(R.layout.layout_bottom_sheet_attach, null)

        val audio: TextView = bottomSheet.findViewById(R.id.tv_attach_audio)
        val doc: TextView = bottomSheet.findViewById(R.id.tv_attach_doc)
        val image: TextView = bottomSheet.findViewById(R.id.tv_attach_image)
        val cancel: TextView = bottomSheet.findViewById(R.id.tv_cancel)

        audio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_audiotrack, 0, 0, 0)
        doc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doc_black, 0, 0, 0)
        image.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_image_black, 0, 0, 0)

        // These taps go to the same onClick as the row's own views.
        doc.setOnClickListener(this)
        image.setOnClickListener(this)
        cancel.setOnClickListener(this)

        bottomSheetDialog.setContentView(bottomSheet)
    }

    /**
     * Dispatches on view id, so the row's views and the bottom-sheet items share one handler.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Dates can be picked from 1 January 1900 (Calendar month 0) up to now.
            R.id.datePicker -> DatePickerDialogFragment().apply {
                val calendar = Calendar.getInstance().apply {
                    set(1900, 0, 1, 0, 0, 0)
                }
                setMinDate(calendar.timeInMillis)
                setMaxDate(System.currentTimeMillis())
                setListener { year, month, day -> onDatePicked(year, month, day) }
                show(editUserProfile.supportFragmentManager, DatePickerDialogFragment.TAG)
            }

            R.id.reupload -> {
                bottomSheetDialog.show()
            }

            R.id.delete -> {
                actionListener.onDeleteClicked(adapterPosition)
            }

            // The sheet is dismissed before the permission flow, which may open a system dialog or
            // the picker.
            R.id.tv_attach_doc -> {
                bottomSheetDialog.dismiss()
                requestStoragePermission()
            }

            R.id.tv_attach_image -> {
                bottomSheetDialog.dismiss()
                requestCameraAndStoragePermission()
            }

            R.id.tv_cancel -> {
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Builds the list shown in the spinner: an optional placeholder at index 0, then each JSON
     * "value". It preselects a value and reports its key at once. Example: placeholder "Select"
     * with values A and B and selectedValue "B" gives data [Select, A, B], selectedIndex 2 and
     * keyIndex 1.
     */
    fun populateSpinner(
        json: String?,
        selectedValue: String?,
        fieldName: String?,
        placeHolderValue: String
    ) {
        val jsonArray = JSONArray(json)
        val data: MutableList<String> = emptyList<String>().toMutableList()
        val keys: MutableList<String> = emptyList<String>().toMutableList()
        var selectedIndex = 0
        var savedValueFound = false

        if (placeHolderValue.isNonEmptyString()) {
            data.add(placeHolderValue)
        }

        for (index in 0 until jsonArray.length()) {
            val value = jsonArray.getJSONObject(index).getString("value")

            // preselect the saved value, or "indian" when it is offered and the saved value is not
            if (value == selectedValue || (value.lowercase() == "indian" && !savedValueFound)) {
                // The free-text box is shown only when the preselected value is "others" for the
                // reason_of_change field.
                spinnerEditText.visibility = (
                    fieldName.equals(
                        "reason_of_change",
                        true
                    ) && value.equals("others", true)
                ).booleanToVisibilityOrGone()
                // data.size before the add equals the index this value is about to take, which
                // already counts the placeholder.
                selectedIndex = data.size
                // Once the saved value has matched, a later "indian" no longer moves the
                // selection; an earlier "indian" is replaced by a later exact match.
                savedValueFound = savedValueFound || value == selectedValue
            }
            data.add(value)

            // Keys are collected only from entries that have "key".
            if (jsonArray.getJSONObject(index).has("key"))
                keys.add(jsonArray.getJSONObject(index).getString("key"))
        }

        ArrayAdapter(ClassplusApplication.appContext, android.R.layout.simple_spinner_dropdown_item, data.toList()).also {
            spinner.adapter = it
        }

        spinner.setSelection(selectedIndex)

        // The placeholder takes index 0 in data but has no key, so one is subtracted. Selecting
        // the placeholder gives -1 and no key is reported.
        val keyIndex = if (placeHolderValue.isNonEmptyString()) selectedIndex - 1 else selectedIndex
        if (keyIndex >= 0 && keys.size.isGreaterThan(keyIndex))
            actionListener.onKeySelected(keys[keyIndex])

        // Each call installs a new listener holding this call's lists, replacing the previous
        // binding's listener.
        spinner.onItemSelectedListener = SpinnerSelectionListener(
            keys,
            this,
            fieldName,
            data,
            placeHolderValue
        )
    }

    /**
     * Turns spinner selections into a key report and a value report, and shows or hides the
     * free-text box for the "others" reason.
     */
    private class SpinnerSelectionListener(
        private val keys: MutableList<String>,
        private val holder: ProfileFieldViewHolder,
        private val fieldName: String?,
        private val items: MutableList<String>,
        private val placeHolderValue: String
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
        ) {
            val keyIndex = if (placeHolderValue.isNonEmptyString()) position - 1 else position
            if (keyIndex >= 0 && keys.size.isGreaterThan(keyIndex))
                holder.actionListener.onKeySelected(keys[keyIndex])

            // For "others" the value reported is the free-text box's trimmed text, not the word
            // "others".
            if (fieldName.equals("reason_of_change", true) && items[position].equals("others", true)) {
                holder.spinnerEditText.visibility = View.VISIBLE
                holder.viewHolderListener(
                    holder.absoluteAdapterPosition,
                    holder.spinnerEditText.text?.trim().toString(),
                    false, false
                )
            } else {
                holder.spinnerEditText.visibility = View.GONE
                // Choosing the placeholder (case-insensitive match) reports an empty string, so it
                // counts as no value.
                holder.viewHolderListener(
                    holder.absoluteAdapterPosition,
                    if (items[position].equals(placeHolderValue, true)) "" else items[position], false, false
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }
}
