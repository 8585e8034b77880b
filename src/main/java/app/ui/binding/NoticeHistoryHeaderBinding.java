/*
 * Binds the notice history header row. inflate expands item_notice_history_header, and bind looks
 * up the add-notice button and a dummy view under the root, which must be a LinearLayout. The
 * binding exposes the root, the button and the dummy view. A missing child ends binding with an
 * exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoticeHistoryHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button addNoticeButton;

    @NonNull
    public final View dummyView;

    public NoticeHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addNoticeButton,
                                       @NonNull View dummyView, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.addNoticeButton = addNoticeButton;
        this.dummyView = dummyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists; a caller with no parent passes null and false.
     */
    @NonNull
    public static NoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only to shape layout params. When attachToParent is true, addView
        // needs parent to be non-null or it throws NullPointerException.
        View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeHistoryHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // The button is checked before the dummy view, so with both missing the message reports
        // button_add_notice.
        missingId: {
            id = R.id.button_add_notice;
            Button addNoticeButton = ViewBindings.findChildViewById(rootView, id);
            if (addNoticeButton == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            // The root is cast again for the container argument, so it must be a LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            return new NoticeHistoryHeaderBinding((LinearLayout) rootView, addNoticeButton, dummyView,
                containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
