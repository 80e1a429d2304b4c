/*
 * Runs one questionnaire as ViewPager2 pages. The questionnaire comes from the "questionnaire"
 * argument, its questions are loaded by id, and each list of questions replaces the pager's
 * adapter. Answers live in the view model's answers map, keyed by question id; pages read it when
 * bound and write it as the member types or picks, so answers outlast recycled pages. The next
 * button is reset on every page change and every new list; on the last page it sends, and the send
 * result shows a toast and, on success, goes back.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.questionnaire.listeners.QuestionnaireButtonClickListener
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.QuestionnaireQuestion
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.QuestionnaireViewModel
import questionnairebinding.FragmentQuestionnaireBinding

/**
 * One questionnaire, a question a page: the next button pages forward and, on the last page,
 * sends the answers; back leaves it.
 */
class QuestionnaireFragment : Fragment() {

    lateinit var binding: FragmentQuestionnaireBinding

    private val viewModel: QuestionnaireViewModel by viewModel()

    /**
     * Read anew on each use; the !! throws if the argument is missing or not a
     * StateQuestionnaireItem.
     */
    private val questionnaire: StateQuestionnaireItem
        get() = BundleCompat.getParcelable(requireArguments(), "questionnaire", StateQuestionnaireItem::class.java)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = questionnaire.name
        // The back button gets a QuestionnaireButtonClickListener built with this fragment and 0;
        // the next button's uses 1.
        binding.backButton.setOnClickListener(QuestionnaireButtonClickListener(this, 0))
        val pager = binding.content.viewPager
        viewModel.questions.observe(viewLifecycleOwner) { questions ->
            pager.adapter = QuestionPagesAdapter(questions)
            // A new list starts at position 0; with one question this already shows send, and with
            // none, 0 < -1 fails, so send shows as well.
            showButton(0, questions.size)
        }
        // Keeps the button in step as the member swipes, taking the count from the current
        // adapter, or 0 when there is none.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showButton(position, pager.adapter?.itemCount ?: 0)
            }
        })
        // Success shows the sent toast and leaves through the back dispatcher; any other non-null
        // value shows the not-sent toast, and null shows nothing.
        viewModel.sent.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                Toast.makeText(requireContext(), R.string.txt_questionnaire_sent, Toast.LENGTH_SHORT).show()
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else if (result != null) {
                Toast.makeText(requireContext(), R.string.txt_questionnaire_not_sent, Toast.LENGTH_SHORT).show()
            }
        }
        // Loading starts only after both observers and the page callback are in place.
        viewModel.loadQuestions(questionnaire.idQuestionnaire)
    }

    /** Next on every page but the last, where the button sends the answers. */
    private fun showButton(position: Int, count: Int) {
        // With 5 questions, positions 0 to 3 show next, and position 4 shows send.
        if (position < count - 1) {
            binding.nextButton.setText(R.string.btn_txt_next)
            binding.nextButton.setOnClickListener(QuestionnaireButtonClickListener(this, 1))
        } else {
            binding.nextButton.setText(R.string.btn_txt_send)
            // send gets the whole questionnaire item, since the answers are already held in the
            // view model.
            binding.nextButton.setOnClickListener { viewModel.send(questionnaire) }
        }
    }

    /** A page per question: its options to pick from, or a field to write in. */
    private inner class QuestionPagesAdapter(private val questions: List<QuestionnaireQuestion>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = questions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // Each page fills the pager, which ViewPager2 requires of its pages.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val question = questions[position]
            val page = holder.itemView as LinearLayout
            val context = page.context
            // Holders are recycled, so the previous question's views are cleared before this one's
            // are added.
            page.removeAllViews()
            page.addView(TextView(context).apply { text = question.question; textSize = 18f })
            // A question with no options gets a free-text field; any other gets a radio group of
            // its options.
            if (question.options.isEmpty()) {
                page.addView(EditText(context).apply {
                    // The saved answer is set before the watcher is added, so restoring it writes
                    // nothing back; a missing answer gives null, shown as an empty field.
                    setText(viewModel.answers[question.idQuestion])
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            // Every edit stores the whole current text, so clearing the field
                            // stores an empty string, not a missing answer.
                            viewModel.answers[question.idQuestion] = s.toString()
                        }
                    })
                })
            } else {
                page.addView(RadioGroup(context).apply {
                    question.options.forEach { option ->
                        addView(RadioButton(context).apply {
                            text = option
                            // A button is checked only when the stored answer equals its text, so
                            // two options with identical text would both show checked.
                            isChecked = viewModel.answers[question.idQuestion] == option
                            // A click stores the option's text as the question's answer.
                            setOnClickListener { viewModel.answers[question.idQuestion] = option }
                        })
                    }
                })
            }
        }
    }
}
