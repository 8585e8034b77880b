package app.wellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselModel;
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.utils.AppConstants;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import stubs.server.StandInServer.Request;

/**
 * The cards feed's presenter on the app's own data manager, against the stand-in server's GraphQL
 * endpoint: the feed's card list and one card's content reach the view, and a card whose query
 * brings no data is taken out.
 */
@RunWith(RobolectricTestRunner.class)
public class WelleNiaPresenterTest {

    private StandInServer server;
    private WelleNiaPresenter<WelleNiaView> presenter;
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        DelegatingApiService dataManager = new InjectedPresenter(app,
                new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-8");
        presenter = new WelleNiaPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        WelleNiaView view = (WelleNiaView) Proxy.newProxyInstance(WelleNiaView.class.getClassLoader(),
                new Class<?>[]{WelleNiaView.class}, (p, m, a) -> {
                    synchronized (calls) {
                        calls.add(new Object[]{m.getName(), a});
                    }
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                });
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void feedQueryBringsTheCardsListToTheView() throws Exception {
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"CONTENT_CAROUSEL\",\"query\":\"query contentCarousel {x}\",\"cacheKey\":\"banners\"},"
                + "{\"type\":\"TEXT_LIST\",\"query\":\"query textList {x}\",\"cacheKey\":\"notes\"}]},"
                + "\"isFromRenderedData\":1}}");

        presenter.onTabSelected("query homeCards { cards }");

        Object[] args = await("onCardsUpdated");
        @SuppressWarnings("unchecked")
        ArrayList<WelleNiaModel> cards = (ArrayList<WelleNiaModel>) args[0];
        assertEquals(2, cards.size());
        assertEquals(AppConstants.CardEventType.CONTENT_CAROUSEL, cards.get(0).getType());
        assertEquals("banners", cards.get(0).getCacheKey());
        assertEquals(AppConstants.CardEventType.TEXT_LIST, cards.get(1).getType());
        assertEquals(1, args[1]);
        Request sent = server.last("POST", "cams/graph-api");
        assertEquals("token-8", sent.json().getAsJsonObject().getAsJsonObject("variables").get("token").getAsString());
    }

    @Test
    public void cardQueryBringsItsContentToItsPlace() throws Exception {
        server.answerGraph("contentCarousel", "{\"data\":{\"title\":\"Offers\",\"autoScroll\":1,"
                + "\"images\":[{\"src\":\"https://img/1.png\",\"type\":\"IMAGE\"}]},\"newPosition\":2}");

        presenter.onPurchaseClick("query contentCarousel { images }", 3, "banners");

        Object[] args = await("onContentCarouselClicked");
        ContentCarouselModel model = (ContentCarouselModel) args[0];
        assertEquals("Offers", model.getTitle());
        assertEquals("https://img/1.png", model.getImages().get(0).getSrc());
        assertEquals(3, args[1]);
        assertEquals(2, args[2]);
        Request sent = server.last("POST", "cams/graph-api");
        assertEquals("banners", sent.query.get("cacheKey"));
        assertEquals("query contentCarousel { images }",
                sent.json().getAsJsonObject().get("query").getAsString());
    }

    @Test
    public void cardWithNoDataIsTakenOut() throws Exception {
        server.answerGraph("textList", "{\"data\":null}");

        presenter.onTimerClick("query textList { items }", 4, "notes");

        assertEquals(4, await("removeCard")[0]);
    }

    @Test
    public void cardWithoutQueryIsTakenOutWithoutARequest() throws Exception {
        presenter.onTimerClick(null, 5, "notes");

        assertEquals(5, await("removeCard")[0]);
        assertTrue(server.requests().isEmpty());
    }

    /** Runs the main looper until the view got this call; gives the call's arguments. */
    private Object[] await(String method) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] c : calls) {
                    if (c[0].equals(method)) return (Object[]) c[1];
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the view never got " + method + "; it got " + names());
    }

    private List<String> names() {
        List<String> n = new ArrayList<>();
        synchronized (calls) {
            for (Object[] c : calls) n.add((String) c[0]);
        }
        return n;
    }
}
