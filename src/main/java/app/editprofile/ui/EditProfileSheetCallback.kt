package app.editprofile.ui

/** The profile screen's side of its sheets: the user accepted the terms shown. */
interface EditProfileSheetCallback {
    /**
     * Only acceptance is reported; a dismissed sheet calls nothing here.
     */
    fun onAccept()
}
