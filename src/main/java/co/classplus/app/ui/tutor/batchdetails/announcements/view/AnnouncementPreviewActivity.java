package co.classplus.app.ui.tutor.batchdetails.announcements.view;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AnnouncementPreviewActivity extends BaseActivity {
}
