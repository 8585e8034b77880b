/*
 * Lists shipment addresses. Each row's binding is handed to ShipmentAddressViewHolder, which gets
 * the listener for edit, delete and select actions. updateAddresses swaps in the new list by
 * reference and redraws every row.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBinding
import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel

class ShipmentAddressAdapter(
    private var addresses: java.util.ArrayList<ShipmentAddressModel>,
    private var listener: EditDeleteAddressListener
) :
    RecyclerView.Adapter<ShipmentAddressViewHolder>() {

    /**
     * Edit and select report a position, while delete reports the address itself.
     */
    interface EditDeleteAddressListener {
        fun onEditAddress(position: Int)
        fun onDeleteAddress(address: ShipmentAddressModel)
        fun onSelectAddress(position: Int)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: ShipmentAddressViewHolder, position: Int) {
        val address = addresses[position]
        // All row content and click wiring is done by the holder's bind.
        holder.bind(address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentAddressViewHolder {
        val binding = AddressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShipmentAddressViewHolder(binding, listener)
    }

    fun updateAddresses(updateShipmentAddressList: java.util.ArrayList<ShipmentAddressModel>) {
        this.addresses = updateShipmentAddressList
        notifyDataSetChanged()
    }
}
