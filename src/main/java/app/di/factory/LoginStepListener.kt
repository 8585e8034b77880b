package app.di.factory

/**
 * Callback interface for UI-side steps in the login flow.
 */
interface LoginStepListener {
    fun onContinue()
    /**
     * By default cancelling behaves exactly like continuing; implementers override it to tell them
     * apart.
     */
    fun onCancel() = onContinue()
}
