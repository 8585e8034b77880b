/*
 * Binds a chat screen layout that has three included sub-layouts, and pushes a title and subtitle
 * string into two text views. Each setter stores its value, sets a dirty bit under the object lock
 * and requests a rebind. executeBindings later takes and clears the bits, writes only the text
 * views whose bits are set, then runs the included bindings. invalidateAll resets the bits to the
 * invalidate-all value and cascades to every included binding. The static tables tell mapBindings
 * which slot of a 36-entry array each view lands in, and the constructor reads those slots in a
 * fixed order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PlaceholderViewModel;
import co.rios.aeqhq.R;

public class ChatLayoutBinding extends ChatFragmentBinding{

    /**
     * Sized for 36 binding slots, one for each index used by the static block and the constructor
     * casts.
     */
    public static final ViewDataBinding.IncludedLayouts includes    =   new ViewDataBinding.IncludedLayouts(36);
    public static final SparseIntArray sViewsWithIds;

    // dirty bits: 0x8 subtitle, 0x10 title, 0x40 invalidate all
    public long mDirtyFlags = -1L;

    static {
        // Registers three included layouts inside the view at slot 0 and places their bindings in
        // slots 3, 4 and 5. The constructor reads those slots back as the typed included bindings.
        includes.setIncludes(0, new String[]{"message_panel", "message_blocked_panel", "include_got_it_layout"},
                new int[]{3, 4, 5},
                new int[]{R.layout.message_panel, R.layout.message_blocked_panel, R.layout.include_got_it_layout});
        // Maps each view found by ID rather than by tag to a fixed slot, 6 through 35. A slot
        // number here must match the index the constructor casts, or the wrong view type is cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 6);
        sViewsWithIds.put(R.id.ivOptionMenu, 7);
        sViewsWithIds.put(R.id.tvOptionMenuName, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.containerPinnedChats, 10);
        sViewsWithIds.put(R.id.icPinnedMessage, 11);
        sViewsWithIds.put(R.id.tvPinnedMessageHeading, 12);
        sViewsWithIds.put(R.id.icClosePinnedMessage, 13);
        sViewsWithIds.put(R.id.tvReadMore, 14);
        sViewsWithIds.put(R.id.viewSeparator, 15);
        sViewsWithIds.put(R.id.containerPrivateChatLabel, 16);
        sViewsWithIds.put(R.id.tvPrivateChatLabel, 17);
        sViewsWithIds.put(R.id.viewSeparator2, 18);
        sViewsWithIds.put(R.id.containerTutorChatLabel, 19);
        sViewsWithIds.put(R.id.tvTutorChatLabel, 20);
        sViewsWithIds.put(R.id.viewSeparator3, 21);
        sViewsWithIds.put(R.id.flFabNCount, 22);
        sViewsWithIds.put(R.id.llLiveClassFirstEmptyCase, 23);
        sViewsWithIds.put(R.id.icLiveClassFirstEmptyChat, 24);
        sViewsWithIds.put(R.id.tvLiveClassFirstEmptyChat, 25);
        sViewsWithIds.put(R.id.tvLiveClassFirstPointEmptyChat, 26);
        sViewsWithIds.put(R.id.tvLiveClassSecondPointEmptyChat, 27);
        sViewsWithIds.put(R.id.tvLiveClassThirdPointEmptyChat, 28);
        sViewsWithIds.put(R.id.tvLiveClassForthPointEmptyChat, 29);
        sViewsWithIds.put(R.id.llLiveClassEmpty, 30);
        sViewsWithIds.put(R.id.icLiveClassEmptyChat, 31);
        sViewsWithIds.put(R.id.tvLiveClassEmptyChat, 32);
        sViewsWithIds.put(R.id.rvChat, 33);
        sViewsWithIds.put(R.id.ibScrollDown, 34);
        sViewsWithIds.put(R.id.tvNewMessageCount, 35);
    }

    public ChatLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and uses the two static tables to fill an array of 36
        // views and included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36,includes, sViewsWithIds));
    }
    
    public ChatLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable local field count given to the superclass. Every cast reads a slot
        // fixed by the static tables, so reordering either side breaks the mapping.
        super(bindingComponent, root, 3
                , (TitleContainerBinding) bindings[4]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[19]
                , (FrameLayout) bindings[22]
                , (AppCompatImageButton) bindings[34]
                , (ImageView) bindings[13]
                , (ImageView) bindings[31]
                , (ImageView) bindings[24]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (GotItBaseBinding) bindings[5]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[0]
                , (ChatInputBinding) bindings[3]
                , (RecyclerView) bindings[33]
                , (TextView) bindings[32]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[1]
                , (TextView) bindings[35]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[20]
                , (View) bindings[9]
                , (View) bindings[15]
                , (View) bindings[18]
                , (View) bindings[21]
        );

        // Registers each included binding as contained, so this binding tracks it as a child.
        setContainedBinding(blockedPanel);
        setContainedBinding(llGotItParent);
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers.
        this.llThird.setTag(null);
        setContainedBinding(messagePanel);
        this.tvFirst.setTag(null);
        this.tvTimeStamp.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then marks everything
        // dirty, so the first pass writes both text views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passes the same owner to each included binding, so they follow this binding's lifecycle.
        super.setLifecycleOwner(owner);
        this.messagePanel.setLifecycleOwner(owner);
        this.blockedPanel.setLifecycleOwner(owner);
        this.llGotItParent.setLifecycleOwner(owner);
    }

    @Override
    public void setTitle(@Nullable String pageTitle) {
        // The value is stored before the bit is set, so any rebind that sees the bit also sees the
        // new value.
        this.mpageTitle = pageTitle;
        synchronized (this) {
            // The lock keeps this update from racing with executeBindings clearing the flags. The
            // OR keeps bits already set by other setters.
            mDirtyFlags |= 0x10L;
        }
        // 9 is the property ID announced to listeners. requestRebind schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String pageSubtitle) {
        this.mpageSubtitle = pageSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces property ID 17 for the subtitle, then schedules a rebind the same way setTitle
        // does.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable PlaceholderViewModel viewState) {
        
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A setter called during this
            // pass therefore sets a fresh bit that the next pass handles, instead of it being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pagreSubtitle            =   mpageSubtitle;
        String pageTitle                =   mpageTitle;

        // 0x48 is subtitle (0x8) plus invalidate-all (0x40). After only setSubtitle the flags are
        // 0x8, so 0x8 & 0x48 is nonzero and tvTimeStamp is updated, while the title check below
        // gives 0.
        long temp = dirtyFlags & 0x48L;

        // 0x50 is title (0x10) plus invalidate-all (0x40). For example, after only setTitle the
        // flags are 0x10, so tvFirst is updated and tvTimeStamp is left as it is.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirst , pageTitle);
        }
        if (temp != 0) {
            TextViewBindingAdapter.setText(this.tvTimeStamp , pagreSubtitle);
        }

        // The included bindings run on every pass, whatever this binding's own flags say, so their
        // pending changes are flushed together with this layout.
        ViewDataBinding.executeBindingsOn(messagePanel);
        ViewDataBinding.executeBindingsOn(blockedPanel);
        ViewDataBinding.executeBindingsOn(llGotItParent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x40 left by the constructor's invalidateAll
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first included binding with pending work.
        if (messagePanel.hasPendingBindings()) {
            return true;
        }
        if (blockedPanel.hasPendingBindings()) {
            return true;
        }
        if (llGotItParent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 alone already selects both text views in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        // Each included binding is invalidated too, so the next pass redraws the whole tree.
        messagePanel.invalidateAll();
        blockedPanel.invalidateAll();
        llGotItParent.invalidateAll();
        super.requestRebind();
    }

}
