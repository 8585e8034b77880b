/*
 * Binds the search bar by finding its text field and accessory view under the given root. The root
 * itself is also exposed as layoutSearch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/** View binding for the included search bar: its root, the search field and the accessory view. */
public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final View searchAccessoryView;

  private LayoutSearchBarBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull View searchAccessoryView) {
    this.rootView = rootView;
    // layoutSearch is the root itself, not a separate child, so both fields refer to one view.
    this.layoutSearch = rootView;
    this.etSearch = etSearch;
    this.searchAccessoryView = searchAccessoryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id is updated before each lookup, so the throw below names the first view not found. A
    // missing et_search skips the second lookup and is named; if et_search is found but the
    // accessory is missing, the message names search_accessory_view.
    int id = R.id.et_search;
    EditText etSearch = ViewBindings.findChildViewById(rootView, id);
    if (etSearch != null) {
      id = R.id.search_accessory_view;
      View searchAccessoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchAccessoryView != null) {
        return new LayoutSearchBarBinding(rootView, etSearch, searchAccessoryView);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
