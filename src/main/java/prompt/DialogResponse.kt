/*
 * Response model whose data field carries the prompt payload from JSON.
 */
package prompt

import co.classplus.app.data.model.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

class DialogResponse: BaseResponseModel() {

    @SerializedName("data")
    var data: Data? = null
}
