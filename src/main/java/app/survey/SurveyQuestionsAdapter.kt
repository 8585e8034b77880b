/*
 * Binds each survey question into a row that shows either an editable text field, for input-type
 * questions, or a wrapping flexbox list of options backed by a nested SurveyOptionsAdapter.
 * Answers leave through AnswerCallback. An input row reports its current text as soon as it is
 * bound and again after every edit, through a TextWatcher kept in the field's tag. An option row
 * passes the callback, the shared selected set and the pre-selected radio index on to the nested
 * adapter. The adapter reads selectedAnswers and preSelectedRadios but never writes to them.
 */
package app.survey

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutQuestionsBinding
import co.classplus.app.data.model.survey.SurveyQuestionModel
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.core.content.ContextCompat

class SurveyQuestionsAdapter(
    private val context: Context,
    private val questions: ArrayList<SurveyQuestionModel>,
    private val callback: AnswerCallback,
    private val selectedAnswers: HashMap<String, HashSet<String>>,
    private val preSelectedRadios: HashMap<String, Int>
) : RecyclerView.Adapter<SurveyQuestionsAdapter.QuestionViewHolder>() {
    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val model: SurveyQuestionModel = questions[position]
        if (model.desc != null) {
            holder.binding.tvSubTitle.text = model.desc
            holder.binding.tvSubTitle.visibility = View.VISIBLE
        } else {
            // Hides the subtitle when the question has no description.
            holder.binding.tvSubTitle.visibility = View.GONE
        }
        holder.binding.tvTitle.text = model.name
        // Setting the text on the line above replaces whatever a reused view held, so appending
        // here adds exactly one red asterisk per bind.
        if (model.isRequired) {
            val spannable = SpannableString("*")
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red3)),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.tvTitle.append(spannable)
        }
        // Applies right and bottom padding to the option list from the ayp_12dp dimension, and
        // skips it when resources are null.
        val tenDp = context.resources?.getDimensionPixelSize(R.dimen.ayp_12dp)
        if (tenDp != null) {
            holder.binding.rvQuestions.setPadding(0, 0, tenDp, tenDp)
        }
        // A new manager is built on every bind because one layout manager cannot serve two
        // RecyclerViews. Only the option branch uses it. The raw values follow the flexbox
        // library's constants: a row direction, wrapping onto new lines, and items packed to the
        // start.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = 0
        layoutManager.flexWrap = 1
        layoutManager.justifyContent = 0
        if (model.type == AppConstants.SurveyQuestionType.INPUT.value) {
            holder.binding.rvQuestions.visibility = View.GONE
            holder.binding.etOption.visibility = View.VISIBLE
            (holder.binding.etOption.tag as? TextWatcher)?.let {
                holder.binding.etOption.removeTextChangedListener(it)
            }

            model.placeholder?.let {
                holder.binding.etOption.hint = it
            }
            // No watcher is attached at this point, so loading the stored answer fires no
            // callback.
            holder.binding.etOption.setText(model.answerText ?: "")

            // The answer is reported on every bind, so the caller records an entry, possibly an
            // empty string, even for an input question the user never touched. A question with a
            // null id reports nothing.
            model.id?.let {
                callback.onAnswerChanged(
                    it,
                    null,
                    model.answerText ?: ""
                )
            }

            // A new watcher is added on every bind, and the earlier watcher on a reused view is
            // removed.
            val watcher = AnswerTextWatcher(model, this)
            holder.binding.etOption.addTextChangedListener(watcher)
            // Storing the watcher in the tag lets the next bind of this view find and detach it.
            holder.binding.etOption.tag = watcher
        } else {
            holder.binding.etOption.visibility = View.GONE
            holder.binding.rvQuestions.visibility = View.VISIBLE
            // Option rows depend on the caller having a set for this id. Without one, the adapter
            // stays null, and assigning null below clears any options left from a reused row.
            val selected = selectedAnswers[model.id]
            var optionsAdapter: SurveyOptionsAdapter? = null
            if (selected != null) {
                optionsAdapter =
                    SurveyOptionsAdapter(
                        context,
                        model.id,
                        model.type,
                        model.options,
                        selected,
                        preSelectedRadios[model.id],
                        callback
                    )
            }

            val rv: RecyclerView = holder.binding.rvQuestions
            rv.layoutManager = layoutManager
            rv.adapter = optionsAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding: LayoutQuestionsBinding =
            LayoutQuestionsBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuestionViewHolder(binding)
    }

    /**
     * Holds the model it was created for and uses the outer adapter only to reach the callback.
     * Only afterTextChanged does any work.
     */
    private class AnswerTextWatcher(
        private val model: SurveyQuestionModel,
        private val adapter: SurveyQuestionsAdapter
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // The reported text is trimmed, so typing " ab " sends "ab", while the report made on
            // bind sends answerText untrimmed.
            model.id?.let { adapter.callback.onAnswerChanged(it, null, s.toString().trim()) }
        }
    }

    class QuestionViewHolder(val binding: LayoutQuestionsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
