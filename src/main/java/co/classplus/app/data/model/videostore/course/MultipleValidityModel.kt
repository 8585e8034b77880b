package co.classplus.app.data.model.videostore.course

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One validity plan of a course: its title, price and discount, its duration (validity in units of
 * validityType), whether it is the promoted plan, the handling factor and its id. viewType 1 marks
 * the "add plan" row of the plan editor.
 */
class MultipleValidityModel(
    @Expose @SerializedName("title") var title: String?,
    @Expose @SerializedName("price") var price: Float,
    @Expose @SerializedName("discount") var discount: Float,
    @Expose @SerializedName("validity") var validity: Int,
    @Expose @SerializedName("validityType") var validityType: Int,
    @Expose @SerializedName("isPromoted") var isPromoted: Int,
    @Expose @SerializedName("handlingFactor") var handlingFactor: Float,
    @Expose @SerializedName("id") var id: Int,
    var viewType: Int
) {
    var deleteDisabled: Boolean = false
}
