package co.classplus.app.data.model.event;

/** An event as a deeplink or notification carries it in JSON (parseEvent); Gson fills it. */
public class EventModel {
}
