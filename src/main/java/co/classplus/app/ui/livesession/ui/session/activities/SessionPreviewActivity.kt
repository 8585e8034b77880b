/*
 * Shows a pre-join screen for a live session and hands off to the live room once a join succeeds.
 * onCreate gives the view model the session key from the intent and the current user id, then
 * observes three results: either join response opens the room, and an error shows its message. The
 * start button sends the join with the optional ParamList extra. openRoom reads that same extra
 * again to choose which id to pass on, then finishes this screen, so going back from the room does
 * not return here.
 */
package co.classplus.app.ui.livesession.ui.session.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.common.JoinHmsSessionViewModel
import app.data.DelegatingApiService
import app.ui.binding.SessionPreviewBinding
import co.classplus.app.data.model.common.deeplink.ParamList
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.utils.AppConstants
import javax.inject.Inject

/**
 * Before a live session: joining it (JoinHmsSessionViewModel) as the signed-in user, then the live
 * room (LiveSessionActivity) opens on the session (a link's session id, else the session key) in the
 * user's role; a failed join shows the server's message. The
 * preview's start button joins, its back link closes the screen.
 */
class SessionPreviewActivity : BaseActivity() {
    companion object {
        const val PARAM_SESSION_KEY = "PARAM_SESSION_KEY"
        const val PARAM_PARAM_LIST = "PARAM_PARAM_LIST"
    }

    @Inject
    lateinit var dataManager: DelegatingApiService

    lateinit var viewModel: JoinHmsSessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        val binding = SessionPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, presenterProvider).get(JoinHmsSessionViewModel::class.java)
        // A missing extra becomes an empty key rather than null. openRoom also falls back to this
        // key when no ParamList session id exists.
        viewModel.sessionKey = intent.getStringExtra(PARAM_SESSION_KEY).orEmpty()
        viewModel.userId = dataManager.getCurrentUserId()
        // Both response versions lead to the same room; only the arrival of a value matters, and
        // its payload is not read.
        viewModel.sessionResponse.observe(this) { openRoom() }
        viewModel.sessionResponseV3.observe(this) { openRoom() }
        viewModel.errorResponse.observe(this) { showError(it.getMessage()) }
        binding.startSession.setOnClickListener {
            viewModel.joinSession(intent.getSerializableExtra(PARAM_PARAM_LIST) as? ParamList)
        }
        binding.tvGoBack.setOnClickListener { finish() }
    }

    private fun openRoom() {
        viewModel.joined = true
        val paramList = intent.getSerializableExtra(PARAM_PARAM_LIST) as? ParamList
        // For example, a ParamList with sessionId 42 sends "42", while no ParamList or no id sends
        // the session key. The tutor flag is true only when tutorCount equals the TUTOR user type
        // value.
        startActivity(Intent(this, LiveSessionActivity::class.java)
            .putExtra(LiveSessionActivity.PARAM_SESSION_ID, paramList?.sessionId?.toString() ?: viewModel.sessionKey)
            .putExtra(LiveSessionActivity.PARAM_IS_TUTOR, dataManager.tutorCount == AppConstants.UserType.TUTOR.value))
        finish()
    }
}
