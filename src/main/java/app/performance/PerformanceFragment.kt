/*
 * Shows a student performance tab as a pager with one StudentPerformanceFragment page per sub-tab
 * of the Tab given to newInstance. bindViews attaches the page listener and, once initialized and
 * while touchDisabled is false, calls onPauseFragment. That call builds a fresh adapter, wires the
 * tab strip and forwards onPauseFragment to the visible page. Later page changes forward it
 * through PerformancePageListener, which reads whichever adapter was built last.
 */
package app.performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.rios.app.R
import com.google.android.material.tabs.TabLayout
import app.mvp.BaseFragment
import app.mvp.PermissionFragment
import performance.StudentPerformanceFragment
import pager.TabFragmentPagerAdapter

class PerformanceFragment : BaseFragment()  {
    /**
     * Each access runs findViewById again, and requireView throws outside the span in which the
     * view exists.
     */
    private val viewPagerPerformanceTabs: ViewPager get() = requireView().findViewById(R.id.viewPagerPerformanceTabs)
    private val cvTabContainer: View get() = requireView().findViewById(R.id.cvTabContainer)
    private val tabs: TabLayout get() = requireView().findViewById(R.id.tabs)

    private var pagerAdapter: TabFragmentPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_student_performance,container,false)
    }

    override fun onPauseFragment() {

        // The cast fails if the Tab argument is missing, so this fragment must be built through
        // newInstance.
        val tab = arguments?.getParcelable<Tab>(BaseFragment.PARAM_TAB) as Tab

        // Each instance keeps its own adapter, and each call replaces the one the page listener
        // reads.
        pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)

        val subTabs = tab.subTabs
        if (subTabs != null) {
            // A page the child FragmentManager already holds for this pager and index is reused;
            // only missing pages are created, each from metaData, the parent tab and its sub-tab.
            subTabs.forEachIndexed { index, it ->

                val fragment = TabFragmentPagerAdapter
                    .findFragment(childFragmentManager,
                            viewPagerPerformanceTabs.id,
                            index) as StudentPerformanceFragment?
                        ?: StudentPerformanceFragment.newInstance(metaData,tab,it)

                pagerAdapter?.addFragmentWithTitle(fragment,it.nameToShow)
            }

            viewPagerPerformanceTabs.adapter = pagerAdapter

            // With a single sub-tab the tab strip is hidden, but the pager is still wired.
            if(subTabs.size == 1){
                cvTabContainer.visibility = View.GONE
            }

            tabs.setupWithViewPager(viewPagerPerformanceTabs)

            setTouchDisabled(true)

            if (pagerAdapter != null){
                if (pagerAdapter!!.count > 0 ){
                    // Only the page at the pager's current position is forwarded, and only if its
                    // own touchDisabled is false.
                    val currentFragment = pagerAdapter
                        ?.getItem(viewPagerPerformanceTabs.currentItem) as PermissionFragment?
                    if (currentFragment != null && currentFragment.touchDisabled.not()){
                        currentFragment.onPauseFragment()
                    }
                }
            }
        }

    }

    override fun bindViews(view: View) {

        // The listener reads pagerAdapter when a page is selected, so it uses the adapter from the
        // latest onPauseFragment.
        viewPagerPerformanceTabs.addOnPageChangeListener(PerformancePageListener())

        if (initialized && touchDisabled.not()) {
            onPauseFragment()
        }

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    inner class PerformancePageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // A page is forwarded onPauseFragment on each selection unless its touchDisabled is
            // set.
            val fragment = pagerAdapter?.getItem(position) as PermissionFragment?
            if (fragment != null && fragment.touchDisabled.not()) {
                fragment.onPauseFragment()
            }
        }
    }

    companion object Factory {

        fun newInstance(
                        metaData: MetaData?,
                        tab: Tab) = PerformanceFragment().apply {
            // metaData may be null and is stored under PARAM_META_DATA next to the tab.
            arguments = Bundle().apply {
                putParcelable(BaseFragment.PARAM_META_DATA, metaData)
                putParcelable(BaseFragment.PARAM_TAB, tab)

            }
        }
    }
}
