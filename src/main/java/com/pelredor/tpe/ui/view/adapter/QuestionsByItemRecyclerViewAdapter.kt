/*
 * Lists the questions about one item, each with its answer if there is one, from a list passed in
 * at construction. The adapter never changes that list. Rows are inflated from
 * item_question_by_item using the constructor's context, and ViewHolder finds its views by id
 * once. Binding numbers each question starting from 1, puts the question's id and rating point
 * into a header line, and shows the answer block only when an answer exists.
 */
package com.pelredor.tpe.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.remote.entity.EntityGetItemQandA
import com.pelredor.tpe.extension.iso8601FormatConvertToDate
import com.pelredor.tpe.extension.normalFormat

class QuestionsByItemRecyclerViewAdapter(private val context: Context, private val mList: List<EntityGetItemQandA.ListItem>) :
    RecyclerView.Adapter<QuestionsByItemRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_question_by_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index is 1-based, so position 0 is shown as "1" in the format string.
        holder.tvQuestionIndex.text = String.format(context.getString(R.string.ask_for_user_question_format), (position + 1).toString())
        // The question id and the rating point fill item_qna_format in that order.
        holder.tvSellerInfo.text = String.format(context.getString(R.string.item_qna_format), mList[position].mQuestion.id, mList[position].mQuestion.rating.point)
        holder.tvQuestion.text = mList[position].mQuestion.comment
        // A date that cannot be converted gives null and is shown as empty text.
        holder.tvAskDate.text = mList[position].mQuestion.date.iso8601FormatConvertToDate()?.normalFormat() ?: ""

        // The answer is read into a local variable so that Kotlin's smart cast to non-null holds
        // inside the if.
        val mAnswer = mList[position].mAnswer
        if (mAnswer != null) {
            holder.tvAnswer.text = mAnswer.comment
            holder.tvAnswerDate.text = mAnswer.date.iso8601FormatConvertToDate()?.normalFormat() ?: ""
            // Visibility is reset to VISIBLE because a reused holder may still have this block set
            // to GONE.
            holder.llAnswerBlock.visibility = View.VISIBLE
        } else {
            // 回答為空不顯示
            holder.llAnswerBlock.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The row count always equals the size of the list given to the constructor.
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuestionIndex: TextView = itemView.findViewById(R.id.tvQuestionIndex)
        val tvSellerInfo: TextView = itemView.findViewById(R.id.tvSellerInfo)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvAskDate: TextView = itemView.findViewById(R.id.tvAskDate)
        val llAnswerBlock: LinearLayout = itemView.findViewById(R.id.llAnswerBlock)
        val tvAnswer: TextView = itemView.findViewById(R.id.tvAnswer)
        val tvAnswerDate: TextView = itemView.findViewById(R.id.tvAnswerDate)

    }


}
