/*
 * Binds the fragment_study_material layout. It mixes plain views (an image, a list, a scroll
 * container, a swipe-to-refresh wrapper, linear and relative layouts and texts) with three
 * included sub-layouts, which are exposed as their own binding objects. bind resolves sixteen IDs
 * in order. For each of the three includes it finds the included root view and passes it to that
 * sub-layout's bind, so those classes resolve the children. The first absent ID stops the method
 * with a NullPointerException that names it. Otherwise the constructor receives everything, and
 * getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStudyMaterialBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptions;

  /**
   * Holds the binding object built from the included header view, not the view itself; the
   * header's parts are reached through it.
   */
  @NonNull
  public final HeaderBinding layoutHeader;

  @NonNull
  public final SectionItemBinding layoutSection;

  @NonNull
  public final SearchBarBinding llCommonSearchView;

  @NonNull
  public final LinearLayout llNoStudyMaterial;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rvExternalLink;

  @NonNull
  public final RecyclerView rvStudyMaterial;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvExternalLink;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderOwner;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the three nested bindings in place of their views, plus the plain views in lookup
   * order. No argument is checked for null again here.
   */
  public FragmentStudyMaterialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOptions,
      @NonNull HeaderBinding layoutHeader, @NonNull SectionItemBinding layoutSection,
      @NonNull SearchBarBinding llCommonSearchView, @NonNull LinearLayout llFolder,
      @NonNull LinearLayout llNoStudyMaterial, @NonNull LinearLayout llStudyMaterial,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rvExternalLink,
      @NonNull RecyclerView rvStudyMaterial, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvExternalLink,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderOwner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llNoStudyMaterial = llNoStudyMaterial;
    this.nestedScrollView = nestedScrollView;
    this.rvExternalLink = rvExternalLink;
    this.rvStudyMaterial = rvStudyMaterial;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvExternalLink = tvExternalLink;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-specific layout params are built and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks to the throw after this block, with id left on the failed ID. For
    // example, if iv_options is found and layout_header is not, the message ends in
    // id/layout_header.
    missingId: {
      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View because only its presence is checked here; the included layout's
      // typed children come from HeaderBinding.bind.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind comes out
      // of this method before any later missing ID is reported.
      HeaderBinding binding_layoutHeader = HeaderBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      SectionItemBinding binding_layoutSection = SectionItemBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      // The null check on the include's root comes first, so SearchBarBinding.bind is reached only
      // with a found view.
      SearchBarBinding binding_llCommonSearchView = SearchBarBinding.bind(llCommonSearchView);

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.ll_no_study_material;
      LinearLayout llNoStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudyMaterial == null) {
        break missingId;
      }

      id = R.id.ll_study_material;
      LinearLayout llStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llStudyMaterial == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_external_link;
      RelativeLayout rvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (rvExternalLink == null) {
        break missingId;
      }

      id = R.id.rv_study_material;
      // The generic result is cast to RecyclerView when it is assigned, so a view of another type
      // with this ID throws ClassCastException and does not reach the missing-ID path.
      RecyclerView rvStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyMaterial == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_external_link;
      TextView tvExternalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalLink == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView tvFolderOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderOwner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root view to be a RelativeLayout; any other root type throws here after
      // all sixteen lookups have passed.
      return new FragmentStudyMaterialBinding((RelativeLayout) rootView, ivOptions, binding_layoutHeader,
          binding_layoutSection, binding_llCommonSearchView, llFolder, llNoStudyMaterial,
          llStudyMaterial, nestedScrollView, rvExternalLink, rvStudyMaterial, swipeRefreshLayout,
          tvEmptySubMsg, tvExternalLink, tvFolderName, tvFolderOwner, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
