/*
 * Creates and binds the bottom sheet layout for sharing a free test, rooted at a ConstraintLayout.
 * inflate builds the view tree and always hands it to bind. bind looks up twenty-one child ids one
 * at a time in a fixed order; the first missing id stops the chain, and its resource name goes
 * into the thrown exception. When every lookup succeeds, the constructor keeps the content
 * container, icons, separators and text views for test details and the share link, along with the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ShareBottomSheetBinding implements ViewBinding {
    /**
     * This field is looked up under the id cl_whatsapp_share, not an id that matches the field
     * name, so search the layout by that id.
     */
    public final ConstraintLayout clContent;
    public final ImageView ivAttemptsIcon;
    public final ImageView ivCloseShare;
    public final ImageView ivTestIcon;
    public final ImageView ivTestTimeIcon;
    public final ImageView ivWhatsappIcon;
    public final ConstraintLayout rootView;
    /**
     * The three separator fields are looked up under the ids seperator1, seperator2 and
     * seperator3, spelled as they are in the layout.
     */
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final TextView tvAttempts;
    public final TextView tvCopyLink;
    public final TextView tvShareUrlText;
    public final TextView tvTestName;
    public final TextView tvTestTime;

    /**
     * Parameters are positional and many share a type. bind passes twenty-two views in the order
     * of this list, and only the fields declared above are assigned from them.
     */
    public ShareBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout clContent, ImageView ivAttemptsIcon, ImageView ivCloseShare, ImageView ivTestIcon, ImageView ivTestTimeIcon, ImageView ivWhatsappIcon, LinearLayout llCopyLink, LinearLayout llWhatsappShare, View separator1, View separator2, View separator3, TextView tvAttempts, TextView tvCopyLink, TextView tvNoOfAttemptsQue, TextView tvOr, TextView tvShareText, TextView tvShareUrlText, TextView tvTestName, TextView tvTestTime, TextView tvTestTimeQue, TextView tvWhatsappShare) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivAttemptsIcon = ivAttemptsIcon;
        this.ivCloseShare = ivCloseShare;
        this.ivTestIcon = ivTestIcon;
        this.ivTestTimeIcon = ivTestTimeIcon;
        this.ivWhatsappIcon = ivWhatsappIcon;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.tvAttempts = tvAttempts;
        this.tvCopyLink = tvCopyLink;
        this.tvShareUrlText = tvShareUrlText;
        this.tvTestName = tvTestName;
        this.tvTestTime = tvTestTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ShareBottomSheetBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root is returned unattached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    public static ShareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root gets layout params suited to
        // that parent while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_share_free_test, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        // bind runs on every inflate, so a layout missing any required id fails here rather than
        // when a field is first used.
        return bind(root);
    }

    public static ShareBottomSheetBinding bind(View rootView) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.cl_whatsapp_share;
        // i starts as the first id so that a failure on this very first lookup still reports a
        // name.
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clContent != null) {
            i = R.id.iv_attempts_icon;
            ImageView ivAttemptsIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivAttemptsIcon != null) {
                i = R.id.iv_close_share;
                ImageView ivCloseShare = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivCloseShare != null) {
                    i = R.id.iv_test_icon;
                    ImageView ivTestIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivTestIcon != null) {
                        i = R.id.iv_test_time_icon;
                        ImageView ivTestTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivTestTimeIcon != null) {
                            i = R.id.iv_whatsapp_icon;
                            ImageView ivWhatsappIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivWhatsappIcon != null) {
                                i = R.id.ll_copy_link;
                                LinearLayout llCopyLink = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (llCopyLink != null) {
                                    i = R.id.ll_whatsapp_share;
                                    LinearLayout llWhatsappShare = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    View separator1;
                                    View separator2;
                                    View separator3;
                                    // The && chain short-circuits, and each assignment to i
                                    // happens just before its lookup. If llWhatsappShare is null,
                                    // i is still ll_whatsapp_share. If seperator1 and seperator2
                                    // are found but seperator3 is not, i is seperator3 when the
                                    // chain stops.
                                    if (llWhatsappShare != null && (separator1 = ViewBindings.findChildViewById(rootView, (i = R.id.seperator1))) != null && (separator2 = ViewBindings.findChildViewById(rootView, (i = R.id.seperator2))) != null && (separator3 = ViewBindings.findChildViewById(rootView, (i = R.id.seperator3))) != null) {
                                        i = R.id.tv_attempts;
                                        TextView tvAttempts = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvAttempts != null) {
                                            i = R.id.tv_copy_link;
                                            TextView tvCopyLink = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvCopyLink != null) {
                                                i = R.id.tv_no_of_attempts_que;
                                                TextView tvNoOfAttemptsQue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvNoOfAttemptsQue != null) {
                                                    i = R.id.tv_or;
                                                    TextView tvOr = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvOr != null) {
                                                        i = R.id.tv_share_text;
                                                        TextView tvShareText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvShareText != null) {
                                                            i = R.id.tv_share_url_text;
                                                            TextView tvShareUrlText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tvShareUrlText != null) {
                                                                i = R.id.tv_test_name;
                                                                TextView tvTestName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tvTestName != null) {
                                                                    i = R.id.tv_test_time;
                                                                    TextView tvTestTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvTestTime != null) {
                                                                        i = R.id.tv_test_time_que;
                                                                        TextView tvTestTimeQue = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (tvTestTimeQue != null) {
                                                                            i = R.id.tv_whatsapp_share;
                                                                            TextView tvWhatsappShare = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvWhatsappShare != null) {
                                                                                // Reached only when all twenty-one lookups returned
                                                                                // non-null. The cast throws ClassCastException if
                                                                                // the root is not a ConstraintLayout.
                                                                                return new ShareBottomSheetBinding((ConstraintLayout) rootView, clContent, ivAttemptsIcon, ivCloseShare, ivTestIcon, ivTestTimeIcon, ivWhatsappIcon, llCopyLink, llWhatsappShare, separator1, separator2, separator3, tvAttempts, tvCopyLink, tvNoOfAttemptsQue, tvOr, tvShareText, tvShareUrlText, tvTestName, tvTestTime, tvTestTimeQue, tvWhatsappShare);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first failed lookup. For example, it is tv_or when every view before tv_or
        // in the chain was found.
        String missingId = rootView.getResources().getResourceName(i);
        // bind never returns null; callers get this unchecked exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
