/*
 * Binds a fixed list of question-and-answer entries into rows, each numbered by position and
 * showing the asker, the question in original and translated form, and an optional answer block.
 * RecyclerView inflates a row through view binding in onCreateViewHolder, then onBindViewHolder
 * reads the entry at that position and toggles section visibility on the views the ViewHolder
 * caches.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.DeputyQuestionEntity
import com.pelredor.tpe.databinding.ItemDeputyQuestionBinding
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.extension.normalFormat

class DeputyQuestionRecyclerViewAdapter(
    private val questionAndAnswerList: List<DeputyQuestionEntity.QuestionAndAnswer>,
) : RecyclerView.Adapter<DeputyQuestionRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemDeputyQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val questionAndAnswer = questionAndAnswerList[position]

        // The row number is one-based: position 0 fills the format string with "1", position 4
        // with "5".
        viewHolder.textViewQuestionIndex.text =
            String.format(
                viewHolder.itemView.context.getString(R.string.ask_for_user_question_format),
                (position + 1).toString()
            )
        viewHolder.textViewUserName.text = questionAndAnswer.userName
        // An empty string hides its section with GONE so it takes no space; otherwise the text is
        // written and the section made visible again, since a recycled holder may still have it
        // hidden from an earlier row.
        if (questionAndAnswer.originalQuestion.isEmpty()) {
            viewHolder.viewQuestionOriginal.visibility = View.GONE
        } else {
            viewHolder.textViewQuestionOriginal.text = questionAndAnswer.originalQuestion
            viewHolder.viewQuestionOriginal.visibility = View.VISIBLE
        }
        if (questionAndAnswer.translatedQuestion.isEmpty()) {
            viewHolder.viewQuestionTranslate.visibility = View.GONE
        } else {
            viewHolder.textViewQuestionTranslate.text = questionAndAnswer.translatedQuestion
            viewHolder.viewQuestionTranslate.visibility = View.VISIBLE
        }
        // If the creation date parses to null the field is set to an empty string, not left with
        // the date of the entry the holder showed before.
        viewHolder.textViewAskDate.text = questionAndAnswer.createDate.iso8601FormatConvertToDate()
            ?.normalFormat() ?: ""

        // The answer block is hidden only when both answer strings are empty; otherwise each half
        // is toggled alone, so an original answer without a translation shows the block with just
        // the original half.
        if (questionAndAnswer.originalAnswer.isEmpty() && questionAndAnswer.translatedAnswer.isEmpty()) {
            viewHolder.viewAnswer.visibility = View.GONE
        } else {
            if (questionAndAnswer.originalAnswer.isEmpty()) {
                viewHolder.viewAnswerOriginal.visibility = View.GONE
            } else {
                viewHolder.textViewAnswerOriginal.text = questionAndAnswer.originalAnswer
                viewHolder.viewAnswerOriginal.visibility = View.VISIBLE
            }
            if (questionAndAnswer.translatedAnswer.isEmpty()) {
                viewHolder.viewAnswerTranslate.visibility = View.GONE
            } else {
                viewHolder.textViewAnswerTranslate.text = questionAndAnswer.translatedAnswer
                viewHolder.viewAnswerTranslate.visibility = View.VISIBLE
            }
            // The answer date comes from updateDate, not createDate, with the same empty-string
            // fallback as the asking date.
            viewHolder.textViewAnswerDate.text =
                questionAndAnswer.updateDate.iso8601FormatConvertToDate()
                    ?.normalFormat() ?: ""

            viewHolder.viewAnswer.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = questionAndAnswerList.size

    /**
     * Views are pulled from the binding once at creation so every later bind reuses the same
     * references.
     */
    inner class ViewHolder(binding: ItemDeputyQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textViewQuestionIndex: TextView = binding.textViewQuestionIndex
        val textViewUserName: TextView = binding.textViewUserName
        val viewQuestionOriginal: View = binding.viewQuestionOriginal
        val textViewQuestionOriginal: TextView = binding.textViewQuestionOriginal
        val viewQuestionTranslate: View = binding.viewQuestionTranslate
        val textViewQuestionTranslate: TextView = binding.textViewQuestionTranslate
        val textViewAskDate: TextView = binding.textViewAskDate
        val viewAnswer: View = binding.viewAnswer
        val viewAnswerOriginal: View = binding.viewAnswerOriginal
        val textViewAnswerOriginal: TextView = binding.textViewAnswerOriginal
        val viewAnswerTranslate: View = binding.viewAnswerTranslate
        val textViewAnswerTranslate: TextView = binding.textViewAnswerTranslate
        val textViewAnswerDate: TextView = binding.textViewAnswerDate
    }
}
