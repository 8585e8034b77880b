/*
 * Bottom sheet that edits the text fields of a poster model, plus an organisation name and a phone
 * number, and shows only the fields that EditableFields marks editable. onViewCreated loads the
 * stored values into the views, adds length limits and live counters, wires the save button and
 * then expands the sheet after its first layout. On save, the editable fields are read back
 * trimmed into the same PosterItemModel instance. The sheet then dismisses itself and hands the
 * model, name and phone to listener. All data arrives through the secondary constructor or
 * Factory.create, and the no-argument constructor leaves it unset.
 */
package poster

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.mvp.InjectedBottomSheetDialog
import co.classplus.app.R
import co.classplus.app.data.model.grow.posters.PosterItemModel
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * With the no-argument constructor, posterItemModel and editableFields stay uninitialised, and
 * onViewCreated closes such an instance at once.
 */
class EditPosterSheet() : InjectedBottomSheetDialog() {
    private lateinit var posterItemModel: PosterItemModel
    /**
     * orgName and phone start empty and serve as the values returned on save when their fields are
     * not editable.
     */
    private var orgName = ""
    private var phone = ""
    private lateinit var editableFields: EditPosterActivity.EditableFields

    /**
     * This constructor is the only path that fills all four fields before the view is created.
     */
    constructor(
        posterItemModel: PosterItemModel,
        orgName: String,
        phone: String,
        editableFields: EditPosterActivity.EditableFields
    ) : this() {
        this.posterItemModel = posterItemModel
        this.orgName = orgName
        this.phone = phone
        this.editableFields = editableFields
    }


    /**
     * The sheet always passes a non-null trimmed or stored string as phone.
     */
    interface SaveListener {
        fun onSave(posterItemModel: PosterItemModel, orgName: String, phone: String?)
    }

    /**
     * create just forwards to the secondary constructor, so the instance is fully populated.
     */
    companion object Factory {
        fun create(posterItemModel: PosterItemModel,
                   orgName: String,
                   phone: String, editableFields: EditPosterActivity.EditableFields): EditPosterSheet {
            return EditPosterSheet(posterItemModel,orgName, phone, editableFields)
        }
    }

    /**
     * Set by the caller after creation. If it is null, save still mutates the model and dismisses
     * the sheet, but nobody receives the result.
     */
    var listener: EditPosterSheet.SaveListener? = null


    /**
     * Must run after bindFields, because it reads back the same EditText views that bindFields
     * filled.
     */
    private fun setupSaveButton() {
        requireView().findViewById<TextView>(R.id.btn_save).setOnClickListener {
            // Only editable fields are read back and written into posterItemModel; hidden ones
            // keep the model's current values.
            if (editableFields.headingEditable) posterItemModel.heading =
                requireView().findViewById<EditText>(R.id.enter_heading)
                    .text.toString().trim()
            if (editableFields.title1Editable) posterItemModel.title1=requireView().findViewById<EditText>(R.id.enter_title1).text.toString().trim()
            if (editableFields.title2Editable) posterItemModel.title2=requireView().findViewById<EditText>(R.id.enter_title2).text.toString().trim()
            if (editableFields.title3Editable) posterItemModel.title3=requireView().findViewById<EditText>(R.id.enter_title3).text.toString().trim()
            if (editableFields.tip1Editable) posterItemModel.tip_1=requireView().findViewById<EditText>(R.id.enter_tip1).text.toString().trim()
            if (editableFields.tip2Editable) posterItemModel.tip_2=requireView().findViewById<EditText>(R.id.enter_tip2).text.toString().trim()
            if (editableFields.tip3Editable) posterItemModel.tip_3=requireView().findViewById<EditText>(R.id.enter_tip3).text.toString().trim()
            if (editableFields.tip4Editable) posterItemModel.tip_4=requireView().findViewById<EditText>(R.id.enter_tip4).text.toString().trim()
            // The local orgName shadows the field. When the field is not editable, the value given
            // at creation is returned unchanged. Otherwise the trimmed input is returned, so "
            // Name  " becomes "Name".
            val orgName = if (!editableFields.orgNameEditable) this.orgName else
                requireView().findViewById<EditText>(R.id.enter_org)
                    .text.toString().trim()
            val phone = if (!editableFields.phoneEditable) this.phone else
                requireView().findViewById<EditText>(R.id.enter_whatsapp)
                    .text.toString().trim()

            val posterId = posterItemModel.id;
            val posterType = posterItemModel.type
            // The model has already been mutated in place, so any holder of the same
            // PosterItemModel reference sees the edits even before onSave runs.
            dismiss()
            listener?.onSave(posterItemModel, orgName, phone)

        }


    }
    /**
     * Shows and fills a field with its character counter when it is editable, hides them otherwise.
     */

