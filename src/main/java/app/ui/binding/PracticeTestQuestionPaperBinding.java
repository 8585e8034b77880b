/*
 * Binds the fragment_practice_test_question_paper layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up 28 child ids one after another. At the first
 * missing id it stops and throws with that id's resource name; otherwise it passes every view to
 * the constructor. The constructor keeps the root plus 17 of those views in public final fields,
 * so the lookup order only affects which id an error reports, never which view a field gets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeTestQuestionPaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the addFiles id. The field name differs from the id, so search by id when changing
   * the layout.
   */
  @NonNull
  public final ConstraintLayout addFilesLayout;

  /**
   * Bound from the b_done id and typed TextView, so the layout element must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView collapsingButtonHide;

  @NonNull
  public final ImageView collapsingButtonShow;

  @NonNull
  public final TextView correctMarksError;

  /**
   * Bound from the disableAddFiles id. Like addFilesLayout, it must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout disableAddFilesLayout;

  @NonNull
  public final EditText etCorrectMarks;

  /**
   * Each EditText comes from its own id, so swapping etCorrectMarks and etInCorrectMarks in the
   * layout swaps what these two fields point at.
   */
  @NonNull
  public final EditText etInCorrectMarks;

  @NonNull
  public final LinearLayout llCorrectMarks;

  @NonNull
  public final LinearLayout llNoOfQuestions;

  @NonNull
  public final EditText noOfQue;

  @NonNull
  public final TextView noQueError;

  /**
   * The binding only finds this RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvAttachmentList;

  /**
   * Typed AppCompatTextView, so the layout must declare tvHeadingFileCount as that class or a
   * subclass. A plain TextView would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvHeadingFileCount;

  @NonNull
  public final TextView tvSetMaxMarks;

  @NonNull
  public final AppCompatTextView tvUserHintMessage;

  /**
   * Typed as plain View, so any widget type with the viewSeparator id is accepted.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Parameters follow bind's lookup order after the root. Only those with a field below are
   * stored, so adding a field means adding its assignment here as well.
   */
  public PracticeTestQuestionPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ConstraintLayout addFilesLayout,
      @NonNull TextView doneButton, @NonNull ConstraintLayout docsContainer,
      @NonNull ImageView collapsingButtonHide, @NonNull ImageView collapsingButtonShow,
      @NonNull TextView correctMarksError, @NonNull TextView disableAddButton,
      @NonNull ConstraintLayout disableAddFilesLayout, @NonNull EditText etCorrectMarks,
      @NonNull EditText etInCorrectMarks, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCorrectMarks, @NonNull LinearLayout llInCorrectMarks,
      @NonNull LinearLayout llMaxMarks, @NonNull LinearLayout llNoOfQuestions,
      @NonNull EditText noOfQue, @NonNull TextView noQueError,
      @NonNull RecyclerView rvAttachmentList, @NonNull AppCompatTextView tvCorrectMarks,
      @NonNull AppCompatTextView tvHeadingFileCount, @NonNull AppCompatTextView tvInCorrectMarks,
      @NonNull AppCompatTextView tvMarkingScheme, @NonNull AppCompatTextView tvMaxMarks,
      @NonNull AppCompatTextView tvNoOfQuestions, @NonNull TextView tvSetMaxMarks,
      @NonNull AppCompatTextView tvUserHintMessage, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addFilesLayout = addFilesLayout;
    this.doneButton = doneButton;
    this.collapsingButtonHide = collapsingButtonHide;
    this.collapsingButtonShow = collapsingButtonShow;
    this.correctMarksError = correctMarksError;
    this.disableAddFilesLayout = disableAddFilesLayout;
    this.etCorrectMarks = etCorrectMarks;
    this.etInCorrectMarks = etInCorrectMarks;
    this.llCorrectMarks = llCorrectMarks;
    this.llNoOfQuestions = llNoOfQuestions;
    this.noOfQue = noOfQue;
    this.noQueError = noQueError;
    this.rvAttachmentList = rvAttachmentList;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvSetMaxMarks = tvSetMaxMarks;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeTestQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. Attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_test_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PracticeTestQuestionPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and each one overwrites id before searching. When several
    // views are missing, the error names the earliest: add_button is reported even if
    // viewSeparator is also gone.
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches only below rootView, so an add_button id placed on the root
      // itself would not match.
      TextView addButton = ViewBindings.findChildViewById(rootView, R.id.add_button);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addFiles;
      ConstraintLayout addFilesLayout = ViewBindings.findChildViewById(rootView, R.id.addFiles);
      if (addFilesLayout == null) {
        break missingId;
      }

      id = R.id.b_done;
      TextView doneButton = ViewBindings.findChildViewById(rootView, R.id.b_done);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.clDocsListContainer;
      // The clDocsListContainer view has no field, yet a layout without it still makes bind throw.
      ConstraintLayout docsContainer = ViewBindings.findChildViewById(rootView, R.id.clDocsListContainer);
      if (docsContainer == null) {
        break missingId;
      }

      id = R.id.collapsingButtonHide;
      ImageView collapsingButtonHide = ViewBindings.findChildViewById(rootView, R.id.collapsingButtonHide);
      if (collapsingButtonHide == null) {
        break missingId;
      }

      id = R.id.collapsingButtonShow;
      ImageView collapsingButtonShow = ViewBindings.findChildViewById(rootView, R.id.collapsingButtonShow);
      if (collapsingButtonShow == null) {
        break missingId;
      }

      id = R.id.correctMarksError;
      TextView correctMarksError = ViewBindings.findChildViewById(rootView, R.id.correctMarksError);
      if (correctMarksError == null) {
        break missingId;
      }

      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(rootView, R.id.disable_add_button);
      if (disableAddButton == null) {
        break missingId;
      }

      id = R.id.disableAddFiles;
      ConstraintLayout disableAddFilesLayout = ViewBindings.findChildViewById(rootView, R.id.disableAddFiles);
      if (disableAddFilesLayout == null) {
        break missingId;
      }

      id = R.id.etCorrectMarks;
      EditText etCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.etCorrectMarks);
      if (etCorrectMarks == null) {
        break missingId;
      }

      id = R.id.etInCorrectMarks;
      EditText etInCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.etInCorrectMarks);
      if (etInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, R.id.llBtnDone);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCorrectMarks;
      LinearLayout llCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.llCorrectMarks);
      if (llCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llInCorrectMarks;
      LinearLayout llInCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.llInCorrectMarks);
      if (llInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llMaxMarks;
      LinearLayout llMaxMarks = ViewBindings.findChildViewById(rootView, R.id.llMaxMarks);
      if (llMaxMarks == null) {
        break missingId;
      }

      id = R.id.llNoOfQuestions;
      LinearLayout llNoOfQuestions = ViewBindings.findChildViewById(rootView, R.id.llNoOfQuestions);
      if (llNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.noOfQue;
      EditText noOfQue = ViewBindings.findChildViewById(rootView, R.id.noOfQue);
      if (noOfQue == null) {
        break missingId;
      }

      id = R.id.noQueError;
      TextView noQueError = ViewBindings.findChildViewById(rootView, R.id.noQueError);
      if (noQueError == null) {
        break missingId;
      }

      id = R.id.rvAttachmentList;
      // A view of another class under this id fails with ClassCastException, not with the
      // missing-view error below.
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(rootView, R.id.rvAttachmentList);
      if (rvAttachmentList == null) {
        break missingId;
      }

      // From here most labels are typed AppCompatTextView, while tvSetMaxMarks is a plain
      // TextView. Each declared type must match its layout element.
      id = R.id.tvCorrectMarks;
      AppCompatTextView tvCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.tvCorrectMarks);
      if (tvCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(rootView, R.id.tvHeadingFileCount);
      if (tvHeadingFileCount == null) {
        break missingId;
      }

      id = R.id.tvInCorrectMarks;
      AppCompatTextView tvInCorrectMarks = ViewBindings.findChildViewById(rootView, R.id.tvInCorrectMarks);
      if (tvInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvMarkingScheme;
      AppCompatTextView tvMarkingScheme = ViewBindings.findChildViewById(rootView, R.id.tvMarkingScheme);
      if (tvMarkingScheme == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      AppCompatTextView tvMaxMarks = ViewBindings.findChildViewById(rootView, R.id.tvMaxMarks);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      AppCompatTextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, R.id.tvNoOfQuestions);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSetMaxMarks;
      TextView tvSetMaxMarks = ViewBindings.findChildViewById(rootView, R.id.tvSetMaxMarks);
      if (tvSetMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(rootView, R.id.tvUserHintMessage);
      if (tvUserHintMessage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.viewSeparator);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast of the root to ConstraintLayout is
      // the last assumption about the layout.
      return new PracticeTestQuestionPaperBinding((ConstraintLayout) rootView, addButton,
          addFilesLayout, doneButton, docsContainer, collapsingButtonHide, collapsingButtonShow,
          correctMarksError, disableAddButton, disableAddFilesLayout, etCorrectMarks,
          etInCorrectMarks, llBtnDone, llCorrectMarks, llInCorrectMarks, llMaxMarks, llNoOfQuestions,
          noOfQue, noQueError, rvAttachmentList, tvCorrectMarks, tvHeadingFileCount,
          tvInCorrectMarks, tvMarkingScheme, tvMaxMarks, tvNoOfQuestions, tvSetMaxMarks,
          tvUserHintMessage, viewSeparator);
    }
    // id is the first missing id here. getResourceName turns it into package:type/entry form for
    // the message, for example ending in id/noOfQue when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
