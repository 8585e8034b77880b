/*
 * Lists cards with a heading, a subheading and a profile image, and lets the user accept or reject
 * through two buttons. A single adapter-wide status decides, at bind time, whether each row shows
 * an emblem or the buttons. A tap on a button switches only that row to the emblem, fires the
 * card's deeplink with an input flag and reports 1 or 2 through updateUserResponse. A tap
 * elsewhere on the row logs an analytics event and then opens the card's deeplink.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.webengage.WebEngageCentralizedEvents
import app.util.ErrorLogger
import app.util.DeeplinkNavigator
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView
import com.google.gson.JsonObject

/**
 * status is not stored per card: the same value is applied to every row as it is bound.
 */
class CarouselTextAdapter(private val mContext: Context,
                          private val cards : ArrayList<CardResponseModel>?,
                          val updateUserResponse: (rsvpStatus: Int?) -> Unit,
                          private var status: Int,
                          private val sourceTag: String?,
                          private val sourceType : Int): RecyclerView.Adapter<CarouselTextAdapter.CarouselTextViewHolder>() {
    private val inflater = LayoutInflater.from(mContext)


    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselTextViewHolder, position: Int) {
        holder.apply {
            val model = cards?.get(position)
            model?.let {
                heading.text = it.heading
                subHeading.text = it.subHeading
                ViewUtils.loadProfileImage(image,it.imageUrl,it.heading)
                // 1 = accepted, 2 = rejected, otherwise the accept/reject buttons are shown
                status?.run {
                    // Worked cases: status 1 shows the "accepted" emblem and hides the buttons,
                    // and 2 shows "rejected". Zero or a negative value hides the emblem and shows
                    // the buttons. A positive value such as 3 changes neither view, so a recycled
                    // row keeps whatever it showed before.
                    if (status!! > 0) {
                        if (status == 1) {
                            emblem!!.visibility = View.VISIBLE
                            emblem.text = ClassplusApplication.appContext.getString(R.string.accepted)
                            acceptRejectLayout!!.visibility = View.GONE
                        } else if (status == 2) {
                            emblem!!.visibility = View.VISIBLE
                            emblem.text = ClassplusApplication.appContext.getString(R.string.rejected)
                            acceptRejectLayout!!.visibility = View.GONE
                        }
                    }
                    else{
                        emblem!!.visibility = View.GONE
                        acceptRejectLayout!!.visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselTextViewHolder {
        val view = inflater.inflate(R.layout.item_carousel_with_text_three, parent, false)
        return CarouselTextViewHolder(view)
    }

    inner class CarouselTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val heading: TextView = itemView.findViewById(R.id.heading)
        val subHeading: TextView = itemView.findViewById(R.id.subHeading)
        val image: CircularImageView = itemView.findViewById(R.id.image)

        val acceptButton: ImageView = itemView.findViewById(R.id.iv_accept)
        val rejectButton: ImageView = itemView.findViewById(R.id.iv_reject)
        val acceptRejectLayout: LinearLayout = itemView.findViewById(R.id.ll_accept_reject)
        val emblem: TextView = itemView.findViewById(R.id.tv_emblem)

        init{
            itemView.setOnClickListener {
                // The card lookup and the analytics call share one try, so an exception from
                // either is only logged and the deeplink below still opens.
                try {
                    val model = cards?.get(absoluteAdapterPosition)
                    // Only non-null fields are put in the map, so absent ones are left out of the
                    // event rather than sent as null.
                    var argsMap = HashMap<String,Any>()
                    model?.heading?.let { argsMap.put("heading", it) }
                    model?.subHeading?.let { argsMap.put("sub_heading", it) }
                    model?.imageUrl?.let { argsMap.put("image_url", it) }
                    WebEngageCentralizedEvents.trackCardClick(mContext,
                        absoluteAdapterPosition,
                        sourceType,
                        "carousel_cards_with_text_3_card",
                        model?.cta,
                        model?.cta?.deeplink,
                        null,
                        model?.title,
                        sourceTag,
                        argsMap)
                } catch (e: Exception){
                    ErrorLogger.logException(e)
                }
                // Looked up again with getOrNull, so a holder with no position (-1) opens nothing
                // instead of throwing.
                cards?.getOrNull(absoluteAdapterPosition)?.cta?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it, null) }
            }

            acceptButton.setOnClickListener{
                // The row flips to the accepted emblem at once. The adapter's status field is not
                // changed here, so a later rebind shows whatever status the adapter holds.
                acceptRejectLayout!!.visibility = View.GONE
                emblem!!.visibility = View.VISIBLE
                emblem!!.text = ClassplusApplication.appContext.getString(R.string.accepted)
                var deeplink = cards?.getOrNull(absoluteAdapterPosition)?.cta?.deeplink

                deeplink?.run {
                    // The deeplink's variables are replaced with an object whose "input" is true
                    // before it is handled; the reject path sends false.
                    var jsonObject = JsonObject()
                    jsonObject.addProperty("input", true)
                    deeplink.variables = jsonObject
                    DeeplinkNavigator.handleDeeplink(mContext, deeplink, null)
                }

                // Called even when the card has no deeplink, so the owner is told of every answer
                // given on a row.
                updateUserResponse(1)
            }

            rejectButton.setOnClickListener{
                acceptRejectLayout!!.visibility = View.GONE
                emblem!!.visibility = View.VISIBLE
                emblem!!.text = ClassplusApplication.appContext.getString(R.string.rejected)
                var deeplink = cards?.getOrNull(absoluteAdapterPosition)?.cta?.deeplink

                deeplink?.run {
                    var jsonObject = JsonObject()
                    jsonObject.addProperty("input", false)
                    deeplink.variables = jsonObject
                    DeeplinkNavigator.handleDeeplink(mContext, deeplink, null)
                }

                // Mirrors the accept path and reports 2.
                updateUserResponse(2)
            }
        }
    }

    fun onTextUpdate(text: String?) {

    }
}
