package app.mvp

import app.di.factory.LoginResult
import kotlinx.coroutines.CoroutineScope

class VerifyUserResultCoroutine(
    private val viewModel: UserVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null token still posts success, carrying null data rather than an AccessTokenResult.
        val accessToken = viewModel.repository.getAccessToken()
        viewModel.resultLiveData.p(
            Resource.success(accessToken?.let { LoginResult.AccessTokenResult(it) })
        )
    }
}
