package app.di.factory

import co.classplus.app.ui.common.loginV2.RegistrationData

/**
 * Represents the outcome of a login/registration attempt.
 * Used by LoginInteractor to decide what to do next.
 */
sealed class LoginResult {
    /** User is verified and has a token — navigate to the appropriate home screen */
    class TokenResult(val accessToken: String) : LoginResult()
    
    /** Navigate to signup screen with prefilled data */
    class RegistrationResult(val registrationData: RegistrationData) : LoginResult()
    
    /** Go back to login landing, optionally showing a snackbar message */
    class SnackbarResult(val message: String?) : LoginResult()
}
