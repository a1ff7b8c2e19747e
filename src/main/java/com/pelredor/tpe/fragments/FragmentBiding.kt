/*
 * Shows a user's bidding and order counts as badges and opens the matching detail screen when one
 * is tapped. onViewCreated sets up pull-to-refresh and one click handler per button or image, and
 * each handler starts an activity through ToolsUtil.ChangeActivity. Every onResume and every
 * pull-to-refresh calls getMyOrderCount, which runs an API request through an anonymous
 * ServerCallback. On success, setOrderCount writes each count into its badge through setCountView,
 * and onFinish stops the refresh spinner. Each callback checks isAdded before touching the view,
 * and the host activity must implement OnFragmentInteractionListener or onAttach throws.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityBidingAll
import com.pelredor.tpe.activities.ActivityBidingLose
import com.pelredor.tpe.activities.ActivityBidingOverPriced
import com.pelredor.tpe.activities.ActivityBidingRecord
import com.pelredor.tpe.activities.ActivityBidingTop
import com.pelredor.tpe.activities.ActivityBidingWait
import com.pelredor.tpe.activities.ActivityContactSeller
import com.pelredor.tpe.activities.ActivityCreateShipOrder
import com.pelredor.tpe.activities.ActivitySellerDelivered
import com.pelredor.tpe.entities.EntityOrderCount
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentBiding : Fragment() {

    companion object {
        fun newInstance() = FragmentBiding()
    }

    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this flag the framework would not call onPrepareOptionsMenu, so the menu below
        // would not be cleared.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume reloads the counts each time the user returns from one of the
        // detail activities opened below.
        FireBaseUtility.logScreenName(activity!!,"代拍",javaClass.simpleName)
        getMyOrderCount()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_biding, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is non-null here because onCreateView always returns the inflated layout, so
        // getView()!! does not throw in this method.
        val swipe = getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe)
        swipe.setOnRefreshListener {
            getMyOrderCount()
        }
        val btnLoseBiding = getView()!!.findViewById<Button>(R.id.btnLoseBiding)
        btnLoseBiding.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingLose::class.java, null)
        }
        val btnBidingRecord = getView()!!.findViewById<Button>(R.id.btnBidingRecord)
        btnBidingRecord.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingRecord::class.java, null)
        }
        val imgGavelAll = getView()!!.findViewById<ImageView>(R.id.imgGavelAll)
        imgGavelAll.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingAll::class.java, null)
        }
        val imgWaitBiding = getView()!!.findViewById<ImageView>(R.id.imgWaitBiding)
        imgWaitBiding.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingWait::class.java, null)
        }
        val imgOverBiding = getView()!!.findViewById<ImageView>(R.id.imgOverBiding)
        imgOverBiding.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingOverPriced::class.java, null)
        }
        val imgGreatestBiding = getView()!!.findViewById<ImageView>(R.id.imgGreatestBiding)
        imgGreatestBiding.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityBidingTop::class.java, null)
        }
        val imgCreateShipOrder = getView()!!.findViewById<ImageView>(R.id.imgCreateShipOrder)
        imgCreateShipOrder.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityCreateShipOrder::class.java, null)
        }
        val imgSellerContacted = getView()!!.findViewById<ImageView>(R.id.imgSellerContacted)
        imgSellerContacted.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivityContactSeller::class.java, null)
        }
        val imgSellerDelivered = getView()!!.findViewById<ImageView>(R.id.imgSellerDelivered)
        imgSellerDelivered.setOnClickListener {
            ToolsUtil.ChangeActivity(activity!!, ActivitySellerDelivered::class.java, null)
        }


    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu removes every item the host activity added, so no options show while
        // this fragment is displayed.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the listener fails fast with a RuntimeException, and a
        // null context fails at context!! with a NullPointerException instead.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference means the fragment stops holding the activity it was detached
        // from.
        mListener = null
    }

    interface OnFragmentInteractionListener {
    }


    fun setOrderCount(entity: EntityOrderCount){
        val btnLoseBiding = view!!.findViewById<Button>(R.id.btnLoseBiding)
        // An empty lose count is shown as "0" inside the formatted button label rather than being
        // hidden. For example, losecnt "" becomes "0", while losecnt "3" is used as it is.
        btnLoseBiding.text = String.format(getString(R.string.gavel_lose_biding), if(entity.losecnt=="") "0" else entity.losecnt)
        var countAll = entity.biddingcnt
        val tvCountAll = view!!.findViewById<TextView>(R.id.tvCountAll)
        // Every count after this goes through setCountView, so an empty string hides its badge
        // instead of showing "0".
        setCountView(countAll,tvCountAll)
        val waitbidcnt =  entity.waitbidcnt
        val imgWaitBiding = view!!.findViewById<TextView>(R.id.tvCountWaitBiding)
        setCountView(waitbidcnt,imgWaitBiding)
        val lowbidcnt =  entity.lowbidcnt
        val imgOverBiding = view!!.findViewById<TextView>(R.id.tvOverBiding)
        setCountView(lowbidcnt,imgOverBiding)
        val highbidcnt = entity.highbidcnt
        val imgGreatestBiding = view!!.findViewById<TextView>(R.id.tvGreatestBiding)
        setCountView(highbidcnt,imgGreatestBiding)
        val won_not_fill = entity.won_not_fill
        val tvCreateShipOrder = view!!.findViewById<TextView>(R.id.tvCreateShipOrder)
        setCountView(won_not_fill,tvCreateShipOrder)
        val won_fillcnt = entity.won_fillcnt
        val tvSellerContacted = view!!.findViewById<TextView>(R.id.tvSellerContacted)
        setCountView(won_fillcnt,tvSellerContacted)
        val seller_sendcnt = entity.seller_sendcnt
        val tvSellerDelivered = view!!.findViewById<TextView>(R.id.tvSellerDelivered)
        setCountView(seller_sendcnt,tvSellerDelivered)
    }

    private fun getMyOrderCount(){
        // The callback object is built and run at once: execute() below passes the callback itself
        // to ApiUtil.getMyOrderCount, which later calls onSuccess or onFail.
        object:ApiUtil.Companion.ServerCallback{
            override fun execute() {
                ApiUtil.getMyOrderCount(this)
            }

            override fun onSuccess(result: JSONObject) {
                // The response can arrive after the fragment has been detached, and then activity,
                // view and getString would not be usable, so the result is dropped.
                if(isAdded) {
                    // A "result" of 1 means success; any other value shows the server's "message"
                    // text as a toast instead of updating the counts.
                    if (result.getInt("result") == 1) {
                        val entityOrderCount = EntityOrderCount(result)
                        setOrderCount(entityOrderCount)
                    } else {
                        Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) {
                    // The errMsg text is not shown; the user always sees the same generic system
                    // error string.
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if(isAdded) {
                    // Setting isRefreshing to false has no effect when the refresh came from
                    // onResume rather than a pull, so one handler covers both paths.
                    val swipe = view!!.findViewById<SwipeRefreshLayout>(R.id.swipe)
                    swipe.isRefreshing = false
                }
            }

        }.execute()
    }

    // Shows the count badge, or hides it when there is no count
    private fun setCountView(value:String,textView: TextView){
        // Only an empty string hides the badge, so a count of "0" is still shown.
        if(value.isNotEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = value
        }else{
            textView.visibility = View.GONE
        }
    }
}
