/*
 * Gson response model whose "data" key carries StudentAddressData, alongside BaseResponseModel's
 * fields.
 */
package app.course.overview

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class AddressListModel(@SerializedName("data") var data: StudentAddressData? = null) :
    BaseResponseModel()
