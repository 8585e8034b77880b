/*
 * Binds the fragment_store_common_webview layout, a RelativeLayout root containing an embedded
 * error-state view, two RelativeLayout containers, a progress bar and a web view. inflate builds
 * the tree and calls bind. bind finds the error-state child by ll_retry_layout_new and delegates
 * to ErrorStateBinding.bind, so the nested binding is built and checked before the other four
 * lookups run. Any absent view stops binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import co.classplus.app.ui.common.aboutus.VideoEnabledWebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field holds a nested binding rather than a view; its root is the child found under
   * ll_retry_layout_new.
   */
  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final RelativeLayout nonVideoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout videoView;

  @NonNull
  public final VideoEnabledWebView webView;

  public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ErrorStateBinding errorLayout,
      @NonNull RelativeLayout nonVideoView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout videoView, @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. The root is attached here on
    // request, then bound.
    View root = inflater.inflate(R.layout.fragment_store_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_retry_layout_new;
      // Looked up as a plain View because ErrorStateBinding.bind does its own cast to
      // LinearLayout.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // If a view inside the error state is missing, the exception comes from
      // ErrorStateBinding.bind and names that inner id, for instance button_retry. This method's
      // id variable plays no part in that message.
      ErrorStateBinding binding_errorLayout = ErrorStateBinding.bind(errorLayout);

      id = R.id.non_video_view;
      RelativeLayout nonVideoView = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last; a root of another type throws ClassCastException
      // here.
      return new WebViewBinding((RelativeLayout) rootView, binding_errorLayout, nonVideoView,
          progressBar, videoView, webView);
    }
    // This path names only ids looked up directly in this method: ll_retry_layout_new,
    // non_video_view, progress_bar, video_view or webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
