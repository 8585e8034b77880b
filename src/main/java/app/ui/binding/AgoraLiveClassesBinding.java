/*
 * Wraps the view tree of the activity_agora_live_classes layout in an object whose final fields
 * point straight at its child views, so screen code reads them without repeated lookups. Creation
 * flows from inflate to bind to the constructor. inflate builds the tree from the layout resource
 * and may attach it to a parent. bind finds each required child by resource ID and casts it to its
 * declared type. The constructor then stores the root and the views that have fields. bind must
 * find every ID before any instance exists, and the first ID it cannot find ends the call with an
 * exception naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.rios.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only view references, all final and assigned once in the constructor, so an instance stays
 * tied to the one tree it was bound from; a freshly inflated tree needs a new instance.
 */
public final class AgoraLiveClassesBinding implements ViewBinding {

    /**
     * The RelativeLayout passed to bind. bind casts its argument to this type, so a layout whose
     * root is another view type fails there with a ClassCastException before any instance is
     * built.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Found by R.id.card_trial_banner as a CardView; llTrialBanner is a separate LinearLayout from
     * its own lookup.
     */
    @NonNull
    public final CardView cardTrialBanner;

    @NonNull
    public final CheckBox cbSendSms;

    @NonNull
    public final EditText etTitle;

    /**
     * Found by R.id.goLive as an AppCompatButton; the CardView that bind finds by R.id.llGoLive is
     * a different view.
     */
    @NonNull
    public final AppCompatButton goLive;

    @NonNull
    public final ImageView ivAddMoreCourse;

    @NonNull
    public final ImageView ivDeleteLive;

    @NonNull
    public final ImageView ivDropDown;

    @NonNull
    public final ImageView ivGlobalFolderTooltip;

    @NonNull
    public final ImageView ivNewSticker;

    @NonNull
    public final ImageView ivTrialIcon;

    @NonNull
    public final LinearLayout llAddMoreCourse;

    @NonNull
    public final LinearLayout llAdvanceInnerLayout;

    @NonNull
    public final LinearLayout llAssignee;

    @NonNull
    public final LinearLayout llDeleteCourseLive;

    @NonNull
    public final LinearLayout llDropDown;

    @NonNull
    public final LinearLayout llGlobalFolder;

    @NonNull
    public final LinearLayout llNoOfStudent;

    @NonNull
    public final LinearLayout llScheduleLater;

    @NonNull
    public final LinearLayout llSelectCourse;

    @NonNull
    public final LinearLayout llSwitchTabs;

    @NonNull
    public final LinearLayout llTimeSelector;

    @NonNull
    public final LinearLayout llToggleScheduleLater;

    @NonNull
    public final LinearLayout llTrialBanner;

    /**
     * Found by R.id.radio_btn_global_folder; radioBtnLiveClass comes from the lookup right after
     * it in bind.
     */
    @NonNull
    public final RadioButton radioBtnGlobalFolder;

    @NonNull
    public final RadioButton radioBtnLiveClass;

    @NonNull
    public final TextView selectCoursesText;

    @NonNull
    public final SwitchCompat switchToggleSchedule;

    @NonNull
    public final SwitchCompat switchToggleView;

    /**
     * Found by R.id.switchToggleView_web, which mixes camel case with an underscore; renaming that
     * ID in the layout means renaming the R.id reference in bind as well.
     */
    @NonNull
    public final SwitchCompat switchToggleViewWeb;

