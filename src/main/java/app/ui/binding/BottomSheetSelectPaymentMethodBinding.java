/*
 * Wraps the payment-method bottom sheet, exposing its close icon, the RecyclerView of methods and
 * a divider over a LinearLayout root. inflate inflates the view detached, adds it to the parent
 * only when requested, and passes it to bind. bind checks six children in a fixed order and throws
 * a NullPointerException naming the first absent one, so the title row, title and subtext must
 * exist even though no field keeps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BottomSheetSelectPaymentMethodBinding implements ViewBinding
{
	public final LinearLayout	rootView;

	public final ImageView	closeButton;

	public final RecyclerView	rvPaymentMethod;

	public final View	viewDivider;

	/**
	 * linearLayout (ll_title), textView (tv_payment_subtext) and textView2 (tv_title) are accepted
	 * but dropped; only the close icon, list and divider become fields.
	 */
	public BottomSheetSelectPaymentMethodBinding(LinearLayout rootView, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, View view)
	{
		this.rootView = rootView;
		this.closeButton = imageView;
		this.rvPaymentMethod = recyclerView;
		this.viewDivider = view;
	}

	public static BottomSheetSelectPaymentMethodBinding bind(View view)
	{
		// id follows the current lookup: a layout missing only tv_title passes the first four
		// checks and the exception names tv_title.
		int id = R.id.close_button;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_button);
		if (imageView != null)
		{
			id = R.id.ll_title;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
			if (linearLayout != null)
			{
				id = R.id.rv_payment_method;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_payment_method);
				if (recyclerView != null)
				{
					id = R.id.tv_payment_subtext;
					TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_payment_subtext);
					if (textView != null)
					{
						id = R.id.tv_title;
						TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
						if (textView2 != null)
						{
							id = R.id.view_divider;
							View view2 = ViewBindings.findChildViewById(view, R.id.view_divider);
							if (view2 != null)
							{
								// The cast to LinearLayout comes last, after all six children are
								// found.
								return new BottomSheetSelectPaymentMethodBinding((LinearLayout) view, imageView, linearLayout, recyclerView, textView, textView2, view2);
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static BottomSheetSelectPaymentMethodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
	{
		// The view is inflated unattached with the parent's layout params; z then decides whether
		// addView attaches it.
		View inflate = layoutInflater.inflate(R.layout.bottom_sheet_select_payment_method, viewGroup, false);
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
