package co.classplus.app.data.model.hms

import co.classplus.app.data.model.livesession.CreatedPollData

/**
 * The room metadata of a live session: the tutor's chat, mic, video and hand-raise states as the
 * tutor publishes them (LiveChatNEvents); "poll_created" carries it with the new poll.
 */
class HMSMetaData(
    val chatStatus: String? = null,
    val tutorMicStatus: String? = null,
    val tutorVideoStatus: String? = null,
    val handRaiseStatus: String? = null,
    val deviceName: String? = null,
    val isJoinedFromPortal: Boolean = false,
    val poll: CreatedPollData? = null
)
