/*
 * A suspend block that runs the view model's failure check and stores its result in the shared
 * reference.
 */
package app.mvp

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class OnFailureCheckCoroutine(
    private val resultRef: AtomicReference<Boolean?>,
    private val viewModel: UserVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultRef.set(viewModel.checkOnFailure())
    }
}
