/*
 * Binds a folder-structure screen rooted in a ConstraintLayout. It holds a back image, title and
 * info texts, a RecyclerView, a save button inside a CardView and three separator views. A search
 * bar and a no-folder placeholder are each wrapped in their own binding. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the children in a fixed order and
 * stops with an exception at the first missing id. Otherwise it constructs the binding from every
 * resolved view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentGlobalFolderStructureBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, cast by bind after all lookups, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveFolder;

  @NonNull
  public final ImageView ivBackGlobalFolder;

  /**
   * Binding of the included search bar, so its inner views are reached through this object rather
   * than looked up again.
   */
  @NonNull
  public final LayoutSearchBarBinding layoutSearchContainer;

  @NonNull
  public final LinearLayout llGlobalMain;

  /**
   * Binding of the included no-folder placeholder, built by bind from the view under
   * ll_no_folder_found.
   */
  @NonNull
  public final LlNoFolderFoundBinding llNoFolderFound;

  /**
   * Only the view reference is kept here. Adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGlobalFolderTitle;

  @NonNull
  public final View viewGlobal1;

  @NonNull
  public final View viewGlobal2;

  @NonNull
  public final View viewGlobal3;

  /**
   * Stores references without checking them. bind calls this only after every lookup and both
   * nested binds have completed.
   */
  public FragmentGlobalFolderStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveFolder, @NonNull ImageView ivBackGlobalFolder,
      @NonNull LayoutSearchBarBinding layoutSearchContainer,
      @NonNull LinearLayout llGlobalFolderTitle, @NonNull LinearLayout llGlobalMain,
      @NonNull LlNoFolderFoundBinding llNoFolderFound, @NonNull CardView llSaveFolder,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGlobalFolderInfo,
      @NonNull TextView tvGlobalFolderTitle, @NonNull View viewGlobal1, @NonNull View viewGlobal2,
      @NonNull View viewGlobal3) {
    this.rootView = rootView;
    this.btnSaveFolder = btnSaveFolder;
    this.ivBackGlobalFolder = ivBackGlobalFolder;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llGlobalMain = llGlobalMain;
    this.llNoFolderFound = llNoFolderFound;
    this.recyclerView = recyclerView;
    this.tvGlobalFolderTitle = tvGlobalFolderTitle;
    this.viewGlobal1 = viewGlobal1;
    this.viewGlobal2 = viewGlobal2;
    this.viewGlobal3 = viewGlobal3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params match its type, but with attach set to false.
    // Attaching happens only through addView when requested.
    View root = inflater.inflate(R.layout.fragment_global_folder_structure, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    // A break out of this block leaves id on the child that was not found. The code after the
    // block turns that id into the error message.
    missingId: {
      id = R.id.btn_save_folder;
      AppCompatButton btnSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveFolder == null) {
        break missingId;
      }

      id = R.id.iv_back_global_folder;
      ImageView ivBackGlobalFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGlobalFolder == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      View layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }
      // The nested bind runs right after the container is found and before ll_global_folder_title
      // is looked up. An exception from it therefore stops all later lookups.
      LayoutSearchBarBinding binding_layoutSearchContainer = LayoutSearchBarBinding.bind(layoutSearchContainer);

      id = R.id.ll_global_folder_title;
      LinearLayout llGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.ll_global_main;
      LinearLayout llGlobalMain = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalMain == null) {
        break missingId;
      }

      id = R.id.ll_no_folder_found;
      View llNoFolderFound = ViewBindings.findChildViewById(rootView, id);
      if (llNoFolderFound == null) {
        break missingId;
      }
      // Same pattern as the search bar: the placeholder view is wrapped in its own binding as soon
      // as it is found.
      LlNoFolderFoundBinding binding_llNoFolderFound = LlNoFolderFoundBinding.bind(llNoFolderFound);

      id = R.id.ll_save_folder;
      // Expected to be a CardView. A view of another type under this id throws ClassCastException
      // at this assignment.
      CardView llSaveFolder = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_info;
      TextView tvGlobalFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_global_folder_title;
      TextView tvGlobalFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalFolderTitle == null) {
        break missingId;
      }

      id = R.id.view_global_1;
      View viewGlobal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal1 == null) {
        break missingId;
      }

      id = R.id.view_global_2;
      View viewGlobal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal2 == null) {
        break missingId;
      }

      id = R.id.view_global_3;
      View viewGlobal3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobal3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails only after
      // every child was resolved.
      return new FragmentGlobalFolderStructureBinding((ConstraintLayout) rootView, btnSaveFolder,
          ivBackGlobalFolder, binding_layoutSearchContainer, llGlobalFolderTitle, llGlobalMain,
          binding_llNoFolderFound, llSaveFolder, recyclerView, tvGlobalFolderInfo,
          tvGlobalFolderTitle, viewGlobal1, viewGlobal2, viewGlobal3);
    }
    // For example, if recycler_view is absent, the lookups before it succeed, including both
    // nested binds. id is left at R.id.recycler_view, and the three view_global ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
