/*
 * Runs one chat conversation screen. The conversation id comes from the intent or, when only a
 * participant is given, from a lookup-or-create call. Events from the application's bus drive the
 * message list and the typing line, and what the user types goes out through the application's
 * socket manager. The network calls share one composite disposable and the bus subscription has
 * its own, and both are disposed when the screen is destroyed. Until the id is known, incoming add
 * and typing events are ignored.
 */
package co.classplus.app.ui.common.chat.chatwindow;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.UUID;

import app.chat.listeners.SocketManager;
import app.chat.report.ReportChatDialog;
import chat.ChatEventHandler;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.chat.CreateConversationResponse;
import co.classplus.app.data.model.chat.DbParticipant;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.ReportAbusiveChat;
import co.classplus.app.data.model.chatV2.events.MessageSocketEvent;
import co.classplus.app.data.model.chatV2.events.TypingSocketEvent;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.chatV2.ChatWindowAdapterV2;
import co.rios.aeqhq.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One conversation over the chat socket: connects with the user's token, shows the messages and
 * typing of the conversation as they come in, takes out the messages the server deletes, tells
 * the others when the user types and sends what the user writes (shown once the server
 * acknowledges it); the user can report the conversation with the reasons the server offers.
 */
public class ChatWindowActivity extends BaseActivity {
    /**
     * Intent extra holding an existing conversation id; without it the screen falls back to the
     * Participant_Parcel extra.
     */
    public static final String PARAM_CONVERSATION_ID = "PARAM_CONVERSATION_ID";
    /** A text message (2 is one with an attachment). */
    private static final int TYPE_TEXT = 1;
    /**
     * Fragment tag under which the report dialog is shown.
     */
    public static final String REPORT_SHEET = "REPORT_SHEET";
    /** The one-to-one type, as the conversation check sends it. */
    private static final int TYPE_ONE_TO_ONE = 1;

