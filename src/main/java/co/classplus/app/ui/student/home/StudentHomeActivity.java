package co.classplus.app.ui.student.home;

import app.ui.home.BaseHomeActivity;

/** The student's home screen, where login lands a student; the DI graph injects it (AppComponent.inject). */
public class StudentHomeActivity extends BaseHomeActivity {
}
