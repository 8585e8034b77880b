/*
 * Drives the add-video form from three LiveData streams of AddResourceViewModel: tags, the
 * looked-up YouTube item, and the upload result. onCreate copies the intent's batch, global flag
 * and folder id into the view model. After that, each edit that yields a video id starts a lookup,
 * and Done is refused until a lookup has produced an item. The upload stream shows progress while
 * it loads and, on success, returns RESULT_OK and closes. Tags picked in TagPicker come back
 * through onActivityResult, are stored in the view model, and are shown as text.
 */
package co.classplus.app.ui.tutor.batchdetails.resources.addresource;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.addresource.AddResourceViewModel;
import app.ui.binding.ActivityAddResourceBinding;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.resources.YoutubeItem;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.ui.common.freeresources.selecttags.TagPicker;
import co.classplus.app.utils.StringUtils;
import co.classplus.app.utils.ViewUtils;
import co.rios.aeqhq.R;

/**
 * The add-video form the resources list opens (request 4400): a YouTube link, checked by the server
 * (its title, duration and live flag shown), and tags; Done uploads it to the batch
 * (param_batch_details) or, for the free resources (PARAM_FREE_RESOURCE), as a global video, under
 * PARENT_FOLDER_ID, through AddResourceViewModel. The server's share card goes back as
 * SHAREABILITY_DIALOG_DATA.
 */
public class AddResourceActivity extends BaseActivity {
    private ActivityAddResourceBinding binding;
    private AddResourceViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before ViewModelProvider uses presenterProvider.
        mActivityComponent.inject(this);
        binding = ActivityAddResourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, presenterProvider).get(AddResourceViewModel.class);
        Intent intent = getIntent();
        // Missing extras give a null batch, a batch (non-global) upload, and a folder id of -1.
        viewModel.setBatch(intent.getParcelableExtra("param_batch_details"));
        viewModel.setGlobalUpload(intent.getBooleanExtra("PARAM_FREE_RESOURCE", false));
        viewModel.setParentFolderId(intent.getIntExtra("PARENT_FOLDER_ID", -1));
        // A method reference is passed, so TagPicker reads the view model's tags when it uses
        // them, not at setup time.
        TagPicker.setUp(this, binding.llSelectCategory, viewModel::getTags);
        // Stays hidden until a lookup succeeds, and an error hides it again.
        binding.llVideoMetadata.setVisibility(View.GONE);
        binding.etEnterLink.addTextChangedListener(new AfterTextChangedWatcher(s -> {
            // Runs on every edit. The text is trimmed so spaces around a pasted link do not
            // matter, and text with no recognisable id gives null and starts no lookup.
            String videoId = StringUtils.getYoutubeVideoId(s.toString().trim());
            if (videoId != null) viewModel.fetchYoutubeItem(videoId);
        }));
        binding.bDone.setOnClickListener(v -> {
            // A looked-up item is the proof that the link resolved; the upload itself sends the
            // trimmed link text.
            if (viewModel.getYoutubeItem() == null) showError(R.string.invalid_video_link_url);
            else viewModel.uploadResource(binding.etEnterLink.getText().toString().trim());
        });

        viewModel.getTagsResultLiveData().observe(this, result -> {
            // Loading and error states of the tag request are ignored, as is a success without
            // data.
            if (result.getStatus() == ResourceStatus.SUCCESS && result.getData() != null) viewModel.setTags(result.getData());
        });
        viewModel.getYoutubeItemResultLiveData().observe(this, result -> {
            // A SUCCESS with null data, or a LOADING state, falls through both branches and
            // changes nothing.
            if (result.getStatus() == ResourceStatus.SUCCESS && result.getData() != null) showVideo(result.getData());
            else if (result.getStatus() == ResourceStatus.ERROR) {
                binding.llVideoMetadata.setVisibility(View.GONE);
                // A null error passes null to showError.
                showError(result.getError() == null ? null : result.getError().getMessage());
            }
        });
        viewModel.getShareabilityResultLiveData().observe(this, result -> {
            // Returns early, so the progress shown here stays until the next non-loading result
            // hides it.
            if (result.getStatus() == ResourceStatus.LOADING) {
                showProgress();
                return;
            }
            hideProgress();
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                // The result is set before finish so the caller receives the share data.
                setResult(RESULT_OK, new Intent().putExtra("SHAREABILITY_DIALOG_DATA", result.getData()));
                finish();
            } else if (result.getStatus() == ResourceStatus.ERROR) {
                showError(result.getError() == null ? null : result.getError().getMessage());
            }
        });
        // Requested after every observer is registered, so the tag result always has a listener.
        viewModel.fetchTags();
    }

    private void showVideo(YoutubeItem item) {
        binding.llVideoMetadata.setVisibility(View.VISIBLE);
        // Each nested value is null-checked; a missing snippet, thumbnail or medium image hands
        // null to the title or to loadImage instead of throwing.
        YoutubeItem.Snippet snippet = item.getSnippet();
        binding.etEnterTitle.setText(snippet == null ? null : snippet.getTitle());
        ViewUtils.loadImage(binding.ivVideoThumbnail, snippet == null || snippet.getThumbnails() == null
                || snippet.getThumbnails().getMediumVal() == null ? null : snippet.getThumbnails().getMediumVal().getUrl(), (Drawable) null);
        // The raw duration from the content details is turned into display text by
        // formatTimeString.
        binding.tvVideoDuration.setText(item.getContentDetails() == null ? null
                : viewModel.formatTimeString(item.getContentDetails().getDuration()));
        // The badge shows only when liveBroadcastContent equals the LIVE option's value. Calling
        // equals on the constant tolerates a null broadcast field.
        binding.tvVideoLive.setVisibility(snippet != null && YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.getValue()
                .equals(snippet.getLiveBroadcastContent()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<NameId> tags = TagPicker.picked(requestCode, resultCode, data);
        // A null return leaves both the view model's tags and the label as they were.
        if (tags == null) return;
        viewModel.setTags(tags);
        // The label is redrawn from the view model after the tags are stored, so it shows the new
        // selection.
        binding.tvCategories.setText(viewModel.getSelectedTagsText());
    }
}
