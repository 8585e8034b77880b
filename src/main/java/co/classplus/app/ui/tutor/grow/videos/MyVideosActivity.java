package co.classplus.app.ui.tutor.grow.videos;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class MyVideosActivity extends BaseActivity {
}
