/*
 * Receives a question's new answer: chosen option ids or typed text.
 */
package app.survey

interface AnswerCallback {
    fun onAnswerChanged(
        questionId: String,
        selected: HashSet<String>?,
        filled: String?
    )
}