    /**
     * Taken from the application in onCreate rather than injected.
     */
    public SocketManager socketManager;
    /**
     * The application bus subscription that feeds onSocketEvent, disposed in onDestroy.
     */
    private Disposable events;
    /**
     * Holds the conversation lookup and every report call so that onDestroy cancels whichever is
     * still running; after that, RxJava disposes any later add at once.
     */
    private final CompositeDisposable reports = new CompositeDisposable();
    /**
     * Null until known; onSocketEvent ignores add and typing events while it is null.
     */
    private String conversationId;
    private ChatWindowAdapterV2 messages;
    private TextView typing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_chat_window);
        conversationId = getIntent().getStringExtra(PARAM_CONVERSATION_ID);
        DbParticipant participant = getIntent().getParcelableExtra("Participant_Parcel");
        // A conversation id in the intent wins; the participant is used only when none was given,
        // and the lookup fills conversationId later.
        if (conversationId == null && participant != null) openConversationWith(participant.getUserId());
        messages = new ChatWindowAdapterV2(findViewById(R.id.ll_chat_messages));
        typing = findViewById(R.id.tv_chat_typing);
        // Observed on the main thread so that onSocketEvent can change the list and typing views.
        events = ((ClassplusApplication) getApplication()).getRxBus().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSocketEvent);
        socketManager = ((ClassplusApplication) getApplication()).getSocketManager();
        socketManager.connect(dataManager.getUserName(), 0);
        EditText input = findViewById(R.id.et_chat_message);
        input.addTextChangedListener(new AfterTextChangedWatcher(s -> {
            String name = dataManager.getName();
            // Only non-empty text sends a typing signal, once per change; a missing name goes out
            // as an empty string.
            if (s.length() > 0) socketManager.emitTyping(conversationId, name == null ? "" : name);
        }));
        findViewById(R.id.btn_chat_report).setOnClickListener(v -> openReport());
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Blank or whitespace-only input sends nothing.
            if (text.isEmpty()) return;
            MessageV2 message = new MessageV2();
            message.setConversationId(conversationId);
            // A fresh random key identifies this outgoing message.
            message.setMessageIdentifierKey(UUID.randomUUID().toString());
            message.setMessageType(TYPE_TEXT);
            message.setMessageText(text);
            // The box is cleared at once, but the row appears only when the server's ack arrives.
            // It is posted to the main thread and tagged with the acked message id, so a later
            // delete event can remove it.
            input.setText("");
            socketManager.sendMessage(message, ack -> runOnUiThread(() -> messages.addMessage(ack.get_messageId(), text)));
        });
    }

    /** Finds the one-to-one conversation with this user, or creates it, and works on it. */
    private void openConversationWith(int userId) {
        // Body for creating a one-to-one conversation with just this user, with the source added
        // only when the intent carries one.
        JsonObject body = new JsonObject();
        body.addProperty("conversationType", TYPE_ONE_TO_ONE);
        if (getIntent().hasExtra("CONVERSATION_SOURCE")) {
            body.addProperty("conversationSource", getIntent().getIntExtra("CONVERSATION_SOURCE", 0));
        }
        JsonArray participants = new JsonArray();
        participants.add(userId);
        body.add("participantList", participants);
        // If the check already returns a conversation id, that response is used; otherwise
        // addConversation creates one from the body. conversationId is set from whichever call
        // answers and stays null if it has no detail; failures go through showReportError.
        reports.add(dataManager.checkConversation(dataManager.getUserName(), userId)
                .flatMap(found -> conversationOf(found) != null ? Observable.just(found)
                        : dataManager.addConversation(dataManager.getUserName(), body))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(done -> conversationId = conversationOf(done), this::showReportError));
    }

    private static String conversationOf(CreateConversationResponse response) {
        // Null when the response has no conversation detail, which makes the flatMap above fall
        // through to creating one.
        return response.getConversationDetail() == null ? null : response.getConversationDetail().getConversationId();
    }

    /** Asks the server for the report reasons and lets the user report the conversation with them. */
    private void openReport() {
        reports.add(dataManager.getReportMeta(dataManager.getUserName())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(meta -> {
                    // Without a report model, no dialog opens.
                    if (meta.getReportChatModel() == null) return;
                    // The dialog hands back the chosen reason ids and a description; these are
                    // reported against the current conversation id, and the server's message is
                    // shown on success.
                    new ReportChatDialog(meta.getReportChatModel(), (ids, description) -> reports.add(
                            dataManager.reportAbusiveChat(dataManager.getUserName(),
                                            new ReportAbusiveChat(conversationId, ids, description))
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .subscribe(done -> showMessage(done.getMessage()), this::showReportError)))
                            .show(getSupportFragmentManager(), REPORT_SHEET);
                }, this::showReportError));
    }

    private void showReportError(Throwable error) {
        // Only a RetrofitException carries a server message; any other error passes null to
        // showError.
        showError(error instanceof RetrofitException ? ((RetrofitException) error).getErrorMessage() : null);
    }

    private void onSocketEvent(Object event) {
        if (event instanceof MessageSocketEvent) {
            MessageSocketEvent message = (MessageSocketEvent) event;
            // Deletions are applied for every message event, whatever its conversation.
            ChatEventHandler.handleDeleteEvent(message, messages);
            // Only add events for this conversation that carry a message add a row; a new message
            // also clears the typing line.
            if ("add".equals(message.getType()) && conversationId != null
                    && conversationId.equals(message.get_conversationId()) && message.getMessage() != null) {
                typing.setText(null);
                messages.addMessage(message.get_messageId(), message.getMessage().getMessageText());
            }
        } else if (event instanceof TypingSocketEvent) {
            TypingSocketEvent typingEvent = (TypingSocketEvent) event;
            if (conversationId != null && conversationId.equals(typingEvent.get_conversationId())) {
                // Typing from other conversations is ignored; the line stays until the next added
                // message clears it.
                typing.setText(getString(R.string.is_typing, typingEvent.getUserName()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing both stops bus events and network results from reaching the destroyed views.
        if (events != null) events.dispose();
        reports.dispose();
        super.onDestroy();
    }
}
