/*
 * Holds the shared HMS SDK handle and the local tutor's session flags, and pushes those flags to
 * the room. Each post method updates one flag, mutes or unmutes the matching local track where
 * there is one, republishes the whole flag set as JSON peer metadata through updateTutorMeta, and
 * then broadcasts an event whose type is the new status and whose body is empty. Chat messages and
 * poll submissions go through ChatManager when native chat is on, and otherwise through the SDK as
 * broadcast or group messages. setSdk must be called before anything reaches the room, because
 * every SDK call is null-safe and is silently skipped while the handle is null.
 */
package app.livechat.events

import app.chat.ChatManager
import app.util.Logger
import co.classplus.app.data.model.livesession.HandRaiseMessage
import co.classplus.app.data.model.livesession.Messages
import co.classplus.app.data.model.livesession.SendNewMessage
import co.classplus.app.data.model.livesession.SubmitPollData
import co.classplus.app.data.model.hms.HMSMetaData
import co.classplus.app.ui.livesession.ui.session.HandRaiseStatus
import com.google.gson.Gson
import app.livesession.model.MessageType
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole

object LiveChatNEvents {
    private var hmsSdk: HMSSDK? = null
    /**
     * Picks the route for sendChatMessage and submitPoll: true sends through ChatManager and
     * leaves the SDK out entirely.
     */
    private var useNativeChat = false

    /**
     * The flags below store the negative form (disabled, muted), except handRaiseEnabled;
     * updateTutorMeta turns each one into its status string.
     */
    private var chatDisabled = false
    private var videoDisabled = false
    private var micMuted = false
    private var handRaiseEnabled = false
    private var metaFlag = false

    fun getSdk(): HMSSDK? {
        return hmsSdk
    }

    fun setSdk(sdk: HMSSDK?) {
        this.hmsSdk = sdk
    }

    fun setNativeChat(isEnabled: Boolean) {
        useNativeChat = isEnabled
    }

    fun isChatDisabled(): Boolean {
        return chatDisabled
    }

    /**
     * The arguments are stored as given, so true for audio means the mic is muted and true for
     * chat means chat is disabled. For example, (true, false, false, true, false) publishes
     * TUTOR_MIC_MUTED, TUTOR_VIDEO_ENABLED, CHAT_ENABLED and HANDRAISE_ENABLED.
     */
    fun setUserMetaData(audio: Boolean, video: Boolean, chat: Boolean, handRaise: Boolean, isJoinedFromPortal: Boolean) {
        Logger.info("LiveChatNEvents", "setUserMetaData: ")
        chatDisabled = chat
        micMuted = audio
        videoDisabled = video
        handRaiseEnabled = handRaise
        metaFlag = isJoinedFromPortal
        updateTutorMeta()
    }

    /**
     * Builds every field from the current flags, so each call republishes the full state rather
     * than a single change.
     */
    fun updateTutorMeta() {
        Logger.info("LiveChatNEvents", "updateTutorMeta: ")
        val audio = if (!micMuted) "TUTOR_MIC_UNMUTED" else "TUTOR_MIC_MUTED"
        val video = if (!videoDisabled) "TUTOR_VIDEO_ENABLED" else "TUTOR_VIDEO_DISABLED"
        val chat = if (!chatDisabled) "CHAT_ENABLED" else "CHAT_DISABLED"
        val hr = if (handRaiseEnabled) "HANDRAISE_ENABLED" else  "HANDRAISE_DISABLED"
        // deviceName is fixed to "android" and isJoinedFromPortal comes from metaFlag.
        val hmsMetaData = HMSMetaData(chat, tutorMicStatus =  audio, tutorVideoStatus = video, handRaiseStatus = hr, deviceName = "android", isJoinedFromPortal = metaFlag)
        // Both callbacks are empty, so a failed metadata change is neither logged nor retried.
        hmsSdk?.changeMetadata(Gson().toJson(hmsMetaData),object :HMSActionResultListener{
            override fun onError(error: HMSException) { }

            override fun onSuccess() {}
        })
    }

    fun reset() {
        hmsSdk = null
        useNativeChat = false
        chatDisabled = false
        videoDisabled = false
        micMuted = false
    }

    fun endLiveSession() {
        // The body is empty and the event is carried only in the message type.
        hmsSdk?.sendBroadcastMessage("", "END_LIVE_SESSION", object :
            HMSMessageResultListener {
            override fun onError(error: HMSException) {
                Logger.error("LiveChatNEvents", error.message)
            }

            override fun onSuccess(hmsMessage: HMSMessage) {
                Logger.info("LiveChatNEvents", "end live session sent")
            }
        })
    }

    fun sendChatMessage(message: Messages, isTutorMode: Boolean, sendToAll: Boolean) {
        if (useNativeChat) {
            ChatManager.getInstance().sendChatMessage(message.message)
        } else {
            // Tutor roles are matched by the exact name "tutor". When there is no SDK or no such
            // role, the list is empty, which forces the broadcast branch below.
            val tutorList = hmsSdk?.roles?.filter { it.name == "tutor" } ?: arrayListOf<HMSRole>()
            val resultListener = object: HMSMessageResultListener {
                override fun onError(error: HMSException) {
                    Logger.error("LiveChatNEvents", error.message)
                }

                // The confirmed payload is parsed back as SendNewMessage and added to ChatManager
                // as an outgoing message. As a result, the sender sees their message locally only
                // after the SDK reports success.
                override fun onSuccess(hmsMessage: HMSMessage) {
                    val chatMessage = Gson().fromJson(hmsMessage.message, SendNewMessage::class.java)
                    ChatManager.getInstance().addMessage(Messages(
                        chatMessage.user.name, chatMessage.message,chatMessage.sent_at,
                        MessageType.OUTGOING_MESSAGE.ordinal, chatMessage.user.id.toString(), false, chatMessage.user.imageUrl
                    ))
                }
            }

            // A group send needs all three conditions. For example, isTutorMode=true and
            // sendToAll=false with no "tutor" role still broadcasts to everyone.
            if (isTutorMode && tutorList.isNotEmpty() && !sendToAll) {
                hmsSdk?.sendGroupMessage(ChatManager.getInstance().buildSendMessageJson(message.message, isTutorMode), "CHAT", tutorList, resultListener)
            } else {
                hmsSdk?.sendBroadcastMessage(ChatManager.getInstance().buildSendMessageJson(message.message, isTutorMode), "CHAT", resultListener)
            }
        }
    }

