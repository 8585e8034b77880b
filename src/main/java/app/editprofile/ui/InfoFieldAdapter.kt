/*
 * Binds a list of editable profile fields to rows, each row shaped by the field's type code
 * (document upload, radio, email, date, number, percent, mobile, drop-down or plain text). The
 * list passed in is the shared state: each row's holder reports edits through one callback built
 * in onCreateViewHolder, which writes the new value back into that list and then notifies the
 * listener. Plain keystrokes only update a private text buffer that callers read through
 * trimmedInput.
 */
package app.editprofile.ui

import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isNonEmptyString
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File

/**
 * subSections is changed in place by the edit callback, so the caller's list always holds the
 * latest accepted values.
 */
class InfoFieldAdapter(
    private val subSections: ArrayList<InfoItemModel>,
    val listener: InfoFieldListener,
    private val editUserProfile: EditUserProfile
) : RecyclerView.Adapter<ProfileFieldViewHolder>() {
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently created
     * holder.
     */
    private lateinit var viewHolder: ProfileFieldViewHolder
    /**
     * Last text reported as text-only by any row; it is not tied to a position.
     */
    private var input: String = ""
    val trimmedInput: String
        get() = input.trim().toString()

    override fun getItemCount() = subSections.size

    /**
     * Fields common to every type are set first, then the type-specific branch below adjusts input
     * type, hint and which input view is shown.
     */
    override fun onBindViewHolder(holder: ProfileFieldViewHolder, position: Int) {
        val model = subSections[position]

        holder.apply {
            titleView.text = model.subSectionName
            valueInput.setText(model.value)
            // The required marker is shown only when the flag equals the YES code; any other value
            // hides it.
            mandatoryTitleView.visibility =
                if (model.isMandatory == AppConstants.YesNoFlag.YES.value) View.VISIBLE else View.GONE
            // The date view always receives the value, but only the DATE branch makes it visible.
            datePickerView.text = model.value
            datePickerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0)

            setLayoutForType(model.type)

            ViewUtils.loadImage(listIcon, model.iconUrl, ContextCompat.getDrawable(itemView.context, R.drawable.ic_edit))

            when {
                // Only 0 disables the input; every other value keeps it enabled with the outlined
                // background.
                model.isValueEditable == 0 -> {
                    with(valueInput) {
                        isEnabled = false
                        setBackgroundResource(R.drawable.shape_rectangle_disabled)
                    }
                }

                else -> {
                    valueInput.setBackgroundResource(R.drawable.shape_rectangle_gray_outline_r2)
                }
            }

            // The horizontal padding is the receiver of apply (this), while the vertical padding
            // is read separately.
            ClassplusApplication.context.resources.getDimension(R.dimen.ayp_16dp).toInt().apply {
                val verticalPadding = ClassplusApplication.context.resources.getDimension(R.dimen.ayp_12dp)
                    .toInt()
                valueInput.setPadding(this, verticalPadding, this, verticalPadding)
            }

            // The equals check ignores case, and a null key yields a null result instead of true
            // or false.
            tooltipIcon.visibility =
                (model.key?.equals(AppConstants.ProfileFieldKey.NEW_EMAIL_ID.value, true)).booleanToVisibilityOrGone()
            tooltipIcon.setOnClickListener {
                SimpleTooltip.Builder(itemView.context)
                    .anchorView(tooltipIcon)
                    .text(itemView.context.getString(R.string.new_email_id_is_required_msg))
                    .gravity(Gravity.BOTTOM)
                    .maxWidth(900.0f)
                    .backgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                    .textColor(ContextCompat.getColor(itemView.context, R.color.color_DE000000))
                    .arrowColor(ContextCompat.getColor(itemView.context, R.color.white))
                    .transparentOverlay(false)
                    .build()
                    .show()
            }
            if (model.type == AppConstants.FieldType.DOCUMENT_UPLOAD.value) {
                val isToBeUploaded =
                    !URLUtil.isValidUrl(model.value) && !File(model.value.toString()).exists()

                documentUploadButton.text =
                    ClassplusApplication.context.getString(if (isToBeUploaded) R.string.upload else R.string.view_file)
                // The button is disabled only when nothing is uploaded yet and the field is not
                // editable (isValueEditable is not 1).
                documentUploadButton.isEnabled =
                    !isToBeUploaded || model.isValueEditable == 1

                // INVISIBLE rather than GONE keeps the space for these actions, so the row layout
                // does not shift.
                if (model.value.isNullOrEmpty() || model.isValueEditable != 1) {
                    deleteView.visibility = View.INVISIBLE
                    reuploadView.visibility = View.INVISIBLE
                } else {
                    deleteView.visibility = View.VISIBLE
                    reuploadView.visibility = View.VISIBLE
                }

                // The condition is evaluated again at click time against the model's current
                // value. Empty or unresolvable values open the bottom sheet, and any other value
                // is passed to listener.openDocument.
                documentUploadButton.setOnClickListener {
                    when {
                        model.value.isNullOrEmpty() || (!URLUtil.isValidUrl(model.value)
                                && !File(model.value.toString()).exists()) -> {
                            bottomSheetDialog.show()
                        }

                        else -> listener.openDocument(model)
                    }
                }
            } else if (model.type == AppConstants.FieldType.RADIO.value) {
                // A radio field that is not editable keeps the text input instead of radio
                // buttons.
                if (model.isValueEditable == 1) {
                    inputLayout.visibility = View.GONE
                    radioLayout.visibility = View.VISIBLE
                    populateRadioButtons(model.options, model.value)
                }
            } else if (model.type == AppConstants.FieldType.EMAIL.value) {
                valueInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                if (model.placeHolder.isNonEmptyString()) {
                    valueInput.hint = model.placeHolder
                }
            } else if (model.type == AppConstants.FieldType.DATE.value) {
                inputLayout.visibility = View.GONE
                datePickerView.visibility = View.VISIBLE
            } else if (model.type == AppConstants.FieldType.NUMBER.value) {
                if (model.placeHolder.isNonEmptyString()) {
                    valueInput.hint = model.placeHolder
                }

                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (model.type == AppConstants.FieldType.PERCENT.value) {
                if (model.placeHolder.isNonEmptyString()) {
                    valueInput.hint = model.placeHolder
                }

                // Unlike NUMBER and MOBILE, this accepts a decimal point, for example 12.5.
                valueInput.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else if (model.type == AppConstants.FieldType.MOBILE.value) {
                if (model.placeHolder.isNonEmptyString()) {
                    valueInput.hint = model.placeHolder
                }

                valueInput.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (model.type == AppConstants.FieldType.DROP_DOWN.value) {
                inputLayout.visibility = View.GONE
                spinner.visibility = View.VISIBLE
                // A null placeholder is passed as an empty string.
                populateSpinner(model.options, model.value, model.key, model.placeHolder ?: "")
            } else {
                valueInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL

                if (model.placeHolder.isNonEmptyString()) {
                    valueInput.hint = model.placeHolder
                }
            }
        }
    }

    /**
     * Each holder receives a callback taking position, text, hasFocus and isTextOnly, which
     * decides whether an edit reaches the model.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileFieldViewHolder {
        viewHolder = ProfileFieldViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_info_field_edit,
                parent,
                false
            ),
            listener,
            editUserProfile
        ) { position: Int, text: String, hasFocus: Boolean, isTextOnly: Boolean ->
            if (isTextOnly) {
                // Text-only events stop here; the model and listener are left untouched.
                this.input = text

                return@ProfileFieldViewHolder
            }

            // This is a reference comparison, so only the identical String object counts as
            // unchanged and skips the listener.
            if (subSections[position].value === text) {
                return@ProfileFieldViewHolder
            }

            // The old value is saved before the overwrite so the file check below can restore it.
            val originalValue = subSections[position].value
            subSections[position].value = text
            // A value that points to an uploaded file is kept instead of the typed text
            if (originalValue != null) {
                if (originalValue.endsWith(".jpg") || originalValue.endsWith(".png")
                    || originalValue.endsWith(".pdf") || originalValue.endsWith(".doc")
                    || originalValue.endsWith(".ppt") || originalValue.endsWith(".xls")
                    || originalValue.endsWith(".txt") || originalValue.endsWith(".gif")
                    || originalValue.endsWith(".m4a") || originalValue.endsWith(".mp4")
                ) {
                    subSections[position].value = originalValue
                }
            }

            // The listener is notified even when the original value was restored, and it receives
            // the list item itself.
            listener.onValueChanged(position, subSections[position], hasFocus)
        }

        return viewHolder
    }
}
