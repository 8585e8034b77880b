/*
 * Callbacks to show and hide a loading state and retry.
 */
package app.editprofile.ui

interface LoadingListener {
  fun showLoading()
  fun hideLoading()
  fun onRetry()
}
