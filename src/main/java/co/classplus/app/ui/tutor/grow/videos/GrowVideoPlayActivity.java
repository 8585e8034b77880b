package co.classplus.app.ui.tutor.grow.videos;

import android.content.Context;
import android.content.Intent;

import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel;
import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject); plays one of the user's marketing videos. */
public class GrowVideoPlayActivity extends BaseActivity {

    /** The video to play and the screen that opened it. */
    public static Intent createIntent(Context context, MyVideoTemplateModel video, String sourceScreen) {
        return new Intent(context, GrowVideoPlayActivity.class)
                .putExtra("PARAM_VIDEO", video)
                .putExtra("PARAM_SOURCE_SCREEN", sourceScreen);
    }
}
