/*
 * Shows the device's phone contacts in a searchable list and passes the chosen ones, with numbers
 * checked and normalized, to the host activity. Once READ_CONTACTS is granted, a CursorLoader
 * reads the phone data rows and onLoadFinished builds the contacts on the IO dispatcher. It merges
 * rows that share a number, sorts them and hands them to AddFromContactsAdapter on the main
 * thread. The search box filters that adapter. The done button validates each selected number
 * against the organization's country settings, reports the rejected ones in a dialog and sends the
 * rest to SelectContactsListener.
 */
package app.injection.member

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.booleanToVisibilityOrGone
import app.mvp.BaseView
import app.mvp.MvpView
import app.mvp.PermissionFragment
import app.ui.binding.FragmentSelectContactsBinding
import app.util.ErrorLogger
import app.util.PhoneNumberValidator
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.ui.common.selectcontacts.AddFromContactsAdapter
import co.rios.aeqhq.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host activity must implement SelectContactsListener, which onAttach enforces; the view
 * binding is usable from onCreateView until onDestroy clears it.
 */
class SelectContactsFragment : PermissionFragment(), LoaderManager.LoaderCallbacks<Cursor> {

    companion object {
        /**
         * Stores the single-select flag in the arguments bundle, and bindViews reads it back under
         * the same key to configure the adapter.
         */
        fun newInstance(isSingleSelect: Boolean): SelectContactsFragment {
            val args = Bundle()
            val fragment = SelectContactsFragment()
            args.putBoolean("param_is_single_select", isSingleSelect)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentSelectContactsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, so view code must only run while
     * _binding is set.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: MvpView<BaseView>

    @Inject
    lateinit var numberUtils: PhoneNumberValidator

    private var listener: SelectContactsListener? = null
    /**
     * Each row of this URI is one phone number, so a contact with two numbers gives two rows and
     * two list entries.
     */
    private val contentUri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * Sorts case-insensitively by display name, though onLoadFinished re-sorts the merged list
     * anyway.
     */
    private val sortOrder = "upper(display_name) ASC"
    private var contacts: ArrayList<ContactModel> = ArrayList()
    /**
     * Keyed by the number with spaces removed; it is never cleared, so a later load overwrites or
     * adds to entries from an earlier one.
     */
    private var contactsByNumber: HashMap<String, ContactModel> = HashMap()
    private lateinit var adapter: AddFromContactsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectContactsBinding.inflate(inflater, container, false)
        // Injection must come before the fragment uses presenter or numberUtils, which happens in
        // bindViews and in the done and permission handlers.
        injectDependencies()
        return binding.root
    }

    override fun bindViews(view: View) {
        val isSingle = arguments?.getBoolean("param_is_single_select") ?: false
        setupClickListeners()
        binding.contactsList.setHasFixedSize(true)
        binding.contactsList.layoutManager = LinearLayoutManager(activity)
        adapter = AddFromContactsAdapter(activity, ArrayList(), isSingle)
        binding.contactsList.adapter = adapter
        // While loading, setPlaceholderVisible(true) shows the progress bar and
        // setProgressVisible(false) hides the done button; the two method names are swapped
        // relative to what they toggle.
        if (isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            setPlaceholderVisible(true)
            setProgressVisible(false)
            LoaderManager.getInstance(requireActivity()).initLoader(1, null, this)
        } else {
            val permissions = presenter.checkPermissionsArray(Manifest.permission.READ_CONTACTS)
            // Request code 1 comes back in onPermissionRequestFinished, which starts the same
            // loader if the permission is granted.
            requestPermissions(1, *permissions)
        }
        setupSearchView()
    }

    private fun setupSearchView() {
        binding.searchContacts.searchView.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), com.otpless.R.color.white))
            setOnSearchClickListener { binding.searchContacts.searchTitle.setVisibility(View.GONE) }
            // Returning false lets SearchView run its own collapse after the title is shown again.
            setOnCloseListener {
                binding.searchContacts.searchTitle.setVisibility(View.VISIBLE)
                false
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String?): Boolean = false
                // Filtering runs on every keystroke; an empty query passes an empty filter string,
                // and returning true marks the change as handled.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (newText.isEmpty()) {
                        adapter.getFilter().filter("")
                    } else {
                        adapter.getFilter().filter(newText)
                    }
                    return true
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectContactsListener) listener =
            context else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDestroy() {
        // The listener and binding are dropped so the destroyed fragment keeps no reference to the
        // activity or its views.
        presenter.initViews()
        listener = null
        _binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Resets the search so that returning to the fragment starts with an empty query and a
        // collapsed search view.
        clearSearch()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): CursorLoader {
        // A null projection and selection load every column of every phone row.
        return CursorLoader(
            getBaseActivity(),
            contentUri,
            null,
            null,
            null,
            sortOrder
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        // Cursor reading and merging run off the main thread, and view updates switch back to Main
        // at the end.
        lifecycleScope.launch(Dispatchers.IO) {
            // Rewinds the cursor so that rows are read from the start even when the loader
            // delivers a cursor that has already been iterated.
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                try {
                    val contactModel = ContactModel()
                    cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        .let { columnIndex ->
                            contactModel.name = if (columnIndex != -1) cursor.getString(columnIndex) else null
                        }

                    cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        .let { columnIndex ->
                            contactModel.mobile = if (columnIndex != -1) cursor.getString(columnIndex) else null
                        }
                    // Keyed by the number without spaces so the same number is listed once
                    contactsByNumber.put(contactModel.mobile.replace(" ", ""), contactModel)
                } catch (e: Exception) {
                    // A row that throws is skipped, and the remaining rows are still read.
                    e.printStackTrace()
                }
            }
            // Because rows are merged by number, "98 765 43210" and "9876543210" collapse to one
            // entry, and the row read last wins.
            contacts = java.util.ArrayList(contactsByNumber.values)
            // The ordering comes from ContactModel's own comparison, not from the loader's
            // sortOrder.
            contacts.sort()

            // The spinner is hidden and the done button shown only after the list has been built.
            withContext(Dispatchers.Main) {
                setPlaceholderVisible(false)
                setProgressVisible(true)
                updateContactList()
            }
        }
    }

    private fun updateContactList() {
        adapter.updateList(contacts)
        // An empty list, for example after a denied permission, shows the no-contacts text in
        // place of the list.
        if (contacts.size > 0) {
            binding.contactsList.setVisibility(View.VISIBLE)
            binding.noContactsText.setVisibility(View.GONE)
        } else {
            binding.contactsList.setVisibility(View.GONE)
            binding.noContactsText.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The cursor is used only inside the coroutine in onLoadFinished, so there is nothing to
     * release here.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {}

    private fun setupClickListeners() {
        binding.doneButton.setOnClickListener { onDoneClicked() }
        binding.searchContacts.root.setOnClickListener { onSearchClicked() }
    }

    private fun injectDependencies() {
        val activityComponent = buildActivityComponent()
        activityComponent.inject(this)
        // Attaching the view lets the presenter call back into this fragment.
        presenter.attachView(this)
    }

    override fun onPermissionRequestFinished(requestCode: Int, granted: Boolean) {
        if (granted) {
            setPlaceholderVisible(true)
            setProgressVisible(false)
            // This uses the fragment's LoaderManager, while bindViews uses the activity's, so the
            // two paths keep the loader in different scopes.
            LoaderManager.getInstance(this).initLoader(1, null, this)
        } else {
            // With the permission denied, both the spinner and the done button are hidden and the
            // empty state is shown.
            showBanner(getString(R.string.permission_required_for_fetching_contact_list), true)
            setPlaceholderVisible(false)
            setProgressVisible(false)
            updateContactList()
        }
    }

    private fun onDoneClicked() {
        // With no selection, the user only gets a prompt; otherwise the spinner stays up until
        // validation ends.
        val map = adapter.selectedContacts
        if (!map.isEmpty()) {
            setPlaceholderVisible(true)
            var number = 0
            val numberBuilder: StringBuilder = StringBuilder()
            // Without org settings or their data, no number can be validated, so the generic error
            // is shown.
            if (presenter.getDataManager().getOrgSettings() != null) {
                val model = presenter.getDataManager().getOrgSettings()
                if (model?.data != null) {
                    val selectedContacts: ArrayList<ContactModel> = ArrayList()
                    for (contactModel in adapter.selectedContacts.values) {
                        // The pair's first value tells whether the number is valid for the org's
                        // country code and ISO, and its second value holds the normalized number.
                        val validateNumberModel =
                            numberUtils.validateNumber(
                                contactModel.mobile,
                                presenter.getDataManager().getOrgSettings()?.data?.countryCode,
                                presenter.getDataManager().getOrgSettings()?.data?.countryISO)
                        // Rejected contacts are numbered in order; for example, the second
                        // rejection adds "2. name : mobile" on a new line.
                        if (!validateNumberModel.first) {
                            numberBuilder.append((++number).toString() + ". ").append(contactModel.name)
                                .append(" : ").append(contactModel.mobile).append("\n")
                            continue
                        } else {
                            // The copy keeps the adapter's own model unchanged while only the copy
                            // carries the normalized number.
                            val temp = ContactModel(contactModel)
                            temp.mobile = validateNumberModel.second
                            selectedContacts.add(temp)
                        }
                    }
                    setPlaceholderVisible(false)
                    if (numberBuilder.length > 0) {
                        // For example, with 5 selected and 2 rejected, the title is formatted with
                        // 2 and 5 and placed above the rejected lines.
                        val title: String =
                            String.format(
                                getString(R.string.cant_be_added),
                                number,
                                adapter.selectedContacts.values.size
                            )
                        numberBuilder.insert(0, title)
                        ErrorLogger.showAlertDialog(requireContext(), numberBuilder.toString())
                    }
                    // Valid contacts are still delivered when some were rejected; if none are
                    // valid, the listener is not called.
                    if (!selectedContacts.isEmpty()) {
                        listener?.onContactsSelected(selectedContacts)
                    }
                    return
                }
            }

            showError(getString(R.string.error_occurred_try_again))
        } else {
            showMessage(getString(R.string.select_contacts_first))
        }
    }

    private fun onSearchClicked() {
        // Tapping the bar only expands the search view when it is collapsed, hiding the title
        // first.
        if (binding.searchContacts.searchView.isIconified()) {
            binding.searchContacts.searchTitle.setVisibility(View.GONE)
            binding.searchContacts.searchView.setIconified(false)
        }
    }

    private fun clearSearch() {
        // Passing false clears the text without submitting a query.
        binding.searchContacts.searchView.setQuery("", false)
        binding.searchContacts.searchView.clearFocus()
        binding.searchContacts.searchView.setIconified(true)
    }

    private fun setProgressVisible(visible: Boolean) {
        // Despite its name, this toggles the done button, not a progress indicator.
        binding.doneButton.setVisibility(visible.booleanToVisibilityOrGone())
    }

    private fun setPlaceholderVisible(visible: Boolean) {
        // Despite its name, this toggles the progress bar.
        binding.progressBar.root.setVisibility(visible.booleanToVisibilityOrGone())
    }

    interface SelectContactsListener {
        /**
         * Receives only contacts whose numbers passed validation, each one carrying its normalized
         * number.
         */
        fun onContactsSelected(contacts: ArrayList<ContactModel>?)
    }
}

// The fragment's name for the search bar's label
private val app.ui.binding.SearchBarBinding.searchTitle get() = tvSearch
