package app.network

/**
 * One answer of a call the API hands back as LiveData: the parsed body when the call succeeded,
 * else the exception it failed with.
 */
class ApiResource<T>(val data: T?, val exception: Throwable?) {
    /**
     * Success only means no exception; data can still be null, as with an empty body.
     */
    fun isSuccess(): Boolean = exception == null
}
