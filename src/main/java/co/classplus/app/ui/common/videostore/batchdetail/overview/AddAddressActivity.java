/*
 * Collects a shipment address in a form and saves it through AddressSaveViewModel, either adding a
 * new address or updating the one passed in as JSON. The intent extras are read once in onCreate:
 * the states list feeds the picker sheet, and a passed address both pre-fills the fields and turns
 * the save into an update keyed on its id. A state picked in the sheet is written into the state
 * label, and the save reads that label back. When the result observed from getAddResult reports
 * SUCCESS, the screen returns RESULT_OK with the saved id, if there is one, and finishes.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.course.overview.AddressSaveViewModel;
import app.course.overview.StateAdapter;
import app.ui.binding.AddAddressBinding;
import co.classplus.app.data.model.videostore.overview.GetOverviewModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * The shipment-address form the course overview opens before a purchase with physical delivery
 * (request 122 to add one, 123 in the buy flow, {@link #PARAM_IS_BUY_PROCESS}). The states come as
 * JSON under {@link #PARAM_STATES} and are picked in a searchable sheet. With {@link #PARAM_ADDRESS}
 * (an address as JSON) the form edits that address. A saved address closes the screen with its id
 * under {@link #PARAM_ADDRESS_ID}.
 */
public class AddAddressActivity extends BaseActivity implements StateAdapter.OnStateClickListener {
    /**
     * Callers must use these constants rather than the field names, since the stored strings
     * differ from them (PARAM_STATES holds "STATE_ADDRESS").
     */
    public static final String PARAM_STATES = "STATE_ADDRESS";
    public static final String PARAM_IS_BUY_PROCESS = "IS_BUY_PROCESS";
    public static final String PARAM_ADDRESS = "PARAM_ADDRESS";
    public static final String PARAM_ADDRESS_ID = "ADDRESS_ID";

    private AddAddressBinding binding;
    private AddressSaveViewModel viewModel;
    /**
     * Starts empty so the picker still opens when no states extra is given; the whole list is
     * replaced when the extra is present.
     */
    private ArrayList<GetOverviewModel.States> states = new ArrayList<>();
    /**
     * Only passed to the adapter to mark the current choice; it stays null until the sheet is
     * used, even when an edited address has already filled the state label.
     */
    private GetOverviewModel.States selectedState;
    /**
     * Non-null only when PARAM_ADDRESS was given; its id decides between update and add on save.
     */
    private ShipmentAddressModel editedAddress;
    /**
     * Kept so onStateClicked can dismiss the open sheet; each call to showStatePicker replaces it
     * with a new dialog.
     */
    private BottomSheetDialog stateSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        mActivityComponent.inject(this);
        // presenterProvider supplies the factory for the view model, and passing this activity as
        // owner ties the view model to this screen.
        viewModel = new ViewModelProvider(this, presenterProvider).get(AddressSaveViewModel.class);
        String statesJson = getIntent().getStringExtra(PARAM_STATES);
        if (statesJson != null) {
            // The TypeToken keeps the generic element type, so Gson builds GetOverviewModel.States
            // objects rather than generic maps.
            states = new Gson().fromJson(statesJson, new TypeToken<ArrayList<GetOverviewModel.States>>() { }.getType());
        }
        String addressJson = getIntent().getStringExtra(PARAM_ADDRESS);
        if (addressJson != null) {
            editedAddress = new Gson().fromJson(addressJson, ShipmentAddressModel.class);
            showAddress(editedAddress);
        }
        binding.llState.setOnClickListener(v -> showStatePicker());
        binding.saveButton.setOnClickListener(v -> onSaveClicked());
        viewModel.getAddResult().observe(this, result -> {
            // Only SUCCESS is acted on here; any other status leaves the form open for another
            // try.
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                // Null data or a missing shipment address still finishes with RESULT_OK, only
                // without the id extra, so the caller must cope with PARAM_ADDRESS_ID being
                // absent.
                ShipmentAddressModel saved = result.getData() == null ? null : result.getData().getShipmentAddress();
                Intent data = new Intent();
                if (saved != null && saved.getId() != null) data.putExtra(PARAM_ADDRESS_ID, saved.getId().intValue());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // A refused save shows the server's message.
        observeViewEvents(viewModel.getBase());
    }

    private void showAddress(ShipmentAddressModel address) {
        binding.etFullName.setText(address.getRecipientName());
        binding.etMobile.setText(address.getPhoneNumber());
        binding.etAddressLine1.setText(address.getLine1());
        binding.etAddressLine2.setText(address.getLine2());
        binding.etLandmark.setText(address.getLandmark());
        binding.etCityDistrict.setText(address.getCity());
        binding.tvStateSelection.setText(address.getState());
        // A null default flag, or any value other than 1, leaves the box unchecked.
        binding.setDefault.setChecked(address.getDefaultStatus() != null && address.getDefaultStatus() == 1);
    }

    private void showStatePicker() {
        stateSheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_state_picker, null);
        // A new adapter is built on each open, with a fresh copy of the list beside the list
        // itself, so a search typed in one sheet does not carry over to the next.
        StateAdapter adapter = new StateAdapter(new ArrayList<>(states), states, selectedState, this);
        RecyclerView list = view.findViewById(R.id.rv_states);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke refilters by the whole current text; Android's Filter runs the
                // filtering off the main thread and publishes the result afterwards.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        stateSheet.setContentView(view);
        stateSheet.show();
    }

    @Override
    public void onStateClicked(GetOverviewModel.States state) {
        selectedState = state;
        // This label, not selectedState, is what onSaveClicked sends as the state.
        binding.tvStateSelection.setText(state.name);
        // Guarded because the field stays null until the picker has been opened once.
        if (stateSheet != null) stateSheet.dismiss();
    }

    private void onSaveClicked() {
        AddShipmentAddressModel address = new AddShipmentAddressModel();
        // The text fields are trimmed, while the state label is sent as shown; no field is checked
        // for emptiness before the request goes out.
        address.setRecipientName(binding.etFullName.getText().toString().trim());
        address.setPhoneNumber(binding.etMobile.getText().toString().trim());
        address.setLine1(binding.etAddressLine1.getText().toString().trim());
        address.setLine2(binding.etAddressLine2.getText().toString().trim());
        address.setLandmark(binding.etLandmark.getText().toString().trim());
        address.setCity(binding.etCityDistrict.getText().toString().trim());
        // Before any pick, this is whatever showAddress set or the layout's initial text.
        address.setState(binding.tvStateSelection.getText().toString());
        // The check box maps to 1 or 0, matching the 1 that showAddress treats as the default
        // address.
        address.setDefaultStatus(binding.setDefault.isChecked() ? 1 : 0);
        // An address decoded without an id falls back to adding a new address.
        if (editedAddress != null && editedAddress.getId() != null) {
            viewModel.updateAddress(address, editedAddress.getId());
        } else {
            viewModel.addAddress(address);
        }
    }
}
