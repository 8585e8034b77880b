package co.classplus.app.data.model.chatV2;

/** A conversation of the chats list; Gson fills it. */
public class Conversation {
}
