package co.classplus.app.data.model.notifications.landing;

/** The notification landing page's content, as the server sends it; Gson fills it. */
public class LandingScreenResponseModel {
}
