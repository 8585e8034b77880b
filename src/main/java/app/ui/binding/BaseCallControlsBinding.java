/*
 * Holds the call controls bar's views as public final fields: two ConstraintLayout groups, nine
 * icons and ten labels. A subclass passes every view to the protected constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view once. Nothing here looks views up, checks them or changes them, so each field is
 * non-null only if the view handed in was.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/** Data-binding base of the call controls bar: the views CallControlsBinding hands in. */
public abstract class BaseCallControlsBinding extends ViewDataBinding {
    /**
     * Setting this Group's visibility applies it to every view the Group references in the layout,
     * so those controls switch as one set.
     */
    @NonNull
    public final Group groupStudentView;

    /**
     * Works the same way as groupStudentView, but for its own set of referenced views.
     */
    @NonNull
    public final Group groupTutorView;

    @NonNull
    public final ImageView ivAspectRatio;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivEndCall;

    @NonNull
    public final ImageView ivHandRaise;

    @NonNull
    public final ImageView ivMuteStatus;

    @NonNull
    public final ImageView ivRotateCamera;

    @NonNull
    public final ImageView ivScreenShare;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ImageView ivVideoStatus;

    @NonNull
    public final TextView tvAspectRatio;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvEndCall;

    @NonNull
    public final TextView tvHandRaise;

    @NonNull
    public final TextView tvMuteStatus;

    @NonNull
    public final TextView tvNewMessageCount;

    @NonNull
    public final TextView tvRotateCamera;

    @NonNull
    public final TextView tvScreenShare;

    @NonNull
    public final TextView tvVideoQuality;

    @NonNull
    public final TextView tvVideoStatus;

    /**
     * Parameters come in the same order as the fields. A caller that swaps two views of one type,
     * such as ivChat and ivEndCall, still compiles but binds each view to the wrong name.
     */
    protected BaseCallControlsBinding(Object bindingComponent, View root, int localFieldCount,
            Group groupStudentView,
            Group groupTutorView,
            ImageView ivAspectRatio,
            ImageView ivChat,
            ImageView ivEndCall,
            ImageView ivHandRaise,
            ImageView ivMuteStatus,
            ImageView ivRotateCamera,
            ImageView ivScreenShare,
            ImageView ivSettings,
            ImageView ivVideoStatus,
            TextView tvAspectRatio,
            TextView tvChat,
            TextView tvEndCall,
            TextView tvHandRaise,
            TextView tvMuteStatus,
            TextView tvNewMessageCount,
            TextView tvRotateCamera,
            TextView tvScreenShare,
            TextView tvVideoQuality,
            TextView tvVideoStatus) {
        // The ViewDataBinding constructor must run before any field is set. localFieldCount is the
        // number of observable fields the base class tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.groupStudentView = groupStudentView;
        this.groupTutorView = groupTutorView;
        this.ivAspectRatio = ivAspectRatio;
        this.ivChat = ivChat;
        this.ivEndCall = ivEndCall;
        this.ivHandRaise = ivHandRaise;
        this.ivMuteStatus = ivMuteStatus;
        this.ivRotateCamera = ivRotateCamera;
        this.ivScreenShare = ivScreenShare;
        this.ivSettings = ivSettings;
        this.ivVideoStatus = ivVideoStatus;
        this.tvAspectRatio = tvAspectRatio;
        this.tvChat = tvChat;
        this.tvEndCall = tvEndCall;
        this.tvHandRaise = tvHandRaise;
        this.tvMuteStatus = tvMuteStatus;
        this.tvNewMessageCount = tvNewMessageCount;
        this.tvRotateCamera = tvRotateCamera;
        this.tvScreenShare = tvScreenShare;
        this.tvVideoQuality = tvVideoQuality;
        this.tvVideoStatus = tvVideoStatus;
    }
}
