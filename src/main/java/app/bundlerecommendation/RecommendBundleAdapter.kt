/*
 * Shows course recommendations in one RecyclerView: a header row, the courses from the data's key
 * groups, then a section row and the courses from its value groups. It also tracks which course
 * ids the user has picked. setBundleData flattens both nested group lists into items and records
 * each id's group index in keyGroups or valueGroups. getItemCount, getItemViewType and
 * onBindViewHolder derive row positions from these maps and from headerCount and sectionCount.
 * Picking a course drops any picked courses in the group with the same index on the other side,
 * and each toggle reports selectedIds to the hosting activity through SelectionListener.
 */
package app.bundlerecommendation

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BundleRecommendationBinding
import app.ui.binding.TextBinding
import app.ui.binding.TitleMessageBinding
import app.util.ErrorLogger
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel
import co.classplus.app.data.model.bundlerecommendation.BaseBundleModel.BundleData
import co.classplus.app.data.model.bundlerecommendation.Key
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class RecommendBundleAdapter(val context: Context, model : GetOverviewModel.OverViewCourseModel?) : RecyclerView.Adapter<RecommendBundleAdapter.BundleViewHolder>() {


    /**
     * The context must be a RecommendBundleCourseActivity; any other context makes this cast throw
     * when the adapter is constructed.
     */
    private var listener: SelectionListener? = context as RecommendBundleCourseActivity
    /**
     * Maps a key course's id to the index of the key group it came from; valueGroups does the same
     * for value groups, and equal indices pair a key group with a value group.
     */
    private val keyGroups = HashMap<Int, Int>()
    private val valueGroups = HashMap<Int, Int>()
    /**
     * Key courses come first in group order, then value courses, so an index here is not an
     * adapter position.
     */
    private var items = ArrayList<Key>()
    /**
     * The same set object is returned by getSelectedItems and passed to the listener, so changes
     * made by callers affect the adapter.
     */
    private var selectedIds = HashSet<Int>()
    /**
     * Both headerCount and sectionCount are only ever 0 or 1, set by setBundleData.
     */
    private var headerCount = 0
    private var sectionCount = 0
    private var bundleModel: BaseBundleModel? = null
    private var inflater: LayoutInflater?=null


    override fun getItemCount(): Int {
        // For 3 key courses and 2 value courses this gives 5 + 1 + 1 = 7 rows.
        return items.size + headerCount + sectionCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_header_bundle_layout
            // The section row comes right after the key courses, at position 4 for 3 key courses
            // and a header. keyGroups.size counts distinct ids, so this assumes each key course id
            // appears once.
            valueGroups.size > 0 && position == keyGroups.size + headerCount -> R.layout.item_section_layout
            else -> R.layout.item_recommend_course
        }
    }

    fun reset(){
        headerCount = 0
        sectionCount = 0
        keyGroups.clear()
        valueGroups.clear()
        items.clear()
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItems(): HashSet<Int> = selectedIds

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        var data: Key? = null
        // A course row's item is found from its position: past the header, and past the section
        // row for the value items.
        if (holder is CourseViewHolder) {
            // With 3 key and 2 value courses, position 5 gives 5 - 1 - 1 = 3, which is items[3],
            // the first value course.
            data = items[position - headerCount - if (sectionCount > 0 && position > keyGroups.size + headerCount) 1 else 0]
        }
        holder.bind(bundleModel?.data, data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BundleViewHolder
    {
        // The inflater is taken from the first parent and reused for every later row.
        if (inflater ==null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // getItemViewType yields only these three layouts; any other viewType would leave holder
        // unset, and the return would throw.
        lateinit var holder: BundleViewHolder
        when(viewType) {
            R.layout.item_header_bundle_layout -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false)
                holder = HeaderViewHolder(binding as TitleMessageBinding)
            }
            R.layout.item_recommend_course -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false)
                holder = CourseViewHolder(binding as BundleRecommendationBinding)

            }
            R.layout.item_section_layout -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater!!, viewType, parent, false)
                holder = SectionViewHolder(binding as TextBinding)
            }
        }
        return holder
    }

    /**
     * Called with a just-picked id. A key course clears the value group of the same index; a value
     * course clears the matching key group. For example, id 7 in key group 1 removes every
     * value-group-1 id from selectedIds. A null or unknown id changes nothing.
     */
    private fun deselectGroup(groupId: Int?) {
        when {
            groupId != null && keyGroups.containsKey(groupId) -> {
                deselectValueGroup(keyGroups[groupId])
            }
            groupId != null && valueGroups.containsKey(groupId) -> {
                deselectKeyGroup(valueGroups[groupId])
            }
        }
    }

    /**
     * Removes from selectedIds every key course id whose group index equals groupId; a null
     * groupId does nothing.
     */
    private fun deselectKeyGroup(groupId: Int?) {
        if (groupId != null) {
            val keyGroupIds = LinkedHashMap<Int, Int>().apply {
                for ((key, value) in keyGroups) {
                    if (value == groupId) {
                        put(key, value)
                    }
                }
            }

            for (key in keyGroupIds.keys) {
                if (selectedIds.contains(key)) {
                    selectedIds.remove(key)
                }
            }
        }
    }

    /**
     * Mirrors deselectKeyGroup over valueGroups.
     */
    private fun deselectValueGroup(groupId: Int?) {
        if (groupId != null) {
            val keyGroupIds = LinkedHashMap<Int, Int>().apply {
                for ((key, value) in valueGroups) {
                    if (value == groupId) {
                        put(key, value)
                    }
                }
            }

            for (key in keyGroupIds.keys) {
                if (selectedIds.contains(key)) {
                    selectedIds.remove(key)
                }
            }
        }
    }

    /**
     * Replaces all row state and drops every selection before the new groups are read.
     */
    fun setBundleData(list: BaseBundleModel) {
        this.bundleModel = list
        keyGroups.clear()
        valueGroups.clear()

        items.clear()
        selectedIds.clear()

        list.data?.keys?.let {
            val size = it.size
            for (i in 0 until size) {
                // Each inner list is one group, and its index i is what pairs it with the group of
                // the same index on the other side.
                for (key in it[i]) {
                    keyGroups[key.id] = i
                    items.add(key)
                }
            }
        }

        // The header row exists only when at least one key course was read.
        headerCount = if (keyGroups.isEmpty()) 0 else 1

        list.data?.value?.let {
            val size = it.size
            for (i in 0 until size) {
                for (key in it[i]) {
                    valueGroups[key.id] = i
                    items.add(key)
                }
            }
        }

        // The section row exists only when at least one value course was read.
        sectionCount = if (valueGroups.isEmpty()) 0 else 1
        Log.d("BUNDLE_LIST", "size : ${items.size}")
        notifyDataSetChanged()
    }

    private fun percentageOff(price: Int?, discount: Float?): String
    {
        if (price == null || discount == null) { return "" }
        // Float division, truncated by toInt: price 500 and discount 125 give 0.25 * 100 = 25.
        val percentage = discount/price * 100
        return context.getString(R.string.percentage_off, percentage.toInt())
    }

    private fun formatPrice(c : Context, price: Float?): String {
        if (price == null){return  ""}
        // The formatter receives the float's string form, such as "1499.0"; a null result becomes
        // an empty string.
        return PriceFormatter.getInstance().formatPrice(price.toString()) ?: ""
    }


    /**
     * Each row type binds from the shared BundleData; only course rows receive a non-null Key.
     */
    abstract class BundleViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(data: BundleData?, key: Key?)
    }

    inner class CourseViewHolder(val binding: BundleRecommendationBinding) : BundleViewHolder(binding) {
        override fun bind(data: BundleData?, key: Key?) {
            binding.setKey(key)
            // Picked courses show the remove button and the others show the add button, so a
            // rebind restores the button from selectedIds.
            if ( selectedIds.contains(key?.id)){
                updateSelectButton(binding.labelText,binding.iconImage,SelectionState.Removed)
            }else{
                updateSelectButton(binding.labelText,binding.iconImage,SelectionState.Added)
            }
            val connectPath = ErrorLogger.getDrawable(R.drawable.rectangle,context)
            ErrorLogger.getDrawable(R.drawable.bg_left_label_triangle,context)

            // An empty label hides both the value text and the badge; the badge becomes visible
            // again only in the tag branch below.
            if (key?.label?.text.isNullOrEmpty()) {
                binding.valueText.visibility = View.GONE
                binding.badgeImage.visibility = View.GONE

            }else{
                binding.valueText.visibility = View.VISIBLE
                ViewUtils.setBackground(
                    connectPath,
                    binding.valueText,
                    key?.label?.bgColor,
                    "#000000")
                ViewUtils.setTextColor(
                    binding.valueText, key?.label?.color
                    , "#000000")
            }
                Log.d("TAG_VALUE", "check: ${key?.tag?.bgTriangleColor}")


            // The thumbnail is hidden on every bind, whatever the key holds.
            binding.thumbnailImage.visibility = View.GONE
            // The tag container, its text and its colors are shown only when the tag has text.
            if (key?.tag?.text.isNullOrEmpty()){
                binding.containerLayout.visibility = View.GONE
            }else{
                binding.containerLayout.visibility = View.VISIBLE
                binding.subtitleText.text = key?.tag?.text
                Log.d("TAG_VALUE", "check: ${key?.tag?.bgTriangleColor}")
                key?.tag?.let {
                    binding.badgeImage.visibility = View.VISIBLE
                    // A null or unparseable bgTriangleColor leaves the badge without a color
                    // filter.
                    val triangleColor = runCatching { Color.parseColor(it.bgTriangleColor) }.getOrNull()
                    if (triangleColor != null) binding.badgeImage.setColorFilter(triangleColor) else binding.badgeImage.clearColorFilter()
                }
                if (key?.tag == null){
                    binding.badgeImage.visibility = View.INVISIBLE
                }
                ViewUtils.setBackgroundColor(
                    binding.subtitleText, key?.tag?.bgColor,
                    "#FF5454"
                )
                ViewUtils.setTextColor(
                    binding.subtitleText, key?.tag?.color
                    , "#FF5454"
                )
            }

            ViewUtils.loadImage(binding.avatarImage,key?.imageUrl,R.drawable.course_placeholder)
            ViewUtils.setTextColor(binding.valueText,key?.label?.color,"#ffffff")
            binding.durationText.text = formatPrice(context,key?.finalPrice)

            // A null discount leaves countText and priceText as they were last set on this
            // recycled view. A negative discount hides the struck-through price and the
            // percentage.
            key?.discount?.let {
                if(it < 0) {
                    binding.countText.visibility =View.GONE
                    binding.priceText.visibility = View.GONE

                }else{
                    binding.countText.visibility = View.VISIBLE
                    binding.priceText .visibility = View.VISIBLE
                    // The strike-through flag is added to durationText's flags and applied to
                    // countText.
                    binding.countText.paintFlags = binding.durationText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

            }
            // countText holds the original price and durationText the final price.
            binding.countText.text = formatPrice(context,key?.price?.toFloat())
            binding.priceText.text = percentageOff(key?.price,key?.discount)

            // The icon and the label both run the same toggle.
            binding.iconImage.setOnClickListener {
                toggleKeySelection(key?.name, key?.id, binding.labelText, binding.iconImage)
            }
            binding.labelText.setOnClickListener {
                toggleKeySelection(key?.name, key?.id, binding.labelText, binding.iconImage)
            }

        }

    }
    /**
     * Names the button to show: Added gives the add label with green text, and Removed gives the
     * remove label with red text.
     */
    sealed class SelectionState {
        object Added : SelectionState()
        object Removed : SelectionState()
    }
    /**
     * labelView must be non-null, since the `!!` in each branch throws otherwise.
     */
    fun updateSelectButton(labelView: TextView?, iconView: ImageView?, state: SelectionState) {
        when (state) {
            is SelectionState.Added -> {
                labelView?.text = context.getString(R.string.add)
                ViewUtils.loadImage(iconView, null, ErrorLogger.getDrawable(R.drawable.mdi_add,context))
                ViewUtils.setTextColor(labelView!!, "#52B062", "#ffffff")
            }
            is SelectionState.Removed -> {
                labelView?.text = context.getString(R.string.remove)
                ViewUtils.loadImage(iconView, null, ErrorLogger.getDrawable(R.drawable.remove_item,context))
                ViewUtils.setTextColor(labelView!!, "#FF4058", "#ffffff")
            }
        }
    }


    /**
     * A null id adds nothing, but the listener is still called and the list is rebound.
     */
    private fun toggleKeySelection(name: String?, id: Int?, view: TextView?, iconView: ImageView?) {
        // Removing only refreshes this row's button; the list is not rebound.
        if (id != null && selectedIds.contains(id)) {
            selectedIds.remove(id)
            updateSelectButton(view,iconView,SelectionState.Added)
            Toast.makeText(context, context.getString(R.string.name_removed), Toast.LENGTH_SHORT).show()
            listener?.onSelectionChanged(selectedIds)
        } else {
            if (id != null) {
                Toast.makeText(context, String.format(context.getString(R.string.name_added), name), Toast.LENGTH_SHORT).show()
                selectedIds.add(id)
            }
            // Adding clears the opposite group, so the whole list is rebound.
            deselectGroup(id)
            listener?.onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }



    /**
     * Shows the heading text as the message and its emblem text as the title; the Key argument is
     * not read.
     */
    inner class HeaderViewHolder(val itemBinding: TitleMessageBinding) : BundleViewHolder(itemBinding){

        override fun bind(data: BundleData?, key : Key?) {
            itemBinding.message = data?.heading?.text
            itemBinding.title = data?.heading?.emblem?.text
        }
    }

    /**
     * Shows the division emblem text on the single section row.
     */
    inner class SectionViewHolder(val itemBinding: TextBinding) : BundleViewHolder(itemBinding){

        override fun bind(data: BundleData?,key : Key?) {
            itemBinding.text.text = data?.divisionEmblem?.text
        }
    }

    /**
     * Receives the adapter's live selectedIds after every toggle.
     */
    interface SelectionListener{
        fun onSelectionChanged(list : HashSet<Int>)
    }
}
