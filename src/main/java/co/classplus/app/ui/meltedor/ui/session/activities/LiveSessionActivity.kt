package co.classplus.app.ui.meltedor.ui.session.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatManager
import app.common.LiveSessionViewModel
import app.data.DelegatingApiService
import app.liveroom.PollsFragment
import co.classplus.app.ui.base.BaseActivity
import co.rios.aeqhq.R
import io.reactivex.disposables.CompositeDisposable
import live.events.ClassEndedEvent
import live.events.PollCreatedEvent
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The live room: joins the live-class socket session (ChatManager) of PARAM_SESSION_ID as the
 * signed-in user, a tutor or a student, and leaves it when closed. Its panels share the room's
 * view model (LiveSessionViewModel): the polls panel shows the poll the session sends; the room
 * closes when the class ends.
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
        setContentView(R.layout.activity_live_session)
        viewModel = ViewModelProvider(this)[LiveSessionViewModel::class.java]
        val isTutor = intent.getBooleanExtra(PARAM_IS_TUTOR, false)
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
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.polls_panel, PollsFragment.newInstance(), PollsFragment.TAG).commit()
        }
    }

    override fun onDestroy() {
        eventBus.clear()
        chatManager.disconnectSocket()
        super.onDestroy()
    }
}
