/*
 * Binds a list of profile info fields into RecyclerView rows that all come from one layout and are
 * reconfigured on each bind. onBindViewHolder chooses between two row styles: parent rows (adapter
 * viewType 2 with a PARENT field) show an avatar, call, sms and more actions, plus empty-state or
 * add-parent views; all other rows show a value, an optional icon and type-specific actions for
 * email, mobile, document upload and student fields. Taps are passed to the InfoView listener with
 * the item, its id or its value. Recycled holders keep whatever the previous row set, so binds
 * reset most visibility and listener state before applying the new row's.
 */
package app.di.generic

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import analytics.webengage.WebEngageCentralizedEvents
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.classplus.app.utils.AppConstants.FieldType
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

import com.github.siyamed.shapeimageview.CircularImageView

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import androidx.core.content.ContextCompat

/**
 * The viewType property is read by onBindViewHolder: 2 selects parent rows, and 1 allows contact
 * icons to be hidden. The onCreateViewHolder parameter of the same name shadows it there. entityId
 * is sent only with upload clicks, and sectionFooter is drawn only on the last row.
 */
class InfoFieldAdapter(
    private val canEdit: Boolean,
    private val showParents: Boolean,
    private val restricted: Boolean,
    private val viewType: Int,
    private val entityId: Int,
    private val subSections: ArrayList<InfoItemModel>,
    private val listener: InfoView,
    private val sectionFooter: SectionFooterData?
) : RecyclerView.Adapter<InfoFieldAdapter.InfoViewHolder>() {


    /**
     * Looks up each child view once per inflated row, so later binds only change properties and
     * listeners.
     */
    inner class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var container = view.findViewById<LinearLayoutCompat>(R.id.llMain)
        val titleView = view.findViewById<AppCompatTextView>(R.id.title)
        val valueView = view.findViewById<AppCompatEditText>(R.id.value)
        val dataLayout = view.findViewById<LinearLayout>(R.id.ll_data)
        val messageView = view.findViewById<TextView>(R.id.tv_message)
        val addParentLayout = view.findViewById<LinearLayout>(R.id.ll_add_parent)
        val iconView = view.findViewById<AppCompatImageView>(R.id.list_icon)
        val userIconView = view.findViewById<CircularImageView>(R.id.user_icon)
        private val actionsLayout = view.findViewById<LinearLayoutCompat>(R.id.llActions)
        val mailIcon = view.findViewById<AppCompatImageView>(R.id.iv_mail)
        val callIcon = view.findViewById<AppCompatImageView>(R.id.iv_call)
        val smsIcon = view.findViewById<AppCompatImageView>(R.id.iv_sms)
        val moreIcon = view.findViewById<AppCompatImageView>(R.id.iv_more)
        val uploadButton = view.findViewById<AppCompatButton>(R.id.documentUploadButton)
        private val inputLayout: LinearLayoutCompat = view.findViewById(R.id.inputLayout)
        val footerView = view.findViewById<TextView>(R.id.sectionFooter)

        init {
            // Reads adapterPosition at click time instead of capturing the position at bind time,
            // so the click follows the row after items move. While the holder is detached the
            // value is NO_POSITION (-1), and the click is ignored.
            uploadButton.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.updateItem(entityId, subSections[pos])
            }
        }

        /**
         * Hides both action areas and then shows exactly one. A DOCUMENT_UPLOAD type shows the
         * upload button, and any other type, including null, shows the actions layout. It runs
         * before the type branches in onBindViewHolder, which may override the button afterwards.
         */
        fun updateActions(filedType: String?) {
            actionsLayout.visibility = View.GONE
            uploadButton.visibility = View.GONE
            when (filedType) {
                FieldType.DOCUMENT_UPLOAD.value -> {
                    uploadButton.visibility = View.VISIBLE
                }
                else -> {
                    actionsLayout.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info_field, parent, false)
        return InfoViewHolder(view)
    }

    /**
     * Always sends the fixed screen_name "user_profile_screen" with the event. In this adapter it
     * is called only from the mobile call icon.
     */
    fun logProfileEvent(eventName: String, context: Context) {
        val map: HashMap<String, Any> = HashMap()
        map["screen_name"] = "user_profile_screen"
        WebEngageCentralizedEvents.fireWebEngageEvent(eventName, map, context)
    }

    override fun getItemCount(): Int {
        return subSections.size
    }

    /**
     * Order matters: shared defaults are set first (value text, row visibility, mail icon, action
     * area, footer), and then one of the two branches adjusts them.
     */
    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        val info = subSections[position]
        holder.titleView.text = info.subSectionName
        // The value field is only for display; edits go through listener callbacks.
        holder.valueView.isEnabled = false
        // TextUtils.isEmpty is true for both null and "", so either one gets the light dashed
        // placeholder instead of dark text.
        if (!TextUtils.isEmpty(info.value)) {
            holder.valueView.setText(info.value)
            holder.valueView.setTextColor(Color.parseColor("#D9000000"))

        } else {
            holder.valueView.setText("_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _")
            holder.valueView.setTextColor(Color.parseColor("#E5E5E5"))
        }

        holder.itemView.visibility = View.VISIBLE
        // Only the EMAIL branch shows the mail icon again, so a recycled row never keeps it from a
        // previous email row.
        holder.mailIcon.visibility = View.GONE
        holder.updateActions(info.type)
        when (info.type) {
            FieldType.DOCUMENT_UPLOAD.value -> {
                holder.valueView.visibility = View.GONE
            }
            else -> {
                holder.valueView.visibility = View.VISIBLE
            }
        }
        // The footer is set only on the last row and hidden on every other row.
        if (position == itemCount - 1) {
            holder.footerView.run {
                if (sectionFooter != null) {
                    isVisible = true
                    text = sectionFooter.text
                    // A null color falls back to "#FFFFFF". Color.parseColor throws
                    // IllegalArgumentException for strings it cannot parse, so server colors must
                    // be in a format it accepts.
                    setTextColor(Color.parseColor(sectionFooter.textColor ?: "#FFFFFF"))
                    setBackgroundColor(Color.parseColor(sectionFooter.backgroundColor ?: "#FFFFFF"))
                } else {
                    isVisible = false
                }
            }
        } else {
            holder.footerView.isVisible = false
        }
        // Parent styling applies only when both conditions hold. A PARENT field in an adapter
        // whose viewType is not 2 takes the generic branch.
        if (viewType == 2 && info.type == FieldType.PARENT.value) {
            // The generic branch sets a row click listener, so it is cleared here for a recycled
            // row.
            holder.itemView.setOnClickListener(null)
            holder.moreIcon.visibility = View.VISIBLE
            if (info.value.isNonEmptyString() || info.value2.isNonEmptyString()) {
                // If there is a value but isValueEditable does not pass isYesInteger, all three
                // actions are hidden and their old listeners are left in place.
                if (!info.isValueEditable.isYesInteger()) {
                    holder.moreIcon.visibility = View.GONE
                    holder.callIcon.visibility = View.GONE
                    holder.smsIcon.visibility = View.GONE
                } else {
                    // Call needs value itself. If only value2 is present, sms is shown but call is
                    // not.
                    holder.callIcon.visibility = if (info.value.isNonEmptyString()) View.VISIBLE else View.GONE
                    holder.callIcon.setOnClickListener {
                        listener.showUserDetails(FieldType.MOBILE.value, info.value)
                    }
                    holder.smsIcon.visibility = View.VISIBLE
                    holder.smsIcon.setOnClickListener {
                        listener.showItemEdit(info)
                    }
                }
            } else {
                holder.callIcon.visibility = View.GONE
                holder.smsIcon.visibility = View.GONE
                holder.moreIcon.visibility = View.GONE
            }
            // Set in every parent bind, although the icon may be hidden above, in which case it
            // cannot be tapped.
            holder.moreIcon.setOnClickListener {
                listener.showAddItem(info)
            }
            holder.titleView.apply {
                textSize = 16f
                setTextColor(Color.parseColor("#D9000000"))
            }
            holder.valueView.apply {
                textSize = 14f
                setTextColor(Color.parseColor("#90000000"))
            }
            holder.iconView.visibility = View.GONE
            holder.userIconView.visibility = View.VISIBLE
            // Tapping the avatar removes the entry only for editable items; otherwise it does
            // nothing.
            holder.userIconView.setOnClickListener {
                if (info.isValueEditable.isYesInteger()) {
                    listener.showRemove(info.id)
                }
            }
            ViewUtils.loadProfileImage(holder.userIconView, info.iconUrl, info.subSectionName)
            // Only positions 0 and 1 set the data, message and add-parent views. Parent rows at
            // other positions keep whatever those views had before.
            when (position) {
                0 -> {
                    if (info.value.isNonEmptyString() || info.value2.isNonEmptyString()) {
                        holder.dataLayout.visibility = View.VISIBLE
                        holder.messageView.visibility = View.GONE
                        holder.addParentLayout.visibility = View.GONE
                    } else {
                        holder.dataLayout.visibility = View.GONE
                        holder.addParentLayout.visibility = View.GONE
                        holder.messageView.visibility = View.VISIBLE
                        // When showParents is true, the message keeps the text it already had from
                        // the layout or an earlier bind.
                        if (!showParents) {
                            holder.messageView.text = ClassplusApplication.instance.getString(R.string.no_parents_added)
                        }
                    }
                }
                1 -> {
                    if (info.value.isNonEmptyString() || info.value2.isNonEmptyString()) {
                        holder.dataLayout.visibility = View.VISIBLE
                        holder.addParentLayout.visibility = View.GONE
                        holder.messageView.visibility = View.GONE
                    } else {
                        if (showParents) {
                            holder.dataLayout.visibility = View.GONE
                            holder.messageView.visibility = View.GONE
                            holder.addParentLayout.visibility = View.VISIBLE
                        } else {
                            // Hides the whole row, but its space stays in the list because only
                            // visibility changes. Visibility is restored at the start of each bind.
                            holder.itemView.visibility = View.GONE
                        }
                    }
                }
            }
            // Tapping the add-parent view refreshes data if the item is editable; otherwise it
            // shows a short access-error toast.
            holder.addParentLayout.setOnClickListener { view ->
                if (info.isValueEditable.isYesInteger()) {
                    listener.refreshData2()
                } else {
                    Toast.makeText(view.context, view.context.getString(R.string.faculty_access_error), Toast
                        .LENGTH_SHORT).show()
                }
            }
        } else {
            // Generic rows undo the parent styling: smaller title, larger value, and no more icon.
            holder.moreIcon.visibility = View.GONE
            holder.titleView.apply {
                textSize = 14f
                setTextColor(Color.parseColor("#90000000"))
            }
            holder.valueView.textSize = 16f
            // The listener is set on every generic row, but only STUDENT fields react, with a
            // removal request for the item's id.
            holder.itemView.setOnClickListener {
                if (info.type == FieldType.STUDENT.value) {
                    listener.showRemove(info.id)
                }
            }
            holder.iconView.visibility = View.VISIBLE
            holder.userIconView.visibility = View.GONE
            // setOnClickListener makes the view clickable, so clickability is switched off
            // separately after the listener is cleared.
            holder.userIconView.setOnClickListener(null)
            holder.userIconView.isClickable = false
            // Call and sms stay hidden unless the MOBILE branch below shows them again.
            holder.callIcon.visibility = View.GONE
            holder.smsIcon.visibility = View.GONE
            // With no icon URL the icon is INVISIBLE, not GONE, so text in rows with and without
            // icons stays aligned. The STUDENT branch later swaps it for the avatar.
            val imageLoaded: Boolean = StringUtils.isTextNotEmpty(info.iconUrl)
            if (imageLoaded) {
                holder.iconView.visibility = View.VISIBLE
                // ic_user is the drawable handed to ViewUtils.loadImage together with the icon
                // URL.
                ViewUtils.loadImage(holder.iconView, info.iconUrl, ContextCompat.getDrawable(holder.
                itemView.context, R.drawable.ic_user))
            } else {
                holder.iconView.visibility = View.INVISIBLE
            }
            when (info.type) {
                FieldType.EMAIL.value -> {
                    // && binds tighter than ||. For example, with viewType 1, restricted false,
                    // showParents true and canEdit false, the icon is hidden; with canEdit true it
                    // is shown. With any viewType other than 1 it is always shown.
                    if (viewType == 1 && (restricted || showParents && !canEdit)) {
                        holder.mailIcon.visibility = View.GONE
                    } else {
                        holder.mailIcon.visibility = View.VISIBLE
                    }
                    holder.mailIcon.setOnClickListener {
                        listener.showUserDetails(info.type!!, info.value)
                    }
                }
                FieldType.MOBILE.value -> {
                    // Uses the same rule as the email case. When the icons are hidden, their
                    // listeners are not replaced.
                    if (viewType == 1 && (restricted || showParents && !canEdit)) {
                        holder.callIcon.visibility = View.GONE
                        holder.smsIcon.visibility = View.GONE
                    } else {
                        holder.callIcon.visibility = View.VISIBLE
                        holder.callIcon.setOnClickListener {
                            logProfileEvent("profile_call_click", it.context)
                            listener.showUserDetails(FieldType.MOBILE.value, info.value)
                        }
                        holder.smsIcon.visibility = View.VISIBLE
                        holder.smsIcon.setOnClickListener {
                            listener.showUserDetails(FieldType.SMS.value, info.value)
                        }
                    }
                }
                FieldType.DOCUMENT_UPLOAD.value -> {
                    when {
                        // The label is "view" when value is a valid URL according to URLUtil or a
                        // path to an existing local file. The string template turns a null value
                        // into the path "null". Either way the button stays visible, and its click
                        // runs the holder's updateItem listener.
                        URLUtil.isValidUrl(info.value) || File("${info.value}").exists() -> {
                            holder.uploadButton.text = ClassplusApplication.instance.getString(R.string.view_file)
                            holder.uploadButton.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.uploadButton.text = ClassplusApplication.instance.getString(R.string.upload_file)
                            holder.uploadButton.visibility = View.VISIBLE
                        }
                    }
                }
                FieldType.STUDENT.value -> {
                    holder.iconView.visibility = View.GONE
                    holder.userIconView.visibility = View.VISIBLE
                    // Unlike parent rows, which pass subSectionName, student rows pass the field's
                    // value as the name for the profile image.
                    ViewUtils.loadProfileImage(holder.userIconView, info.iconUrl, info.value)
                }
            }
        }
    }

}