    private fun bindOptionalField(
        value: String?,
        editText: EditText,
        container: View,
        counter: TextView,
        isEditable: Boolean
    ) {
        // Passing a null value to setText leaves the field empty, as TextView treats null text as
        // empty.
        if (isEditable) {
            container.visibility = View.VISIBLE
            editText.visibility = View.VISIBLE
            counter.visibility = View.VISIBLE
            editText.setText(value)
        } else {
            container.visibility = View.GONE
            editText.visibility = View.GONE
            counter.visibility = View.GONE
        }
    }

    /**
     * This works like bindOptionalField but touches no counter. The org and phone counters
     * (tvOrgName, tvWhatsAppNo) keep their layout visibility, even though setupLimitedField still
     * updates them.
     */
    private fun bindSimpleField(
        value: String?,
        editText: EditText,
        container: View,
        isEditable: Boolean
    ) {
        if (isEditable) {
            container.visibility = View.VISIBLE
            editText.visibility = View.VISIBLE
            editText.setText(value)
        } else {
            container.visibility = View.GONE
            editText.visibility = View.GONE
        }
    }


    /**
     * Values are loaded before setupLimitedField runs, so each counter starts from the loaded
     * length. For example, a 12-character heading first shows 12/40.
     */
    private fun bindFields() {
        bindOptionalField(
            value = posterItemModel.heading,
            editText = requireView().findViewById(R.id.enter_heading),
            container = requireView().findViewById(R.id.headingLayout),
            counter = requireView().findViewById(R.id.tvHeadingCharCount),
            isEditable = editableFields.headingEditable
        )

        bindOptionalField(
            value = posterItemModel.title1,
            editText = requireView().findViewById(R.id.enter_title1),
            container = requireView().findViewById(R.id.title1Layout),
            counter = requireView().findViewById(R.id.tvText1),
            isEditable = editableFields.title1Editable
        )

        bindOptionalField(
            value = posterItemModel.title2,
            editText = requireView().findViewById(R.id.enter_title2),
            container = requireView().findViewById(R.id.title2Layout),
            counter = requireView().findViewById(R.id.tvText2),
            isEditable = editableFields.title2Editable
        )

        bindOptionalField(
            value = posterItemModel.title3,
            editText = requireView().findViewById(R.id.enter_title3),
            container = requireView().findViewById(R.id.title3Layout),
            counter = requireView().findViewById(R.id.tvText3),
            isEditable = editableFields.title3Editable
        )

        bindOptionalField(
            value = posterItemModel.tip_1,
            editText = requireView().findViewById(R.id.enter_tip1),
            container = requireView().findViewById(R.id.tips1Layout),
            counter = requireView().findViewById(R.id.tipText1),
            isEditable = editableFields.tip1Editable
        )

        bindOptionalField(
            value = posterItemModel.tip_2,
            editText = requireView().findViewById(R.id.enter_tip2),
            container = requireView().findViewById(R.id.tips2Layout),
            counter = requireView().findViewById(R.id.tipText2),
            isEditable = editableFields.tip2Editable
        )

        bindOptionalField(
            value = posterItemModel.tip_3,
            editText = requireView().findViewById(R.id.enter_tip3),
            container = requireView().findViewById(R.id.tips3Layout),
            counter = requireView().findViewById(R.id.tipText3),
            isEditable = editableFields.tip3Editable
        )

        bindOptionalField(
            value = posterItemModel.tip_4,
            editText = requireView().findViewById(R.id.enter_tip4),
            container = requireView().findViewById(R.id.tips4Layout),
            counter = requireView().findViewById(R.id.tipText4),
            isEditable = editableFields.tip4Editable
        )

        bindSimpleField(
            value = orgName,
            editText = requireView().findViewById(R.id.enter_org),
            container = requireView().findViewById(R.id.orgLayout),
            isEditable = editableFields.orgNameEditable
        )

        bindSimpleField(
            value = phone,
            editText = requireView().findViewById(R.id.enter_whatsapp),
            container = requireView().findViewById(R.id.whatsAppLayout),
            isEditable = editableFields.phoneEditable
        )
        // Limits are 40 for the heading, 50 for each title and tip, 35 for the org name and 23 for
        // the phone. Fields hidden above still receive a filter and a watcher.
        setupLimitedField(requireView().findViewById(R.id.enter_heading),requireView().findViewById(R.id.tvHeadingCharCount),40)
        setupLimitedField(requireView().findViewById(R.id.enter_title1),requireView().findViewById(R.id.tvText1),50)
        setupLimitedField(requireView().findViewById(R.id.enter_title2),requireView().findViewById(R.id.tvText2),50)
        setupLimitedField(requireView().findViewById(R.id.enter_title3),requireView().findViewById(R.id.tvText3),50)
        setupLimitedField(requireView().findViewById(R.id.enter_tip1),requireView().findViewById(R.id.tipText1),50)
        setupLimitedField(requireView().findViewById(R.id.enter_tip2),requireView().findViewById(R.id.tipText2),50)
        setupLimitedField(requireView().findViewById(R.id.enter_tip3),requireView().findViewById(R.id.tipText3),50)
        setupLimitedField(requireView().findViewById(R.id.enter_tip4),requireView().findViewById(R.id.tipText4),50)
        setupLimitedField(requireView().findViewById(R.id.enter_org),requireView().findViewById(R.id.tvOrgName),35)
        setupLimitedField(requireView().findViewById(R.id.enter_whatsapp),requireView().findViewById(R.id.tvWhatsAppNo),23)
    }