    fun submitPoll(poll: SubmitPollData) {
        if (useNativeChat) {
            ChatManager.getInstance().submitPoll(poll)
        } else {
            // The message type becomes "POLL_SUBMITTED" and the body is the poll serialized with
            // Gson.
            hmsSdk?.sendBroadcastMessage(Gson().toJson(poll), "poll_submitted".uppercase(), object :
                HMSMessageResultListener {
                override fun onError(error: HMSException) {
                    Logger.error("LiveChatNEvents", error.message)
                }

                override fun onSuccess(hmsMessage: HMSMessage) {
                    Logger.info("LiveChatNEvents", "poll submit success")
                }
            })
        }
    }

    fun postTutorAudioStatus(isTutorMicEnabled: Boolean) {
        Logger.info("LiveChatNEvents", "postTutorAudioStatus: ")
        // The flag is set before updateTutorMeta runs, so the published metadata already shows the
        // new mic state.
        micMuted = !isTutorMicEnabled
        val event = if(isTutorMicEnabled) {
            hmsSdk?.localPeer?.audioTrack?.setMute(false)
            "TUTOR_MIC_UNMUTED"
        } else {
            hmsSdk?.localPeer?.audioTrack?.setMute(true)
            "TUTOR_MIC_MUTED"
        }
        // The order is: flag, then local track, then metadata, then broadcast event. Peers
        // therefore get both the stored metadata and a one-off event.
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", event, object :
            HMSMessageResultListener {
            override fun onError(error: HMSException) {
                Logger.error("LiveChatNEvents", error.message)
            }

            override fun onSuccess(hmsMessage: HMSMessage) {
                Logger.info("LiveChatNEvents", "poll submit success")
            }
        })

    }

    fun postParticipantChatFeatureStatus(isParticipantChatEnabled: Boolean) {
        Logger.info("LiveChatNEvents", "postParticipantChatFeatureStatus: ")
        // Inverts the argument into the disabled-form flag. Passing false stores chatDisabled=true
        // and broadcasts CHAT_DISABLED.
        chatDisabled = !isParticipantChatEnabled
        val event = if(isParticipantChatEnabled) {
            "CHAT_ENABLED"
        } else {
            "CHAT_DISABLED"
        }
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", event, object :
            HMSMessageResultListener {
            override fun onError(error: HMSException) {
                Logger.error("LiveChatNEvents", error.message)
            }

            override fun onSuccess(hmsMessage: HMSMessage) {
                Logger.info("LiveChatNEvents", "poll submit success")
            }
        })

    }

    fun postTutorVideoStatus(enabled: Boolean) {
        Logger.info("LiveChatNEvents", "postTutorVideoStatus: ")
        // Same sequence as the mic path, but it applies to the local video track and the video
        // status strings.
        videoDisabled = !enabled
        val event = if(enabled) {
            hmsSdk?.localPeer?.videoTrack?.setMute(false)
            Logger.info("LiveChatNEvents", "video camera enabled")
            "TUTOR_VIDEO_ENABLED"
        } else {
            hmsSdk?.localPeer?.videoTrack?.setMute(true)
            Logger.info("LiveChatNEvents", "video camera disabled")
            "TUTOR_VIDEO_DISABLED"
        }
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", event, object :
            HMSMessageResultListener {
            override fun onError(error: HMSException) {
                Logger.error("LiveChatNEvents", error.message)
            }

            override fun onSuccess(hmsMessage: HMSMessage) {
                Logger.info("LiveChatNEvents", "poll submit success")
            }
        })
    }

    /**
     * Unlike the other post methods, this one only republishes metadata and sends no broadcast
     * event.
     */
    fun postTutorHandRaiseStatus(isEnabled: Boolean) {
        Logger.info("LiveChatNEvents", "postTutorHandRaiseStatus: isEnabled: $isEnabled")
        handRaiseEnabled = isEnabled
        updateTutorMeta()
    }

    fun sendHandraiseMessage(handRaiseMessage: HandRaiseMessage, peerToSend: HMSPeer) {
        Logger.info("LiveChatNEvents", "sendHandraiseMessage: message: ${handRaiseMessage.message}; id: ${handRaiseMessage.userId}")
        // Nothing is sent when the message is null. Otherwise the full HandRaiseMessage goes as
        // JSON to the single given peer, and the type is always the HR_REQ_REJ name.
        if (handRaiseMessage.message != null) {
            val status : String = HandRaiseStatus.HR_REQ_REJ.name
            hmsSdk?.sendDirectMessage(Gson().toJson(handRaiseMessage), status, peerToSend, object : HMSMessageResultListener {
                // Errors are logged at info level only and are not passed back to the caller.
                override fun onError(error: HMSException) {
                    Logger.info("LiveChatNEvents", "sendBroadcastMessage: onError: ")
                }

                override fun onSuccess(hmsMessage: HMSMessage) {
                    Logger.info("LiveChatNEvents", "sendBroadcastMessage: onSuccess: ")
                }
            })
        }
    }
}
