package co.classplus.app.ui.tutor.grow;

import app.course.CourseScreenRig;

/** The grow screens' tests' shared set-up: the course screens' rig, signed in as "token-1". */
public abstract class GrowTestServer extends CourseScreenRig {

    protected GrowTestServer() {
        // Every grow test signs in with token-1.
        super("token-1");
    }
}
