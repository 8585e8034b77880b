/*
 * Binds the activity_video_edit_form layout: a create button, a done card, a ConstraintLayout
 * Group, a divider view, two images, two lists, a toolbar and some texts. Both inflate overloads
 * lead to bind. bind needs twelve IDs below the root and throws a NullPointerException that names
 * the first absent one. When all are found it builds the binding, and getRoot returns its
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoEditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateVideo;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group headerAddImg;

  @NonNull
  public final View hr1;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RecyclerView rvSelectedImages;

  @NonNull
  public final RecyclerView rvTextInputs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddImage;

  public VideoEditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateVideo,
      @NonNull CardView cvDone, @NonNull Group headerAddImg, @NonNull View hr1,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivCamera,
      @NonNull LinearLayout llLogoHint, @NonNull RecyclerView rvSelectedImages,
      @NonNull RecyclerView rvTextInputs, @NonNull Toolbar toolbar, @NonNull TextView tvAddImage,
      @NonNull TextView tvLogoHint) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.headerAddImg = headerAddImg;
    this.hr1 = hr1;
    this.ivAppLogo = ivAppLogo;
    this.ivCamera = ivCamera;
    this.rvSelectedImages = rvSelectedImages;
    this.rvTextInputs = rvTextInputs;
    this.toolbar = toolbar;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-specific layout params are built and the tree is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks to the code after this block, and id still names the ID that failed.
    // For example, if btn_create_video is found and cv_done is not, the message ends in
    // id/cv_done.
    missingId: {
      id = R.id.btn_create_video;
      Button btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.header_add_img;
      // The lookup finds the Group because Group is a View subclass placed in the hierarchy like
      // any other child.
      Group headerAddImg = ViewBindings.findChildViewById(rootView, id);
      if (headerAddImg == null) {
        break missingId;
      }

      id = R.id.hr_1;
      // Typed as a plain View, so any view class with this ID passes the lookup.
      View hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_logo_hint;
      LinearLayout llLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (llLogoHint == null) {
        break missingId;
      }

      id = R.id.rv_selected_images;
      RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImages == null) {
        break missingId;
      }

      id = R.id.rv_text_inputs;
      RecyclerView rvTextInputs = ViewBindings.findChildViewById(rootView, id);
      if (rvTextInputs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_logo_hint;
      TextView tvLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoHint == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException after all twelve lookups have passed.
      return new VideoEditFormBinding((ConstraintLayout) rootView, btnCreateVideo, cvDone,
          headerAddImg, hr1, ivAppLogo, ivCamera, llLogoHint, rvSelectedImages, rvTextInputs,
          toolbar, tvAddImage, tvLogoHint);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message names the
    // layout ID and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
