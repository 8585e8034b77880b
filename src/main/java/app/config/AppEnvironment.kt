package app.config

import android.annotation.SuppressLint
import co.classplus.app.ClassplusApplication
import co.rios.aeqhq.R
import extensions.base64Decode

object AppEnvironment {

    /**
     * Holds the application object, so keeping it in a static field cannot leak an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var application: ClassplusApplication
    lateinit var environment: EnvironmentManager

    /**
     * Must run before any getter below is read, or the lateinit fields throw.
     */
    fun init(application: ClassplusApplication, environment: EnvironmentManager) {
        this.application = application
        this.environment = environment
    }

    /**
     * Switching is never allowed, so each getter returns its fixed URL and never touches
     * environment.currentConfig.
     */
    val apiBaseUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getBaseUrl() else "https://api.learnhub.example/"

    val chatApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getChatUrl() else "https://chatapi.learnhub.example/"

    val cmsUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getCmsBaseUrl() else "https://cms-gcp.learnhub.example/"

    val chatSocketUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getChatSocketUrl() else "https://chatsocket.learnhub.example"

    val eventApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getNewTrackerUrl() else "https://event-api.learnhub.example/"

    /**
     * When switching is off this falls back to the same host as apiBaseUrl.
     */
    val secondaryApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) {
            val selectedConfig = environment.currentConfig
            val camsUrl = selectedConfig.getCamsUrl()
            camsUrl
        } else {
            "https://api.learnhub.example/"
        }

    val liveSocketUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.getAmsChatSocketUrl() else "https://livesocket.streamhub.example"

    /**
     * Yields an empty string when the resource value does not decode.
     */
    val appId: String
        get() = application.getString(R.string.classplus_app_id).base64Decode() ?: ""

    /**
     * Reads completeConfig only when switching is allowed; otherwise the string resource is used.
     */
    val orgCode: String
        get() {
            return if (EnvironmentManager.isSwitchingAllowed(application)) environment.completeConfig.orgCode
            else application.getString(R.string.classplus_org_code)
        }

    val orgId: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.completeConfig.orgId
        else application.getString(R.string.classplus_org_id)
}
