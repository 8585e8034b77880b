package co.classplus.app.ui.tutor.batchdetails.resources.playvideo;

import app.data.DelegatingApiService;
import co.classplus.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import javax.inject.Inject;

/**
 * The YouTube player that content, live-class and course-update lists open with the same extras as the
 * resources list's (PARAM_VIDEO_ID, PARAM_SOURCE, PARAM_SOURCE_ID): it is that player.
 */
public class PlayVideoActivity extends YTPlayerActivity {
    /**
     * Dagger member injection needs this field to be non-private.
     */
    @Inject
    public DelegatingApiService apiService;
}
