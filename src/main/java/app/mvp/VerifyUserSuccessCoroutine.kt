/*
 * Posts the same success as the retry block: a RegistrationResult whose lazy registration data is
 * read only when this runs.
 */
package app.mvp

import app.di.factory.LoginResult
import co.classplus.app.ui.common.loginV2.RegistrationData
import kotlinx.coroutines.CoroutineScope

class VerifyUserSuccessCoroutine(
    private val viewModel: UserVerificationViewModel,
    private val registrationData: Lazy<RegistrationData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultLiveData.postValue(Resource.success(LoginResult.RegistrationResult(registrationData.value)))
    }
}
