/*
 * onCreate injects the presenter, builds the player and attaches the view, then asks the presenter
 * for a playable address for the content in the intent. The presenter answers through
 * showSignedUrl with a plain URL or through showDrmUrls with a Widevine manifest and licence. Both
 * answers end in the same play step. onDestroy detaches the presenter before releasing the player.
 */
package co.classplus.app.ui.common.offline.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;

import app.player.subscriber.OnlinePlayerView;
import app.player.subscriber.PlayerPresenterBase;
import co.classplus.app.data.model.jwplayer.DrmUrls;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Plays a video of the store or a course: asks the server for the video's signed URL (or its DRM
 * manifest and licence) and plays what it gets.
 */
public class OnlineExoPlayerActivity extends BaseActivity implements OnlinePlayerView {

    /**
     * The presenter is set by setter injection, so it is null until mActivityComponent.inject runs
     * in onCreate.
     */
    private PlayerPresenterBase<OnlinePlayerView> presenter;
    public SimpleExoPlayer player;

    /** Opens the player on this content; source tells where it was opened from, isPreview a free preview. */
    public static Intent createIntent(Context context, ContentBaseModel contentItem, int source, boolean isPreview) {
        // The content goes as a Gson JSON string and is parsed back with Gson in onCreate, so both
        // sides must use the same model class.
        return new Intent(context, OnlineExoPlayerActivity.class)
                .putExtra("PARAM_CONTENT", new com.google.gson.Gson().toJson(contentItem))
                .putExtra("PARAM_SOURCE", source)
                .putExtra("PARAM_IS_PREVIEW", isPreview);
    }

    @Inject
    public void setPresenter(PlayerPresenterBase<OnlinePlayerView> presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before presenter.attachView below, or the presenter field is still null.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_online_exo_player);
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView((SurfaceView) findViewById(R.id.sv_online_player));
        presenter.attachView(this);
        ContentBaseModel content = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("PARAM_CONTENT"), ContentBaseModel.class);
        // The presenter answers through showSignedUrl or showDrmUrls. Nothing plays if the extra
        // is missing and fromJson returns null.
        if (content != null) presenter.fetchSignedUrl(content.getUrl(), String.valueOf(content.getId()));
    }

    @Override
    public void showSignedUrl(String signedUrl) {
        // A null answer leaves the player idle; nothing is reported to the user.
        if (signedUrl == null) return;
        play(MediaItem.fromUri(signedUrl));
    }

    @Override
    public void showDrmUrls(DrmUrls drmUrls) {
        if (drmUrls == null) return;
        // The manifest is played with the Widevine scheme, and ExoPlayer fetches the licence from
        // the given licence URL.
        play(new MediaItem.Builder().setUri(drmUrls.getManifestUrl()).setDrmUuid(C.WIDEVINE_UUID)
                .setDrmLicenseUri(drmUrls.getLicenseUrl()).build());
    }

    private void play(MediaItem item) {
        player.setMediaItem(item);
        player.prepare();
        // Playback starts once the player is prepared, whichever of the two callbacks set the
        // media item.
        player.setPlayWhenReady(true);
    }

    @Override
    public void showIpAddress(JsonObject response, HashMap<String, Object> props) {
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops any late presenter callback from calling play on a released
        // player.
        presenter.onDetach();
        player.release();
        super.onDestroy();
    }
}
