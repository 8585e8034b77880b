/*
 * Wraps the save-test bottom sheet so callers get its close icon, image, share-link row, add-test
 * text and divider as typed fields. inflate always inflates detached, optionally adds the view to
 * the parent, and calls bind. bind resolves seven children in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The share button and description text
 * must be present for binding to succeed, but no field keeps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BottomSheetSaveFreeTestBinding implements ViewBinding
{
	public final LinearLayout	rootView;

	public final ImageView	ivCloseButton;

	public final ImageView	ivImage;

	public final LinearLayout	llShareTestLink;

	public final TextView	tvAddTest;

	public final View	viewDivider1;

	/**
	 * Argument order follows the lookups in bind: textView is btn_share and textView3 is
	 * tv_test_description, and neither is stored. textView2 (tv_add_test) is the only text view
	 * kept.
	 */
	public BottomSheetSaveFreeTestBinding(LinearLayout rootView, TextView textView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView2, TextView textView3, View view)
	{
		this.rootView = rootView;
		this.ivCloseButton = imageView;
		this.ivImage = imageView2;
		this.llShareTestLink = linearLayout;
		this.tvAddTest = textView2;
		this.viewDivider1 = view;
	}

	public static BottomSheetSaveFreeTestBinding bind(View view)
	{
		// Each found child advances id before the next lookup, so for a layout lacking only
		// iv_image the exception names iv_image.
		int id = R.id.btn_share;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_share);
		if (textView != null)
		{
			id = R.id.iv_close_button;
			ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close_button);
			if (imageView != null)
			{
				id = R.id.iv_image;
				ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
				if (imageView2 != null)
				{
					id = R.id.ll_share_test_link;
					LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_share_test_link);
					if (linearLayout != null)
					{
						id = R.id.tv_add_test;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_test);
						if (textView2 != null)
						{
							id = R.id.tv_test_description;
							TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_test_description);
							if (textView3 != null)
							{
								id = R.id.view_divider_1;
								// The divider is looked up as a plain View because no widget
								// behaviour is needed from it.
								View view2 = ViewBindings.findChildViewById(view, R.id.view_divider_1);
								if (view2 != null)
								{
									// The root is assumed to be a LinearLayout; any other root
									// type throws ClassCastException here, after every child was
									// found.
									return new BottomSheetSaveFreeTestBinding((LinearLayout) view, textView, imageView, imageView2, linearLayout, textView2, textView3, view2);
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static BottomSheetSaveFreeTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
	{
		// attachToRoot is always false here; addView below performs the attach when z is true, and
		// a null viewGroup with z true throws there.
		View inflate = layoutInflater.inflate(R.layout.bottom_sheet_save_free_test, viewGroup, false);
		if (z)
		{
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	@Override
	public LinearLayout getRoot()
	{
		return this.rootView;
	}
}
