package app.videostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.onlinebatch.OnlineBatchPresenter;
import app.onlinebatch.PaymentView;
import app.category2.CategoryView;
import app.courses.presenter.CourseAdapter;
import app.courses.presenter.CourseListView;
import app.courses.presenter.CoursesPresenter;
import app.data.DelegatingApiService;
import app.di.categories.CategoryBottomSheet;
import app.di.categories.CategoryPresenterImpl;
import app.di.courselisting.CourseListPresenter;
import app.di.presenter.DynamicStorePresenter;
import app.di.presenter.DynamicStoreView;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.chatV2.Category;
import co.classplus.app.data.model.chatV2.CategoryResponseModel;
import co.classplus.app.data.model.payments.ezcred.EzCredScheme;
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse;
import co.classplus.app.data.model.videostore.contentupdates.GetCourseUpdatesModel;
import co.classplus.app.data.model.videostore.course.CourseListModel;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.rios.aeqhq.R;
import course.tab.OnlineCoursesPresenter;
import course.tab.OnlineCoursesView;
import course.updates.CourseUpdatesViewModel;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import share.ShareCourseAdapter;
import stubs.server.StandInServer;
import ezcred.ui.EzCredSchemeAdapter;
import ezcred.viewmodel.EzCredViewModel;
import app.homework.HomeworkServerEnv;

