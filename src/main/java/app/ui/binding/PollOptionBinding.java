/*
 * Data-binding class that renders one poll option from an OptionData: its name, its text, a
 * vote-count label and a seek bar showing the percentage. setAttachmentAdapter stores the option,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the flags
 * under the object lock, reads the option once, and pushes the values to the four views through
 * the standard TextView and SeekBar binding adapters. invalidateAll sets bit 0x2, and because both
 * bits fall under the 0x3 mask a full refresh follows the same path as a new option.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.livesession.OptionData;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollOptionBinding extends PollOptionBaseBinding  {

    public static final IncludedLayouts sIncludes =  null;
    public static final SparseIntArray sViewsWithIds =  null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public PollOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array: slot 0 is the root ConstraintLayout and slots 1 to 4
        // hold the seek bar and three text views passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PollOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            );
        this.markPerQuestion.setTag(null);
        this.marksText.setTag(null);
        this.cameraFile.setTag(null);
        this.cameraUri.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit; executeBindings treats it the same as a changed
            // option because both lie under mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAttachmentAdapter(@Nullable OptionData Attachment) {
        this.mAttachmentAdapter = Attachment;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter call during this method
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attachmentAdapterText = null;
        java.lang.Integer attachmentAdapterPercentInt1 = null;
        java.lang.Integer attachmentAdapterSelection = null;
        java.lang.String attachmentAdapterName = null;
        boolean attachmentAdapterTextIsNull = false;
        boolean attachmentAdapterNameIsNull = false;
        int attachmentAdapterPercentInt = 0;
        boolean attachmentAdapterPercentIntLessThan3 = false;
        java.lang.String attachmentAdapterSelectionVotes = null;
        java.lang.String attachmentAdapterTextOrEmpty = null;
        java.lang.String attachmentAdapterNameOrEmpty = null;
        int attachmentAdapterProgress = 0;

        OptionData attachmentAdapter = mAttachmentAdapter;

        // With no option set, the four getters are skipped and text, name, selection and percent
        // all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(attachmentAdapter != null) {
                attachmentAdapterText = attachmentAdapter.getText();
                attachmentAdapterPercentInt1 = attachmentAdapter.getPercentInt();
                attachmentAdapterSelection = attachmentAdapter.getSelection();
                attachmentAdapterName = attachmentAdapter.getName();
            }
            attachmentAdapterTextIsNull = (attachmentAdapterText) == (null);
            // safeUnbox turns a null percent into 0, so a missing option or a missing percent both
            // end with progress 3 below.
            attachmentAdapterPercentInt = ViewDataBinding.safeUnbox(attachmentAdapterPercentInt1);
            // A selection of 12 gives the label 12 Votes.
            attachmentAdapterSelectionVotes = attachmentAdapterSelection + " Votes";
            attachmentAdapterNameIsNull = (attachmentAdapterName) == (null);

            // Bits 0x4 to 0x80 only record which branch of each null or threshold test was taken;
            // the values written below come from the booleans, not from these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(attachmentAdapterTextIsNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(attachmentAdapterNameIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A percent of 2 is below 3 and leads to progress 3; a percent of 45 is passed through
            // as 45.
            attachmentAdapterPercentIntLessThan3 = attachmentAdapterPercentInt < 3;

            if((dirtyFlags & 0x3L) != 0) {
                if(attachmentAdapterPercentIntLessThan3) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the progress never drops below 3
            attachmentAdapterProgress = ((attachmentAdapterPercentIntLessThan3) ? (3) : (attachmentAdapterPercentInt));
            // Null text or name becomes the empty string, so an absent option writes empty text
            // instead of null.
            attachmentAdapterTextOrEmpty = ((attachmentAdapterTextIsNull) ? ("") : (attachmentAdapterText));
            attachmentAdapterNameOrEmpty = ((attachmentAdapterNameIsNull) ? ("") : (attachmentAdapterName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // markPerQuestion receives the name, marksText the text, cameraFile the vote label and
            // cameraUri the seek bar progress.
            TextViewBindingAdapter.setText(this.markPerQuestion, attachmentAdapterNameOrEmpty);
            TextViewBindingAdapter.setText(this.marksText, attachmentAdapterTextOrEmpty);
            TextViewBindingAdapter.setText(this.cameraFile, attachmentAdapterSelectionVotes);
            SeekBarBindingAdapter.setProgress(this.cameraUri, attachmentAdapterProgress);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2, which still selects the full
     * update path on the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
