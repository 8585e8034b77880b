/*
 * Shows a list of games in a RecyclerView, one card per entry of the games list, and each card
 * shows only that game's icon. onCreateViewHolder inflates the card, and the holder looks up its
 * ImageView once. onBindViewHolder then loads the icon for the given position into that cached
 * view.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class GamesAdapter(
    private val context: Context,
    private val games: ArrayList<GamesModel.GamesData>
) : RecyclerView.Adapter<GamesAdapter.GameViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = games[position]
        // Uses the holder's cached ImageView and passes ic_dummy_bkg as the placeholder drawable
        // for the icon URL.
        ViewUtils.loadImage(holder.iconView, game.icon, R.drawable.ic_dummy_bkg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val itemView = inflater.inflate(R.layout.item_game_card, parent, false)
        return GameViewHolder(itemView)
    }

    class GameViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val iconView = itemView.findViewById<ImageView>(co.classplus.app.R.id.iv_icon)
    }

    fun onGamesUpdated(value: String?) {
        // Intentionally empty.
    }
}
