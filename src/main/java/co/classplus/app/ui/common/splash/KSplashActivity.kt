/*
 * Chains the start-up calls through StartupViewModel's LiveData, and each observer starts the next
 * call only when its own call ends: org details, org settings, user details, bottom tabs, then
 * home cards. The chain begins with the single fetchOrgDetails at the end of onCreate, after every
 * observer is registered. Errors on the org or user steps raise one blocking retry dialog. The
 * tabs and cards steps go on after any end state, so a failure there still reaches the home
 * screen. The last step picks a home by role and clears the task.
 */
package co.classplus.app.ui.common.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.startup.StartupViewModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.common.loginV2.LoginLandingActivity
import co.classplus.app.ui.parent.home.ParentHomeActivity
import co.classplus.app.ui.student.home.StudentHomeActivity
import co.classplus.app.ui.tutor.home.HomeActivity
import co.rios.aeqhq.R

/**
 * The launcher: shows the splash screen while the start-up data loads (StartupViewModel): the
 * organisation's details and settings, then, for a signed-in user, the user's details, the home
 * tabs and the home cards, and opens the user's home; a signed-out user goes to the login landing.
 */
class KSplashActivity : BaseActivity() {

    private lateinit var viewModel: StartupViewModel
    /**
     * At most one retry dialog is kept; a new error dismisses the old one before showing its own.
     */
    private var retryDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.inject(this)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProvider(this, presenterProvider)[StartupViewModel::class.java]

        viewModel.getOrgDetailsLiveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    val org = resource.data?.getOrgDetailsData()?.getOrganizationDetails()
                    // Login, sign-up and the home screens read the org from the preferences.
                    org?.let { dataManager.setOrgId(it.orgId); dataManager.setOrgCode(it.orgCode) }
                    // If the response carries no organisation, the id and code already in the
                    // preferences are used instead.
                    viewModel.fetchOrgSettings(this, org?.orgId ?: dataManager.getOrgId(),
                        org?.orgCode ?: dataManager.getOrgCode())
                }
                ResourceStatus.ERROR -> offerRetry("API_ORG_DETAILS")
                else -> {}
            }
        }
        viewModel.getOrgSettingsLiveData().observe(this) { resource ->
            when {
                resource.status == ResourceStatus.LOADING -> {}
                // A settings error retries from org details, the start of the chain, because its
                // tag is not API_USER_DETAILS.
                resource.status == ResourceStatus.ERROR -> offerRetry("API_ORG_DETAILS")
                viewModel.isLoggedIn -> viewModel.fetchUserDetails()
                else -> open(Intent(this, LoginLandingActivity::class.java))
            }
        }
        viewModel.getUserDetailsLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) viewModel.fetchBottomTabs()
            else if (resource.status != ResourceStatus.LOADING) offerRetry("API_USER_DETAILS")
        }
        // Tabs are not checked for success; any end state moves on to the cards.
        viewModel.getBottomTabsLiveData().observe(this) { resource ->
            if (resource.status != ResourceStatus.LOADING) viewModel.fetchHomeCards(HOME_CARDS_QUERY)
        }
        viewModel.getCardsLiveData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) dataManager.saveHomeCards(resource.data)
            // Cards are saved only on success, but the home opens on an error too, just without
            // freshly saved cards.
            if (resource.status != ResourceStatus.LOADING) openHome()
        }
        // Registering every observer first means no step's result can arrive before its observer
        // exists.
        viewModel.fetchOrgDetails()
    }

    /** A failed call: the user-details retry goes to the view model; the org details reload here. */
    private fun offerRetry(tag: String) {
        retryDialog?.dismiss()
        retryDialog = AlertDialog.Builder(this)
            .setMessage(R.string.error_occurred_please_try_again)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { _, _ ->
                if (tag == "API_USER_DETAILS") viewModel.showDialog(null, tag) else viewModel.fetchOrgDetails()
            }
            .show()
    }

    private fun openHome() {
        // Student is checked before parent; everyone else, tutors included, gets the tutor home.
        val intent = when {
            viewModel.isStudent() -> Intent(this, StudentHomeActivity::class.java)
            viewModel.isParent() -> Intent(this, ParentHomeActivity::class.java)
            else -> Intent(this, HomeActivity::class.java)
        }
        open(intent)
    }

    /** The next screen replaces the splash, so Back does not return to it. */
    private fun open(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        /** The home feed's cards list: each card's kind, the query for its content and its cache key. */
        const val HOME_CARDS_QUERY = "query homeCards(\$token: String!, \$studentId: String) {\n" +
            "  withAuth(token: \$token) {\n    cards(studentId: \$studentId) {\n      type\n      query\n      cacheKey\n    }\n  }\n}"
    }
}
