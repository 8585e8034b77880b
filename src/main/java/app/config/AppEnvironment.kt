/*
 * Resolves the base URLs, app id and organisation identifiers that the app's clients use. Each URL
 * getter asks EnvironmentManager.isSwitchingAllowed, which always returns false. So every getter
 * takes its else branch and maps a placeholder host onto serverUrl through local, and none of them
 * reads the per-environment configs. The object holds the application and EnvironmentManager
 * passed to init, which the EnvironmentManager constructor calls, so no getter may run before an
 * EnvironmentManager exists.
 */
package app.config

import android.annotation.SuppressLint
import co.classplus.app.ClassplusApplication
import co.rios.aeqhq.R
import android.util.Base64

object AppEnvironment {

    /**
     * Set only by init; any getter that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var application: ClassplusApplication
    lateinit var environment: EnvironmentManager

    fun init(application: ClassplusApplication, environment: EnvironmentManager) {
        this.application = application
        this.environment = environment
    }

    /**
     * The one setting for where the app's server is: the system property `app.server` (default the
     * stand-in server on this machine, http://127.0.0.1:8089/). Every client and socket goes there.
     */
    val serverUrl: String
        get() = System.getProperty("app.server") ?: "http://127.0.0.1:8089/"

    /** The placeholder host's URL moved onto [serverUrl], keeping its trailing slash or none. */
    private fun local(placeholder: String): String =
        serverUrl.trimEnd('/') + if (placeholder.endsWith("/")) "/" else ""

    val apiBaseUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.baseUrl else local("https://api.learnhub.example/")

    val chatApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.chatUrl else local("https://chatapi.learnhub.example/")

    val cmsUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.cmsBaseUrl else local("https://cms-gcp.learnhub.example/")

    val chatSocketUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.chatSocketUrl else local("https://chatsocket.learnhub.example")

    val eventApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.newTrackerUrl else local("https://event-api.learnhub.example/")

    val secondaryApiUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) {
            val selectedConfig = environment.currentConfig
            val camsUrl = selectedConfig.camsUrl
            camsUrl
        } else {
            local("https://api.learnhub.example/")
        }

    val liveSocketUrl: String
        get() = if (EnvironmentManager.isSwitchingAllowed(application)) environment.currentConfig.amsChatSocketUrl else local("https://livesocket.streamhub.example")

    /**
     * Decoded from a Base64 string resource on every read; decode throws IllegalArgumentException
     * if the resource is not valid Base64.
     */
    val appId: String
        get() = String(Base64.decode(application.getString(R.string.classplus_app_id), Base64.DEFAULT))

    /**
     * Always the string resource here, since switching is never allowed, so completeConfig is not
     * touched.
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
