package co.classplus.app.data.model.chatV2;

/** An option of the chats list's bottom sheet; Gson fills it. */
public class BottomSheetOption {
}
