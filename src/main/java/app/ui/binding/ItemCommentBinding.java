/*
 * Data binding for a comment row that copies three strings into three text views. Each setter
 * stores its value, sets one dirty bit, notifies observers and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose masks match.
 * invalidateAll sets a fourth bit that every mask includes, so a full pass refreshes all three
 * texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding for a comment row; three text setters mark dirty bits that executeBindings() turns into text
 * updates.
 */
public class ItemCommentBinding extends SceneTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 4 to 7 are found by these ids; slots 0 to 3 are not in this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivChatDP, 4);
        viewsWithIds.put(R.id.tvParticipantInitials, 5);
        viewsWithIds.put(R.id.cvCommentParent, 6);
        viewsWithIds.put(R.id.tvAdminLabel, 7);
    }

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped, indexes 0 to 7, matching the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the tags on the container and on the three text views that executeBindings
        // writes, before the root tag is set.
        this.container.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        this.fifthText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set, though invalidateAll() in the constructor replaces it with 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;


    @Override
    public void setTitleText(String titleText) {
        // setTitleText stores into the subtitleText field and setSubtitleText into titleText; executeBindings()
        // reads them back under the same swap, so the text shown stays consistent.
        this.subtitleText = titleText;
        synchronized(this) {
            // Bit 0x4 is read by executeBindings() as the secondText update, with mask 0xc.
            dirtyFlags |= 0x4L;
        }
        // Observers are notified by property id before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.titleText = subtitleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter that runs during this pass
        // therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String footerTextJava = footerText;
        java.lang.String subTitle = titleText;
        java.lang.String title = subtitleText;
        boolean fifthDirty = (dirtyFlags & 0x9L) != 0;
        boolean fourthDirty = (dirtyFlags & 0xaL) != 0;
        // Example: after only setSubtitleText, the flags are 0x2. Both 0x2 & 0xc and 0x2 & 0x9 are
        // zero, but 0x2 & 0xa is not, so only fourthText changes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText( this.secondText, title);
        }
        if (fourthDirty) {
            TextViewBindingAdapter.setText( this.fourthText, subTitle);
        }
        if (fifthDirty) {
            TextViewBindingAdapter.setText( this.fifthText, footerTextJava);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches all three masks, 0x9, 0xa and 0xc, so the next pass sets every text.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
