/*
 * Declares the display callbacks a leaderboard screen implements, on top of BaseView.
 */
package app.adapter

import app.mvp.BaseView
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.leaderboard.Leaderboard
import java.util.ArrayList

interface LeaderboardView : BaseView {
    fun showBatches(batches: ArrayList<NameId?>?)

    /**
     * Both the list and its entries are nullable, so implementations must handle null.
     */
    fun showLeaderboard(clear: Boolean, leaderboardList: ArrayList<Leaderboard?>?)

    fun showError()

    fun setShareVisible(shareVisible: Boolean)
}
