/*
 * Gives typed access to a test-selection screen rooted in a ConstraintLayout: a select button, an
 * included search bar bound through SearchBarBinding, a card, a RecyclerView, an info text and a
 * divider. inflate builds R.layout.fragment_import_selection_test and passes the root to bind.
 * bind resolves six child ids in order and wraps the search bar view before moving on. The first
 * id not found ends the lookup, and its resource name is put into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImportSelectionTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSelectTest;

    /**
     * Wraps the view found under ll_common_search_view, so the search bar's own children are
     * reached through this nested binding rather than directly.
     */
    @NonNull
    public final SearchBarBinding commonSearchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddTestInfo;

    /**
     * Filled from the view with id view_divider_1; the field name drops the suffix.
     */
    @NonNull
    public final View viewDivider;

    public FragmentImportSelectionTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSelectTest, @NonNull SearchBarBinding commonSearchView,
            @NonNull CardView llSelectTest, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAddTestInfo, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnSelectTest = btnSelectTest;
        this.commonSearchView = commonSearchView;
        this.recyclerView = recyclerView;
        this.tvAddTestInfo = tvAddTestInfo;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImportSelectionTestBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button, search bar, card, list, info text, divider; id is reassigned before
        // each so it names the failing view if the chain breaks.
        missingId: {
            id = R.id.btn_select_test;
            AppCompatButton btnSelectTest = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTest != null) {
                id = R.id.ll_common_search_view;
                View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
                if (llCommonSearchView != null) {
                    // The search bar is wrapped as soon as it is found, so its nested binding is
                    // built even when a later lookup then fails and bind throws.
                    SearchBarBinding binding_commonSearchView = SearchBarBinding.bind(llCommonSearchView);
                    id = R.id.ll_select_test;
                    // The card has no field of its own but must be present, since a null here ends
                    // bind with the missing-view error.
                    CardView llSelectTest = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (llSelectTest != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.tv_add_test_info;
                            TextView tvAddTestInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAddTestInfo != null) {
                                id = R.id.view_divider_1;
                                // Looked up as a plain View, so any view type with this id is
                                // accepted without a cast.
                                View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
                                if (viewDivider1 != null) {
                                    // The root cast to ConstraintLayout happens only here, after
                                    // every child was found.
                                    return new FragmentImportSelectionTestBinding((ConstraintLayout) rootView,
                                            btnSelectTest, binding_commonSearchView, llSelectTest, recyclerView,
                                            tvAddTestInfo, viewDivider1);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true; bind runs on the inflated
        // root either way.
        View root = inflater.inflate(R.layout.fragment_import_selection_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
