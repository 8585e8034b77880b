/*
 * Posts a success Resource holding a RegistrationResult. The lazy registration data is first read
 * when this block runs, not when it is built.
 */
package app.mvp

import app.di.factory.LoginResult
import co.classplus.app.ui.common.loginV2.RegistrationData
import kotlinx.coroutines.CoroutineScope

class VerifyUserRetryCoroutine(
    private val viewModel: UserVerificationViewModel,
    private val registrationData: Lazy<RegistrationData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultLiveData.postValue(Resource.success(LoginResult.RegistrationResult(registrationData.value)))
    }
}
