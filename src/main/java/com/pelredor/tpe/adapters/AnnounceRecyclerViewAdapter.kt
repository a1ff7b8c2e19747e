/*
 * Lists announcements with a date, a title and badges for pinned, important and promotion types.
 * Tapping a row's title area opens a dialog with the full content and logs a screen view.
 * onBindViewHolder sets every badge's visibility on each bind, because holders are reused across
 * rows. The ViewHolder casts its context to AnnounceActivity when it is built, so the adapter must
 * be created with that activity as context.
 */
package com.pelredor.tpe.adapters

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.AnnounceActivity
import com.pelredor.tpe.entities.EntityAnnounce.ListItem
import com.pelredor.tpe.firebase.FireBaseUtility

class AnnounceRecyclerViewAdapter(private val context: Context, private val mList: List<ListItem>) : RecyclerView.Adapter<AnnounceRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AnnounceRecyclerViewAdapter.ViewHolder {
        return ViewHolder(context,LayoutInflater.from(context).inflate(R.layout.item_announce, parent, false),mList)
    }

    override fun onBindViewHolder(holder: AnnounceRecyclerViewAdapter.ViewHolder?, position: Int) {
        holder!!.tvAnnounceDate.text = mList[position].notice_createdate
        holder.tvAnnounceTitle.text = mList[position].notice_title

        // Both branches set visibility explicitly so a recycled holder never keeps the top badge
        // from a previously pinned row.
        if (mList[position].notice_top){
            holder.tvAnnTypeTop.visibility = View.VISIBLE
        }else{
            holder.tvAnnTypeTop.visibility = View.GONE
        }

        // Type "1" shows only the important badge, "3" shows only the promotion badge and "2"
        // hides both. Any other value matches no branch and leaves both badges as the previously
        // bound row set them.
        when(mList[position].notice_type){
            "1"->{
                //重要
                holder.tvAnnTypeImportant.visibility = View.VISIBLE
                holder.tvAnnTypePromotion.visibility = View.GONE
            }
            "2"->{
                //一般
                holder.tvAnnTypeImportant.visibility = View.GONE
                holder.tvAnnTypePromotion.visibility = View.GONE

            }
            "3"->{
                //促銷
                holder.tvAnnTypeImportant.visibility = View.GONE
                holder.tvAnnTypePromotion.visibility = View.VISIBLE
            }
        }




    }

    override fun getItemCount(): Int = mList.size


    class ViewHolder(private val context:Context,itemView: View,private val list:List<ListItem>) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

        private val llTitleArea:LinearLayout = itemView.findViewById(R.id.llTitleArea)
        val tvAnnounceDate: TextView = itemView.findViewById(R.id.tvAnnounceDate)
        val tvAnnounceTitle: TextView = itemView.findViewById(R.id.tvAnnounceTitle)
        val tvAnnTypeTop:TextView = itemView.findViewById(R.id.tvAnnTypeTop)
        val tvAnnTypeImportant : TextView = itemView.findViewById(R.id.tvAnnTypeImportant)
        val tvAnnTypePromotion :TextView = itemView.findViewById(R.id.tvAnnTypePromotion)

        /**
         * This cast runs when the holder is constructed and throws ClassCastException if the
         * context is not an AnnounceActivity.
         */
        val activity:AnnounceActivity = context as AnnounceActivity

        init {

            // Only the title area gets this listener, so onClick only needs to match llTitleArea.
            llTitleArea.setOnClickListener(this)
        }

        override fun onClick(v: View?) {

            when (v){
                llTitleArea->{
                    // Logs the screen view, tagged with this holder's class name, before the
                    // dialog is shown.
                    FireBaseUtility.logScreenName(activity, "公告資訊內容", javaClass.simpleName)

                    val alertDialog = AlertDialog.Builder(context).create()
                    // With cancel disabled, back presses and outside taps do nothing, and the OK
                    // button is the only way to close the dialog. The button's empty handler is
                    // enough, because AlertDialog dismisses itself after a button click.
                    alertDialog.setCancelable(false)
                    // adapterPosition is read at click time, so title and content come from the
                    // row the holder is bound to now.
                    alertDialog.setTitle(list[adapterPosition].notice_title)
                    alertDialog.setMessage(list[adapterPosition].notice_content)
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,context.getString(R.string.common_str_ok)
                    ) { dialog, which -> }
                    alertDialog.show()
                }
            }
        }


    }


}
