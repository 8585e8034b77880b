package co.classplus.app.ui.common.videostore.batchdetail;

import android.content.Intent;
import android.os.Bundle;

import app.onlinebatch.CheckoutView;
import app.onlinebatch.CoursePurchaseView;
import app.content.fragment.ContentFragment;
import app.content.fragment.DownloadContentView;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * A course's content: one folder (PARAM_FOLDER_ID, -1 for the top level) or, with
 * PARAM_IS_DETAIL_VIEW, one video (PARAM_CONTENT_MODEL), listed by ContentFragment. The course's
 * price (PARAM_AMOUNT, in paise) and whether it is bought (PARAM_IS_PURCHASED) come in the intent.
 */
public class ContentActivity extends BaseActivity implements DownloadContentView {
    @Inject
    public CheckoutView<CoursePurchaseView> presenter;

    private boolean samplingDisabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_global_folder);
        Intent in = getIntent();
        String title = in.getStringExtra(in.hasExtra("PARAM_TITLE") ? "PARAM_TITLE" : "PARAM_COURSE_NAME");
        if (title != null) setTitle(title);
        if (savedInstanceState == null) {
            int courseId = in.getIntExtra("PARAM_COURSE_ID", -1);
            ContentFragment fragment = in.getBooleanExtra("PARAM_IS_DETAIL_VIEW", false)
                    ? ContentFragment.Companion.newDetailInstance(courseId, (ContentBaseModel) in.getSerializableExtra("PARAM_CONTENT_MODEL"))
                    : ContentFragment.Companion.newInstance(in.getIntExtra("PARAM_FOLDER_ID", -1), courseId, in.getIntExtra("PARAM_IS_FREE_CONTENT", -1));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    private Intent contentIntent(int courseId, long price) {
        return new Intent(this, ContentActivity.class)
                .putExtra("PARAM_COURSE_ID", courseId)
                .putExtra("PARAM_AMOUNT", price)
                .putExtra("PARAM_IS_PURCHASED", isCoursePurchased());
    }

    @Override
    public Long getCoursePrice() {
        return getIntent().getLongExtra("PARAM_AMOUNT", 0L);
    }

    @Override
    public void openFolder(int folderId, long price, int courseId, String name) {
        startActivity(contentIntent(courseId, price).putExtra("PARAM_FOLDER_ID", folderId).putExtra("PARAM_COURSE_NAME", name));
    }

    @Override
    public void openVideo(int courseId, ContentBaseModel contentBaseModel, long price, String name) {
        startActivity(contentIntent(courseId, price).putExtra("PARAM_IS_DETAIL_VIEW", true)
                .putExtra("PARAM_CONTENT_MODEL", contentBaseModel).putExtra("PARAM_TITLE", name));
    }

    @Override
    public void trackEvent(String eventName, boolean isFacebookEvent) {
    }

    @Override
    public void disableSampling() {
        samplingDisabled = true;
    }

    /** The course is bought from its overview, which opened this screen. */
    @Override
    public void startPurchase(String source, boolean isDirect) {
        finish();
    }

    /** Tells the overview to reload the course (its request 6008 waits for RESULT_OK). */
    @Override
    public void refreshCourse() {
        setResult(RESULT_OK);
    }

    @Override
    public boolean isCoursePurchased() {
        return getIntent().getBooleanExtra("PARAM_IS_PURCHASED", false);
    }

    @Override
    public boolean isCoursePurchasedorPurchasable() {
        return isCoursePurchased() || getCoursePrice() <= 0;
    }

    @Override
    public boolean isExternalPurchase() {
        return false;
    }

    @Override
    public void openExternalPurchase() {
    }

    // The download callbacks of the contract; the list itself shows the download state.
    @Override
    public void updateDownloadState(String contentId, boolean isDownloading) {
    }

    @Override
    public void updateFileStatus(String status, boolean progress) {
    }

    @Override
    public boolean isDownloadAllowed() {
        return true;
    }

    @Override
    public void onContentDownloaded(int lastSeek, ContentBaseModel model, long videoDuration, String videoId) {
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean hasMoreContent() {
        return false;
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public Long getContentId() {
        return null;
    }

    @Override
    public void onDownloadProgress(int durationSeconds, long durationMilliseconds, int videoId, String mediaId) {
    }

    @Override
    public void resetView() {
    }
}
