/*
 * Builds an ExoPlayer for the video passed as a serializable extra, loads it from the video's URL
 * and releases it in onDestroy. Delete goes through MyVideosViewModel, and its SUCCESS result sets
 * RESULT_OK and finishes. The share and WhatsApp buttons send the same text intent built by share.
 * Download goes through the static download helper, which other screens in the package can also
 * call.
 */
package co.classplus.app.ui.tutor.grow.videos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.DownloadDialog;
import app.grow.video.MyVideosViewModel;
import app.ui.binding.GrowVideoPlayBinding;
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import co.rios.aeqhq.R;
import java.io.File;

/**
 * Plays one of the user's marketing videos (opened from my videos) under its title, and shares it (to any app or
 * to WhatsApp), downloads it to the marketing videos folder (DownloadDialog) or deletes it; a deleted video closes the screen.
 */
public class GrowVideoPlayActivity extends BaseActivity {
    /**
     * Lives from onCreate to onDestroy, where it is released.
     */
    public SimpleExoPlayer player;

    /** The video to play and the screen that opened it. */
    public static Intent createIntent(Context context, MyVideoTemplateModel video, String sourceScreen) {
        // The video must be Serializable, because onCreate reads it back with
        // getSerializableExtra.
        return new Intent(context, GrowVideoPlayActivity.class)
                .putExtra("PARAM_VIDEO", video)
                .putExtra("PARAM_SOURCE_SCREEN", sourceScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        GrowVideoPlayBinding binding = GrowVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every launch must carry PARAM_VIDEO; the title and URL are read from it directly.
        MyVideoTemplateModel video = (MyVideoTemplateModel) getIntent().getSerializableExtra("PARAM_VIDEO");
        binding.toolbar.setTitle(video.getVideoTitle());
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(video.getVideoUrl()));
        player.prepare();
        MyVideosViewModel viewModel = new ViewModelProvider(this, presenterProvider).get(MyVideosViewModel.class);
        // Only SUCCESS closes the screen, and RESULT_OK tells the opener that the video was
        // deleted.
        viewModel.getDeleteResult().observe(this, resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Deletes by the video's id through the view model.
        binding.deleteButton.getRoot().setOnClickListener(v -> viewModel.deleteVideoTemplate(video.getVideoId()));
        // The chooser is titled with the video title; the text it shares comes from share.
        binding.shareButton.getRoot().setOnClickListener(v -> startActivity(Intent.createChooser(share(video), video.getVideoTitle())));
        // setPackage sends the intent straight to WhatsApp and skips the chooser.
        binding.whatsappShareButton.getRoot().setOnClickListener(v -> startActivity(share(video).setPackage("com.whatsapp")));
        binding.downloadButton.getRoot().setOnClickListener(v -> download(this, video.getVideoUrl()));
    }

    /** Saves a video to the marketing videos folder through DownloadDialog (the player's and my videos' download), telling how it ended. */
    static void download(BaseActivity screen, String url) {
        // The file name is the URL's last path segment; a URL ending in /videos/clip.mp4 gives
        // clip.mp4.
        DownloadDialog.Companion.create(screen, Uri.parse(url).getLastPathSegment(), url, new DownloadDialog.DownloadListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message, int errorCode) {
                // The error's message and code are not shown; the user always sees one fixed
                // failure string.
                screen.showMessage(screen.getString(R.string.error_download_failed));
            }

            @Override
            public void onComplete(File file) {
                // Success shows a fixed message and does not use the saved file.
                screen.showMessage(screen.getString(R.string.file_successfully_downloaded_msg));
            }
        }).show();
    }

    private static Intent share(MyVideoTemplateModel video) {
        // The text is the share text plus a newline, then the URL. Share text T and URL U give T,
        // a newline, then U, and a null share text leaves only U.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                (video.getShareText() != null ? video.getShareText() + "\n" : "") + video.getVideoUrl());
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources before the activity goes away.
        player.release();
        super.onDestroy();
    }
}
