package co.classplus.app.ui.common.pdfview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.FileUtils;
import co.rios.aeqhq.R;

/**
 * The document viewer the study material and notices open (PARAM_DOC_URL). No PDF renderer is
 * part of the app: the screen names the document (PARAM_DOC_NAME, the course content's name, else
 * the url's file name) and hands its url to an app that views it.
 */
public class PdfViewerActivity extends BaseActivity {

    public static final String PARAM_DOC_URL = "PARAM_DOC_URL";
    public static final String PARAM_DOC_NAME = "PARAM_DOC_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        String url = getIntent().getStringExtra(PARAM_DOC_URL);
        // With no PARAM_DOC_NAME, the title falls back to the url's file name.
        String name = getIntent().getStringExtra(PARAM_DOC_NAME);
        ((TextView) findViewById(R.id.tv_doc_name)).setText(name != null ? name : FileUtils.getFileNameFromUrl(url));
        findViewById(R.id.btn_open_doc).setOnClickListener(v -> {
            // Without a URL the button does nothing.
            if (url == null) return;
            // With no app able to view this URI, ACTION_VIEW throws ActivityNotFoundException. The
            // error message is shown in place of a crash.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                showError(R.string.no_app_to_open_file);
            }
        });
    }
}
