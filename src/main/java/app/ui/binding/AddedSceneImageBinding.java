/*
 * Binds an image-preview row: bind finds the close icon, the selected image and two text views
 * under a ConstraintLayout root. The lookups run in a fixed order and stop at the first missing
 * one, throwing a NullPointerException that names it. The class has no inflate method, so callers
 * must inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class AddedSceneImageBinding implements ViewBinding
{
	public final ConstraintLayout	rootView;

	public final ImageView	removeButton;

	public final ImageView	addedImage;

	public final TextView	dimensionWarningText;

	/**
	 * The root arrives twice, as rootView and as constraintLayout. The tv_image_added text view
	 * (textView) is checked by bind but not kept; textView2 becomes the warning field.
	 */
	public AddedSceneImageBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView, TextView textView2)
	{
		this.rootView = rootView;
		this.removeButton = imageView;
		this.addedImage = imageView2;
		this.dimensionWarningText = textView2;
	}

	public static AddedSceneImageBinding bind(View view)
	{
		int id = R.id.iv_close;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
		if (imageView != null)
		{
			id = R.id.iv_selected_image;
			ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_selected_image);
			if (imageView2 != null)
			{
				// The cast runs only after both images are found, so a wrong root type surfaces
				// after those two lookups.
				ConstraintLayout constraintLayout = (ConstraintLayout) view;
				id = R.id.tv_image_added;
				TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_image_added);
				if (textView != null)
				{
					id = R.id.tv_size_warning;
					TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size_warning);
					if (textView2 != null)
					{
						// constraintLayout is the same object as the root, since it was cast from
						// view itself.
						return new AddedSceneImageBinding(constraintLayout, imageView, imageView2, constraintLayout, textView, textView2);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public ConstraintLayout getRoot()
	{
		return this.rootView;
	}
}