    /**
     * Typed as the appcompat Toolbar rather than the platform android.widget.Toolbar, so the
     * layout element must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddMoreCourse;

    @NonNull
    public final TextView tvAssigneeLabel;

    @NonNull
    public final TextView tvAssigneeText;

    @NonNull
    public final TextView tvClearTitle;

    @NonNull
    public final TextView tvCreditsWarning;

    @NonNull
    public final TextView tvNoOfStudent;

    @NonNull
    public final TextView tvSelectFolder;

    @NonNull
    public final TextView tvSelectedCourse;

    @NonNull
    public final TextView tvTimeDisplay;

    @NonNull
    public final TextView tvTrialText;

    public AgoraLiveClassesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTrialBanner,
            @NonNull CheckBox cbSendSms, @NonNull LinearLayout clTitle, @NonNull EditText etTitle,
            @NonNull AppCompatButton goLive, @NonNull ImageView ivAddMoreCourse,
            @NonNull ImageView ivDeleteLive, @NonNull ImageView ivDropDown,
            @NonNull ImageView ivGlobalFolderTooltip, @NonNull ImageView ivNewSticker,
            @NonNull ImageView ivTrialIcon, @NonNull LinearLayout llAddMoreCourse,
            @NonNull LinearLayout llAdvanceInnerLayout, @NonNull LinearLayout llAdvanceSettings,
            @NonNull LinearLayout llAssignee, @NonNull LinearLayout llDeleteCourseLive,
            @NonNull LinearLayout llDropDown, @NonNull LinearLayout llGlobalFolder,
            @NonNull CardView llGoLive, @NonNull CoordinatorLayout llLayout,
            @NonNull LinearLayout llNoOfStudent, @NonNull LinearLayout llScheduleLater,
            @NonNull LinearLayout llSelectCourse, @NonNull LinearLayout llSendNotification,
            @NonNull LinearLayout llSwitchTabs, @NonNull LinearLayout llTimeSelector,
            @NonNull LinearLayout llToggleScheduleLater, @NonNull LinearLayout llTrialBanner,
            @NonNull LinearLayout llViewRestriction, @NonNull LinearLayout llViewRestrictionWeb,
            @NonNull RadioButton radioBtnGlobalFolder, @NonNull RadioButton radioBtnLiveClass,
            @NonNull RadioGroup radioGroupTrigger, @NonNull TextView selectCoursesText,
            @NonNull SwitchCompat switchToggleSchedule, @NonNull SwitchCompat switchToggleView,
            @NonNull SwitchCompat switchToggleViewWeb, @NonNull TextView titleText,
            @NonNull Toolbar toolbar, @NonNull TextView tvAddMoreCourse,
            @NonNull TextView tvAdvanceSettings, @NonNull TextView tvAssigneeLabel,
            @NonNull TextView tvAssigneeText, @NonNull TextView tvClearTitle,
            @NonNull TextView tvCreditsWarning, @NonNull TextView tvDeleteLiveCourse,
            @NonNull TextView tvNoOfStudent, @NonNull TextView tvSelectFolder,
            @NonNull TextView tvSelectedCourse, @NonNull TextView tvSmsNotificationTitle,
            @NonNull TextView tvTimeDisplay, @NonNull TextView tvTrialText,
            @NonNull TextView viewRestrictionsHint, @NonNull TextView viewRestrictionsText) {
        // getRoot returns this. When the instance is built through bind, every other field is a
        // view found beneath it.
        this.root = rootView;
        this.cardTrialBanner = cardTrialBanner;
        this.cbSendSms = cbSendSms;
        this.etTitle = etTitle;
        this.goLive = goLive;
        this.ivAddMoreCourse = ivAddMoreCourse;
        this.ivDeleteLive = ivDeleteLive;
        this.ivDropDown = ivDropDown;
        this.ivGlobalFolderTooltip = ivGlobalFolderTooltip;
        this.ivNewSticker = ivNewSticker;
        this.ivTrialIcon = ivTrialIcon;
        this.llAddMoreCourse = llAddMoreCourse;
        this.llAdvanceInnerLayout = llAdvanceInnerLayout;
        this.llAssignee = llAssignee;
        this.llDeleteCourseLive = llDeleteCourseLive;
        this.llDropDown = llDropDown;
        this.llGlobalFolder = llGlobalFolder;
        this.llNoOfStudent = llNoOfStudent;
        this.llScheduleLater = llScheduleLater;
        this.llSelectCourse = llSelectCourse;
        this.llSwitchTabs = llSwitchTabs;
        this.llTimeSelector = llTimeSelector;
        this.llToggleScheduleLater = llToggleScheduleLater;
        this.llTrialBanner = llTrialBanner;
        this.radioBtnGlobalFolder = radioBtnGlobalFolder;
        this.radioBtnLiveClass = radioBtnLiveClass;
        this.selectCoursesText = selectCoursesText;
        this.switchToggleSchedule = switchToggleSchedule;
        this.switchToggleView = switchToggleView;
        this.switchToggleViewWeb = switchToggleViewWeb;
        this.toolbar = toolbar;
        this.tvAddMoreCourse = tvAddMoreCourse;
        this.tvAssigneeLabel = tvAssigneeLabel;
        this.tvAssigneeText = tvAssigneeText;
        this.tvClearTitle = tvClearTitle;
        this.tvCreditsWarning = tvCreditsWarning;
        this.tvNoOfStudent = tvNoOfStudent;
        this.tvSelectFolder = tvSelectFolder;
        this.tvSelectedCourse = tvSelectedCourse;
        this.tvTimeDisplay = tvTimeDisplay;
        this.tvTrialText = tvTrialText;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods without a cast; it returns the same object on every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Looks up each required view by resource ID beneath rootView in a fixed order, and returns a
     * binding only when all are found. A view that exists but has another class throws
     * ClassCastException at its cast instead of the missing-view exception. Example: if the layout
     * lacks R.id.et_title, the fourth lookup returns null and the break leaves the block with id
     * still equal to R.id.et_title. The method then throws naming that ID, and the lookups after
     * it never run, so one call reports at most one missing ID.
     */
    @NonNull
    public static AgoraLiveClassesBinding bind(@NonNull View rootView) {
        // Set to the current ID before every lookup, so after a break it still holds the ID that
        // failed, which the code after the block turns into the error message.
        int id;
        // Labelled block: any break jumps past the return to the throw below, and the return is
        // the only normal way out.
        missingId:
        {
            // The order of lookups decides which missing ID is reported when several are absent;
            // it has no effect on a successful bind.
            id = R.id.card_trial_banner;
            CardView cardTrialBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardTrialBanner == null) {
                break missingId;
            }

            id = R.id.cb_send_sms;
            CheckBox cbSendSms = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSendSms == null) {
                break missingId;
            }

