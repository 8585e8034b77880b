/*
 * onCreate builds an ExoPlayer, points it at the layout's surface view, and starts playing the
 * DownloadEntity carried in the intent. onDestroy releases the player. The player exists only
 * between these two calls.
 */
package co.classplus.app.ui.common.offline.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;

import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import content.DownloadEntity;

/** Plays a video kept as a download entity: its downloaded file when there is one, else its URL. */
public class ExoPlayerActivity extends BaseActivity {
    public SimpleExoPlayer player;

    /**
     * The entity travels as a Serializable extra. onCreate reads back only PARAM_CONTENT; the
     * source and watermark extras are only written here.
     */
    public static Intent buildIntent(Context context, DownloadEntity entity, int source, Integer isWatermarkImg) {
        return new Intent(context, ExoPlayerActivity.class).putExtra("PARAM_CONTENT", entity)
                .putExtra("PARAM_SOURCE", source).putExtra("PARAM_IS_WATERMARK_IMG", isWatermarkImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exo_player);
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView((SurfaceView) findViewById(R.id.sv_online_player));
        DownloadEntity entity = (DownloadEntity) getIntent().getSerializableExtra("PARAM_CONTENT");
        // Here the local path is used unless it is null or "-1". For example, an entity whose
        // localPath is "-1" streams from its url instead.
        String source = entity.getLocalPath() != null && !"-1".equals(entity.getLocalPath()) ? entity.getLocalPath() : entity.url;
        player.setMediaItem(MediaItem.fromUri(source));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // Releasing before super frees the player's decoders and surface while the activity is
        // still valid.
        player.release();
        super.onDestroy();
    }
}
