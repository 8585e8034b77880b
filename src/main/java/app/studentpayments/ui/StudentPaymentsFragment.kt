/*
 * Shows one user's fee payments as a list and opens a detail bottom sheet when an instalment is
 * tapped. The list is loaded through the injected presenter, keyed by the user id from the
 * metadata and the tab category from the fragment's arguments, and the presenter hands the result
 * back through showPaymentData or the empty-state methods. Each tap builds a new sheet and stores
 * its child views in fields that both sheet kinds share, so a create call must come before the
 * matching bind call. Actions in a sheet start other screens with fixed request codes, and
 * onActivityResult reloads the list when one of those codes comes back.
 */
package app.studentpayments.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.WebEngageTracker
import app.mvp.BaseFragment
import app.util.DateTimeUtils
import co.classplus.app.data.model.payments.feerecord.FeeRecord
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity
import co.classplus.app.ui.student.payfee.PayFeeActivity
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity
import co.classplus.app.ui.tutor.upgradepro.UpgradeProTutorFragment
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class StudentPaymentsFragment : BaseFragment(), StudentPaymentsView {

    /**
     * Attached to this fragment inside onCreateView through injectDependencies and detached in
     * onDestroyView, so presenter calls are only meaningful between those two callbacks.
     */
    @Inject
    lateinit var presenter: PaymentsPresenterContract<PaymentsView>

    private var paymentsAdapter: PaymentsAdapter? = null
    /**
     * Parses instalment due dates in the fixed GMT ISO pattern; set in onViewCreated before the
     * adapter exists, so any tap handler that reads it finds it set.
     */
    private var dateFormat: SimpleDateFormat? = null

    /**
     * Rebuilt on every instalment tap; only the newest instance is kept, and the action handlers
     * dismiss that one.
     */
    private var paidSheet: BottomSheetDialog? = null
    private var unpaidSheet: BottomSheetDialog? = null

    /**
     * Child views of whichever sheet was created last; nameView, installmentView, amountView and
     * notesView are written by both create methods, so each points into the newest sheet.
     */
    private var nameView: TextView? = null
    private var dateView: TextView? = null
    private var amountView: TextView? = null
    private var editLayout: View? = null
    private var installmentView: TextView? = null

    private var paymentModeView: TextView? = null
    private var receiptDateView: TextView? = null
    private var notesView: TextView? = null
    private var downloadReceiptView: TextView? = null
    private var viewRecordView: TextView? = null

    private var dueDateView: TextView? = null
    private var recordPaymentView: TextView? = null
    private var sendReminderView: TextView? = null
    private var payFeesView: TextView? = null
    private var ezCredLayout: LinearLayout? = null

    /**
     * Each read calls requireView().findViewById again, so these throw IllegalStateException when
     * used while the fragment has no view.
     */
    private val rv_payements: RecyclerView get() = requireView().findViewById(R.id.rv_payements)
    private val swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)
    private val empty_view: View get() = requireView().findViewById(R.id.empty_view)

    companion object {
        // Stores both values in the arguments so the fragment can be rebuilt by the system; fetch
        // calls later apply !! to the user id and tab category, so both must be present.
        fun newInstance(metaData: MetaData?,tab: Tab): StudentPaymentsFragment {
            val args = Bundle().apply {
                putParcelable(BaseFragment.PARAM_META_DATA, metaData)
                putParcelable(BaseFragment.PARAM_TAB, tab)
            }
            return StudentPaymentsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection and attaching the presenter happen before the layout is inflated, so the
        // presenter is ready before onViewCreated runs.
        injectDependencies()
        return inflater.inflate(R.layout.fragment_student_payments, container, false)
    }

    override fun onDestroyView() {
        // The presenter drops this view and its calls in flight once the view is gone; the next
        // onCreateView attaches it again.
        super.onDestroyView()
        presenter.onDetach()
    }

    private fun injectDependencies() {
        getActivityComponent().inject(this)
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View) {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // The click listener decides which sheet to show: paid instalments get the paid sheet, and
        // unpaid ones get the unpaid sheet filled as due or upcoming depending on
        // presenter.isActive().
        paymentsAdapter = PaymentsAdapter().apply {
            instalmentListener = object : PaymentsAdapter.InstalmentClickListener {
                override fun onInstalmentClick(transaction: FeeTransaction) {
                    try {
                        if (transaction.isPaid == AppConstants.YesNoFlag.YES.value) {
                            createPaidSheet()
                            bindPaidDetails(transaction)
                            paidSheet?.show()
                        } else if (presenter.isActive()) {
                            createUnpaidSheet()
                            bindDueDetails(transaction)
                            unpaidSheet?.show()
                        } else {
                            createUnpaidSheet()
                            bindUpcomingDetails(transaction)
                            unpaidSheet?.show()
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The listing screen is started with request code 1234, and onActivityResult reloads the
        // payments when it returns.
        paymentsAdapter?.viewMoreListener = object : PaymentsAdapter.ViewMoreClickListener{
            override fun onViewMoreClick(
                instalmentsType: Int,
                instalmentTypeName: String,
                instalments: ArrayList<FeeTransaction>
            ) {
                startActivityForResult(PaymentsListingActivity.newIntent(
                    requireContext(),
                    instalmentsType,
                    instalmentTypeName,
                    instalments),
                    1234)
            }
        }

        rv_payements.adapter = paymentsAdapter

        rv_payements.layoutManager = LinearLayoutManager(requireContext())

        // Pulling down refetches without showProgress, because the swipe layout shows its own
        // spinner.
        swipe_refresh_layout.setOnRefreshListener {
            reloadPayments()
        }

        // When the view is recreated after data was already fetched and no load is running, the
        // list is fetched again to fill the new RecyclerView.
        if (hasFetched && !isLoading) {
            fetchPayments()
        }
    }

    // The profile's pager calls this on the page it shows: the tab loads once.
    override fun onPauseFragment() {
        // The flag is set before fetching, so a second call skips the fetch even if the first is
        // still in flight.
        if (!isDataLoaded()) {
            setDataLoaded(true)
            fetchPayments()
        }
    }

    private fun reloadPayments() {
        // Throws NullPointerException if the metadata, its userId, the tab or its tabCategory is
        // null.
        presenter.fetchPaymentData(getMetaData()?.userId!!,getTab()?.tabCategory!!)
    }

    /**
     * Fills the empty view in one of three ways: with an add-record button when
     * presenter.isActive() is true, with a title only when the mobile is verified, and otherwise
     * with a no-transactions title and the subtitle and button hidden.
     */
    @SuppressLint("SetTextI18n")
    override fun showEmptyState11() {
        empty_view?.visibility = View.VISIBLE
        rv_payements?.visibility = View.GONE
        if (presenter.isActive()) {
            empty_view.findViewById<TextView>(R.id.empty_title_text).text =
                getString(R.string.no_payment_records)
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text).text =
                getString(R.string.its_super_easy_and_convenient_manage_payments_online)
            empty_view.findViewById<TextView>(R.id.empty_button).visibility =
                    View.VISIBLE
            empty_view.findViewById<TextView>(R.id.empty_button).text =
                getString(R.string.add_payment_record)
            // A tap on the empty area goes to onNewRecordClick, while the button has its own
            // listener that opens the add-record flow.
            empty_view.setOnClickListener {
                onNewRecordClick(it)
            }
                empty_view.findViewById<TextView>(R.id.empty_button).setOnClickListener {
                    onAddRecordClick(it)
                }
        } else if (presenter.isMobileVerified()) {
            empty_view.findViewById<TextView>(R.id.empty_title_text).text =
                getString(R.string.no_payment_records)
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text).text =
                ""
            empty_view.findViewById<TextView>(R.id.empty_button).visibility =
                    View.GONE
        } else {
            val message = getString(R.string.you_dont_have_any_transactions_to_show)
            empty_view.findViewById<TextView>(R.id.empty_title_text).text =
                message
            empty_view.findViewById<TextView>(R.id.empty_button).visibility =
                View.GONE
            empty_view.findViewById<TextView>(R.id.empty_subtitle_text).visibility =
                View.GONE
        }
    }

    /**
     * Starts the swipe spinner only if it is not already running; refreshData is the call that
     * stops it.
     */
    override fun showEmptyState() {
        if (!swipe_refresh_layout.isRefreshing)
            swipe_refresh_layout.isRefreshing = true
    }

    private fun showRecyclerView() {
        empty_view?.visibility = View.GONE
        rv_payements?.visibility = View.VISIBLE
    }

    private fun onNewRecordClick(view: View) {
        trackEvent("Profile_Payment_NewRecord_Click")
    }

    /**
     * Three outcomes: verified and offline opens FeeRecordActivity with code 991, verified but not
     * offline shows the upgrade dialog, and unverified passes the access error resource to
     * setSelectedTab.
     */
    private fun onAddRecordClick(view: View) {
        if (presenter.isVerified()) {
            if (presenter.isOffline())
                startActivityForResult(Intent(activity, FeeRecordActivity::class.java), 991)
            else {
                val upgradeProTutorFragment = UpgradeProTutorFragment()
                upgradeProTutorFragment.show(childFragmentManager, UpgradeProTutorFragment.TAG)
            }
        } else {
            setSelectedTab(R.string.faculty_access_error)
        }
    }

    /**
     * The result code and the returned intent are ignored, so a cancelled return also reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // These are every request code this fragment starts an activity with: 776 pay fee, 991 fee
        // record, 1234 listing, 4521 record payment and 13222 instalments. Any other code, such as
        // a return from the upgrade dialog, does not reload.
        if(requestCode == 776 || requestCode == 991 ||
            requestCode == 1234 || requestCode == 4521 ||
            requestCode == 13222){
            presenter.fetchPaymentData(getMetaData()?.userId!!,getTab()?.tabCategory!!)
        }
    }

    /**
     * The progress indicator is shown after the request is issued; the presenter reports back
     * through showPaymentData or the empty-state methods.
     */
    override fun fetchPayments() {
        presenter.fetchPaymentData(getMetaData()?.userId!!,getTab()?.tabCategory!!)
        showProgress(true)
    }

    override fun refreshData() {
        if (swipe_refresh_layout.isRefreshing)
            swipe_refresh_layout.isRefreshing = false
    }

    /**
     * A null response or null instalment lists become empty ArrayLists, so the adapter always gets
     * three non-null lists; only the summary can be null.
     */
    override fun showPaymentData(data : PaymentsResponseModel.Data.ResponseData?) {
        showRecyclerView()
        paymentsAdapter?.setData(data?.summary,
            data?.instalmentData?.dueInstalments?: arrayListOf(),
            data?.instalmentData?.upcomingInstalments?: arrayListOf(),
            data?.instalmentData?.paidInstalments?: arrayListOf())
    }

    private fun downloadReceipt(transaction: FeeTransaction) {
        // A null or empty receiptUrl shows the not-available message and does nothing else.
        if (!TextUtils.isEmpty(transaction.receiptUrl)) {
            if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The download service gets the URL under param_download_url inside a nested
                // bundle stored as param_bundle.
                val intent = Intent(activity, DownloadPaymentReceiptService::class.java)
                val bundle = Bundle()
                bundle.putString("param_download_url", transaction.receiptUrl)
                intent.putExtra("param_bundle", bundle)
                requireActivity().startService(intent)
                setNavigationTitle(R.string.receipt_being_downloaded_check_notification)
            } else {
                // The permission request uses request code 3; the list of permissions to ask for
                // comes from the presenter.
                requestPermissions(3,
                    *presenter.checkPermissionsArray(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        } else {
            showMessage3(getString(R.string.receipt_not_available_currently))
        }
    }

    /**
     * Must run after createPaidSheet, because it writes into the fields that createPaidSheet sets.
     * When presenter.isActive() is false the title is the transaction name and the instalment line
     * shows only its number; otherwise the title is the student's name and the line shows name and
     * number.
     */
    private fun bindPaidDetails(transaction: FeeTransaction) {
        if (!presenter.isActive()) {
            nameView?.text = transaction.transactionName
            installmentView?.text = String.format(
                Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        } else {
            nameView?.text = transaction.student.name
            installmentView?.text = String.format(
                Locale.getDefault(),
                getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber
            )
        }
        paymentModeView?.text = String.format(Locale.getDefault(),
            getString(R.string.paid_by_paymentmode), transaction.paymentMode)
        // The shown price comes from StringUtils.calculateAmountWithTax with the discounted
        // amount, tax type and tax value, and its toString result is passed to PriceFormatter.
        val amount = StringUtils.calculateAmountWithTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue)

        amountView?.text = PriceFormatter.getInstance().formatPrice(amount.toString())

        // The receipt date is converted from the same GMT pattern into DateTimeUtils.dateFormat
        // for display.
        receiptDateView?.text = DateTimeUtils.convertFormatFromGmt(transaction.receiptDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat)

        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        // The listener keeps this transaction, so a tap downloads the receipt of the instalment
        // the sheet was built for.
        downloadReceiptView?.setOnClickListener { v -> onDownloadReceiptClick(transaction, v) }

        // The view-record action is shown only when presenter.isActive() is true.
        if (!presenter.isActive()) {
            viewRecordView?.visibility = View.GONE
        } else {
            viewRecordView?.visibility = View.VISIBLE
            viewRecordView?.setOnClickListener { view -> onPaidViewRecordClick(transaction, view) }
        }
    }

    /**
     * Must run after createUnpaidSheet. dateView shows the due date relative to now in whole days:
     * a due time two days ahead resolves at DAY_IN_MILLIS granularity rather than in hours.
     */
    @Throws(ParseException::class)
    private fun bindDueDetails(transaction: FeeTransaction) {
        nameView?.text = transaction.student.name
        installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.transactionName, transaction.instalmentNumber)

        dateView?.text = DateUtils.getRelativeTimeSpanString(dateFormat?.parse(transaction.dueDate)!!.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)

        // Here the third argument to calculateAmountWithTax comes from presenter.getSpeedFactor().
        val actualAmount = StringUtils.calculateAmountWithTax(transaction.discountedAmount, transaction.taxType,presenter.getSpeedFactor())

        amountView?.text = PriceFormatter.getInstance().formatPrice(actualAmount.toString())

        dueDateView?.text = DateTimeUtils.convertFormatFromGmt(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat)

        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }

        // Edit, record and remind listeners keep this transaction; each handler dismisses the
        // unpaid sheet when it runs.
        editLayout?.setOnClickListener { view -> onInstalmentsClick(transaction, view) }
        recordPaymentView?.setOnClickListener { view -> onRecordPaymentClick(transaction, view) }
        sendReminderView?.setOnClickListener { view -> onSendReminderClick(transaction, view) }
        // The layout is inflated fresh on every tap, so hiding the pay button here does not carry
        // over to a later upcoming sheet, and the views hidden in bindUpcomingDetails do not carry
        // over to a due sheet.
        payFeesView?.visibility = View.GONE
    }

    /**
     * Must run after createUnpaidSheet; it shows the pay flow and hides the relative date, edit,
     * record and reminder views.
     */
    private fun bindUpcomingDetails(transaction: FeeTransaction) {
        nameView?.text = transaction.transactionName
        installmentView?.text = String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.instalmentNumber)
        dateView?.visibility = View.GONE
        val amount = StringUtils.calculateAmountWithTax(transaction.discountedAmount, transaction.taxType, transaction.taxValue)
        amountView?.text = PriceFormatter.getInstance().formatPrice(amount.toString())

        dueDateView?.text = DateTimeUtils.convertFormatFromGmt(transaction.dueDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.dateFormat)

        if (!TextUtils.isEmpty(transaction.remarks)) {
            notesView?.visibility = View.VISIBLE
            notesView?.text = String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.remarks)
        } else {
            notesView?.visibility = View.GONE
        }
        editLayout?.visibility = View.GONE
        recordPaymentView?.visibility = View.GONE
        sendReminderView?.visibility = View.GONE

        // The default label is replaced below when ezEMIActive is YES, in which case the extra
        // layout is shown as well.
        payFeesView?.text = getString(R.string.pay_fees)

        if (transaction.ezEMIActive == AppConstants.YesNoFlag.YES.value) {
            payFeesView?.text = getString(R.string.pay_full_fees)
            ezCredLayout?.visibility = View.VISIBLE
            ezCredLayout?.setOnClickListener { view -> onPayFullEzEmiClick(transaction, view) }
        } else {
            ezCredLayout?.visibility = View.GONE
        }
        payFeesView?.visibility = View.VISIBLE
        payFeesView?.setOnClickListener { view -> onPayFeesClick(transaction, view) }
    }

    /**
     * Both branches call downloadReceipt; the paid sheet is dismissed whatever the download
     * outcome.
     */
    private fun onDownloadReceiptClick(transaction: FeeTransaction, v: View?) {
        WebEngageTracker.fireEvent("Profile_Course Receipt", HashMap<String, Any>(), requireContext())
        if (presenter.isActive())
            downloadReceipt(transaction)
        else
            downloadReceipt(transaction)
        paidSheet?.dismiss()
    }

    /**
     * The fee record carries only the userFeeId as its id; code 13222 makes onActivityResult
     * reload after the screen closes.
     */
    private fun onPaidViewRecordClick(transaction: FeeTransaction, view: View?) {
        val feeRecord = FeeRecord()
        feeRecord.id = transaction.userFeeId
        val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
        intent.putExtra("param_fee_record", feeRecord)
        startActivityForResult(intent, 13222)
        paidSheet?.dismiss()
    }

    private fun onInstalmentsClick(transaction: FeeTransaction, view: View?) {
        val feeRecord = FeeRecord()
        feeRecord.id = transaction.userFeeId
        val intent = Intent(activity, PaymentsInstallmentsActivity::class.java)
        intent.putExtra("param_fee_record", feeRecord)
        startActivityForResult(intent, 13222)
        unpaidSheet?.dismiss()
    }

    /**
     * Only instalments whose isActive flag is YES open RecordPaymentActivity with code 4521;
     * otherwise the message resource goes to setSelectedTab. The sheet is dismissed in both cases.
     */
    private fun onRecordPaymentClick(transaction: FeeTransaction, view: View?) {
        if (transaction.isActive == AppConstants.YesNoFlag.YES.value) {
            val intent = Intent(activity, RecordPaymentActivity::class.java)
            intent.putExtra("param_fee_transaction", transaction)
            startActivityForResult(intent, 4521)
        } else {
            setSelectedTab(R.string.make_instalment_active_first)
        }
        unpaidSheet?.dismiss()
    }

    /**
     * The reminder goes through the presenter with no result screen, so the list is not reloaded
     * afterwards.
     */
    private fun onSendReminderClick(transaction: FeeTransaction, view: View?) {
        if (transaction.isActive == AppConstants.YesNoFlag.YES.value)
            presenter.sendReminder(transaction.userFeeId, transaction.id,presenter.getCount())
        else
            setSelectedTab(R.string.make_instalment_active_first)
        unpaidSheet?.dismiss()
    }

    /**
     * Starts PayFeeActivity with a one-item list under PARAM_TRANSACTIONS and code 776, so
     * returning from it reloads the list.
     */
    private fun onPayFeesClick(transaction: FeeTransaction, view: View?) {
        if (transaction.isActive == AppConstants.YesNoFlag.YES.value) {
            val intent = Intent(activity, PayFeeActivity::class.java)
            val transactions = arrayListOf(transaction)
            intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", transactions)
            startActivityForResult(intent, 776)
        } else {
            setSelectedTab(R.string.you_can_pay_fees_active_instalments_only)
        }
        unpaidSheet?.dismiss()
    }

    /**
     * Unlike the other handlers, the sheet is dismissed before the active check; an active
     * instalment's id goes to presenter.setSelectedTab, and an inactive one shows a message
     * through showMessage3.
     */
    private fun onPayFullEzEmiClick(transaction: FeeTransaction, view: View?) {
        unpaidSheet?.dismiss()
        if (transaction.isActive == AppConstants.YesNoFlag.YES.value) {
            presenter.setSelectedTab(transaction.id)
        } else {
            showMessage3(getString(R.string.you_can_pay_fees_active_instalments_only))
        }
    }

    /**
     * Inflated without a parent and set as the dialog content; the view fields it assigns replace
     * any that a previous unpaid sheet set.
     */
    private fun createPaidSheet() {
        paidSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_paid_details, null)
        nameView = view.findViewById(R.id.tv_name)
        installmentView = view.findViewById(R.id.tv_installment)

        paymentModeView = view.findViewById(R.id.tv_payment_mode)
        amountView = view.findViewById(R.id.tv_amount)
        receiptDateView = view.findViewById(R.id.tv_receipt_date)
        notesView = view.findViewById(R.id.tv_notes)

        downloadReceiptView = view.findViewById(R.id.tv_download_receipt)
        viewRecordView = view.findViewById(R.id.tv_view_record)
        paidSheet?.setContentView(view)
    }

    /**
     * Also assigns the views only this sheet has, such as editLayout, dateView and the action
     * views; the paid sheet never resets them, so they keep pointing at the last unpaid sheet.
     */
    private fun createUnpaidSheet() {
        unpaidSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null)
        nameView = view.findViewById(R.id.tv_name)
        editLayout = view.findViewById(R.id.ll_edit)
        installmentView = view.findViewById(R.id.tv_installment)
        dateView = view.findViewById(R.id.tv_date)
        amountView = view.findViewById(R.id.tv_amount)
        dueDateView = view.findViewById(R.id.tv_due_date)
        notesView = view.findViewById(R.id.tv_notes)

        recordPaymentView = view.findViewById(R.id.tv_record_payment)
        sendReminderView = view.findViewById(R.id.tv_send_reminder)
        payFeesView = view.findViewById(R.id.tv_pay_fees)
        ezCredLayout = view.findViewById(R.id.ll_pay_fees_with_ez_cred)
        unpaidSheet?.setContentView(view)
    }

    /**
     * Called only from onNewRecordClick.
     */
    private fun trackEvent(eventName: String) {
        // The event name is not used; only the user id is read.
        getMetaData()?.userId
    }
}
