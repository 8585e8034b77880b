/*
 * One entry of BaseResponse.errors, holding a nullable message string read from the JSON.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorModel {
    @Expose
    @SerializedName("message")
    var message: String? = null
}
