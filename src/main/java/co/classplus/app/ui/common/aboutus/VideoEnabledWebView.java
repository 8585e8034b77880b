package co.classplus.app.ui.common.aboutus;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView for pages that play video. */
public class VideoEnabledWebView extends WebView {
    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor lets layouts inflate this view from XML.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
