/*
 * Holds one filter section: its name, choice list, count, int range fields, and the chosen items
 * keyed by an int, read from JSON through Gson names where given. clone gives a copy whose
 * selection map can change without touching the source.
 */
package app.genericfilters

import co.classplus.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * starts from these defaults for keys missing in the JSON.
 */
data class GenericFiltersDataModel(
        @SerializedName("name") var name: String = "",
        @SerializedName("list") var list: ArrayList<NameId>? = null,
        @SerializedName("count") var count: Int = 0,
        @SerializedName("returnKey") var returnKey: String = "",
        @SerializedName("status") var status: Int = 0,
        @SerializedName("type") var type: String = "",
        @SerializedName("typeId") var typeId: Int = 0,
        var min: Int = 0,
        var max: Int = 0,
        var availableMin: Int = 0,
        var availableMax: Int = 0,
        var selectedItems: HashMap<Int,NameId> = HashMap()
): Cloneable {

        /**
         * Only selectedItems is copied; list is shared with the source model, so the list rebuild
         * in the dialog also changes the caller's list.
         */
        public override fun clone(): GenericFiltersDataModel {
                // The arguments are positional, so a new field must be added here in the same
                // place or the clone gets its default. HashMap.clone is shallow, so the NameId
                // values stay shared.
                return GenericFiltersDataModel(name, list, count, returnKey, status, type, typeId, min, max, availableMin, availableMax, selectedItems.clone() as HashMap<Int, NameId>)
        }

        /**
         * Written out by hand because clone is overridden, so every field, including the ones
         * without serialized names, appears in the output.
         */
        override fun toString(): String {
                return "GenericFiltersDataModel(name='$name', list=$list, count=$count, returnKey='$returnKey', status=$status, type='$type', typeId=$typeId, min=$min, max=$max, availableMin=$availableMin, availableMax=$availableMax, selectedItems=$selectedItems)"
        }
}

/** The filter sections of the sort-and-filter dialog are these models. */
typealias GenericFilter = GenericFiltersDataModel
