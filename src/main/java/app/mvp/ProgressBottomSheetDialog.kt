package app.mvp

import android.app.ProgressDialog
import app.util.ErrorLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ProgressBottomSheetDialog : BottomSheetDialogFragment() {

    private var progressDialog : ProgressDialog? = null

    /**
     * Needs an attached context and a created view, otherwise the require calls throw.
     */
    protected fun showSnackbar(message: String?){
        ErrorLogger.showSnackbar(
            requireContext(),
            requireView().findViewById(android.R.id.content),
            message)
    }

    protected fun showProgress() {
        // Closes the previous dialog before making a new one, so only one is tracked.
        hideProgress()
        progressDialog = ErrorLogger.showProgressDialog(getActivity())
    }

    protected fun hideProgress() {
        // Cancels the dialog only when it is showing; the reference is kept until the next
        // showProgress call or clearViews.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }

    /** Lets go of the views this sheet still holds once its own view is gone. */
    protected fun clearViews() {
        hideProgress()
        progressDialog = null
    }

    protected fun showToast(message: String?) {
        ErrorLogger.showShortToast(requireContext(), message)
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }
}
