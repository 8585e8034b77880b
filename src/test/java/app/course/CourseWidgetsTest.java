/*
 * Builds each course-overview adapter from Gson-parsed JSON or from constructors, binds its rows
 * through the private bind helper, then checks the bound views' text and visibility. Callbacks are
 * captured into local lists, so a test can assert which listener method ran, with what argument
 * and in what order. The only state the tests share is the themed context; every bind call builds
 * its own list.
 */
package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.course.overview.BundleAdapter;
import app.course.overview.CouponAdapter;
import app.course.overview.CourseSectionAdapter;
import app.course.overview.FacultiesAdapter;
import app.course.overview.OverviewAdapter;
import app.course.overview.OverviewItem;
import app.course.overview.RestrictionContent;
import app.course.overview.RestrictionTitle;
import app.course.overview.ValidityAdapter;
import co.classplus.app.data.model.videostore.course.CourseBaseModel;
import co.classplus.app.data.model.videostore.course.CourseFooterModel;
import co.classplus.app.data.model.videostore.course.CourseListModel;
import co.classplus.app.data.model.videostore.course.MultipleValidityModel;
import co.classplus.app.data.model.videostore.overview.CouponPriceDetail;
import co.classplus.app.data.model.videostore.overview.CouponsModel;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel;
import co.rios.aeqhq.R;