    /**
     * Sets the length cap, writes the initial count and then keeps the counter in step with every
     * text change. It must be called once per field, since each call adds another watcher.
     */
    private fun setupLimitedField(edit:EditText,counter : TextView,max : Int) {
        setMaxLength(edit, max)
        setCounterText(counter, max, edit.text.length)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // s is the full new text, so its length is the current count. For example, typing
               // the third character into a title shows 3/50.
               s?.let { setCounterText(counter, max, it.length) }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun setMaxLength(editText: EditText, maxLength: Int) {
        // Assigning a new array replaces every filter already on the EditText, including one that
        // came from the layout.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
    private fun setCounterText(tv: TextView, max: Int, currentLength: Int) {
        // Produces text such as "7/35", the current length over the limit.
        tv.text = "$currentLength/$max"
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet has neither its poster nor its fields, so it closes.
        if (!::posterItemModel.isInitialized) {
            dismiss()
            return
        }
        // Fields are bound before the save button is wired and before the layout listener is
        // added, so the first layout pass measures the final visibilities.
        bindFields()
        setupSaveButton()
        expandOnLayout(view)


    }
    /**
     * Runs once: on the first global layout callback it unregisters itself, then finds the sheet's
     * container inside the dialog. It forces that container to the expanded state and sets the
     * peek height to 0, so the collapsed state has no visible height.
     */
    internal class SheetLayoutListener(
        private val view: View,
        private val sheet: EditPosterSheet
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // removeGlobalOnLayoutListener is the only removal method below API 16. Newer versions
            // use removeOnGlobalLayoutListener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            } else {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            val dialog = sheet.dialog as BottomSheetDialog?
            val bottomSheet = dialog!!.findViewById<View>(com.draw.vj.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = 0
        }
    }

    // Adjusts the bottom sheet once, after the first layout pass
    private fun expandOnLayout(view: View) {
        val layoutListener = SheetLayoutListener(view, this)
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Inflates without attaching (false), because the bottom sheet dialog supplies and manages the
     * parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            co.rios.aeqhq.R.layout.bottom_sheet_edit_poster, container, false
        )
    }

}
