package co.classplus.app.data.model.chat;

/** A contact the chat contacts screen lists; Gson fills it. */
public class ChatContact {
}
