package co.classplus.app.ui.common.videostore.batchdetail.overview;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.course.overview.ShipmentAddressAdapter;
import app.course.overview.ShipmentAddressViewModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * The student's saved shipment addresses, opened by the course overview when an address is on
 * file (request 122, or 123 in the buy flow). A picked address closes the screen with its id under
 * {@link AddAddressActivity#PARAM_ADDRESS_ID}; an address is edited on {@link AddAddressActivity}
 * or deleted here; a new one is added on {@link AddAddressActivity}.
 */
public class EditDeleteAddressActivity extends BaseActivity implements ShipmentAddressAdapter.EditDeleteAddressListener {
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;

    private ShipmentAddressViewModel viewModel;
    private ShipmentAddressAdapter adapter;
    private ArrayList<ShipmentAddressModel> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delete_address);
        mActivityComponent.inject(this);
        viewModel = new ViewModelProvider(this, presenterProvider).get(ShipmentAddressViewModel.class);
        adapter = new ShipmentAddressAdapter(addresses, this);
        RecyclerView list = findViewById(R.id.rv_addresses);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.tv_add_address).setOnClickListener(v ->
                startActivityForResult(addressForm(), REQUEST_ADD));
        viewModel.getShipmentAddresses().observe(this, result -> {
            if (result.getStatus() == ResourceStatus.SUCCESS && result.getData() != null) {
                addresses = result.getData();
                adapter.updateAddresses(addresses);
            }
        });
        viewModel.getMessage().observe(this, result -> {
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                if (result.getData() != null) showMessage(result.getData());
                viewModel.fetchShipmentAddresses();
            }
        });
        // A refused load or delete shows the server's message.
        observeViewEvents(viewModel.getBase());
        viewModel.fetchShipmentAddresses();
    }

    /** The form, handed the states this screen was given. */
    private Intent addressForm() {
        return new Intent(this, AddAddressActivity.class)
                .putExtra(AddAddressActivity.PARAM_STATES, getIntent().getStringExtra(AddAddressActivity.PARAM_STATES));
    }

    @Override
    public void onEditAddress(int addressId) {
        for (ShipmentAddressModel address : addresses) {
            if (address.getId() != null && address.getId() == addressId) {
                startActivityForResult(addressForm().putExtra(AddAddressActivity.PARAM_ADDRESS, new Gson().toJson(address)),
                        REQUEST_EDIT);
                return;
            }
        }
    }

    @Override
    public void onDeleteAddress(ShipmentAddressModel address) {
        if (address.getId() != null) viewModel.fetchMessage(address.getId());
    }

    @Override
    public void onSelectAddress(int position) {
        if (position < 0 || position >= addresses.size()) return;
        Integer id = addresses.get(position).getId();
        setResult(RESULT_OK, new Intent().putExtra(AddAddressActivity.PARAM_ADDRESS_ID, id == null ? -1 : id));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // In the buy flow a newly added address is the one the purchase ships to.
        if (requestCode == REQUEST_ADD && getIntent().getBooleanExtra(AddAddressActivity.PARAM_IS_BUY_PROCESS, false)) {
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        viewModel.fetchShipmentAddresses();
    }
}
