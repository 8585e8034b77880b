package app.adapter

import app.mvp.BaseView
import app.mvp.MvpView

interface LeaderboardPresenter<V : BaseView> : MvpView<V> {
    /**
     * For a whole-institute leaderboard, courseMapId is -1. An empty filters set means no batch
     * filter.
     */
    fun fetchLeaderboard(refresh: Boolean, testId: Int, courseMapId: Int, filters: HashSet<Int>, limit: Int)
    fun fetchCourseLeaderboard(refresh: Boolean, context: Int, conId: Int)
    fun isLoading(): Boolean
    fun hasMorePages(): Boolean
    fun setLoading(isLoading: Boolean)
    fun setHasMore(hasMore: Boolean)
    /** Whether the institute or batch leaderboard has a further page; one paging state serves every kind. */
    fun hasMoreInstituteData(): Boolean = hasMorePages()
    fun hasMoreCourseData(): Boolean = hasMorePages()
    /**
     * The result is non-null, so the fragment's null check is always true.
     */
    fun getShareMessage(): String
}
