/*
 * Loads the network config once and hands itself to AppEnvironment when constructed. init prefers
 * a config saved as JSON in app-private storage and otherwise decrypts and parses a bundled raw
 * resource. saveConfig writes the file that init reads, and deleteConfigFile removes it so a later
 * load falls back to the default.
 */
package app.config

import android.app.Application
import android.content.Context
import co.classplus.app.ClassplusApplication
import co.rios.aeqhq.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.AesDecryptor
import app.util.Logger
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnvironmentManager @Inject constructor(private val appContext: Application) {

    companion object {
        private val TAG = EnvironmentManager::class.java.simpleName

        // Switching between environments is always disabled.
        fun isSwitchingAllowed(application: Application): Boolean = false
    }

    private val fileName = "network_config.txt"
    lateinit var completeConfig: BaseConfig
    lateinit var currentConfig: EnvConfig

    /**
     * Runs on construction, so AppEnvironment is bound before init is called; the cast throws if
     * the Application is not a ClassplusApplication.
     */
    init {
        Logger.verbose(TAG, "ENV: Object created = $this")
        AppEnvironment.init((appContext as ClassplusApplication), this)
    }

    fun deleteConfigFile(): Boolean = appContext.deleteFile(fileName)

    /**
     * Reads the raw resource 1024 chars at a time, decrypts the whole text, and parses it to a
     * JsonObject and then to BaseConfig. It then replaces orgCode and orgId with the string
     * resources.
     */
    private fun loadDefaultConfig(application: ClassplusApplication): BaseConfig {
        val inputStream: InputStream = application.resources.openRawResource(R.raw.network_config_default)
        val writer: Writer = StringWriter()
        val buffer = CharArray(1024)
        inputStream.use { `is` ->
            val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        }

        val responseData = writer.toString()
        val decryptedString = AesDecryptor.decryptString(responseData)
        val gsonOb = Gson()
        val defaultConfig = gsonOb.fromJson(gsonOb.fromJson(decryptedString, JsonObject::class.java), BaseConfig::class.java)
        defaultConfig.orgCode = application.getString(R.string.classplus_org_code)
        defaultConfig.orgId = application.getString(R.string.classplus_org_id)

        return defaultConfig
    }

    private fun loadSavedConfig(application: ClassplusApplication): BaseConfig? {
        // Returns null when the file is absent, so init uses the default; the saved file is plain
        // JSON and is not decrypted.
        if (application.fileList().contains(fileName)) {
            val it: InputStream = application.openFileInput(fileName)
            val streamReader = InputStreamReader(it, Charsets.UTF_8)
            val itText = streamReader.buffered(8 * 1024).readText()
            return Gson().fromJson(itText, BaseConfig::class.java)
        }
        return null
    }

    fun init() {
        val app = (appContext as ClassplusApplication)
        // Idempotent: once both fields are set, later calls keep them and only log.
        if (::completeConfig.isInitialized && ::currentConfig.isInitialized) {
            Logger.verbose(TAG, "ENV: Already initialised with\n" + currentConfig.toString())
        } else {
            completeConfig = loadSavedConfig(app) ?: loadDefaultConfig(app)
            currentConfig = completeConfig.selectedConfig
            Logger.verbose(TAG, "ENV: Initialised with\n" + currentConfig.toString())
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier file. The in-memory fields are not changed, and init on
     * this instance will not reload, so the saved config takes effect only when a fresh instance
     * runs init.
     */
    fun saveConfig(completeConfig: BaseConfig) {
        val configData = Gson().toJson(completeConfig)
        appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(configData.toByteArray(Charsets.UTF_8))
        }
    }
}
