package pager;

import androidx.viewpager.widget.PagerAdapter;

/** The app's base for view pagers that build their pages themselves. */
public abstract class BasePagerAdapter extends PagerAdapter {
}
