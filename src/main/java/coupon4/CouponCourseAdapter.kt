/*
 * Renders courses in a RecyclerView as rows that can be ticked when choosing the courses a coupon
 * applies to. Each row's checked state is kept in selectionMap, keyed by course id. Binding works
 * out the effective price, which is the list price minus the discount. When a minimum amount is
 * set, rows below it are disabled, faded and lose their checkbox. Checkbox taps update the map and
 * report the id as a string to CourseSelectionListener, and row taps report the whole course.
 * setMinimumAmount and setSelectionMode only store values, so a later refresh is needed before
 * they show.
 */
package coupon4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.otpless.R as OtplessR
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class CouponCourseAdapter(context: Context, courseList: ArrayList<CourseBaseModel>,
                          fragmentInteraction: CourseSelectionListener): RecyclerView.Adapter<CouponCourseAdapter.CourseViewHolder>() {

    private var fragmentInteraction: CourseSelectionListener? = null
    private var courses: ArrayList<CourseBaseModel>? = null
    private var inflater: LayoutInflater? = null
    private var context: Context? = null
    /**
     * Course id to checked state. A missing key binds as unchecked. Entries are only overwritten,
     * never removed, so they outlive setCourses.
     */
    private var selectionMap = HashMap<Int, Boolean>()
    private var selectionMode: Boolean = false
    /**
     * Null means no minimum, so every row stays applicable.
     */
    private var minimumAmount: Float? = null
    /**
     * Set by selectAll and cleared by deselectAll and setCourses. appendCourses reads it to
     * pre-check courses that arrive later.
     */
    private var allSelected: Boolean = false
    /**
     * Moved up or down by one on each checkbox tap, or replaced through setSelectedCount.
     * selectAll and deselectAll leave it unchanged.
     */
    private var selectedCount = 0


    init {
        this.context = context
        this.fragmentInteraction = fragmentInteraction
        this.courses = courseList
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        // The constructor assigns a non-null list, and setCourses ignores null, so the assertion
        // holds.
        return courses!!.size
    }

    /**
     * Adds to the stored list object in place, so a caller holding the same ArrayList sees the new
     * items. A null list does nothing and triggers no refresh.
     */
    fun appendCourses(list: ArrayList<CourseBaseModel>?) {
        if (list != null) {
            courses?.addAll(list)
            // While select-all is active, each newly loaded course is marked checked, so a later
            // page arrives already ticked.
            if (allSelected) {
                for (course in list) {
                    selectionMap.put(course.id, true)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Writes false for every loaded course instead of clearing the map, so each row binds
     * unchecked. Ids of courses not currently loaded keep their old value.
     */
    fun deselectAll(){
        allSelected = false
        courses?.let {
            for(course in it) {
                selectionMap.put(course.id, false)
            }
        }
        notifyDataSetChanged()
    }

    fun setMinimumAmount(amount: Float?) {
        minimumAmount = amount
    }

    @SuppressLint("SetTextI18n", "Range")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courses!![position]

        ViewUtils.loadImage(holder.thumbnail,
            course.thumbnail,
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_default_placeholder_course))

        // Every bind sets the checkbox explicitly, because a recycled holder would otherwise show
        // the previous row's tick.
        if(selectionMap.containsKey(course.id)) {
            holder.checkBox.isChecked = selectionMap[course.id] ?: false
        }else{
            holder.checkBox.isChecked = false
        }

        // The listener is attached again on every bind so that it captures this row's course. It
        // reads isChecked after the CheckBox has already toggled itself.
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                selectionMap[course.id] = true
                selectedCount++
                fragmentInteraction?.onCourseSelected(course.id.toString())
            } else {
                selectionMap[course.id] = false
                selectedCount--
                fragmentInteraction?.onCourseUnselected(course.id.toString())
            }
        }
        // Optional sections are hidden first so a recycled view drops the previous row's state.
        // The code below shows only the ones this course needs.
        holder.freeContentLayout.visibility = View.GONE
        holder.priceDetailsLayout.visibility = View.GONE
        holder.purchasedText.visibility = View.GONE
        holder.courseEndCautionLayout.visibility = View.GONE
        holder.priceFromWeb.visibility = View.GONE
        holder.leftLabelLayout.visibility = View.GONE
        // A faded value of 1 dims the whole row to 60% opacity; any other value shows it fully
        // opaque.
        if (course.faded == 1) holder.itemView.alpha = .6f else holder.itemView.alpha = 1f
        holder.title.text = course.name
        if (course.courseDescription != null && !TextUtils.isEmpty(course.courseDescription)) {
            holder.description.text = course.courseDescription + "\n"
        }
        holder.newLabel.visibility = if (course.isNew == AppConstants.YesNoFlag.YES.value) View.VISIBLE else View.GONE
        holder.freeContentText.setText(context?.getString(R.string.x_free_content_inisde, course.freeResources))
        holder.price.setText(PriceFormatter.getInstance().formatPrice(course.price.toString()))
        // Label and enabled state are reset before the minimum-amount check. When minimumAmount is
        // null the row stays enabled.
        holder.labelText.setText(null)
        holder.mainLayout.isEnabled = true
        var isApplicable = true
        // Without a discount, the full price is compared with the minimum. For example, a price of
        // 400 against a minimum of 500 makes the row not applicable.
        if (course.discount == 0f) {
            minimumAmount?.let {
                if (course.price < it){
                    holder.labelText.setText(context?.getString(R.string.not_appplicable_on_this_course))
                    holder.mainLayout.isEnabled = false
                    isApplicable = false
                }else{
                    holder.labelText.setText(null)
                    holder.mainLayout.isEnabled = true
                    isApplicable = true
                }
            }
            holder.discountPrice.visibility = View.GONE
            holder.discountText.visibility = View.GONE
            holder.price.textSize = 14f
            holder.price.setTextColor(ContextCompat.getColor(context!!, OtplessR.color.black))
            // Setting the strike-through flag and then masking it out leaves it cleared. This
            // removes strike-through left over from a discounted row that used the same view.
            holder.price.paintFlags = holder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.price.paintFlags = holder.price.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            holder.discountPrice.visibility = View.VISIBLE
            holder.discountText.visibility = View.VISIBLE
            holder.price.textSize = 12f
            holder.price.setTextColor(ContextCompat.getColor(context!!, R.color.colorSecondaryText))
            // In a discounted row, the original price is struck through and shown smaller beside
            // the discounted price.
            holder.price.paintFlags = holder.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Effective price decides applicability. For example, price 1000 minus discount 200
            // gives 800, and against a minimum of 900 the row is disabled and labelled.
            val price = course.price - course.discount
            minimumAmount?.let {
                if (price < it){
                    holder.labelText.setText(context?.getString(R.string.not_appplicable_on_this_course))
                    holder.mainLayout.isEnabled = false
                    isApplicable = false
                }else{
                    holder.labelText.setText(null)
                    holder.mainLayout.isEnabled = true
                    isApplicable = true
                }
            }
        }
        // Both texts are filled for every row, but they are only visible in the discount branch
        // above.
        holder.discountPrice.setText(PriceFormatter.getInstance().formatPrice((course.price - course.discount).toString()))
        // Discount as a percentage of price, with one decimal in the default locale. For example,
        // 200 / 1000 × 100 gives "20.0% " followed by the localized off text.
        holder.discountText.text = String.format("%.1f", (course.discount / course.price) * 100) + "% " + context?.getString(R.string.off_caps)
        // An isPurchased value of -1 skips the purchase section entirely, leaving those views
        // hidden.
        if (course.isPurchased != -1) {
            if (course.isPurchased == AppConstants.YesNoFlag.NO.value) {
                // Unpurchased global courses (isGlobal 1) whose isReselling is null or not -1 get
                // a price-details text. All other unpurchased courses show the price-details
                // layout.
                if ((course.isReselling == null || course.isReselling != -1)
                        && course.isGlobal != null && course.isGlobal == 1) {
                    holder.purchasedText.text = context?.getString(R.string.view_price_details)
                    holder.purchasedText.visibility = View.VISIBLE
                } else {
                    holder.priceDetailsLayout.visibility = View.VISIBLE
                }
            } else if (course.isPurchased == AppConstants.YesNoFlag.YES.value) {
                holder.purchasedText.visibility = View.VISIBLE
                holder.purchasedText.text = context?.getString(R.string.start_learning)
                // Expiry is shown only for non-lifetime purchases with a non-empty expiresAt. The
                // quoted 'Z' is matched as a literal, so the time is read in the device's default
                // time zone. Input not matching the pattern makes parse throw ParseException,
                // which is not caught here.
                if (course.isLifetime != null && course.isLifetime == AppConstants.YesNoFlag.NO.value &&
                        !TextUtils.isEmpty(course.expiresAt)) {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    val date = inputFormat.parse(course.expiresAt)
                    val outputFormat = SimpleDateFormat(DateFormatter.dateFormat, Locale.getDefault())
                    holder.courseEndCautionLayout.visibility = View.VISIBLE
                    holder.courseEndCautionText.text = context?.getString(R.string.your_course_is_ending_on_date,
                            outputFormat.format(date))
                }
            }
        }
        // Not-applicable rows, whose layout was disabled above, are drawn at half opacity.
        if (!holder.mainLayout.isEnabled) {
            holder.mainLayout.alpha = 0.5f
        } else {
            holder.mainLayout.alpha = 1f
        }
        // A tag with empty text hides the label. Colour strings go through Color.parseColor, which
        // throws IllegalArgumentException for a value it cannot parse. The triangle is tinted with
        // the same background colour as the label.
        if (course.tag != null) {
            val tag = course.tag
            if (tag != null){
                if (!TextUtils.isEmpty(tag.text)) {
                    holder.leftLabelLayout.visibility = View.VISIBLE
                    holder.leftLabelText.text = tag.text
                    if (!TextUtils.isEmpty(tag.color)) {
                        holder.leftLabelText.setTextColor(Color.parseColor(tag.color))
                    }
                    if (!TextUtils.isEmpty(tag.bgColor)) {
                        holder.leftLabelText.setBackgroundColor(Color.parseColor(tag.bgColor))
                    }
                    if (!TextUtils.isEmpty(tag.bgColor)) {
                        holder.leftLabelTriangle.setColorFilter(Color.parseColor(tag.bgColor))
                    }
                } else {
                    holder.leftLabelLayout.visibility = View.GONE
                }
            }
        } else {
            holder.leftLabelLayout.visibility = View.GONE
        }
        // A disabled view does not perform clicks, so not-applicable rows never report here.
        holder.mainLayout.setOnClickListener {
            fragmentInteraction?.onCourseDetailClicked(course)
        }
        // The checkbox appears only in selection mode and only for applicable rows, so excluded
        // courses cannot be ticked.
        if(selectionMode && isApplicable) {
            holder.checkBox.visibility = View.VISIBLE
        }else {
            holder.checkBox.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater!!.inflate(R.layout.coupon_course_detail_selection_item, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * Replaces the list and ends select-all, but keeps selectionMap, so ids checked earlier stay
     * checked if they reappear. A null list still clears allSelected but keeps the old list.
     */
    fun setCourses(courseList: ArrayList<CourseBaseModel>?) {
        allSelected = false
        if (courseList != null) {
            this.courses = courseList
            notifyDataSetChanged()
        }
    }

    /**
     * Marks every loaded course checked. The flag makes appendCourses tick courses loaded
     * afterwards as well.
     */
    fun selectAll(){
        allSelected =true
        courses?.let {courses->
            for (course in courses) {
                selectionMap[course.id] = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag. The checkbox visibility changes on the next bind.
     */
    fun setSelectionMode(isSelectionMode: Boolean){
        selectionMode = isSelectionMode
    }

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    /**
     * Course ids are passed as strings in the selection callbacks.
     */
    interface CourseSelectionListener {
        fun onCourseDetailClicked(course: CourseBaseModel)
        fun onCourseSelected(courseId: String)
        fun onCourseUnselected(courseId: String)
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does no searching.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.rv_main)
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val newLabel: TextView = itemView.findViewById(R.id.tv_new)
        val title: TextView = itemView.findViewById(R.id.tv_title)

        init {
            // Label container is looked up but not kept
            itemView.findViewById<LinearLayout>(R.id.llLabel)
        }

        val labelText: TextView = itemView.findViewById(R.id.tvLabel)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val discountPrice: TextView = itemView.findViewById(R.id.tv_disc_price)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val priceFromWeb: TextView = itemView.findViewById(R.id.tv_price_from_web)
        val discountText: TextView = itemView.findViewById(R.id.tv_discount)
        val freeContentLayout: View = itemView.findViewById(R.id.ll_free_content)
        val freeContentText: TextView = itemView.findViewById(R.id.tv_free_content)
        val purchasedText: TextView = itemView.findViewById(R.id.tv_purchased)
        val priceDetailsLayout: View = itemView.findViewById(R.id.ll_price_details)
        val courseEndCautionLayout: LinearLayout = itemView.findViewById(R.id.ll_course_end_caution)
        val courseEndCautionText: TextView = itemView.findViewById(R.id.tv_course_end_caution)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val checkBox: CheckBox = itemView.findViewById(R.id.course_selection_checkbox)
    }
}
