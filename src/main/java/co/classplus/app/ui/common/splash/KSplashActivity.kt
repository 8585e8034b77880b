package co.classplus.app.ui.common.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.rios.aeqhq.R

/** The launcher: shows the splash screen while the start-up data loads. */
class KSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
