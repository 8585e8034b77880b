package co.classplus.app.data.model.videostore.overview.live;

/** One upcoming live class as the server lists it; Gson fills it. */
public class UpcomingLiveModel {
}
