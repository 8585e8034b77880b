package app.notification;

import app.homework.HomeworkServerEnv;

/**
 * The notices tests' set-up: the stand-in server, the app's own data manager pointed at it and
 * signed in, and views that record the calls their presenter makes.
 */
public final class NoticesEnv extends HomeworkServerEnv {

    /**
     * The user name holds token-14, which requests send as x-access-token.
     */
    public NoticesEnv() {
        dataManager.setUserName("token-14");
    }
}
