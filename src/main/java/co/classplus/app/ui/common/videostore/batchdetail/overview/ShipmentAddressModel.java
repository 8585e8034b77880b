package co.classplus.app.ui.common.videostore.batchdetail.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One saved shipment address of a student: the address as it is added, with its id. */
public class ShipmentAddressModel extends AddShipmentAddressModel {

    /**
     * Boxed, so an address read without an id stays null rather than 0 when Gson fills it.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
