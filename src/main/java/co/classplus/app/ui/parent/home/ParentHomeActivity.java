package co.classplus.app.ui.parent.home;

import app.ui.home.BaseHomeActivity;

/** The parent's home screen, where login lands a parent; the DI graph injects it (AppComponent.inject). */
public class ParentHomeActivity extends BaseHomeActivity {
}
