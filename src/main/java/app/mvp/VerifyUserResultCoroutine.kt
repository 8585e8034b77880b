package app.mvp

import app.di.factory.LoginResult
import kotlinx.coroutines.CoroutineScope

class VerifyUserResultCoroutine(
    private val viewModel: UserVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null token still posts success, carrying null data rather than a TokenResult.
        val accessToken = viewModel.dataManager.getAccessToken()
        viewModel.resultLiveData.postValue(
            Resource.success(accessToken?.let { LoginResult.TokenResult(it) })
        )
    }
}
