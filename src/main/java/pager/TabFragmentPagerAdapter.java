/*
 * Holds fragments and titles for a ViewPager in two parallel lists. getItem and getPageTitle read
 * the same position from each list, so a title must be added alongside every fragment for the
 * titles to line up; addFragment adds only a fragment. pageWidth applies one width fraction to
 * every page. makeFragmentTag and findFragment rebuild the tag FragmentPagerAdapter gives its
 * fragments, so an existing page can be looked up in a FragmentManager.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public float pageWidth;

    public List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        pageWidth = 1f;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addTitle(String title) {
        titles.add(title);
    }

    public int indexOfTitle(String title) {
        return titles.indexOf(title);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * Example: viewId 7 and id 2 give "android:switcher:7:2".
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public static Fragment findFragment(FragmentManager fm, int viewId, int id) {
        return fm.findFragmentByTag(makeFragmentTag(viewId, id));
    }
}
