package co.classplus.app.ui.common.offline.player;

import android.content.Context;
import android.content.Intent;

import app.player.subscriber.OnlinePlayerView;
import app.player.subscriber.PlayerPresenterBase;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.base.BaseActivity;

import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class OnlineExoPlayerActivity extends BaseActivity {

    private PlayerPresenterBase<OnlinePlayerView> presenter;

    /** Opens the player on this content; source tells where it was opened from, isPreview a free preview. */
    public static Intent createIntent(Context context, ContentBaseModel contentItem, int source, boolean isPreview) {
        return new Intent(context, OnlineExoPlayerActivity.class)
                .putExtra("PARAM_CONTENT", new com.google.gson.Gson().toJson(contentItem))
                .putExtra("PARAM_SOURCE", source)
                .putExtra("PARAM_IS_PREVIEW", isPreview);
    }

    @Inject
    public void setPresenter(PlayerPresenterBase<OnlinePlayerView> presenter) {
        this.presenter = presenter;
    }
}
