/*
 * Gson maps the JSON key studentAddress to this list, which is left null when the key is absent.
 */
package app.course.overview

import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName

data class StudentAddressData(
    @field:SerializedName("studentAddress")
    val studentAddress: ArrayList<ShipmentAddressModel>? = null
)
