/*
 * Both properties start null; optionList stays null, not empty, until options are set.
 */
package co.classplus.app.data.model.livesession

/** A poll the tutor created in a live session, as the live-class socket sends it. */
class CreatedPollData {
    var question: String? = null
    var optionList: List<OptionData>? = null
}
