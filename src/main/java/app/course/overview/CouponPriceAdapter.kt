/*
 * Shows coupon price rows, each a label and an amount, in a RecyclerView. The adapter keeps the
 * list it was given, and updatePrices is the only way to replace it, which redraws every row.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail
import co.rios.aeqhq.R

class CouponPriceAdapter(private var prices:ArrayList<CouponPriceDetail>):RecyclerView.Adapter<CouponPriceAdapter.PriceViewHolder>()
    {
        override fun getItemCount(): Int {
            return prices.count()
        }
        class PriceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val label: TextView
            val value: TextView
            init {
                label=itemView.findViewById(R.id.tvItemText)
                value=itemView.findViewById(R.id.tvItemAmount)
            }

        }


        override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
            // Inside with(), the bare value and label are the price detail's fields; the holder's
            // views are reached through holder.
            with(prices[position]){
                holder.value.text=value
                holder.label.text=label
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
            val viewHolder = LayoutInflater.from(parent.context)
                    .inflate(R.layout.coupon_overview_student_price_items, parent, false)
            return PriceViewHolder(viewHolder)
        }
        /**
         * A null list keeps the current prices but still redraws every row. A non-null list
         * replaces the reference without copying it, so later changes to it also reach this
         * adapter.
         */
        fun updatePrices(updatedPrices:ArrayList<CouponPriceDetail>?){
            updatedPrices?.let{
                prices=updatedPrices
            }
            notifyDataSetChanged()
        }
    }