/**
 * The store's presenters and view models on the app's own data manager, against the stand-in
 * server: store tabs, the store's course list, the profile's courses tab, the content-updates feed,
 * course listing and category pickers, checkout and course admin, and the EMI schemes list.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Built fresh in setUp and closed in tearDown; the three fields below are read from it so
     * every test uses the same server and data manager.
     */
    private HomeworkServerEnv env;
    private StandInServer server;
    private Application app;
    private DelegatingApiService dataManager;

    @Before
    public void setUp() throws Exception {
        // ContentHelper is a dynamic proxy whose handler returns null for every method, so any
        // call on it does nothing; a method with a primitive return type would throw instead of
        // yielding a value.
        env = new HomeworkServerEnv((ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null));
        server = env.server;
        app = env.app;
        dataManager = env.dataManager;
        // This value is what requests carry as their token: the graph query's variables.token and
        // the x-access-token header of the course delete both equal it.
        dataManager.setUserName("token-10");
    }

    @After
    public void tearDown() {
        // Closing the environment ends the server, so no test sees another's answers.
        env.close();
    }

    @Test
    public void storeTabsComeFromTheGraphQuery() throws Exception {
        DynamicStorePresenter<DynamicStoreView> presenter =
                new DynamicStorePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        // The attached view records its calls, and env.await waits for one by method name and
        // gives its arguments.
        presenter.attachView(env.view(DynamicStoreView.class));
        // The reply is matched by query text; its two empty objects give the list size checked
        // below.
        server.answerGraph("storeTabs", "{\"data\":{\"withAuth\":{\"storeTabs\":[{},{}]}}}");

        presenter.fetchStoreTabs("query { withAuth(token: $token) { storeTabs { id } } }");

        // The first argument of showStoreTabs is the tab list, two entries from the canned reply.
        assertEquals(2, ((ArrayList<?>) env.await("showStoreTabs")[0]).size());
        // The query is posted to cams/graph-api, and the token variable is filled from the data
        // manager, not from the $token placeholder in the query string.
        JsonObject body = server.last("POST", "cams/graph-api").json().getAsJsonObject();
        assertEquals("token-10", body.getAsJsonObject("variables").get("token").getAsString());
    }

    @Test
    public void storeTabsSendTheStudentIdOnceTheMobileIsVerified() throws Exception {
        // With a mobile number and a student id both set, the query variables also carry
        // studentId.
        dataManager.setCurrentUserMobile("9876543210");
        dataManager.setStudentId(41);
        DynamicStorePresenter<DynamicStoreView> presenter =
                new DynamicStorePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(DynamicStoreView.class));
        server.answerGraph("storeTabs", "{\"data\":{\"withAuth\":{\"storeTabs\":[]}}}");

        presenter.fetchStoreTabs("query { withAuth(token: $token) { storeTabs { id } } }");

        env.await("showStoreTabs");
        JsonObject variables = server.last("POST", "cams/graph-api").json().getAsJsonObject().getAsJsonObject("variables");
        // getAsString reads a JSON number or a JSON string alike, so this holds whichever form the
        // id is sent in.
        assertEquals("41", variables.get("studentId").getAsString());
    }

    @Test
    public void storeCoursesPageByTwenty() throws Exception {
        OnlineCoursesPresenter<OnlineCoursesView> presenter =
                new OnlineCoursesPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(OnlineCoursesView.class));
        // repeat builds twenty empty course objects, one full page.
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[" + repeat("{}", 20) + "]}}");

        // Passing true starts paging over, which the offset of 0 checked below confirms.
        presenter.fetchCourses(true, "maths", null, null, new HashSet<>(), new HashSet<>());

        CourseListModel.CourseList page = (CourseListModel.CourseList) env.await("showCourses")[1];
        assertEquals(20, page.getCourses().size());
        // A full page of 20 leaves hasMore true.
        assertTrue(presenter.getHasMore());
        StandInServer.Request request = server.last("GET", "v2/courses");
        assertEquals("0", request.query.get("offset"));

        // Cleared so the await below is satisfied only by the second fetch.
        env.calls.clear();
        server.answer("GET", "v2/courses", "{\"data\":{\"courses\":[{}]}}");
        // Passing false continues: the offset goes from 0 to 20, the count already received, and a
        // reply of one course, fewer than twenty, turns hasMore false.
        presenter.fetchCourses(false, "maths", null, 4, new HashSet<>(), new HashSet<>());
        env.await("showCourses");
        assertEquals("20", server.last("GET", "v2/courses").query.get("offset"));
        assertFalse(presenter.getHasMore());
    }

    @Test
    public void profileCoursesTabShowsPurchaseDatesOrTheEmptyState() throws Exception {
        CoursesPresenter<CourseListView> presenter =
                new CoursesPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(CourseListView.class));
        // One course with buy and expiry timestamps in ISO form and hasPermission 1; only its name
        // and buy date are checked in the bound row.
        server.answer("GET", "v2/profiles/users/data", "{\"data\":{\"responseData\":{\"courses\":["
                + "{\"id\":5,\"name\":\"Algebra\",\"buyDate\":\"2024-03-05T10:00:00.000Z\","
                + "\"expiresAt\":\"2025-03-05T10:00:00.000Z\",\"hasPermission\":1}]}}}");

        // The two arguments go out as the userId and tabCategoryId query parameters, checked
        // below.
        presenter.loadCourses(12, 3);

        CoursesTabResponse.Data.ResponseData data = (CoursesTabResponse.Data.ResponseData) env.await("onCoursesLoaded")[0];
        StandInServer.Request request = server.last("GET", "v2/profiles/users/data");
        assertEquals("12", request.query.get("userId"));
        assertEquals("3", request.query.get("tabCategoryId"));
        // The click listener is a proxy returning null for every call, enough for binding to
        // attach it.
        CourseAdapter adapter = new CourseAdapter(app, data.getCourses(), (CourseAdapter.CourseClickListener)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CourseAdapter.CourseClickListener.class},
                        (p, m, a) -> null));
        // The adapter is driven by hand: a FrameLayout as parent, view type 0, then position 0
        // bound.
        CourseAdapter.CourseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Algebra", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The ISO buy timestamp is shown as a two-digit day, short month name and year.
        assertEquals("05 Mar 2024", ((TextView) holder.itemView.findViewById(R.id.tvEnrollDateValue)).getText().toString());

        env.calls.clear();
        // An empty course list takes the empty-state path instead of onCoursesLoaded.
        server.answer("GET", "v2/profiles/users/data", "{\"data\":{\"responseData\":{\"courses\":[]}}}");
        presenter.loadCourses(12, 3);
        env.await("showEmptyState8");
    }

    @Test
    public void contentUpdatesPageAndAccept() throws Exception {
        // The view model gets a BaseDelegate built over the same data manager and app, with null
        // as its fourth argument.
        CourseUpdatesViewModel viewModel = new CourseUpdatesViewModel(dataManager, new SchedulerProviderImpl(),
                new CompositeDisposable(), new BaseDelegate(dataManager, new SchedulerProviderImpl(), app, null,
                new CompositeDisposable()));
        // One update plus metadata with resource counts; of these only the files count of 2 is
        // checked.
        server.answer("GET", "v2/course/content/updates/get/9", "{\"data\":{\"contentUpdates\":[{\"id\":1,\"name\":\"Lecture 1\"}],"
                + "\"metaData\":{\"lastModified\":\"2024-03-05T10:00:00.000Z\",\"resources\":{\"videos\":1,\"files\":2,\"tests\":0}}}}");

        viewModel.loadCourseUpdates(9);

        // HomeworkServerEnv.await waits for the LiveData to emit; getData unwraps the page from
        // the emitted wrapper.
        GetCourseUpdatesModel.CourseUpdateBaseModel page = HomeworkServerEnv.await(viewModel.getCourseUpdatesLiveData()).getData();
        assertEquals("Lecture 1", page.getContentUpdates().get(0).getName());
        assertEquals(Integer.valueOf(2), page.getMetaData().getResources().getFiles());
        // One update against the limit of 20 sent below leaves nothing more to load.
        assertFalse(viewModel.getCanLoadMore());
        assertEquals("20", server.last("GET", "v2/course/content/updates/get/9").query.get("limit"));

        server.answer("POST", "v2/course/content/updates/accept/9", "{\"status\":\"success\"}");
        // fetchOnlineCourse posts to the accept endpoint for course 9, and the success status
        // surfaces as TRUE on the action-result LiveData.
        viewModel.fetchOnlineCourse(9);
        assertEquals(Boolean.TRUE, HomeworkServerEnv.await(viewModel.getActionResultLiveData()).getData());
    }

    @Test
    public void courseListingCategoriesAndCategoryPickers() throws Exception {
        CourseListPresenter<app.di.courselisting.CourseListView> listing =
                new CourseListPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        listing.attachView(env.view(app.di.courselisting.CourseListView.class));
        server.answer("GET", "v2/course/categoryList/get", "{\"data\":{\"categories\":[{\"id\":3,\"name\":\"Science\"}]}}");
        // Both ids go out together as one categoryId query value in JSON array form, so the
        // strings "3" and "7" arrive as [3,7].
        listing.fetchCategories(new ArrayList<>(Arrays.asList("3", "7")));
        ArrayList<?> categories = (ArrayList<?>) env.await("showCategories")[0];
        assertEquals("Science", ((CategoryResponseModel.CategoryResponse) categories.get(0)).getName());
        assertEquals("[3,7]", server.last("GET", "v2/course/categoryList/get").query.get("categoryId"));

        // The sheet submits only the picked categories that have no subcategories of their own.
        CategoryPresenterImpl<app.di.categories.CategoryView> sheet =
                new CategoryPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        sheet.attachView(env.view(app.di.categories.CategoryView.class));
        // Categories are built through Gson so hasSubCategory is set just as in a server reply.
        Category parent = new com.google.gson.Gson().fromJson("{\"id\":1,\"hasSubCategory\":1}", Category.class);
        Category leaf = new com.google.gson.Gson().fromJson("{\"id\":2,\"hasSubCategory\":0}", Category.class);
        server.answer("POST", "v2/orgCat/map", "{\"message\":\"Saved\",\"data\":{\"deeplink\":{}}}");
        // Of the two picked, only id 2 has hasSubCategory 0, so the posted body lists just [2];
        // the set's iteration order cannot change a single survivor.
        sheet.submitCategories(new HashSet<>(Arrays.asList(parent, leaf)));
        // The reply's message field is the first argument of showPostResult.
        assertEquals("Saved", env.await("showPostResult")[0]);
        assertEquals("{\"categoryIds\":[2]}", server.last("POST", "v2/orgCat/map").body);

        app.category2.CategoryPresenterImpl<CategoryView> picker =
                new app.category2.CategoryPresenterImpl<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        picker.attachView(env.view(CategoryView.class));
        server.answer("POST", "v2/course/subcategory", "{\"data\":{\"list\":[{\"id\":40,\"name\":\"Optics\"}]}}");
        // Posts parentId 3 with the name as a one-element subcategoryList; the returned list,
        // whose first id is 40, arrives through showNameIds.
        picker.createSubCategory(3, "Optics");
        ArrayList<?> created = (ArrayList<?>) env.await("showNameIds")[0];
        assertEquals(40, ((NameId) created.get(0)).getId());
        JsonObject posted = server.last("POST", "v2/course/subcategory").json().getAsJsonObject();
        assertEquals(3, posted.get("parentId").getAsInt());
        assertEquals("Optics", posted.getAsJsonArray("subcategoryList").get(0).getAsString());
    }

    @Test
    public void categorySheetPicksParentsThenTheirSubcategories() throws Exception {
        // The bottom sheet needs a real activity's fragment manager to be shown.
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric
                .buildActivity(co.classplus.app.ui.common.loginV2.LoginLandingActivity.class).setup().get();
        // Its listener is another recording view, so the two selection callbacks can be awaited by
        // name.
        CategoryBottomSheet sheet = new CategoryBottomSheet(env.view(CategoryBottomSheet.BottomSheetListener.class));
        sheet.show(host.getSupportFragmentManager(), "categories");
        // Idling the main looper runs the pending fragment transaction, so requireView finds the
        // sheet's view.
        shadowOf(Looper.getMainLooper()).idle();

        // First level: Science has subcategories and Arts has none; the heading becomes the
        // sheet's title.
        sheet.showCategories(category("{\"heading\":\"Pick your exam\",\"categories\":[{\"id\":1,\"name\":\"Science\",\"hasSubCategory\":1},"
                + "{\"id\":2,\"name\":\"Arts\",\"hasSubCategory\":0}]}"));
        assertEquals("Pick your exam", ((TextView) sheet.requireView().findViewById(R.id.title)).getText().toString());
        tapCategory(sheet, 0);
        android.widget.Button apply = sheet.requireView().findViewById(R.id.btn_apply_filter);
        // With a parent picked the button reads Next, and clicking it asks for that parent's
        // subcategories instead of finishing.
        assertEquals("Next", apply.getText().toString());
        apply.performClick();
        HashSet<?> parents = (HashSet<?>) env.await("onSubCategoryRequested")[0];
        assertEquals(1, parents.size());

        // The second level replaces the list with a single leaf.
        sheet.showCategories(category("{\"categories\":[{\"id\":11,\"name\":\"Optics\",\"hasSubCategory\":0}]}"));
        tapCategory(sheet, 0);
        apply.performClick();
        HashSet<?> picked = (HashSet<?>) env.await("onSubCategoriesSelected")[0];
        // Two entries come back although only one row was tapped on this level.
        assertEquals(2, picked.size());
    }

    /**
     * Parses a category page the way a server reply would arrive.
     */
    private static CategoryResponseModel.CategoryResponse category(String json) {
        return new com.google.gson.Gson().fromJson(json, CategoryResponseModel.CategoryResponse.class);
    }

    private static void tapCategory(CategoryBottomSheet sheet, int position) {
        // A RecyclerView makes no child views until it is measured and laid out; this fixed 480 by
        // 800 pass lets a row's position serve as its child index.
        androidx.recyclerview.widget.RecyclerView list = sheet.requireView().findViewById(R.id.rvCategories);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        list.getChildAt(position).findViewById(R.id.tvName).performClick();
    }

    @Test
    public void checkoutCartPurchaseStaysUnpaidUntilTheServerSaysSoAndAdminDelete() throws Exception {
        OnlineBatchPresenter<PaymentView> presenter =
                new OnlineBatchPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(PaymentView.class));

        // Cart creation answers with both order ids, passed on as the first two showDialog
        // arguments.
        server.answer("POST", "v2/course/cart/addNew", "{\"data\":{\"orderId\":\"ord-1\",\"gatewayOrderId\":\"gw-1\"}}");
        // Course 5 at amount 49900; the other arguments stay null or zero.
        presenter.getOrderId(5, null, 49900L, null, 0, null, null);
        Object[] order = env.await("showDialog");
        assertEquals("ord-1", order[0]);
        assertEquals("gw-1", order[1]);

        // showMessage 1 reports the payment as not received: its messageText goes to showError and
        // the screen must stay open.
        server.answer("POST", "v2/course/cart/subscribe", "{\"data\":{\"showMessage\":1,\"messageText\":\"Payment not received\"}}");
        presenter.purchaseCourse("ord-1", "txn-1", 49900L, false, "Delhi", null, 0, null, null, null, null);
        assertEquals("Payment not received", env.await("showError")[0]);
        // indexOf below zero means goBack is absent from every recorded call name.
        assertTrue(env.names().indexOf("goBack") < 0);

        // The same purchase answered with showMessage 0 completes and sends the view back.
        server.answer("POST", "v2/course/cart/subscribe", "{\"data\":{\"showMessage\":0}}");
        presenter.purchaseCourse("ord-1", "txn-1", 49900L, false, "Delhi", null, 0, null, null, null, null);
        env.await("goBack");

        server.answer("DELETE", "v2/course/delete/5", "{\"status\":\"success\",\"message\":\"Deleted\"}");
        // Deleting course 5 goes out as DELETE v2/course/delete/5 with the token header checked
        // below.
        presenter.deleteItem(5);
        env.await("onComplete");
        assertEquals("token-10", server.last("DELETE", "v2/course/delete/5").header("x-access-token"));
    }

    /** Mended: a failed instalment alert was retried as a fetch of the course's tab settings. */
    @Test
    public void aFailedInstalmentAlertIsSentAgainOnRetry() throws Exception {
        OnlineBatchPresenter<PaymentView> presenter =
                new OnlineBatchPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(PaymentView.class));
        // The first alert fails with status 500; showError then carries a Bundle and a String as
        // its second and third arguments, used as the retry payload below.
        server.answer("POST", "v2/course/installment/alert", 500, "{\"message\":\"Try again\"}");
        presenter.updateItemCount(5, 9);
        Object[] error = env.await("showError");

        server.answer("POST", "v2/course/installment/alert", "{\"message\":\"Alert set\"}");
        // Handing that payload back to showDialog is the retry, and it must repeat the instalment
        // alert.
        presenter.showDialog((android.os.Bundle) error[1], (String) error[2]);
        // Polls the request log until it holds two alert posts, the failed one and the retry.
        HomeworkServerEnv.await(() -> server.requests().stream().filter(r -> r.path.endsWith("installment/alert")).count() == 2);
        // Both numbers from updateItemCount(5, 9) reappear in the retried body, as courseId and
        // activeInstallmentId.
        assertEquals("{\"courseId\":5,\"activeInstallmentId\":9}", server.last("POST", "v2/course/installment/alert").body);
    }

    @Test
    public void emiSchemesListShowsEachScheme() throws Exception {
        // This constructor takes the disposable before the scheduler provider, the reverse of the
        // presenters above.
        EzCredViewModel viewModel = new EzCredViewModel(dataManager, new CompositeDisposable(), new SchedulerProviderImpl());
        // One scheme priced from 5000 to 50000 with no down payment and no processing fee in the
        // reply.
        server.answer("GET", "v2/fees/ezCred/emi/schemes", "{\"data\":{\"schemes\":[{\"name\":\"6 months\",\"scheme\":\"6/0\","
                + "\"effectiveTenure\":6,\"minPrice\":5000,\"maxPrice\":50000,\"totalEMI\":6,\"downpayment\":0}]}}");

        viewModel.fetchEmiSchemes();

        // awaitValue gives the LiveData's value as it is, with no getData wrapper to unwrap.
        ArrayList<EzCredScheme> schemes = HomeworkServerEnv.awaitValue(viewModel.getEmiSchemes());
        EzCredSchemeAdapter adapter = new EzCredSchemeAdapter();
        adapter.setSchemes(schemes);
        EzCredSchemeAdapter.SchemeViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("6 months", ((TextView) holder.itemView.findViewById(R.id.tvInstallmentName)).getText().toString());
        // With no processing fee in the reply, the row shows a dash.
        assertEquals("-", ((TextView) holder.itemView.findViewById(R.id.tvProcessingFee)).getText().toString());
        // The scheme's bottom section is visible for this scheme.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void shareCourseListEndsWithMoreApps() {
        List<GetOverviewModel.Links> clicked = new ArrayList<>();
        // clicked::add records each link the adapter reports as tapped.
        ShareCourseAdapter adapter = new ShareCourseAdapter(clicked::add);
        ArrayList<GetOverviewModel.Links> links = new ArrayList<>(Arrays.asList(
                new com.google.gson.Gson().fromJson("{\"appName\":\"WhatsApp\",\"type\":\"WHATSAPP\",\"shareText\":\"Join Algebra\"}",
                        GetOverviewModel.Links.class)));

        // One link with a null second argument; the adapter appends its own More apps entry,
        // giving two items.
        adapter.setLinks(links, null);

        assertEquals(2, adapter.getItemCount());
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(app);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(app));
        list.setAdapter(adapter);
        // Measure specs of zero are UNSPECIFIED with size 0, and the 1000 by 1000 layout then
        // gives both rows child views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View more = list.getChildAt(1);
        assertEquals("More apps", ((TextView) more.findViewById(R.id.tv_share_name)).getText().toString());
        assertEquals("WhatsApp", ((TextView) list.getChildAt(0).findViewById(R.id.tv_share_name)).getText().toString());
        // Tapping the appended row reports a link whose share text is the first link's, so the
        // extra entry reuses that text.
        more.findViewById(R.id.ll_share_course).performClick();
        assertEquals("Join Algebra", clicked.get(0).getShareText());
    }

    /**
     * Joins copies of item with commas and no brackets: repeat("{}", 3) gives {},{},{} and zero
     * copies give an empty string.
     */
    private static String repeat(String item, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) out.append(i == 0 ? "" : ",").append(item);
        return out.toString();
    }
}
