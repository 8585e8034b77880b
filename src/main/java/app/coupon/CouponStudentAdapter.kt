/*
 * Shows a list of UsersModel entries in a RecyclerView, one row per user with a photo, the name
 * and the id. Rows come either from appending a page (addStudents) or from replacing the whole
 * list (setStudents). Both ignore a null list and redraw everything with notifyDataSetChanged.
 * Each row is inflated from coupon_studentlist_item and filled in StudentViewHolder.bind.
 */
package app.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ui.tutor.couponManagement.couponModels.UsersModel
import co.rios.aeqhq.R
import co.classplus.app.utils.ViewUtils
import com.github.siyamed.shapeimageview.CircularImageView

class CouponStudentAdapter(context: Context) : RecyclerView.Adapter<CouponStudentAdapter.StudentViewHolder>() {

    /**
     * Starts empty. setStudents swaps this reference for the caller's own list rather than copying
     * it, so later changes the caller makes to that list show up here.
     */
    private var items: ArrayList<UsersModel> = ArrayList()

    /**
     * Appends after the rows already held. A page of 20 added after a first page of 20 gives 40
     * rows.
     */
    fun addStudents(list: ArrayList<UsersModel>?) {
        list?.let {
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        val studentDetails = items[position]
        holder.bind(studentDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.coupon_studentlist_item, parent, false)
        return StudentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces all rows, for example on a refresh.
     */
    fun setStudents(list: ArrayList<UsersModel>?) {
        list?.let {
            items = list
            notifyDataSetChanged()
        }
    }

    inner class StudentViewHolder(row: View) : RecyclerView.ViewHolder(row) {

        /**
         * Views are looked up on every bind. The "number" field shows the user's id, not the
         * mobile number; the image URL and the name both go to ViewUtils.loadImageWithInitials.
         */
        fun bind(studentDetails: UsersModel) {
            val image: CircularImageView = itemView.findViewById(R.id.iv_photo)
            val name: TextView = itemView.findViewById(R.id.name)
            val number: TextView = itemView.findViewById(R.id.number)

            name.text = studentDetails.name
            number.text = studentDetails.id.toString()

            ViewUtils.loadImageWithInitials(image, studentDetails.imageUrl, studentDetails.name)
        }
    }


}
