/*
 * Wraps an inflated screen layout so callers get its root ConstraintLayout and toolbar as typed
 * fields. The inflate methods always inflate without attaching, attach to the parent only when
 * asked, and then hand the view to bind. bind looks up the app bar, fragment container and toolbar
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImportFreeTestsBinding implements ViewBinding
{
	public final ConstraintLayout	rootView;

	public final Toolbar	toolbar;

	/**
	 * The app bar and frame layout are only checked to exist by bind; this constructor stores just
	 * the root and the toolbar.
	 */
	public ActivityImportFreeTestsBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, FrameLayout frameLayout, Toolbar toolbar)
	{
		this.rootView = rootView;
		this.toolbar = toolbar;
	}

	public static ActivityImportFreeTestsBinding bind(View view)
	{
		// id always holds the lookup in progress, so the exception names the first missing child:
		// if app_bar is found but fragment_container is not, the message names fragment_container.
		int id = R.id.app_bar;
		AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
		if (appBarLayout != null)
		{
			id = R.id.fragment_container;
			FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
			if (frameLayout != null)
			{
				id = R.id.toolbar;
				Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
				if (toolbar != null)
				{
					// The root is cast here, so a root of another type fails with
					// ClassCastException rather than the missing-view exception.
					return new ActivityImportFreeTestsBinding((ConstraintLayout) view, appBarLayout, frameLayout, toolbar);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static ActivityImportFreeTestsBinding inflate(LayoutInflater layoutInflater)
	{
		// A null parent with false means the view comes back detached, with no parent layout
		// params applied.
		return inflate(layoutInflater, null, false);
	}

	public static ActivityImportFreeTestsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
	{
		// Inflation never attaches directly; attaching afterwards with addView keeps one path for
		// both cases, and z true with a null viewGroup throws there.
		View inflate = layoutInflater.inflate(R.layout.activity_import_free_tests, viewGroup, false);
		if (z)
		{
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	@Override
	public ConstraintLayout getRoot()
	{
		return this.rootView;
	}
}
