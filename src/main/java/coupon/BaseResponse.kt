/*
 * Open Gson base class that gives each response subclass a nullable errors list of ErrorModel
 * entries.
 */
package coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class BaseResponse {

    @Expose
    @SerializedName("errors")
    var errors: ArrayList<ErrorModel>? = null
}
