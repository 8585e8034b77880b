package co.classplus.app.ui.livesession.ui.session.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatManager
import app.common.LiveSessionViewModel
import app.data.DelegatingApiService
import app.liveroom.ChatFragment
import app.liveroom.LiveSessionFragment
import app.liveroom.PollsFragment
import app.liveroom.RoomFragment
import app.liveroom.SettingsFragment
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity
import co.rios.aeqhq.R
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import io.reactivex.disposables.CompositeDisposable
import live.events.ClassEndedEvent
import live.events.PollCreatedEvent
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The live room: joins the live-class socket session (ChatManager) of PARAM_SESSION_ID as the
 * signed-in user, a tutor or a student, and leaves it when closed. Its panels share the room's
 * view model (LiveSessionViewModel): the polls panel shows the poll the session sends, the people
 * panel the session's participants, the chat panel the session's messages and sends the user's, a
 * student's trial card the session's course (its buy button opens the course); the room closes
 * when the class ends. The panels' emoji inputs
 * need the emoji set installed first.
 */
class LiveSessionActivity : BaseActivity() {
    companion object {
        const val PARAM_SESSION_ID = "PARAM_SESSION_ID"
        const val PARAM_IS_TUTOR = "PARAM_IS_TUTOR"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
    }

    @Inject
    lateinit var eventBus: CompositeDisposable
    @Inject
    lateinit var dataManager: DelegatingApiService
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    lateinit var chatManager: ChatManager
    lateinit var viewModel: LiveSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        EmojiManager.install(GoogleEmojiProvider())
        setContentView(R.layout.activity_live_session)
        viewModel = ViewModelProvider(this)[LiveSessionViewModel::class.java]
        val isTutor = intent.getBooleanExtra(PARAM_IS_TUTOR, false)
        viewModel.isTutor = isTutor
        viewModel.currentUser.id = dataManager.getCurrentUserId()
        chatManager = ChatManager.getInstance()
        chatManager.initSession(
            intent.getStringExtra(PARAM_SESSION_ID).orEmpty(), dataManager.getCurrentUserId(),
            dataManager.getOrgId().toString(), isTutor, if (isTutor) 0 else 1, dataManager.getName().orEmpty(),
            intent.getStringExtra(PARAM_BATCH_NAME).orEmpty(), dataManager.getUserName(), true
        )
        eventBus.add(chatManager.getEventBus().getEventFlow().subscribe { event ->
            when (event) {
                is PollCreatedEvent -> viewModel.setPollData(event.pollData)
                is ClassEndedEvent -> runOnUiThread { finish() }
            }
        })
        chatManager.initSocketConnection(true, true)
        val sessionId = intent.getStringExtra(PARAM_SESSION_ID)?.toIntOrNull()
        if (!isTutor && sessionId != null) {
            eventBus.add(dataManager.getLiveSessionCourse(dataManager.getUserName(), sessionId)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    viewModel.courseDetailsLiveData.value = it
                    supportFragmentManager.beginTransaction().add(R.id.trial_panel, LiveSessionFragment.newInstance()).commit()
                }, {}))
        }
        viewModel.mutableCourseDetailsLiveData.observe(this) { course ->
            course?.let { startActivity(Intent(this, OnlineBatchDetailActivity::class.java).putExtra("PARAM_COURSE_ID", it.id)) }
        }
        if (isTutor) findViewById<View>(R.id.tvSettings).apply { visibility = View.VISIBLE }.setOnClickListener { supportFragmentManager.beginTransaction().replace(R.id.settings_panel,
            SettingsFragment.newInstance(viewModel.getSessionMetaData().chat, viewModel.isNotificationSoundEnabled(), true, false, true, viewModel.getSessionMetaData().handRaise, 1, false)).commit() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.polls_panel, PollsFragment.newInstance(), PollsFragment.TAG)
                .add(R.id.people_panel, RoomFragment.newInstance())
                .add(R.id.chat_panel, ChatFragment.newInstance()).commit()
        }
    }

    override fun onDestroy() {
        eventBus.clear()
        chatManager.disconnectSocket()
        super.onDestroy()
    }
}
