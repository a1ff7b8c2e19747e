/*
 * Shows a growing list of question-and-answer entries in a RecyclerView. The entries live in a
 * private ArrayList that only add and clear change, and each change is followed by a full data-set
 * refresh. onCreateViewHolder inflates the ItemQuestionNormalBinding row, and ViewHolder keeps its
 * views. onBindViewHolder then fills those views from the entry at the given position, makes the
 * question and answer text copyable by long press, and hides the answer block when the answer is
 * empty. Taps on the row's select view go to the optional OnItemListener together with the
 * position and the entry. When no listener is given, taps do nothing.
 */
package com.pelredor.tpe.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.AllDeputyQuestionEntity
import com.pelredor.tpe.databinding.ItemQuestionNormalBinding
import com.pelredor.tpe.extension.copy
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.extension.normalFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setImageFromUri
import com.facebook.drawee.view.SimpleDraweeView

class QuestionServiceRecyclerViewAdapter(private val onItemListener : OnItemListener? = null) :
    RecyclerView.Adapter<QuestionServiceRecyclerViewAdapter.ViewHolder>() {

    /**
     * Row-tap callback that gets the position the row had when it was bound, plus the bound entry.
     */
    interface OnItemListener {
        fun onClick(position: Int, questionAndAnswer: AllDeputyQuestionEntity.QuestionAndAnswer)
    }

    /**
     * Only add and clear change this list, and each of them calls notifyDataSetChanged, so
     * getItemCount stays in step with what is shown.
     */
    private val questionAndAnswers: ArrayList<AllDeputyQuestionEntity.QuestionAndAnswer> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemQuestionNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val questionAndAnswer = questionAndAnswers[position]
        viewHolder.textViewPlatform.platformTag(questionAndAnswer.platformType)
        viewHolder.simpleDraweeView.setImageFromUri(questionAndAnswer.imageUrl)
        viewHolder.tvItemName.text = questionAndAnswer.title
        // The name comes from MemberInfo rather than from the entry, so every row shows the same
        // user name.
        viewHolder.tvUserName.text = MemberInfo.getUserName()
        viewHolder.tvQuestion.text = questionAndAnswer.originalQuestion
        // Returning true consumes the long press even when copying fails. The toast appears only
        // when copy reports success.
        viewHolder.tvQuestion.setOnLongClickListener {
            val result:Boolean = viewHolder.tvQuestion.copy()
            if(result){
                Toast.makeText(
                    viewHolder.tvQuestion.context,
                    viewHolder.tvQuestion.context.getString(R.string.common_message_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }
            true
        }
        // If the date cannot be converted, the conversion gives null and the field shows empty
        // text.
        viewHolder.tvAskDate.text = questionAndAnswer.createDate.iso8601FormatConvertToDate()?.normalFormat() ?: ""

        if (questionAndAnswer.translatedAnswer.isEmpty()) { // 回答為空則不顯示
            viewHolder.viewService.visibility = View.GONE
        } else {
            // The answer text, its copy listener and its date are set only on this branch. When
            // the answer is empty the block is simply hidden.
            viewHolder.tvAnswer.text = questionAndAnswer.translatedAnswer
            viewHolder.tvAnswer.setOnLongClickListener {
                val result: Boolean = viewHolder.tvAnswer.copy()
                if (result) {
                    Toast.makeText(
                        viewHolder.tvAnswer.context,
                        viewHolder.tvAnswer.context.getString(R.string.common_message_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                true
            }
            viewHolder.tvAnswerDate.text = questionAndAnswer.translatedDate.iso8601FormatConvertToDate()?.normalFormat() ?: ""
            // Visibility must be set back to VISIBLE because this holder may be reused from a row
            // whose answer block was hidden.
            viewHolder.viewService.visibility = View.VISIBLE
        }

        viewHolder.viewItemSelect.setOnClickListener {
            // The position passed here is the value captured when the row was bound.
            onItemListener?.onClick(position, questionAndAnswer)
        }
    }

    override fun getItemCount(): Int {
        return questionAndAnswers.size

    }

    /**
     * Looks up each binding view once per holder so that binds reuse the stored references.
     */
    inner class ViewHolder(binding: ItemQuestionNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        val textViewPlatform: TextView = binding.textViewPlatform
        val simpleDraweeView: SimpleDraweeView = binding.simpleDraweeView
        val tvItemName: TextView = binding.tvItemName
        val tvUserName: TextView = binding.tvUserName
        val tvQuestion: TextView = binding.tvQuestion
        val tvAskDate: TextView = binding.tvAskDate

        val viewService: View = binding.viewService
        val tvAnswer: TextView = binding.tvAnswer
        val tvAnswerDate: TextView = binding.tvAnswerDate

        val viewItemSelect: View = binding.viewItemSelect
    }

    /**
     * Appends to the existing entries instead of replacing them. For example, 10 entries plus an
     * add of 5 gives 15 rows.
     */
    fun add(questionAndAnswers: List<AllDeputyQuestionEntity.QuestionAndAnswer>) {
        this.questionAndAnswers.addAll(questionAndAnswers)
        this.notifyDataSetChanged()
    }

    /**
     * After this call getItemCount returns 0 until add is called again.
     */
    fun clear() {
        this.questionAndAnswers.clear()
        this.notifyDataSetChanged()
    }
}
