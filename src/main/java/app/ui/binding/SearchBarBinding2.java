/*
 * Binds a search bar layout rooted at a ConstraintLayout to its text input, search icon and an
 * empty margin view. bind finds each required child by id in order and treats the root itself as
 * the container. It throws with the resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View emptyMarginView;

  public SearchBarBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView searchIcon, @NonNull LinearLayout layoutSearch,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton searchOverlayButton,
      @NonNull View emptyMarginView) {
    this.rootView = rootView;
    this.container = container;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.emptyMarginView = emptyMarginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the exception below, with id still holding the id that was not
    // found; the lookups after it never run.
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and so never returns the root itself, which
      // is why the container is taken by cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.searchOverlayButton;
      AppCompatButton searchOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayButton == null) {
        break missingId;
      }

      id = R.id.view_empty_margin;
      View emptyMarginView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMarginView == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as container. Arguments are matched by
      // position, so a reordering is only caught by the compiler when the swapped types differ.
      return new SearchBarBinding2((ConstraintLayout) rootView, searchInput, searchIcon, layoutSearch, container, searchOverlayButton, emptyMarginView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
