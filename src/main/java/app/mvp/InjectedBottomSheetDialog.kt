/*
 * A bottom sheet base that keeps its host BaseActivity from onAttach, so subclasses can reach that
 * activity's component, and shows or cancels a progress dialog.
 */
package app.mvp

import android.app.ProgressDialog
import android.content.Context
import app.di.AppComponent
import app.util.ErrorLogger
import co.classplus.app.ui.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

open class InjectedBottomSheetDialog : BottomSheetDialogFragment() {
    @Inject
    lateinit var vmFactory : ViewModelFactory
    private lateinit var mActivity: BaseActivity
    private var progressDialog : ProgressDialog? = null

    /**
     * Reading this before onAttach, or when the host is not a BaseActivity, throws, because
     * mActivity is lateinit and stays unset.
     */
    protected open val activityComponent: AppComponent
        get() = mActivity.mActivityComponent

    /**
     * hideProgress runs first so a dialog still showing is cancelled before its reference is
     * replaced.
     */
    protected fun showProgress() {
        hideProgress()
        progressDialog = ErrorLogger.showProgressDialog(getActivity())
    }

    protected fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }
    }

    /**
     * Any fragment already added under the same tag is removed first, so one sheet per tag is
     * added.
     */
    protected fun showWithTag(tag: String, context: BaseActivity) {
        val fragmentManager = context.getSupportFragmentManager()
        val prev = fragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit()
        }
        show(fragmentManager, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            this.mActivity = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
