/*
 * Wraps a shipment address that Gson reads from the response's "data" field. Equality, hash code
 * and text form use only that address, so two responses with equal addresses are equal whatever
 * the base model holds.
 */
package app.course.overview

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel
import com.google.gson.annotations.SerializedName

class ShipmentAddressResponseModel(@field:SerializedName("data") var shipmentAddress: ShipmentAddressModel? = null) : BaseResponseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShipmentAddressResponseModel) {
            return false
        }
        if (shipmentAddress != other.shipmentAddress) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, which agrees with equals treating two null addresses as
        // equal.
        return if (shipmentAddress == null) 0 else shipmentAddress.hashCode()
    }

    override fun toString(): String {
        return "ShipmentAddressResponseModel(data=$shipmentAddress)"
    }
}
