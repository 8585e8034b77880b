/*
 * Data binding for a share-template screen inside a ScrollView, with three alternative template
 * layouts and share buttons. The constructor maps 52 views into a 53-slot array by id, passes them
 * to MultiItemGridBinding and requests a full rebind. executeBindings sets no values; it only
 * clears dirtyFlags. As a result hasPendingBindings turns false after the first pass and stays
 * false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class ShareTemplateBinding extends MultiItemGridBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 1 to 52, one per view id; slot 0 is left for the root, which mapBindings fills
   * from its binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ScrollView rootScrollView;
  static {
    // Slot numbers must stay unique and below 53, the array size the constructor passes to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 1);
    sViewsWithIds.put(R.id.cvContent, 2);
    sViewsWithIds.put(R.id.ivMainContentImage, 3);
    sViewsWithIds.put(R.id.clTemplateType1, 4);
    sViewsWithIds.put(R.id.bgImage, 5);
    sViewsWithIds.put(R.id.frontImage, 6);
    sViewsWithIds.put(R.id.tvTitle1, 7);
    sViewsWithIds.put(R.id.tvTitle2, 8);
    sViewsWithIds.put(R.id.ivPhone, 9);
    sViewsWithIds.put(R.id.ivLogo, 10);
    sViewsWithIds.put(R.id.tvOrgName, 11);
    sViewsWithIds.put(R.id.tvAppNameSubtitle, 12);
    sViewsWithIds.put(R.id.blankView2, 13);
    sViewsWithIds.put(R.id.clTemplateType2, 14);
    sViewsWithIds.put(R.id.bgImageType2, 15);
    sViewsWithIds.put(R.id.frontImageType2, 16);
    sViewsWithIds.put(R.id.tvTitle1Type2, 17);
    sViewsWithIds.put(R.id.tvTitle2Type2, 18);
    sViewsWithIds.put(R.id.ivPhoneType2, 19);
    sViewsWithIds.put(R.id.ivLogoType2, 20);
    sViewsWithIds.put(R.id.tvOrgNameType2, 21);
    sViewsWithIds.put(R.id.tvAppNameSubtitleType2, 22);
    sViewsWithIds.put(R.id.blankView2Type2, 23);
    sViewsWithIds.put(R.id.clTemplateType3, 24);
    sViewsWithIds.put(R.id.bgImageType3, 25);
    sViewsWithIds.put(R.id.tvTitle1Type3, 26);
    sViewsWithIds.put(R.id.tvTitle2Type3, 27);
    sViewsWithIds.put(R.id.tvTitle3Type3, 28);
    sViewsWithIds.put(R.id.tvTitle4Type3, 29);
    sViewsWithIds.put(R.id.tvMaxMarks, 30);
    sViewsWithIds.put(R.id.tvTitle5Type3, 31);
    sViewsWithIds.put(R.id.tvTitle6Type3, 32);
    sViewsWithIds.put(R.id.ivPhoneType3, 33);
    sViewsWithIds.put(R.id.ivLogoType3, 34);
    sViewsWithIds.put(R.id.tvOrgNameType3, 35);
    sViewsWithIds.put(R.id.tvAppNameSubtitleType3, 36);
    sViewsWithIds.put(R.id.blankView2Type3, 37);
    sViewsWithIds.put(R.id.tvTitle, 38);
    sViewsWithIds.put(R.id.tvDescription, 39);
    sViewsWithIds.put(R.id.blankView, 40);
    sViewsWithIds.put(R.id.cta1, 41);
    sViewsWithIds.put(R.id.llWhatsAppButton, 42);
    sViewsWithIds.put(R.id.ivWhatsAppIcon, 43);
    sViewsWithIds.put(R.id.tvWhatsAppShare, 44);
    sViewsWithIds.put(R.id.cta2, 45);
    sViewsWithIds.put(R.id.llDownloadButton, 46);
    sViewsWithIds.put(R.id.ivDownloadIcon, 47);
    sViewsWithIds.put(R.id.tvDownload, 48);
    sViewsWithIds.put(R.id.cta3, 49);
    sViewsWithIds.put(R.id.llShareButton, 50);
    sViewsWithIds.put(R.id.ivShare, 51);
    sViewsWithIds.put(R.id.tvShare, 52);
  }

  public ShareTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 53 is slot 0 for the root plus slots 1 to 52.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }

  public ShareTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, which is not slot order: slot 5
    // comes first and slot 1 eleventh, so each index must stay paired with its position. Slots 40,
    // 13, 23 and 37 are cast only to View, so any view class fits there; every other cast needs
    // the matching class in the layout.
    super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[25]
            , (View) bindings[40]
            , (View) bindings[13]
            , (View) bindings[23]
            , (View) bindings[37]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[49]
            , (CardView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[16]
            , (ImageView) bindings[47]
            , (ImageView) bindings[10]
            , (ImageView) bindings[20]
            , (ImageView) bindings[34]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (ImageView) bindings[33]
            , (ImageView) bindings[51]
            , (ImageView) bindings[43]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[42]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[36]
            , (TextView) bindings[39]
            , (TextView) bindings[48]
            , (TextView) bindings[30]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[35]
            , (TextView) bindings[52]
            , (TextView) bindings[38]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[44]
    );
    // Only the root is kept in a field here, and its binding tag is cleared once it is stored.
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x1, the only flag this class defines.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True until executeBindings runs, including from the all-ones initial value of the field.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only the pending state is cleared
    synchronized (this) {
      // Reads no model, so every call has the same effect: all bits are cleared at once under the
      // lock invalidateAll uses.
      dirtyFlags = 0;
    }
  }

  // 0x1: full rebind requested
  public long dirtyFlags = 0xffffffffffffffffL;
}
