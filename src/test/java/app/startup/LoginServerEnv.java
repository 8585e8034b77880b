package app.startup;

import app.homework.HomeworkServerEnv;
import co.classplus.app.ui.base.BaseDelegate;

/**
 * The login screens' data layer as the app's graph builds it (preferences, the app's Retrofit
 * client, the view models' shared delegate), signed out and pointed at the stand-in server.
 * Login keeps no offline content: any call to the content store fails the test.
 */
final class LoginServerEnv extends HomeworkServerEnv {
    /**
     * Built once per environment instance, so every view model a test creates shares this one
     * delegate.
     */
    final BaseDelegate base = delegate();

    LoginServerEnv() {
        super(untouchedContent());
    }
}
