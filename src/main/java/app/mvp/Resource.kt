/*
 * Pairs a status with optional data and an optional Error or Throwable, and the companion builds
 * each state.
 */
package app.mvp

import co.classplus.app.ui.base.ResourceStatus

data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: Error? = null, val exception: Throwable? = null) {
    companion object {
        /**
         * Both error builders set ERROR status: this one fills error and leaves exception null,
         * while createException does the reverse.
         */
        fun <T> createError(errorWrapper: Error? = null, data: T? = null): Resource<T> {
            return Resource(ResourceStatus.ERROR, data, errorWrapper)
        }

        fun <T> createException(errorWrapper: Throwable? = null, data: T? = null): Resource<T> {
            return Resource(ResourceStatus.ERROR, data, exception = errorWrapper)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(ResourceStatus.LOADING, data)
        }

        fun <T> success(data: T?): Resource<T> {
            return Resource(ResourceStatus.SUCCESS, data)
        }
    }
}
