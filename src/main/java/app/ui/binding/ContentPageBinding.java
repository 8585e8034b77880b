/*
 * Declares the abstract data-binding class for a content page layout. The layout has included
 * header, footer and empty-state layouts, a RecyclerView, and rows of icons and labels. A
 * subclass's constructor passes every view found in the layout up here. This class forwards the
 * binding component, root and local field count to ViewDataBinding and keeps the views callers
 * need as final fields. Title, subtitle and view state reach the layout through three abstract
 * setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ContentPageViewModel;

public abstract class ContentPageBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout clBottomLayout;
    public final ConstraintLayout clTopLayout;
    public final ConstraintLayout clTptBottomLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    /**
     * These are nested bindings for included layouts, so callers reach views inside those layouts
     * through them rather than through this class's fields.
     */
    public final EmptyLayoutBinding emptyLayout;
    public final FooterLayoutBinding footerLayout;
    public final HeaderLayoutBinding headerLayout;
    public final ImageView ivFifth;
    public final ImageView ivFirst;
    public final ImageView ivFourth;
    public final ImageView ivSecond;
    public final ImageView ivThird;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    /**
     * Unlike the view fields these are not final, so they can change after construction; no code
     * in this class writes them.
     */
    public String pageSubtitle;
    public String pageTitle;
    public final RecyclerView recyclerView;
    public final TextView tvFifth;
    public final TextView tvFirst;
    public final TextView tvFourth;
    public final TextView tvSecond;
    public final TextView tvThird;

    /**
     * Subclasses decide how the string is applied to the layout; this class only declares the
     * setter.
     */
    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    /**
     * Takes the page's ContentPageViewModel; what it binds to the views is up to the subclass.
     */
    public abstract void setViewState(ContentPageViewModel viewModel);

    /**
     * Arguments are positional and many share a type, such as the long run of TextViews from
     * textView1 to textView9. A caller that swaps two of them still compiles but wires the wrong
     * view to a field.
     */
    public ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderLayoutBinding headerLayout, ConstraintLayout bodyLayout, ConstraintLayout clBottomLayout, ConstraintLayout clTopLayout, ConstraintLayout clTptBottomLayout, FrameLayout frameLayout, AppCompatImageButton backButton, ImageView ivFifth, ImageView ivFirst, ImageView ivFourth, ImageView ivSecond, ImageView ivThird, FooterLayoutBinding footerLayout, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, EmptyLayoutBinding emptyLayout, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView tvFifth, TextView tvFirst, TextView textView7, TextView textView8, TextView tvFourth, TextView tvSecond, TextView tvThird, TextView textView9, View divider1, View divider2, View divider3, View divider4) {
        // ViewDataBinding uses _localFieldCount to size its tracking of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.clBottomLayout = clBottomLayout;
        this.clTopLayout = clTopLayout;
        this.clTptBottomLayout = clTptBottomLayout;
        this.backButton = backButton;
        this.ivFifth = ivFifth;
        this.ivFirst = ivFirst;
        this.ivFourth = ivFourth;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.footerLayout = footerLayout;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.tvFifth = tvFifth;
        this.tvFirst = tvFirst;
        this.tvFourth = tvFourth;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
