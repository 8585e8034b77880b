/*
 * Shows the tutor's coupons as a paged list with search. The presenter loads pages into the shared
 * adapter: showCoupons replaces the list on a refresh and appends otherwise. Each card's menu
 * toggles the coupon's status or deletes it, and onStatusUpdated then reloads from the first page
 * with the current search. Tapping a card opens its details.
 */
package co.classplus.app.ui.tutor.couponManagement.couponListing;

import android.os.Bundle;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;

import app.coupon.listing.CouponListAdapter;
import app.coupon.listing.CouponListPresenterContract;
import app.coupon.listing.CouponListView;
import co.classplus.app.ui.tutor.couponManagement.CouponPagedListActivity;
import co.classplus.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponListingModel;
import co.rios.aeqhq.R;
import coupon.DeleteCouponResponse;
import javax.inject.Inject;

/**
 * The tutor's coupons, 20 a page: a search by name or code, and on each coupon's menu activate or
 * deactivate and delete. Pull to refresh and every change reload the list from the start.
 */
public class CouponListing extends CouponPagedListActivity implements CouponListView, CouponListAdapter.CouponListInteraction {
    @Inject
    public CouponListPresenterContract<CouponListView> presenter;

    /**
     * Built at construction with this activity as its listener, so card and menu taps come back to
     * onCardClick and onMenuClick.
     */
    private final CouponListAdapter adapter = new CouponListAdapter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and attachView must precede setUpList, because setUpList calls load at once,
        // which calls presenter.loadCoupons.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        // The next page is requested only when no load is in progress and the presenter reports
        // more; while a load runs, reaching the end does nothing.
        setUpList(R.layout.activity_coupon_listing, R.id.rv_coupons, adapter,
                () -> !presenter.isLoading() && presenter.isHasMore(), refresh -> presenter.loadCoupons(refresh, searchText()));
        ((EditText) findViewById(R.id.et_search_coupon)).setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other IME actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            // A search always starts again from the first page.
            presenter.loadCoupons(true, searchText());
            return true;
        });
    }

    /** The search text, or null for all coupons. */
    private String searchText() {
        String text = ((EditText) findViewById(R.id.et_search_coupon)).getText().toString().trim();
        // An empty or blank search becomes null, meaning no filter.
        return text.isEmpty() ? null : text;
    }

    @Override
    public void showCoupons(boolean refresh, CouponListingBaseModel couponModel, String couponName) {
        // A null model or null data leaves the list unchanged.
        if (couponModel == null || couponModel.getData() == null) return;
        if (refresh) adapter.setCoupons(couponModel.getData().getCoupons());
        else adapter.addCoupons(couponModel.getData().getCoupons());
    }

    @Override
    public void onStatusUpdated(DeleteCouponResponse response, Boolean isDeleteCall, boolean hasActivateStatus) {
        // Any status change or delete reloads from the first page and keeps the current search
        // text.
        presenter.loadCoupons(true, searchText());
    }

    @Override
    public void onMenuClick(CouponListingModel model) {
        // A coupon with no code object passes null to the presenter.
        String code = model.getCode() == null ? null : model.getCode().getCode();
        // A null isActive counts as inactive, so the menu offers Activate.
        boolean active = Boolean.TRUE.equals(model.getIsActive());
        // The menu is anchored to the whole list, not to the tapped card.
        PopupMenu menu = new PopupMenu(this, findViewById(R.id.rv_coupons));
        menu.getMenu().add(Menu.NONE, 1, 1, active ? R.string.deactivate : R.string.activate);
        menu.getMenu().add(Menu.NONE, 2, 2, R.string.delete);
        menu.setOnMenuItemClickListener(item -> {
            // Item 1 sets the opposite of the current state; any other item deletes.
            if (item.getItemId() == 1) presenter.toggleCouponStatus(code, !active);
            else presenter.deleteCoupon(code);
            return true;
        });
        menu.show();
    }

    @Override
    public void onCardClick(CouponListingModel model) {
        // The details screen gets the coupon's code, or null when there is none.
        startActivity(CouponDetails.createIntent(this, model.getCode() == null ? null : model.getCode().getCode()));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown.
        presenter.onDetach();
        super.onDestroy();
    }
}
