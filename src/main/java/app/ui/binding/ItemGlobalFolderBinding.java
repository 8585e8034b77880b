/*
 * Wraps a folder list row: a LinearLayout root holding a next-folder icon, a radio button and a
 * folder name. inflate inflates the row detached, attaches it only on request and calls bind. bind
 * checks the three children in a fixed order and throws a NullPointerException naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemGlobalFolderBinding implements ViewBinding
{
	public final LinearLayout	rootView;

	public final ImageView	ivNextFolder;

	public final RadioButton	rbGlobalFolder;

	public final TextView	tvGlobalFolderName;

	/**
	 * The root is passed twice; the second copy (linearLayout) is not stored, so rootView is the
	 * only field holding it.
	 */
	public ItemGlobalFolderBinding(LinearLayout rootView, ImageView imageView, LinearLayout linearLayout, RadioButton radioButton, TextView textView)
	{
		this.rootView = rootView;
		this.ivNextFolder = imageView;
		this.rbGlobalFolder = radioButton;
		this.tvGlobalFolderName = textView;
	}

	public static ItemGlobalFolderBinding bind(View view)
	{
		// id is advanced before each lookup, so a row lacking only the radio button reports
		// rb_global_folder.
		int id = R.id.iv_next_folder;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_next_folder);
		if (imageView != null)
		{
			// The cast happens after the icon is found, so a root that is not a LinearLayout
			// passes the icon check and then throws ClassCastException.
			LinearLayout linearLayout = (LinearLayout) view;
			id = R.id.rb_global_folder;
			RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_global_folder);
			if (radioButton != null)
			{
				id = R.id.tv_global_folder_name;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_global_folder_name);
				if (textView != null)
				{
					return new ItemGlobalFolderBinding(linearLayout, imageView, linearLayout, radioButton, textView);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static ItemGlobalFolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
	{
		// attachToRoot is always false so the view comes back on its own; addView attaches it only
		// when z is true, and needs a non-null viewGroup.
		View inflate = layoutInflater.inflate(R.layout.item_global_folder, viewGroup, false);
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
