/*
 * Shows a faculty list followed by one extra "add a faculty" entry and reports taps to a
 * FacultyClickListener. setFaculties replaces the contents and appends that entry, which is marked
 * by the id -11. bind uses that id and the last position to give the entry an add icon instead of
 * a name placeholder. Click handling is set up once for each holder and looks up the faculty by
 * the holder's current adapter position.
 */
package app.course.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

class FacultiesAdapter(private var listener: FacultyClickListener) :
  RecyclerView.Adapter<FacultiesAdapter.FacultyViewHolder>() {
  private var faculties = ArrayList<FacultiesInfoModel>(0)

  companion object{

  }
  /**
   * Adds the sentinel entry without notifying the adapter; setFaculties redraws afterwards.
   * Calling this twice adds two entries.
   */
  fun addAddFacultyItem(context: Context){
    val model = FacultiesInfoModel()
    model.name = context.getString(R.string.add_a_faculty)
    model.id = -11
    model.image = null
    faculties.add(model)
  }

  fun setFaculties(context: Context,facultiesModelList: ArrayList<FacultiesInfoModel>) {
    faculties.clear()
    faculties.addAll(facultiesModelList)
    // Appended after the copied list so the add entry is always last, which bind relies on.
    addAddFacultyItem(context)
    notifyDataSetChanged()
  }

  /**
   * Removes the add entry as well, leaving the list empty.
   */
  fun clearFaculties() {
    faculties.clear()
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return faculties.size
  }

  override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
    holder.bind(faculties[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_overview_faculties, parent, false)
    return FacultyViewHolder(view)
  }

  interface FacultyClickListener {
    fun onFacultySelected(faculty: FacultiesInfoModel)
  }

  inner class FacultyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val facultyImage: CircularImageView = itemView.findViewById(R.id.iv_faculty_course)
    private val facultyName: TextView = itemView.findViewById(R.id.tv_faculty_course)
    private val container: View = itemView.findViewById(R.id.ll_faculty_course)

    init {
      container.setOnClickListener {
        // The position is NO_POSITION while the holder is being removed or is not yet laid out, so
        // the tap is ignored instead of indexing the list with -1.
        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        listener.onFacultySelected(faculties[adapterPosition])
      }
    }

    fun bind(facultiesInfo: FacultiesInfoModel) {
      facultyName.text = facultiesInfo.name
      // Cleared before loading so a recycled row does not briefly show the previous image.
      facultyImage.setImageDrawable(null)
      // The row needs both the -11 id and the last position. For example, with three faculties
      // plus the add entry, only position 3 gets the add icon.
      if (facultiesInfo.id != null && facultiesInfo.id == -11 && adapterPosition == itemCount - 1) {
        ViewUtils.loadImage(
          facultyImage,
          facultiesInfo.image,
          ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_circle_thin_outline)
        )
      } else{
        // Other faculties fall back to a placeholder built from the name and drawn with the blue
        // hex colour.
        ViewUtils.loadImage(
          facultyImage,
          facultiesInfo.image,
          ViewUtils.getNamePlaceholder(facultiesInfo.name, "#1e88f5")
        )
      }
    }
  }
}