/**
 * The course overview's widgets as their screen binds them: the coupon sheet's rows and their
 * apply/remove actions, a validity plan's price breakdown, related-course rows, bundle
 * courses and faculties, and the restriction list.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseWidgetsTest {

    /**
     * The application context is wrapped in the AppCompat light theme so that rows inflated from
     * it can resolve AppCompat theme attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void couponSheetRowsApplyAndRemoveTheirCoupon() {
        List<String> actions = new ArrayList<>();
        // The two coupons differ on purpose: the first has a label and an APPLY link but no expire
        // block, and the second has an expire text and a REMOVE link. The asserts below expect the
        // first row's expire layout to be hidden and the second's to be shown.
        ArrayList<CouponsModel> coupons = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"coupon\":{\"code\":\"DIW10\",\"name\":\"Diwali\",\"label\":\"10% off\",\"link\":{\"text\":\"APPLY\"}}},"
                        + "{\"coupon\":{\"code\":\"NEW5\",\"name\":\"Welcome\",\"expire\":{\"text\":\"Ends today\"},"
                        + "\"link\":{\"text\":\"REMOVE\"}}}]", CouponsModel[].class)));
        // Both callbacks append "verb code" to one list, so a single assert checks which callback
        // each row chose, which coupon it passed and in what order.
        CouponAdapter adapter = new CouponAdapter(coupons, new CouponAdapter.CouponSheetInteraction() {
            @Override public void onRemoveCoupon(CouponsModel c) { actions.add("remove " + c.getCoupon().getCode()); }
            @Override public void onApplyCoupon(CouponsModel c) { actions.add("apply " + c.getCoupon().getCode()); }
        });

        CouponAdapter.CouponViewHolder first = bind(adapter, 0);
        CouponAdapter.CouponViewHolder second = bind(adapter, 1);

        assertEquals("10% off", first.getCouponTypeView().getText().toString());
        assertEquals(View.GONE, first.getExpireLayout().getVisibility());
        assertEquals("Ends today", second.getValidityView().getText().toString());
        assertEquals(View.VISIBLE, second.getExpireLayout().getVisibility());
        // The rows are clicked in row order, so the expected list is apply DIW10 followed by
        // remove NEW5.
        first.getCouponActionView().performClick();
        second.getCouponActionView().performClick();
        assertEquals(Arrays.asList("apply DIW10", "remove NEW5"), actions);
    }

    @Test
    public void validityPlanShowsItsPriceRowsAndThePayableLine() {
        List<Integer> selected = new ArrayList<>();
        HashMap<Integer, ArrayList<CouponPriceDetail>> prices = new HashMap<>();
        // The price rows are keyed by 7, the value the plan carries as its eighth constructor
        // argument. The selection asserts below confirm that 7 is the id the adapter reports, so
        // this is the key it looks the rows up under.
        prices.put(7, new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"label\":\"Price\",\"value\":\"999\"},{\"label\":\"Coupon\",\"value\":\"-100\"},"
                        + "{\"label\":\"You pay\",\"value\":\"899\"}]", CouponPriceDetail[].class))));
        ArrayList<MultipleValidityModel> plans = new ArrayList<>(Arrays.asList(
                new MultipleValidityModel("6 months", 999F, 0F, 6, 2, 1, 1F, 7, 0)));
        ValidityAdapter adapter = new ValidityAdapter(context, plans, prices, selected::add);

        ValidityAdapter.ValidityViewHolder holder = bind(adapter, 0);

        assertEquals("6 months", holder.getBinding().tvValidity.getText().toString());
        // Of the three price rows, the last one ("You pay", "899") fills the payable line. The
        // nested list therefore holds the remaining 3 − 1 = 2 rows.
        assertEquals("You pay", holder.getBinding().tvStudentAmountPayable.getText().toString());
        assertEquals("899", holder.getBinding().tvStudentAmountPayableAmount.getText().toString());
        assertEquals(2, holder.getBinding().rvPriceDetails.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, holder.getBinding().tvPromoted.getVisibility());
        // A single click on the plan reports id 7 to the listener and also stores 7 as the
        // adapter's selected id.
        holder.getBinding().llValidity.performClick();
        assertEquals(Arrays.asList(7), selected);
        assertEquals(7, adapter.getSelectedId());
    }

    @Test
    public void restrictionListShowsTitlesNumberedLinesAndDividers() {
        // There are three item kinds: a title, a content line carrying the number 1, and an
        // anonymous OverviewItem with no data.
        List<OverviewItem> items = Arrays.asList(new RestrictionTitle("Video limits", true),
                new RestrictionContent("Watch each video 3 times", 1), new OverviewItem() { });
        OverviewAdapter adapter = new OverviewAdapter(items);

        RecyclerView.ViewHolder title = bind(adapter, 0);
        RecyclerView.ViewHolder line = bind(adapter, 1);
        // The third row is bound but not asserted, so the test only requires that binding it does
        // not throw.
        bind(adapter, 2);

        assertEquals("Video limits", ((TextView) title.itemView.findViewById(R.id.tv_view_restriction_title)).getText().toString());
        // The content line's number 1 is shown with a trailing dot, as "1.".
        assertEquals("1.", ((TextView) line.itemView.findViewById(R.id.tv_content_position)).getText().toString());
        assertEquals(View.GONE, line.itemView.findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void relatedCourseRowsLoadTheirCoursesThenOfferViewAll() {
        List<String> loads = new ArrayList<>();
        // The section supplies the url that the adapter hands to loadCourses, the header title,
        // and a viewAll block whose text becomes the link label.
        ArrayList<CourseFooterModel> sections = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"title\":\"More from this tutor\",\"url\":\"v2/course/related\",\"limitingFactor\":1,"
                        + "\"viewAll\":{\"text\":\"See all\",\"deeplink\":{}}}]", CourseFooterModel[].class)));
        CourseSectionAdapter adapter = new CourseSectionAdapter(sections, new CourseSectionAdapter.SectionListener() {
            @Override public void loadCourses(int position, String url) { loads.add(position + " " + url); }
            @Override public void onCourseClick(CourseBaseModel course) { }
        });

        // This first bind happens before any courses are known, so the adapter asks the listener
        // to load them and passes position 0 and the section's url.
        bind(adapter, 0);
        assertEquals(Arrays.asList("0 v2/course/related"), loads);

        // Two empty course objects are added to section 0. Rebinding in a fresh list then shows a
        // nested list of 2 and the view-all link.
        adapter.addCourses(0, new Gson().fromJson("{\"courses\":[{},{}]}", CourseListModel.CourseList.class));
        RecyclerView.ViewHolder row = bind(adapter, 0);

        assertEquals("More from this tutor", ((TextView) row.itemView.findViewById(R.id.tv_header)).getText().toString());
        assertEquals(2, ((RecyclerView) row.itemView.findViewById(R.id.rv_course)).getAdapter().getItemCount());
        TextView viewAll = row.itemView.findViewById(R.id.tv_view_all);
        assertEquals(View.VISIBLE, viewAll.getVisibility());
        assertEquals("See all", viewAll.getText().toString());
        // The count is still 1 because the second bind, with courses already present, does not
        // request another load.
        assertEquals(1, loads.size());
    }

    @Test
    public void bundleCoursesAndFacultiesAreListedWithAnAddFacultyTile() {
        List<GetOverviewModel.Bundle> bundle = Arrays.asList(new Gson().fromJson(
                "[{\"courseName\":\"Physics\",\"courseType\":\"Recorded\",\"cpShare\":\"20%\"}]",
                GetOverviewModel.Bundle[].class));
        BundleAdapter.BundleViewHolder course = bind(new BundleAdapter(bundle), 0);
        assertEquals("Physics", course.getBinding().tvCourseName.getText().toString());
        assertEquals("Recorded", course.getBinding().tvCourseType.getText().toString());
        // Only the suffix is compared, because the test does not fix the text that precedes the "
        // 20%" share.
        assertTrue(course.getBinding().tvCpShare.getText().toString().endsWith(" 20%"));

        List<String> picked = new ArrayList<>();
        // The listener records the name of whatever item was clicked, and the add tile reports
        // through it as well.
        FacultiesAdapter faculties = new FacultiesAdapter(f -> picked.add(f.getName()));
        faculties.setFaculties(context, new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"id\":4,\"name\":\"Ria\"}]", FacultiesInfoModel[].class))));
        // One faculty plus a trailing add tile gives 2 items, which puts the tile at position 1.
        assertEquals(2, faculties.getItemCount());
        RecyclerView.ViewHolder add = bind(faculties, 1);
        assertEquals(context.getString(R.string.add_a_faculty),
                ((TextView) add.itemView.findViewById(R.id.tv_faculty_course)).getText().toString());
        add.itemView.performClick();
        // The add tile reaches the listener as an item whose name is the add_a_faculty string.
        assertEquals(Arrays.asList(context.getString(R.string.add_a_faculty)), picked);
    }

    /** Shows the adapter's rows in a laid-out list, as its screen does; gives the row's holder. */
    @SuppressWarnings("unchecked")
    private <H extends RecyclerView.ViewHolder> H bind(RecyclerView.Adapter<H> adapter, int position) {
        // A new RecyclerView is built on every call. The related-course test relies on this: its
        // second bind of position 0 rebinds the row without any change notification.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The exact 1080×4000 measure and layout make the RecyclerView create and bind child
        // holders. Without them, findViewHolderForAdapterPosition returns null, and it also does
        // so for any row that falls below 4000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (H) list.findViewHolderForAdapterPosition(position);
    }
}
