/*
 * Data-binding class for the live-session screen. The first constructor maps the view tree into a
 * 43-slot array and passes it to the second, which casts each slot to its view type for the
 * superclass constructor. Included sub-layouts are wrapped in their own bindings. mDirtyFlags
 * tracks pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. No expressions are bound, so executing
 * bindings only resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

import app.common.LiveSessionViewModel;

public class LiveSessionBinding extends VideoCallBinding {

    /**
     * Null because no include-layout descriptors are used. Included layouts are found through
     * sViewsWithIds instead and bound explicitly in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slot indices in the bindings array, from 2 to 42. Slots 0 and 1 are absent
     * from the map, so mapBindings must fill them some other way, for example from the
     * data-binding tags placed on the root and on the view in slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts nonzero, so a fresh binding reports pending bindings. invalidateAll sets it to 2 and
     * executeBindings sets it to 0. It is read and written only inside synchronized blocks.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_tutor_video_disabled_layout, 2);
        sViewsWithIds.put(R.id.include_tapping_video_section, 3);
        sViewsWithIds.put(R.id.include_volume_seekbar_layout, 4);
        sViewsWithIds.put(R.id.include_network_toast, 5);
        sViewsWithIds.put(R.id.include_connected_toast, 6);
        sViewsWithIds.put(R.id.include_portrait_header, 7);
        sViewsWithIds.put(R.id.include_live_class_student_loader, 8);
        sViewsWithIds.put(R.id.include_live_class_student_failed, 9);
        sViewsWithIds.put(R.id.include_tutor_not_joined, 10);
        sViewsWithIds.put(R.id.exo_player_am, 11);
        sViewsWithIds.put(R.id.localGLSurfaceView, 12);
        sViewsWithIds.put(R.id.tvVideoMessage, 13);
        sViewsWithIds.put(R.id.ivLogo, 14);
        sViewsWithIds.put(R.id.ivTutorMuteStatus, 15);
        sViewsWithIds.put(R.id.ivTutorVideoStatus, 16);
        sViewsWithIds.put(R.id.llFloatingView, 17);
        sViewsWithIds.put(R.id.llText, 18);
        sViewsWithIds.put(R.id.tvUserName, 19);
        sViewsWithIds.put(R.id.tvUserID, 20);
        sViewsWithIds.put(R.id.cl_livesession_side_menu, 21);
        sViewsWithIds.put(R.id.tvLiveSessionChat, 22);
        sViewsWithIds.put(R.id.tvNewMessageCount, 23);
        sViewsWithIds.put(R.id.tvPeople, 24);
        sViewsWithIds.put(R.id.ivPeople, 25);
        sViewsWithIds.put(R.id.tvSettings, 26);
        sViewsWithIds.put(R.id.tvPolls, 27);
        sViewsWithIds.put(R.id.tvPollCount, 28);
        sViewsWithIds.put(R.id.tvBuyCourse, 29);
        sViewsWithIds.put(R.id.ivHandRaise, 30);
        sViewsWithIds.put(R.id.fragmentContainer, 31);
        sViewsWithIds.put(R.id.llProgressBar, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.tvConnecting, 34);
        sViewsWithIds.put(R.id.llLiveMessages, 35);
        sViewsWithIds.put(R.id.progressBar2, 36);
        sViewsWithIds.put(R.id.tvLiveMessages, 37);
        sViewsWithIds.put(R.id.llToastMessages, 38);
        sViewsWithIds.put(R.id.ivToastMessages, 39);
        sViewsWithIds.put(R.id.tvToastMessages, 40);
        sViewsWithIds.put(R.id.tv_live_notifications, 41);
        sViewsWithIds.put(R.id.barrier_livesession_video_size, 42);
    }

    public LiveSessionBinding(DataBindingComponent bindingComponent, View root) {
        // 43 is one slot for each index from 0 to 42. A view the layout does not contain leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public LiveSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a fixed view class, so changing a view's type in the layout without
        // updating the matching cast causes a ClassCastException here. Slots 2 to 10 hold included
        // layouts. They are null-checked because a slot can be empty, and a non-null one is
        // wrapped by that layout's own bind method.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.fragment.app.FragmentContainerView) bindings[31]
                , (bindings[6] != null) ? NetworkNameBinding.bind((android.view.View) bindings[6]) : null
                , (bindings[9] != null) ? StudentFailedBinding.bind((android.view.View) bindings[9]) : null
                , (bindings[8] != null) ? LogoMessageBinding.bind((android.view.View) bindings[8]) : null
                , (bindings[5] != null) ? NetworkStatusBinding.bind((android.view.View) bindings[5]) : null
                , (bindings[7] != null) ? LiveSessionHeaderBinding.bind((android.view.View) bindings[7]) : null
                , (bindings[3] != null) ? CallScreenBinding.bind((android.view.View) bindings[3]) : null
                , (bindings[10] != null) ? GoBackMessageBinding.bind((android.view.View) bindings[10]) : null
                , (bindings[2] != null) ? TutorMessageBinding.bind((android.view.View) bindings[2]) : null
                , (bindings[4] != null) ? MusicSeekBarBinding.bind((android.view.View) bindings[4]) : null
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (org.webrtc.SurfaceViewRenderer) bindings[12]
                , (android.widget.ProgressBar) bindings[33]
                , (android.widget.ProgressBar) bindings[36]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the view tags on these two views after mapping, so the tags do not stay on the
        // live views.
        this.contentLayout.setTag(null);
        this.playerContainer.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so a new binding always goes through
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so the only work is marking the bindings as up to date.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flag to 0.
            mDirtyFlags = 2L;
        }
        // ViewDataBinding schedules executeBindings to run later instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use, so a flag
            // update from another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveSessionViewModel viewModel) {

    }
}
