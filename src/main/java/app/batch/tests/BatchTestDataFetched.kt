/*
 * Holds a batch's first page of test rows together with the student count, the scoreboard summary
 * and an optional footer card.
 */
package app.batch.tests

import co.classplus.app.data.model.peerchallenge.FooterCard
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary

data class BatchTestDataFetched(
    var testList: List<TestListUiModel>,
    var studentCount: Int,
    var scoreBoardSummary: ScoreBoardSummary?,
    var canWinCard: FooterCard?
)
