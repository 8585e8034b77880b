/*
 * Builds a seven-tab pager of per-day timing fragments for one batch. Each tab is either the
 * fragment the fragment manager restored or a new one filled from the intent's batch fields;
 * missing ints default to -1 and the edit flag to false. Every tab stays alive offscreen, and the
 * pager opens on today's weekday. Screens the fragments start go through launchIntent with one
 * fixed request code. A RESULT_OK return makes the tab currently shown run onPauseFragment.
 */
package co.classplus.app.ui.tutor.batchTimings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import app.batch.timings.BatchTimingsFragment;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import pager.TabFragmentPagerAdapter;

/**
 * A batch's classes, one tab per weekday (Sunday first), opened on today's tab. The batch comes
 * in the intent; a class added or edited from a tab reloads that tab.
 */
public class BatchTimingActivity extends BaseActivity implements BatchTimingsFragment.Listener {
    /**
     * Intent extra keys read in onCreate; the screen that opens this activity sets them.
     */
    public static final String PARAM_BATCH_ID = "PARAM_BATCH_ID";
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_BATCH_NAME = "PARAM_BATCH_NAME";
    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";
    public static final String PARAM_BATCH_OWNER_ID = "PARAM_BATCH_OWNER_ID";
    public static final String PARAM_BATCH_OWNER_NAME = "PARAM_BATCH_OWNER_NAME";
    public static final String PARAM_BATCH_OWNER_UID = "PARAM_BATCH_OWNER_UID";
    public static final String PARAM_CAN_EDIT = "PARAM_CAN_EDIT";
    /**
     * One request code for every screen a tab launches; onActivityResult reacts only to this one.
     */
    private static final int REQUEST_CLASS = 9435;
    /**
     * The index is both the day passed to each fragment and Calendar.DAY_OF_WEEK minus one: 0 is
     * Sunday, 6 is Saturday.
     */
    private static final int[] DAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};

    public ViewPager viewPager;
    private TabFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_timing);
        Intent in = getIntent();
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        for (int day = 0; day < DAYS.length; day++) {
            // After recreation the pager shows the day the fragment manager restored: that one is the tab.
            BatchTimingsFragment restored = (BatchTimingsFragment) TabFragmentPagerAdapter.findFragment(getSupportFragmentManager(), R.id.view_pager_batch_timings, day);
            // String.valueOf turns a missing code or name into the text "null" instead of a null
            // reference.
            BatchTimingsFragment fragment = restored != null ? restored : BatchTimingsFragment.Companion.newInstance(day,
                    in.getIntExtra(PARAM_BATCH_ID, -1), in.getIntExtra(PARAM_COURSE_ID, -1),
                    String.valueOf(in.getStringExtra(PARAM_BATCH_CODE)), String.valueOf(in.getStringExtra(PARAM_BATCH_NAME)),
                    in.getIntExtra(PARAM_BATCH_OWNER_ID, -1), in.getBooleanExtra(PARAM_CAN_EDIT, false),
                    String.valueOf(in.getStringExtra(PARAM_BATCH_OWNER_NAME)), in.getIntExtra(PARAM_BATCH_OWNER_UID, -1));
            // Each tab loads its day when its view is first bound.
            fragment.initialized = true;
            // Tabs are added in day order, so a pager position equals its day index.
            pagerAdapter.addFragmentWithTitle(fragment, getString(DAYS[day]));
        }
        viewPager = findViewById(R.id.view_pager_batch_timings);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all seven day fragments created while the screen is
        // shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        ((TabLayout) findViewById(R.id.tab_layout_batch_timings)).setupWithViewPager(viewPager);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so e.g. a Wednesday (4) opens tab 3, the
        // Wednesday tab.
        viewPager.setCurrentItem(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    @Override
    public void launchIntent(Intent intent) {
        // Every launch from a tab uses REQUEST_CLASS, so the result below can be matched to it.
        startActivityForResult(intent, REQUEST_CLASS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the tabs as they are. Only the tab shown
        // now is refreshed.
        if (requestCode == REQUEST_CLASS && resultCode == Activity.RESULT_OK) {
            ((BatchTimingsFragment) pagerAdapter.getItem(viewPager.getCurrentItem())).onPauseFragment();
        }
    }
}
