package app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.course.overview.AddressSaveViewModel;
import app.course.overview.ShipmentAddressViewModel;
import app.course.overview.StateAdapter;
import app.data.DelegatingApiService;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel;
import co.classplus.app.ui.common.videostore.batchdetail.overview.ShipmentAddressModel;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;
import androidx.lifecycle.LiveData;
import app.mvp.Resource;
import co.classplus.app.ui.base.ResourceStatus;

/**
 * Shipment addresses against the stand-in server: the list, adding, updating and deleting one,
 * and the state picker's search.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipmentAddressesTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private DelegatingApiService dataManager;
    private BaseDelegate base;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        dataManager = env.dataManager;
        dataManager.setUserName("token-4");
        base = env.delegate();
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void addressesAreListedAddedUpdatedAndDeleted() throws Exception {
        ShipmentAddressViewModel addresses =
                new ShipmentAddressViewModel(dataManager, new CompositeDisposable(), new SchedulerProviderImpl(), base);
        server.answer("GET", "v2/course/student/address", "{\"data\":{\"studentAddress\":["
                + "{\"id\":3,\"recipientName\":\"Ria\",\"city\":\"Pune\",\"defaultStatus\":1},"
                + "{\"id\":4,\"recipientName\":\"Om\",\"city\":\"Agra\",\"defaultStatus\":0}]}}");

        addresses.fetchShipmentAddresses();

        ArrayList<ShipmentAddressModel> list = await(addresses.getShipmentAddresses()).getData();
        assertEquals(2, list.size());
        assertEquals("Agra", list.get(1).getCity());

        AddressSaveViewModel save =
                new AddressSaveViewModel(dataManager, new CompositeDisposable(), new SchedulerProviderImpl(), base);
        server.answer("POST", "v2/course/student/address", "{\"data\":{\"id\":5,\"recipientName\":\"Ana\"}}");
        AddShipmentAddressModel address = new AddShipmentAddressModel();
        address.setRecipientName("Ana");
        address.setCity("Goa");
        save.addAddress(address);
        assertEquals(Integer.valueOf(5), await(save.getAddResult()).getData().getShipmentAddress().getId());
        assertEquals("Goa", json("POST", "v2/course/student/address").get("city").getAsString());

        server.answer("PUT", "v2/course/student/address/4", "{\"data\":{\"id\":4,\"city\":\"Delhi\"}}");
        address.setCity("Delhi");
        addresses.addShipmentAddress(address, 4);
        assertEquals("Delhi", await(addresses.getResult()).getData().getShipmentAddress().getCity());

        server.answer("DELETE", "v2/course/student/address/3", "{\"status\":\"success\",\"message\":\"Address deleted\"}");
        addresses.fetchMessage(3);
        assertEquals("Address deleted", await(addresses.getMessage()).getData());
    }

    @Test
    public void statePickerSearchesByName() {
        List<GetOverviewModel.States> picked = new ArrayList<>();
        ArrayList<GetOverviewModel.States> states = new ArrayList<>(Arrays.asList(
                state("KA", "Karnataka"), state("KL", "Kerala"), state("UP", "Uttar Pradesh")));
        StateAdapter adapter = new StateAdapter(new ArrayList<>(states), states, null, picked::add);

        adapter.getFilter().filter("ker");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("Kerala", ((TextView) holder.itemView.findViewById(R.id.tv_option_select)).getText().toString());
        holder.itemView.findViewById(R.id.rb_option_select).performClick();
        assertEquals("KL", picked.get(0).key);
    }

    private static GetOverviewModel.States state(String key, String name) {
        GetOverviewModel.States state = new GetOverviewModel.States();
        state.key = key;
        state.name = name;
        return state;
    }

    private com.google.gson.JsonObject json(String verb, String path) {
        StandInServer.Request request = server.last(verb, path);
        assertNotNull(verb + " " + path + " was not called", request);
        return JsonParser.parseString(request.body).getAsJsonObject();
    }

    /** Runs the main looper until the live data holds a success; gives it. */
    private static <T> Resource<T> await(LiveData<Resource<T>> data) throws InterruptedException {
        Resource<T> value = HomeworkServerEnv.await(data);
        assertEquals(ResourceStatus.SUCCESS, value.getStatus());
        return value;
    }
}
