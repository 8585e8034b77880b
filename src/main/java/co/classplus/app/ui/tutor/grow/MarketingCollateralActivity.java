/*
 * Hosts PosterListFragment in the frame below a toolbar that serves as the action bar. The
 * category id that createIntent puts in the intent is passed on to the fragment.
 */
package co.classplus.app.ui.tutor.grow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.binding.MarketingCollateralBinding;
import co.classplus.app.ui.base.BaseActivity;
import posterlist.PosterListFragment;

/**
 * The marketing collateral screen: the posters, by tag, of the poster list fragment under a
 * toolbar. A category id in the intent picks the tag selected first.
 */
public class MarketingCollateralActivity extends BaseActivity {

    public static final String PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID";

    public static Intent createIntent(Context context, int categoryId) {
        return new Intent(context, MarketingCollateralActivity.class).putExtra(PARAM_CATEGORY_ID, categoryId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MarketingCollateralBinding binding = MarketingCollateralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // After a recreation the fragment manager restores the fragment itself, so adding it only
        // on a fresh start keeps one copy in the frame.
        if (savedInstanceState == null) {
            // An intent not built by createIntent has no extra, and the fragment then receives -1.
            getSupportFragmentManager().beginTransaction()
                    .replace(co.rios.aeqhq.R.id.frame_layout,
                            PosterListFragment.Factory.newInstance(getIntent().getIntExtra(PARAM_CATEGORY_ID, -1)))
                    .commit();
        }
    }
}
