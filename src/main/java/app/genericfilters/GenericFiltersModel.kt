/*
 * Gson maps the response's "data" key into data and the nested "list" key into the filter
 * sections, and each level's toString shows its contents for logging.
 */
package app.genericfilters

import co.classplus.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Response body whose data field wraps the list of filter sections.
 */
class GenericFiltersModel: BaseResponseModel() {

    @SerializedName("data")
    var data: ListDataModel? = null

    override fun toString(): String {
        return "GenericFiltersModel(data=$data)"
    }

    /**
     * Both this wrapper and its list are nullable when the JSON omits them.
     */
    class ListDataModel(
        @SerializedName("list")
        var list: ArrayList<GenericFilter>? = null
    ){
        override fun toString(): String {
            return "ListDataModel(data=$list)"
        }
    }
}
