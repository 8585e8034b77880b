/*
 * Keeps one Socket.IO chat connection for the whole app. Incoming server events are parsed with
 * Gson into event objects and pushed onto the application's Rx bus. Outgoing actions are built as
 * JSONObject payloads and emitted on the current socket. The connected flag is set and cleared by
 * the socket's own connect and disconnect listeners and by disconnect(). Most emit methods send
 * only while that flag is true, but sendMessage and emitTogglePinChat emit whenever a socket
 * exists. connect must run before any emit can have an effect, and replies to sendMessage come
 * back through MessageAckCallback rather than the bus.
 */
package app.chat.listeners

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.config.AppEnvironment
import app.extensions.isNonEmptyString
import app.extensions.isYesInteger
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.MessageV2
import co.classplus.app.data.model.chatV2.PinnedMessageDetails
import co.classplus.app.data.model.chatV2.events.BaseSocketEvent
import co.classplus.app.data.model.chatV2.events.ConversationSocketEvent
import co.classplus.app.data.model.chatV2.events.GlobalSocketEvent
import co.classplus.app.data.model.chatV2.events.MessageSocketEvent
import co.classplus.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import co.classplus.app.data.model.chatV2.events.SocketEventRxBus
import co.classplus.app.data.model.chatV2.events.TogglePinChatSocketEvent
import co.classplus.app.data.model.chatV2.events.TypingSocketEvent
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class SocketManager @Inject constructor(applicationContext: Context) {
    /**
     * Obtained once at construction by casting the injected context, so construction throws
     * ClassCastException if that context is not a ClassplusApplication. Every incoming handler
     * skips sending when this is null.
     */
    private var eventBus: SocketEventRxBus? =
        (applicationContext as ClassplusApplication).getRxBus()
    private var socket: Socket? = null
    /**
     * Read by connect to decide whether to build a new socket, and by the emit methods to decide
     * whether to send. It turns true only when the server confirms the connection.
     */
    private var connected = false
    private var listener: ConnectionListener? = null

    /**
     * Builds a payload of type "add" holding the conversation id, mik and a nested messageDetails
     * object. Unlike the other emit methods it does not check connected. The server's reply
     * reaches the given listener through MessageAckCallback.
     */
    fun sendMessage(message: MessageV2, acknowledgement: MessageEventListener) {
        val jsonObject = JSONObject()
        jsonObject.put("type", "add")
        jsonObject.put("_conversationId", message.conversationId)
        jsonObject.put("mik", message.messageIdentifierKey)
        val messageDetails = JSONObject()

        messageDetails.put("type", message.messageType)
        // When the text is null or empty, the "message" key is left out entirely.
        if (!TextUtils.isEmpty(message.messageText)) messageDetails.put(
            "message",
            message.messageText
        )
        // messages of type 2 carry an attachment
        if (message.messageType == 2) {
            messageDetails.put("attachmentUrl", message.messageAttachmentUrl)
            // Every dot is stripped, so ".pdf" is sent as "pdf". A null type stays null, and
            // putting null into an Android JSONObject removes the key, so the key is then omitted.
            messageDetails.put("attachmentType", message.messageAttachmentType?.replace(".", ""))
        }

        // This object is always attached. With no parent message every value is null and each put
        // removes its key, so it serializes as an empty object {}.
        val parentMesssageDetailsObj = JSONObject()
        parentMesssageDetailsObj.apply {
            put("_messageId", message.parentMessageDetails?._messageId)
            put("messageText", message.parentMessageDetails?.messageText)
            put("senderUserId", message.parentMessageDetails?.senderUserId)
            put("senderUserName", message.parentMessageDetails?.senderUserName)
            put("messageAttachmentUrl", message.parentMessageDetails?.messageAttachmentUrl)
            put("imageUrl", message.parentMessageDetails?.imageUrl)
            put("title", message.parentMessageDetails?.title)
            put("description", message.parentMessageDetails?.description)
        }

        messageDetails.put("parentMessageDetails", parentMesssageDetailsObj)
        messageDetails.put("imageUrl", message.imageUrl)
        messageDetails.put("title", message.title)
        messageDetails.put("description", message.description)

        jsonObject.put("messageDetails", messageDetails)

        socket?.emit("message", jsonObject, MessageAckCallback(acknowledgement))
    }

    /**
     * A null or empty token returns at once. A new socket is built only while connected is false.
     * That includes a socket that is still handshaking, which is then torn down and replaced.
     */
    fun connect(token: String?, websocketOnly: Int) {
        if (TextUtils.isEmpty(token)) {
            Log.d("SOCKET MANAGER", "Token is empty")
            return
        }
        if (!connected) {
            val options = IO.Options()
            // The token and a fixed User-Agent marker travel as query parameters of the handshake
            // URL.
            options.query = "token=" + token + "&User-Agent=Mobile-Android"
            // forceNew makes IO.socket create a fresh manager instead of reusing one cached for
            // the same URL, so each call gets its own connection.
            options.forceNew = true
            // When isYesInteger(websocketOnly) holds, only the websocket transport is allowed, so
            // there is no polling fallback.
            if (isYesInteger(websocketOnly)) {
                options.transports = arrayOf("websocket")
            }
            // Detaches every listener from the previous socket and closes it first, so its late
            // events cannot reach the bus once it is replaced.
            if (socket != null) {
                socket?.off()
                socket?.disconnect()
            }
            socket = IO.socket(socketUrl, options)
            // Each handler below is registered before connect() at the end, so no early event is
            // missed.
            socket?.on("connect", object : Emitter.Listener {
                public override fun call(vararg args: Any?) {
                    connected = true
                    if (listener != null) {
                        listener?.onConnected()
                    }
                }
            })
            // Clearing the flag lets the next connect call build a new socket instead of returning
            // without doing anything.
            socket?.on("disconnect", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    connected = false
                }
            })
            // Like the other incoming handlers, this one parses only the first argument's string
            // form. A parse failure is logged and swallowed, so the listener stays registered for
            // later events. Missing or null arguments are ignored.
            socket?.on("online", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            Log.d("SOCKET MANAGER", "Online Event: " + args.get(0))
                            val onlineOfflineSocketEvent =
                                Gson().fromJson(
                                    args[0].toString(),
                                    OnlineOfflineSocketEvent::class.java
                                )
                            if (eventBus != null) eventBus?.send(onlineOfflineSocketEvent)
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            })
            socket?.on("message", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            Log.d("SOCKET MANAGER", "Message: " + args.get(0))
                            val messageSocketEvent =
                                Gson().fromJson(
                                    args[0].toString(),
                                    MessageSocketEvent::class.java
                                )
                            if (eventBus != null) eventBus?.send(messageSocketEvent)
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            })
            socket?.on("typing", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            Log.d("SOCKET MANAGER", "Typing: " + args.get(0))
                            val typingSocketEvent =
                                Gson().fromJson(
                                    args[0].toString(),
                                    TypingSocketEvent::class.java
                                )
                            if (eventBus != null) eventBus?.send(typingSocketEvent)
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            })
            socket?.on("conversation", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            Log.d("SOCKET MANAGER", "Conversation: " + args.get(0))
                            val conversationSocketEvent =
                                Gson().fromJson(
                                    args[0].toString(),
                                    ConversationSocketEvent::class.java
                                )
                            if (eventBus != null) eventBus?.send(conversationSocketEvent)
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            })
            socket?.on("togglePinChat", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            Log.d("SOCKET MANAGER", "TogglePinChat: ${args[0]}")
                            val togglePinChatSocketEvent = Gson().fromJson(
                                args[0].toString(),
                                TogglePinChatSocketEvent::class.java
                            )
                            if (eventBus != null) eventBus?.send(togglePinChatSocketEvent)
                        } catch (exception: Exception) {
                            ErrorLogger.logException(exception)
                        }
                    }
                }
            })
            // firstOrNull skips both an empty argument list and a null first argument. The parsed
            // event is sent as a nullable BaseSocketEvent.
            socket?.on("global") {
                it.firstOrNull()?.let { arg ->
                    try {
                        Log.v("SOCKET MANAGER", "Global: " + arg)
                        if (eventBus != null) eventBus?.send(Gson().fromJson(arg.toString(), GlobalSocketEvent::class.java) as BaseSocketEvent?)
                    } catch (exception: Exception) {
                        ErrorLogger.logException(exception)
                    }
                }
            }
            // A connection error is only printed to standard output. The connected flag is not
            // changed here.
            socket?.on("connect_error", object : Emitter.Listener {
                override fun call(vararg args: Any?) {
                    if (args.isNotEmpty() && args[0] != null) {
                        try {
                            System.out.println(args[0].toString())
                        } catch (e: java.lang.Exception) {
                            ErrorLogger.logException(e)
                        }
                    }
                }
            })
            // The handshake is asynchronous: connected becomes true only when the "connect"
            // handler runs later.
            socket?.connect()
        }
    }

    /**
     * Leaves the socket and its handlers in place. A later connect sees connected false, detaches
     * the handlers and replaces the socket.
     */
    fun disconnect() {
        // Clearing the flag before closing stops emit methods from using the socket while it shuts
        // down. A socket still connecting or reconnecting is closed as well. A second call has no
        // further effect.
        if (socket != null) {
            connected = false
            socket?.disconnect()
        }
    }

    /**
     * The payload is always built but is dropped silently when not connected. Nothing is queued
     * for later.
     */
    fun emitGlobalEvent(globalSocketEvent: GlobalSocketEvent) {
        val jsonObject = JSONObject()
        jsonObject.put("type", globalSocketEvent.type)
        jsonObject.put("context", globalSocketEvent.context)
        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting $globalSocketEvent event")
            socket?.emit("global", jsonObject)
        }
    }

    fun emitTogglePinChat(
        message: PinnedMessageDetails,
        type: String,
        conversationId: String,
        unpinUserId: Int?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        // A non-empty conversationId argument takes priority; otherwise the id stored on the
        // pinned message is used.
        if (conversationId.isNonEmptyString()) {
            jsonObject.put("_conversationId", conversationId)
        } else {
            jsonObject.put("_conversationId", message._conversationId)
        }
        // A null unpinUserId removes the key rather than sending a JSON null.
        jsonObject.put("unpinUserId", unpinUserId)
        val pinnedMessageDetailsObj = JSONObject()
        pinnedMessageDetailsObj.apply {
            put("_messageId", message._messageId)

            // Any type other than "pin" sends only the message id. For example, "unpin" yields
            // pinnedMessageDetails {"_messageId": …}, while "pin" sends the full message snapshot.
            if (type == "pin") {
                put("messageText", message.messageText)
                put("messageType", message.messageType)
                put("messageAttachmentType", message.messageAttachmentType?.replace(".", ""))
                put("messageAttachmentUrl", message.messageAttachmentUrl)
                put("messageTime", message.messageTime)
                // Sent as a string rather than a number.
                put("pinnedByUserId", message.pinnedByUserId.toString())
                put("pinnedByUserName", message.pinnedByUserName)
                put("title", message.title)
                put("imageUrl", message.imageUrl)
                put("description", message.description)
            }
        }
        jsonObject.put("pinnedMessageDetails", pinnedMessageDetailsObj)


        // The connected check guards only the log line. The emit below runs whenever a socket
        // exists, connected or not.
        if (connected) {
            Log.d("SOCKET MANAGER", "TogglePinChatSocketEvent: $jsonObject")
        }

        socket?.emit("togglePinChat", jsonObject)
    }

    /**
     * The caller chooses the action through type, and the message is identified only by its
     * conversation and message ids. The payload is dropped when not connected.
     */
    fun emitMessage(conversationId: String, messageId: String, type: String) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("_conversationId", conversationId)
        jsonObject.put("_messageId", messageId)

        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting $type event")
            socket?.emit("message", jsonObject)
        }
    }

    /**
     * Sends the typist's name with the conversation id. Like emitGlobalEvent and emitMessage, it
     * sends nothing while disconnected.
     */
    fun emitTyping(conversationId: String, userName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("_conversationId", conversationId)
        jsonObject.put("userName", userName)
        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting typing event")
            socket?.emit("typing", jsonObject)
        }
    }


    /**
     * Its onConnected is called from the socket's "connect" handler, each time a connection is
     * established.
     */
    interface ConnectionListener {
        fun onConnected()
    }

    /**
     * Parses the server's acknowledgement into a MessageSocketEvent and hands it straight to the
     * caller's listener, bypassing the Rx bus. An empty or null reply is ignored. On a parse
     * failure the error is logged and the listener is not called.
     */
    internal class MessageAckCallback(private val acknowledgement: MessageEventListener) : Ack {
        public override fun call(vararg args: Any?) {
            if (args.isNotEmpty() && args[0] != null) {
                try {
                    Log.d("SOCKET MANAGER", "Message: " + args.get(0))
                    val messageSocketEvent =
                        Gson().fromJson(
                            args[0].toString(),
                            MessageSocketEvent::class.java
                        )
                    acknowledgement.onMessageEvent(messageSocketEvent)
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }

    companion object {
        /**
         * Read from AppEnvironment on first access, which is the first socket build. Every later
         * connect reuses that value for the life of the process.
         */
        val socketUrl: String by lazy { AppEnvironment.chatSocketUrl }
    }
}
