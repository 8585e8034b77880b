/*
 * Wraps a no-connection message layout whose root is a LinearLayout. The only method is bind,
 * which checks that the message text view exists before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class NoConnectionBinding implements ViewBinding
{
	public final LinearLayout	rootView;

	public final LinearLayout	noConnectionLayout;

	/**
	 * linearLayout and linearLayout2 are the same object when built by bind, so rootView and
	 * noConnectionLayout alias one view. The text view is not stored.
	 */
	public NoConnectionBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView)
	{
		this.rootView = linearLayout;
		this.noConnectionLayout = linearLayout2;
	}

	public static NoConnectionBinding bind(View view)
	{
		// The cast comes before the lookup, so a wrong root type throws ClassCastException even if
		// the message view is present.
		LinearLayout linearLayout = (LinearLayout) view;
		TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_connection_msg);
		if (textView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_no_connection_msg)));
		}
		return new NoConnectionBinding(linearLayout, linearLayout, textView);
	}

	@Override
	public LinearLayout getRoot()
	{
		return this.rootView;
	}
}
