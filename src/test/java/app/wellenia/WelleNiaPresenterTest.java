package app.wellenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.wellenia.ContentCarousel.ContentCarouselModel;
import co.classplus.app.data.model.wellenia.cards.WelleNiaModel;
import co.classplus.app.utils.AppConstants;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import stubs.server.StandInServer.Request;
import app.homework.HomeworkServerEnv;

/**
 * The cards feed's presenter on the app's own data manager, against the stand-in server's GraphQL
 * endpoint: the feed's card list and one card's content reach the view, and a card whose query
 * brings no data is taken out.
 */
@RunWith(RobolectricTestRunner.class)
public class WelleNiaPresenterTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private WelleNiaPresenter<WelleNiaView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        DelegatingApiService dataManager = env.dataManager;
        dataManager.setUserName("token-8");
        presenter = new WelleNiaPresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        presenter.attachView(env.view(WelleNiaView.class));
    }

    @After
    public void tearDown() {
        presenter.onDetach();
        env.close();
    }

    @Test
    public void feedQueryBringsTheCardsListToTheView() throws Exception {
        server.answerGraph("homeCards", "{\"data\":{\"withAuth\":{\"cards\":["
                + "{\"type\":\"CONTENT_CAROUSEL\",\"query\":\"query contentCarousel {x}\",\"cacheKey\":\"banners\"},"
                + "{\"type\":\"TEXT_LIST\",\"query\":\"query textList {x}\",\"cacheKey\":\"notes\"}]},"
                + "\"isFromRenderedData\":1}}");

        presenter.onTabSelected("query homeCards { cards }");

        Object[] args = env.await("onCardsUpdated");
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

        Object[] args = env.await("onContentCarouselClicked");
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

        assertEquals(4, env.await("removeCard")[0]);
    }

    @Test
    public void cardWithoutQueryIsTakenOutWithoutARequest() throws Exception {
        presenter.onTimerClick(null, 5, "notes");

        assertEquals(5, env.await("removeCard")[0]);
        assertTrue(server.requests().isEmpty());
    }
}