            id = R.id.cl_title;
            LinearLayout clTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.goLive;
            AppCompatButton goLive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (goLive == null) {
                break missingId;
            }

            id = R.id.iv_add_more_course;
            ImageView ivAddMoreCourse = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddMoreCourse == null) {
                break missingId;
            }

            id = R.id.iv_delete_live;
            ImageView ivDeleteLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteLive == null) {
                break missingId;
            }

            id = R.id.iv_drop_down;
            ImageView ivDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDropDown == null) {
                break missingId;
            }

            id = R.id.iv_global_folder_tooltip;
            ImageView ivGlobalFolderTooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGlobalFolderTooltip == null) {
                break missingId;
            }

            id = R.id.iv_new_sticker;
            ImageView ivNewSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewSticker == null) {
                break missingId;
            }

            id = R.id.iv_trial_icon;
            ImageView ivTrialIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrialIcon == null) {
                break missingId;
            }

            id = R.id.ll_add_more_course;
            LinearLayout llAddMoreCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddMoreCourse == null) {
                break missingId;
            }

            id = R.id.ll_advance_inner_layout;
            LinearLayout llAdvanceInnerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdvanceInnerLayout == null) {
                break missingId;
            }

            id = R.id.ll_advance_settings;
            LinearLayout llAdvanceSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdvanceSettings == null) {
                break missingId;
            }

            id = R.id.ll_assignee;
            LinearLayout llAssignee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAssignee == null) {
                break missingId;
            }

            id = R.id.ll_delete_course_live;
            LinearLayout llDeleteCourseLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeleteCourseLive == null) {
                break missingId;
            }

            id = R.id.ll_drop_down;
            LinearLayout llDropDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDropDown == null) {
                break missingId;
            }

            id = R.id.ll_global_folder;
            LinearLayout llGlobalFolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGlobalFolder == null) {
                break missingId;
            }

            // Found as a CardView, unlike the LinearLayout lookups around it; changing that
            // element's type in the layout means changing this cast and the constructor parameter
            // together.
            id = R.id.llGoLive;
            CardView llGoLive = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (llGoLive == null) {
                break missingId;
            }

            // Found as a CoordinatorLayout; the cast and the constructor parameter type must match
            // the element that carries R.id.llLayout in the layout.
            id = R.id.llLayout;
            CoordinatorLayout llLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            id = R.id.ll_no_of_student;
            LinearLayout llNoOfStudent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoOfStudent == null) {
                break missingId;
            }

            id = R.id.llScheduleLater;
            LinearLayout llScheduleLater = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llScheduleLater == null) {
                break missingId;
            }

            id = R.id.ll_select_course;
            LinearLayout llSelectCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSelectCourse == null) {
                break missingId;
            }

            id = R.id.ll_send_notification;
            LinearLayout llSendNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSendNotification == null) {
                break missingId;
            }

            id = R.id.llSwitchTabs;
            LinearLayout llSwitchTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSwitchTabs == null) {
                break missingId;
            }

            id = R.id.llTimeSelector;
            LinearLayout llTimeSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimeSelector == null) {
                break missingId;
            }

            id = R.id.llToggleScheduleLater;
            LinearLayout llToggleScheduleLater = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llToggleScheduleLater == null) {
                break missingId;
            }

            id = R.id.ll_trial_banner;
            LinearLayout llTrialBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTrialBanner == null) {
                break missingId;
            }

            id = R.id.llViewRestriction;
            LinearLayout llViewRestriction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewRestriction == null) {
                break missingId;
            }

            id = R.id.llViewRestrictionWeb;
            LinearLayout llViewRestrictionWeb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llViewRestrictionWeb == null) {
                break missingId;
            }

            id = R.id.radio_btn_global_folder;
            RadioButton radioBtnGlobalFolder = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioBtnGlobalFolder == null) {
                break missingId;
            }

            id = R.id.radio_btn_live_class;
            RadioButton radioBtnLiveClass = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioBtnLiveClass == null) {
                break missingId;
            }

            // The radio group is required too: if it is absent, bind fails even when both radio
            // buttons were found.
            id = R.id.radio_group_trigger;
            RadioGroup radioGroupTrigger = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTrigger == null) {
                break missingId;
            }

            id = R.id.select_courses_text;
            TextView selectCoursesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectCoursesText == null) {
                break missingId;
            }

            id = R.id.switchToggleSchedule;
            SwitchCompat switchToggleSchedule = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchToggleSchedule == null) {
                break missingId;
            }

            id = R.id.switchToggleView;
            SwitchCompat switchToggleView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchToggleView == null) {
                break missingId;
            }

            // The ID keeps its underscore but the local and the constructor argument do not; keep
            // the two paired when renaming.
            id = R.id.switchToggleView_web;
            SwitchCompat switchToggleViewWeb = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchToggleViewWeb == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_more_course;
            TextView tvAddMoreCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddMoreCourse == null) {
                break missingId;
            }

            id = R.id.tv_advance_settings;
            TextView tvAdvanceSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdvanceSettings == null) {
                break missingId;
            }

            id = R.id.tv_assignee_label;
            TextView tvAssigneeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssigneeLabel == null) {
                break missingId;
            }

            id = R.id.tv_assignee_text;
            TextView tvAssigneeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssigneeText == null) {
                break missingId;
            }

            id = R.id.tvClearTitle;
            TextView tvClearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClearTitle == null) {
                break missingId;
            }

            id = R.id.tvCreditsWarning;
            TextView tvCreditsWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreditsWarning == null) {
                break missingId;
            }

            id = R.id.tv_delete_live_course;
            TextView tvDeleteLiveCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteLiveCourse == null) {
                break missingId;
            }

            id = R.id.tv_no_of_student;
            TextView tvNoOfStudent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfStudent == null) {
                break missingId;
            }

            id = R.id.tv_select_folder;
            TextView tvSelectFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFolder == null) {
                break missingId;
            }

            id = R.id.tv_selected_course;
            TextView tvSelectedCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCourse == null) {
                break missingId;
            }

            id = R.id.tv_sms_notification_title;
            TextView tvSmsNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmsNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tvTimeDisplay;
            TextView tvTimeDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDisplay == null) {
                break missingId;
            }

            id = R.id.tv_trial_text;
            TextView tvTrialText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialText == null) {
                break missingId;
            }

            id = R.id.viewRestrictionsHint;
            TextView viewRestrictionsHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewRestrictionsHint == null) {
                break missingId;
            }

            id = R.id.viewRestrictionsText;
            TextView viewRestrictionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewRestrictionsText == null) {
                break missingId;
            }

            // Reached only after all 54 lookups returned non-null views. rootView is cast last, so
            // a root of the wrong type surfaces as ClassCastException only after every child was
            // found.
            return new AgoraLiveClassesBinding((RelativeLayout) rootView, cardTrialBanner,
                    cbSendSms, clTitle, etTitle, goLive, ivAddMoreCourse, ivDeleteLive, ivDropDown,
                    ivGlobalFolderTooltip, ivNewSticker, ivTrialIcon, llAddMoreCourse,
                    llAdvanceInnerLayout, llAdvanceSettings, llAssignee, llDeleteCourseLive,
                    llDropDown, llGlobalFolder, llGoLive, llLayout, llNoOfStudent, llScheduleLater,
                    llSelectCourse, llSendNotification, llSwitchTabs, llTimeSelector,
                    llToggleScheduleLater, llTrialBanner, llViewRestriction, llViewRestrictionWeb,
                    radioBtnGlobalFolder, radioBtnLiveClass, radioGroupTrigger, selectCoursesText,
                    switchToggleSchedule, switchToggleView, switchToggleViewWeb, titleText, toolbar,
                    tvAddMoreCourse, tvAdvanceSettings, tvAssigneeLabel, tvAssigneeText,
                    tvClearTitle, tvCreditsWarning, tvDeleteLiveCourse, tvNoOfStudent,
                    tvSelectFolder, tvSelectedCourse, tvSmsNotificationTitle, tvTimeDisplay,
                    tvTrialText, viewRestrictionsHint, viewRestrictionsText);
        }
        // Reached only through a break. getResourceName turns the int ID into its full
        // package:type/entry name, so a missing et_title gives a message ending in id/et_title.
        // The local reuses the label's name, which Java allows because labels and variables live
        // in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, in line with the non-null contract on
        // every field, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until
     * the caller adds the view to a container.
     */
    @NonNull
    public static AgoraLiveClassesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it supplies LayoutParams for the inflated root; attachToParent only
     * decides whether the root is also added to it.
     */
    @NonNull
    public static AgoraLiveClassesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater returns the
        // parent rather than the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_agora_live_classes, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a required view is missing, the exception
        // is thrown with the root already added to parent.
        return bind(root);
    }
}
