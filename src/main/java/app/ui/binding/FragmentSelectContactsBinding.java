/*
 * Binds the fragment_select_contacts layout: a RelativeLayout with a search bar, a done button, a
 * progress indicator, a contacts RecyclerView and an empty-state text. bind resolves the five
 * child IDs in order. The search bar and the progress view are included layouts, so each found
 * view is passed to its own binding's bind and the resulting binding is kept. The first missing ID
 * ends the lookup and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSelectContactsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding of the included search bar found under common_search_contacts, an ID that differs from
   * this field's name.
   */
  @NonNull
  public final SearchBarBinding searchContacts;

  @NonNull
  public final FloatingActionButton doneButton;

  /**
   * Nested binding for the included layout found at progress_bar, not an Android ProgressBar
   * widget.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TextView noContactsText;

  public FragmentSelectContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarBinding searchContacts, @NonNull FloatingActionButton doneButton,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView contactsList,
      @NonNull TextView noContactsText) {
    this.rootView = rootView;
    this.searchContacts = searchContacts;
    this.doneButton = doneButton;
    this.progressBar = progressBar;
    this.contactsList = contactsList;
    this.noContactsText = noContactsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.common_search_contacts;
      // Fetched as a plain View, because only the included layout's own binding knows its
      // contents.
      View commonSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchContacts == null) {
        break missingId;
      }
      SearchBarBinding binding_commonSearchContacts = SearchBarBinding.bind(commonSearchContacts);

      id = R.id.fab_done;
      FloatingActionButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Built only after the null check above; an exception thrown by the nested bind also ends
      // this bind.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rv_contacts;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.tv_no_contacts;
      TextView noContactsText = ViewBindings.findChildViewById(rootView, id);
      if (noContactsText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; the two included bindings go in the second and fourth
      // positions, matching the constructor.
      return new FragmentSelectContactsBinding((RelativeLayout) rootView,
          binding_commonSearchContacts, doneButton, binding_progressBar, contactsList,
          noContactsText);
    }
    // With the search bar and fab_done present but progress_bar absent, this names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
