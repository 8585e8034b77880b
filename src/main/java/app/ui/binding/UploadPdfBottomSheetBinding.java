/*
 * Binds a bottom-sheet layout with options to add images, take pictures and upload PDFs, plus a
 * close button, info texts and three dividers. inflate creates the tree under an optional parent
 * and hands the root to bind. bind looks up eleven required children in a fixed order and either
 * builds the binding or throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class UploadPdfBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addImages;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView takePictures;

  @NonNull
  public final TextView tvAddImageInfo;

  @NonNull
  public final TextView tvFilesCountInfo;

  @NonNull
  public final TextView uploadPdfs;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  public UploadPdfBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addImages, @NonNull ImageView closeButton,
      @NonNull LinearLayout infoLayout, @NonNull TextView shareText, @NonNull TextView takePictures,
      @NonNull TextView tvAddImageInfo, @NonNull TextView tvFilesCountInfo,
      @NonNull TextView uploadPdfs, @NonNull View viewDivider, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.closeButton = closeButton;
    this.shareText = shareText;
    this.takePictures = takePictures;
    this.tvAddImageInfo = tvAddImageInfo;
    this.tvFilesCountInfo = tvFilesCountInfo;
    this.uploadPdfs = uploadPdfs;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument inflate, so callers always decide on the parent and on
   * attaching.
   */
  @NonNull
  public static UploadPdfBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The parent, when given,
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_bottomsheet_upload_que_paper, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPdfBottomSheetBinding bind(@NonNull View rootView) {
    // id records the lookup currently in progress, so the exception can name the view that failed.
    int id;
    // The first null lookup breaks out of this block. Example: if upload_pdfs is absent, the seven
    // lookups before it succeed, id is R.id.upload_pdfs when the break happens, and the three
    // dividers are never searched.
    missingId: {
      id = R.id.add_images;
      TextView addImages = ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // info_layout must be present for bind to succeed, just like the views that are kept in
      // fields.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.take_pictures;
      TextView takePictures = ViewBindings.findChildViewById(rootView, id);
      if (takePictures == null) {
        break missingId;
      }

      id = R.id.tvAddImageInfo;
      TextView tvAddImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageInfo == null) {
        break missingId;
      }

      id = R.id.tv_FilesCountInfo;
      TextView tvFilesCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesCountInfo == null) {
        break missingId;
      }

      id = R.id.upload_pdfs;
      TextView uploadPdfs = ViewBindings.findChildViewById(rootView, id);
      if (uploadPdfs == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The search is scoped to rootView's descendants, so views with the same id in other layouts
      // cannot be returned here.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown after all eleven lookups have passed.
      return new UploadPdfBottomSheetBinding((ConstraintLayout) rootView, addImages, closeButton,
          infoLayout, shareText, takePictures, tvAddImageInfo, tvFilesCountInfo, uploadPdfs,
          viewDivider, viewDivider1, viewDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view becomes an unchecked exception at bind time, before any field is ever read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
