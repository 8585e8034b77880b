package co.classplus.app.ui.tutor.grow.videos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.grow.video.MyVideosViewModel;
import app.scene.MyVideosAdapter;
import app.ui.binding.ActivityMyVideosBinding;
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel;
import co.classplus.app.data.model.grow.videos.MyVideosTemplatesModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ListEndScrollListener;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * The user's marketing videos, 20 a page: ready videos as cards with their options, the others in
 * their processing state. Pull to refresh reloads from the start; scrolling to the end loads on.
 */
public class MyVideosActivity extends BaseActivity implements MyVideosAdapter.VideoOptionsListener {

    private ActivityMyVideosBinding binding;
    private MyVideosViewModel viewModel;
    private final MyVideosAdapter adapter = new MyVideosAdapter(new ArrayList<>());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the ViewModelProvider below reads presenterProvider.
        mActivityComponent.inject(this);
        binding = ActivityMyVideosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(MyVideosViewModel.class);

        adapter.setOptionsListener(this);
        binding.recyclerViewMyVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewMyVideos.setAdapter(adapter);
        // A page is asked for only when none is loading and more remain, so repeated scroll events
        // at the list's end start no duplicate request.
        binding.recyclerViewMyVideos.addOnScrollListener(new ListEndScrollListener(() -> !viewModel.isLoading() && viewModel.isMorePages(),
                () -> viewModel.loadVideos(false)));
        // Passing true reloads from the first page.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.loadVideos(true));

        viewModel.getVideosResult().observe(this, resource -> {
            // The spinner follows every LOADING state, including a next-page load started by
            // scrolling.
            binding.swipeRefreshLayout.setRefreshing(resource.getStatus() == ResourceStatus.LOADING);
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                MyVideosTemplatesModel page = resource.getData();
                // The page's toClear flag goes to the adapter along with its rows.
                adapter.updateVideos(page.getList().getMyVideosList(), page.getToClear());
            }
            // The empty state shows only once loading has ended with no rows. A failed load that
            // leaves earlier rows in place shows the list, not the empty state.
            binding.growEmptyState.getRoot().setVisibility(
                    resource.getStatus() != ResourceStatus.LOADING && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        viewModel.getDeleteResult().observe(this, resource -> {
            // the reload posts no page when no video is left, so the rows go before it
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                adapter.clearVideos();
                viewModel.loadVideos(true);
            }
        });
        // This runs on every onCreate, so a recreated screen also reloads from the first page.
        viewModel.loadVideos(true);
    }

    /** A video deleted in its player (which then closes with RESULT_OK) leaves the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever its request code, clears the rows before the reload. A reload
        // that posts no page therefore leaves the list empty rather than stale.
        if (resultCode == RESULT_OK) { adapter.clearVideos(); viewModel.loadVideos(true); }
    }

    @Override
    public void onVideoIdSelected(String selectedVideoId) {
        // The result arrives through getDeleteResult, which then clears the list and reloads it.
        viewModel.deleteVideoTemplate(selectedVideoId);
    }

    /** Shares the video's title and link through the system chooser; the sheet's download (no share asked) saves the video as the player's does. */
    @Override
    public void onShareRequested(boolean shareRequested, String videoTitle, String videoUrl, String shareText) {
        if (!shareRequested) {
            // The download needs only the link, so the title and share text are ignored.
            GrowVideoPlayActivity.download(this, videoUrl);
            return;
        }
        // With share text "Watch" the body is "Watch", a newline, then the link. Null share text
        // sends only the link.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, videoTitle)
                .putExtra(Intent.EXTRA_TEXT, (shareText != null ? shareText + "\n" : "") + videoUrl);
        if (shareRequested) send = Intent.createChooser(send, videoTitle);
        startActivity(send);
    }

    /** Shares the video's text and link on WhatsApp. */
    @Override
    public void onVideoShared(String videoTitle, String videoUrl, String shareText) {
        // Because setPackage limits the intent to that one package, the system chooser never
        // appears.
        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp")
                .putExtra(Intent.EXTRA_TEXT, (shareText != null ? shareText + "\n" : "") + videoUrl));
    }

    @Override
    public Integer getSelectedPosition() {
        return null;
    }
}
