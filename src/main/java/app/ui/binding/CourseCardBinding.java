/*
 * Data binding for a course card that shows a Key's name, label text and course description. The
 * constructor maps the inflated views into a 21-slot array, passes them to
 * BundleRecommendationBinding and calls invalidateAll, while setKey stores a Key and marks it
 * dirty. Both paths only set bits in dirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the same lock, then writes the three texts when the key bit or the
 * full-rebind bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.classplus.app.data.model.bundlerecommendation.Key;
import co.classplus.app.data.model.bundlerecommendation.Label;
import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class CourseCardBinding extends BundleRecommendationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to their slots in the bindings array; slots 0 to 3 have no entry and are
   * filled by mapBindings from the views' binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_main, 4);
    sViewsWithIds.put(R.id.img_Thumbnail, 5);
    sViewsWithIds.put(R.id.ll_title, 6);
    sViewsWithIds.put(R.id.course_title, 7);
    sViewsWithIds.put(R.id.ll_subheading, 8);
    sViewsWithIds.put(R.id.img_subheading_icon, 9);
    sViewsWithIds.put(R.id.ll_emblem, 10);
    sViewsWithIds.put(R.id.price_layout, 11);
    sViewsWithIds.put(R.id.tv_price_text, 12);
    sViewsWithIds.put(R.id.tv_striked_price_text, 13);
    sViewsWithIds.put(R.id.tv_off_percent_text, 14);
    sViewsWithIds.put(R.id.rl_Addition, 15);
    sViewsWithIds.put(R.id.iv_course_cart_status, 16);
    sViewsWithIds.put(R.id.tv_course_cart_status, 17);
    sViewsWithIds.put(R.id.ll_left_label, 18);
    sViewsWithIds.put(R.id.tv_left_label, 19);
    sViewsWithIds.put(R.id.iv_left_label_triangle, 20);
  }

  public CourseCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 covers slot 0 for the root through 20, the highest index put in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must match the view's class in the layout and each index its slot. The arguments
   * follow the parent constructor's parameter order, not index order, so moving one would hand a
   * view to the wrong field.
   */
  public CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (TextView) bindings[1]
        , (ImageView) bindings[9]
        , (RoundedImageView) bindings[5]
        , (ImageView) bindings[16]
        , (ImageView) bindings[20]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[15]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[17]
        , (TextView) bindings[3]
        , (TextView) bindings[19]
        , (TextView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        );
    // titleText, rootLayout, valueText and footerText are the views mapBindings found by binding
    // tag; their tags are cleared once the views are held in fields.
    this.titleText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Marks a full rebind so the first executeBindings sets all three texts even if setKey is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending key bit is replaced by the full-rebind bit 0x8,
      // which executeBindings handles the same way.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the all-ones initial value of the field.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setKey(@Nullable Key Key) {
    // The field is written before taking the lock; only dirtyFlags is guarded by it.
    this.key = Key;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Tells property observers that property id 2 changed, then schedules a rebind instead of
    // updating the views right away.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot-and-clear under the lock: bits that setKey sets while the views are being written
    // survive for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Key key = this.key;
    java.lang.String valueTextValue = null;
    java.lang.String titleTextName = null;
    Label labelValue = null;
    java.lang.String footerTextCourseDescription = null;
        // 0xc selects bits 0x4 and 0x8. After construction dirtyFlags is 8, so keyFlags is 8 and
        // the texts are set; after setKey alone it is 4, which also passes; zero means nothing
        // changed and no view is touched.
        long keyFlags = dirtyFlags & 0xcL;
        if (keyFlags != 0) {
            java.lang.String name = null;
            java.lang.String courseDescription = null;
            if (key != null) {
              labelValue = key.getLabel();
              name = key.getName();
              courseDescription = key.getCourseDescription();
            }

            // valueText gets the label's text, or null when either the key or its label is
            // missing.
            if (labelValue != null) {
              valueTextValue = labelValue.getText();
            }

                // String.valueOf turns a null name into the four-letter text "null" rather than
                // leaving it null, unlike valueText above; the description below is handled the
                // same way.
                titleTextName = String.valueOf(name);


                footerTextCourseDescription = String.valueOf(courseDescription);
        }
    // keyFlags is already masked with 0xc, so this test is the same as keyFlags != 0.
    if ((keyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleTextName);
      TextViewBindingAdapter.setText(this.valueText, valueTextValue);
      TextViewBindingAdapter.setText(this.footerText, footerTextCourseDescription);
    }
  }
  // 0x4: key changed, 0x8: full rebind requested
  public long dirtyFlags = 0xffffffffffffffffL;
}
