/*
 * Wraps the homework list fragment's layout, whose root is a SwipeRefreshLayout, exposing its
 * buttons, header, empty-state views, scroll view, list and two included sub-layouts. bind
 * resolves thirteen children in a fixed order; the help-videos and search-bar children are wrapped
 * in their own binding classes as soon as they are found. The first missing child ends binding
 * with a NullPointerException naming its id. inflate inflates detached, attaches only on request,
 * then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentHomeworkBinding implements ViewBinding
{
	/**
	 * rootView and swipeRefreshLayout always refer to the same object, because bind passes the
	 * cast root for both.
	 */
	public final SwipeRefreshLayout	rootView;

	public final Button	btnMakeHomework;

	public final Button	buttonAddHomeworkHeader;

	public final ConstraintLayout	clHomeworkHeader;

	public final ImageView	ivHomeworkIcon;

	/**
	 * A nested binding for the included help-videos layout; its own views are reached through it
	 * rather than through this class.
	 */
	public final HelpVideosBinding	llHelpVideos;

	public final LinearLayout	llNoHomeworks;

	public final NestedScrollView	nestedScrollView;

	public final RecyclerView	rvHomework;

	/**
	 * A nested binding for the included search bar, built from the search_layout child.
	 */
	public final SearchBarBinding	searchLayout;

	public final SwipeRefreshLayout	swipeRefreshLayout;

	public final TextView	tvEmptySubMsg;

	public final TextView	tvNoAssignments;

	/**
	 * constraintLayout (cl_homework) and linearLayout (ll_homework_root) are accepted but not
	 * stored; the second ConstraintLayout and second LinearLayout become clHomeworkHeader and
	 * llNoHomeworks.
	 */
	public FragmentHomeworkBinding(SwipeRefreshLayout rootView, Button button, Button button2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, HelpVideosBinding helpVideosBinding, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView, RecyclerView recyclerView, SearchBarBinding searchBarBinding, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2)
	{
		this.rootView = rootView;
		this.btnMakeHomework = button;
		this.buttonAddHomeworkHeader = button2;
		this.clHomeworkHeader = constraintLayout2;
		this.ivHomeworkIcon = imageView;
		this.llHelpVideos = helpVideosBinding;
		this.llNoHomeworks = linearLayout2;
		this.nestedScrollView = nestedScrollView;
		this.rvHomework = recyclerView;
		this.searchLayout = searchBarBinding;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.tvEmptySubMsg = textView;
		this.tvNoAssignments = textView2;
	}

	public static FragmentHomeworkBinding bind(View view)
	{
		// id is updated before each lookup, so if every view up to nested_scroll_view exists but
		// rv_homework does not, the message names rv_homework.
		int id = R.id.btn_make_homework;
		Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_make_homework);
		if (button != null)
		{
			id = R.id.button_add_homework_header;
			Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.button_add_homework_header);
			if (button2 != null)
			{
				id = R.id.cl_homework;
				ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_homework);
				if (constraintLayout != null)
				{
					id = R.id.cl_homework_header;
					ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_homework_header);
					if (constraintLayout2 != null)
					{
						id = R.id.iv_homework_icon;
						ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_homework_icon);
						if (imageView != null)
						{
							id = R.id.ll_help_videos;
							// The included layout is fetched as a plain View because it is handed
							// straight to HelpVideosBinding.bind, which resolves its inner
							// children.
							View view2 = ViewBindings.findChildViewById(view, R.id.ll_help_videos);
							if (view2 != null)
							{
								// The nested bind runs before the remaining outer lookups, so a
								// child missing inside the help-videos layout fails here, ahead of
								// ll_homework_root or later ids.
								HelpVideosBinding bind = HelpVideosBinding.bind(view2);
								id = R.id.ll_homework_root;
								LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_homework_root);
								if (linearLayout != null)
								{
									id = R.id.ll_no_homeworks;
									LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_homeworks);
									if (linearLayout2 != null)
									{
										id = R.id.nested_scroll_view;
										NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
										if (nestedScrollView != null)
										{
											id = R.id.rv_homework;
											RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_homework);
											if (recyclerView != null)
											{
												id = R.id.search_layout;
												View view3 = ViewBindings.findChildViewById(view, R.id.search_layout);
												if (view3 != null)
												{
													// As with help videos, the search bar's inner views
													// are resolved now, before tv_empty_sub_msg and
													// tvNoAssignments are checked.
													SearchBarBinding bind2 = SearchBarBinding.bind(view3);
													// The root cast comes after the nested binds, so a
													// non-SwipeRefreshLayout root fails with
													// ClassCastException only once the earlier lookups
													// have passed.
													SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
													id = R.id.tv_empty_sub_msg;
													TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_sub_msg);
													if (textView != null)
													{
														id = R.id.tvNoAssignments;
														TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoAssignments);
														if (textView2 != null)
														{
															return new FragmentHomeworkBinding(swipeRefreshLayout, button, button2, constraintLayout, constraintLayout2, imageView, bind, linearLayout, linearLayout2, nestedScrollView, recyclerView, bind2, swipeRefreshLayout, textView, textView2);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	public static FragmentHomeworkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z)
	{
		// The layout is never attached during inflation; when z is true, addView attaches it, and
		// that needs a non-null viewGroup.
		View inflate = layoutInflater.inflate(R.layout.fragment_homework, viewGroup, false);
		if (z)
		{
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	@Override
	public SwipeRefreshLayout getRoot()
	{
		return this.rootView;
	}
}
