/*
 * Concrete data binding for a live-session settings sheet. It has switches for raising hands, chat
 * and notification sound, spinners for camera and mic, and a StepProgressBar for voice strength.
 * The static table gives each of 32 view ids a slot from 1 to 32, and the two-argument constructor
 * has mapBindings fill a 33-slot array. The three-argument constructor casts the slots in the
 * order SessionSettingsBinding expects and keeps slot 0, the root. executeBindings only clears the
 * dirty flags; no view value is set from data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.PlaceholderViewModelTwo;

import co.classplus.app.ui.livesession.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class RaiseHandSettingsBinding extends SessionSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it, executeBindings clears it,
     * and both reads and writes lock on this.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings has run, because the
            // constructor ends with invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. requestRebind runs after the lock
            // is released, so it does not hold this binding's monitor.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(PlaceholderViewModelTwo model) {
    }

    static {
        // Slot numbers are indexes into the array built by mapBindings and must match the casts in
        // the three-argument constructor. For example, switchHandRaise is slot 13, and that slot
        // reaches the superclass as the first SwitchMaterial argument.
        sViewsWithIds.put(co.rios.aeqhq.R.id.ivOptionMenu, 1);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(co.rios.aeqhq.R.id.view3, 3);
        sViewsWithIds.put(co.rios.aeqhq.R.id.groupRaiseHand, 4);
        sViewsWithIds.put(co.rios.aeqhq.R.id.groupRaiseHandRequest, 5);
        sViewsWithIds.put(co.rios.aeqhq.R.id.textView2, 6);
        sViewsWithIds.put(co.rios.aeqhq.R.id.textView3, 7);
        sViewsWithIds.put(co.rios.aeqhq.R.id.view, 8);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tv3, 9);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvChatDescription, 10);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvPrivateChat, 11);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvPrivateChatDescription, 12);
        sViewsWithIds.put(co.rios.aeqhq.R.id.switchHandRaise, 13);
        sViewsWithIds.put(co.rios.aeqhq.R.id.switchRepliesChat, 14);
        sViewsWithIds.put(co.rios.aeqhq.R.id.switchPrivateChat, 15);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvHandRaiseRequest, 16);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvHandRaiseNotificationDescription, 17);
        sViewsWithIds.put(co.rios.aeqhq.R.id.viewBorder, 18);
        sViewsWithIds.put(co.rios.aeqhq.R.id.switchHandRaiseRequest, 19);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvNotificationSound, 20);
        sViewsWithIds.put(co.rios.aeqhq.R.id.switchNotificationSound, 21);
        sViewsWithIds.put(co.rios.aeqhq.R.id.viewBorder1, 22);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvVideoAndAudio, 23);
        sViewsWithIds.put(co.rios.aeqhq.R.id.ivVideoAndAudioUp, 24);
        sViewsWithIds.put(co.rios.aeqhq.R.id.icCamera, 25);
        sViewsWithIds.put(co.rios.aeqhq.R.id.spCameraType, 26);
        sViewsWithIds.put(co.rios.aeqhq.R.id.icCameraDownArrow, 27);
        sViewsWithIds.put(co.rios.aeqhq.R.id.icMic, 28);
        sViewsWithIds.put(co.rios.aeqhq.R.id.spMicType, 29);
        sViewsWithIds.put(co.rios.aeqhq.R.id.icMicDownArrow, 30);
        // spbVoiceStrength takes slot 31 and is cast to StepProgressBar; a view of another class
        // under this id makes the constructor throw ClassCastException.
        sViewsWithIds.put(co.rios.aeqhq.R.id.spbVoiceStrength, 31);
        sViewsWithIds.put(co.rios.aeqhq.R.id.grpVideoAudio, 32);
    }

    public RaiseHandSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 33 is one slot for the root plus the 32 table entries, so it must stay one more than
        // the highest slot number in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public RaiseHandSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional and many share a type. The five SwitchMaterial arguments come from
        // slots 13, 19, 21, 15 and 14 in that order, so swapping two numbers still compiles but
        // hands the wrong switch to the superclass.
        super(bindingComponent, root, 0, (Group) bindings[4], (Group) bindings[5], (Group) bindings[32], (ImageView) bindings[25], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[30], (ImageView) bindings[1], (ImageView) bindings[24], (Spinner) bindings[26], (Spinner) bindings[29], (StepProgressBar) bindings[31], (SwitchMaterial) bindings[13], (SwitchMaterial) bindings[19], (SwitchMaterial) bindings[21], (SwitchMaterial) bindings[15], (SwitchMaterial) bindings[14], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[23], (View) bindings[8], (View) bindings[3], (View) bindings[18], (View) bindings[22]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with the nonzero invalidated state and schedules a rebind.
        invalidateAll();
    }
}
