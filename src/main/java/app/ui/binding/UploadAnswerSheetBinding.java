/*
 * Binds the activity_upload_answer_sheet layout, whose LinearLayout root holds fifteen required
 * descendants, among them a toolbar, a RecyclerView, a ScrollView and several containers and text
 * views. Either inflate builds the tree and calls bind. bind checks every descendant in a fixed
 * order and throws a NullPointerException naming the first absent one. The constructor takes all
 * fifteen views plus the root and keeps in final fields the ones exposed to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class UploadAnswerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addFiles;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final LinearLayout disableAddFiles;

  @NonNull
  public final ImageView ivCollapseButtonDown;

  @NonNull
  public final ImageView ivCollapseButtonUp;

  @NonNull
  public final RecyclerView rvAttachmentList;

  /**
   * This is the androidx.appcompat Toolbar from the imports. A platform Toolbar under this id
   * would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHeadingFileCount;

  @NonNull
  public final AppCompatTextView tvUserHintMessage;

  @NonNull
  public final View viewSeparator;

  public UploadAnswerSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull LinearLayout addFiles, @NonNull TextView bDone,
      @NonNull ConstraintLayout clDocsListContainer, @NonNull TextView disableAddButton,
      @NonNull LinearLayout disableAddFiles, @NonNull ImageView ivCollapseButtonDown,
      @NonNull ImageView ivCollapseButtonUp, @NonNull LinearLayout llBtnDone,
      @NonNull ScrollView llScroll, @NonNull RecyclerView rvAttachmentList,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHeadingFileCount,
      @NonNull AppCompatTextView tvUserHintMessage, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addFiles = addFiles;
    this.bDone = bDone;
    this.disableAddFiles = disableAddFiles;
    this.ivCollapseButtonDown = ivCollapseButtonDown;
    this.ivCollapseButtonUp = ivCollapseButtonUp;
    this.rvAttachmentList = rvAttachmentList;
    this.toolbar = toolbar;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to the parent here only when attachToParent is
    // true, and then bind runs on it.
    View root = inflater.inflate(R.layout.activity_upload_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAnswerSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase. Each lookup uses the R.id name exactly as
      // declared, so add_button and addFiles are separate entries and both must exist.
      id = R.id.addFiles;
      LinearLayout addFiles = ViewBindings.findChildViewById(rootView, id);
      if (addFiles == null) {
        break missingId;
      }

      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.clDocsListContainer;
      ConstraintLayout clDocsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDocsListContainer == null) {
        break missingId;
      }

      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(rootView, id);
      if (disableAddButton == null) {
        break missingId;
      }

      id = R.id.disableAddFiles;
      LinearLayout disableAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (disableAddFiles == null) {
        break missingId;
      }

      id = R.id.iv_collapseButtonDown;
      ImageView ivCollapseButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseButtonDown == null) {
        break missingId;
      }

      id = R.id.iv_collapseButtonUp;
      ImageView ivCollapseButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseButtonUp == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      // Declared as ScrollView, so the view with id ll_scroll must be a ScrollView or a subclass,
      // or the assignment throws ClassCastException.
      ScrollView llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.rvAttachmentList;
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingFileCount == null) {
        break missingId;
      }

      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHintMessage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups succeed, so a wrong root
      // type surfaces last.
      return new UploadAnswerSheetBinding((LinearLayout) rootView, addButton, addFiles, bDone,
          clDocsListContainer, disableAddButton, disableAddFiles, ivCollapseButtonDown,
          ivCollapseButtonUp, llBtnDone, llScroll, rvAttachmentList, toolbar, tvHeadingFileCount,
          tvUserHintMessage, viewSeparator);
    }
    // For example, when viewSeparator is the only absent view, id still holds R.id.viewSeparator
    // here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
