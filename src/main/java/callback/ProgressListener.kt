/*
 * Callback that receives progress updates as a float value.
 */
package callback

interface ProgressListener {
    fun onProgress(progress: Float)
}
