package co.classplus.app.data.model.leaderboard;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class LeaderboardResponse extends BaseResponseModel {
}
