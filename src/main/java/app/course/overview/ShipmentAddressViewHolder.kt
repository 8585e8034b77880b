/*
 * Binds one shipment address to an address row and forwards the row's edit, delete and select taps
 * to the listener. The radio button shows whether the address is the default, and the address text
 * joins its parts with commas.
 */
package app.course.overview

import androidx.recyclerview.widget.RecyclerView
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.ui.binding.AddressItemBinding
import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel

class ShipmentAddressViewHolder(private val binding: AddressItemBinding, private val listener: ShipmentAddressAdapter.EditDeleteAddressListener) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(shipmentAddress: ShipmentAddressModel) {
        binding.rbSelectAddress.isChecked = shipmentAddress.defaultStatus.isYesInteger()

        binding.rbSelectAddress.text = shipmentAddress.recipientName
        val line2 = if(shipmentAddress.line2.isNonEmptyString()) "${shipmentAddress.line2}, " else ""
        val landmark = if(shipmentAddress.landmark.isNonEmptyString()) "${shipmentAddress.landmark}, " else ""
        // Empty line2 and landmark are dropped along with their comma: with line1 "L1", no line2,
        // landmark "LM", city "C", state "S", country "N" and tag "Home", the row reads "Home, L1,
        // LM, C, S, N".
        val address = "${shipmentAddress.line1}, $line2$landmark${shipmentAddress.city}, ${shipmentAddress.state}, ${shipmentAddress.country}"
        binding.tvShipmentAddress.text = "${shipmentAddress.addressTag}, $address"
        binding.tvPhoneNo.text = shipmentAddress.phoneNumber
        binding.tvShipmentEdit.setOnClickListener {
            listener.onEditAddress(shipmentAddress.id)
        }
        binding.tvAddressDelete.setOnClickListener {
            listener.onDeleteAddress(shipmentAddress)
        }
        binding.rbSelectAddress.setOnClickListener {
            // The position is read when tapped, not at bind time, so it follows the row if it has
            // moved since.
            listener.onSelectAddress(absoluteAdapterPosition)
        }
    }

}
