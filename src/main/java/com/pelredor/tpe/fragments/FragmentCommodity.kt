/*
 * Shows the goods of one ship order in a list with total weight and item counts. The order id
 * comes in through newInstance. Each resume and each pull-to-refresh asks the server for that
 * order through ApiUtil.GetMyShipOrder. A reply with result 1 becomes an EntityShipOrder and fills
 * the RecyclerView and the labels through setViews; any other reply or a failure shows a toast.
 * Both outcomes stop the refresh spinner, and only while the fragment is still added.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.CommodityRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentCommodity : Fragment() {

    /**
     * Set by newInstance and also saved in arguments, so a fragment recreated by the system
     * reads it back in onCreateView before onResume.
     */
    private lateinit var aucshiporder_oocid:String
    private lateinit var mCommodityRecyclerViewAdapter:CommodityRecyclerViewAdapter
    /**
     * Lateinit and assigned only on a successful reply, so setViews must not run before the first
     * success or it throws.
     */
    private lateinit var mEntityShipOrder: EntityShipOrder

    companion object {
        fun newInstance(aucshiporder_oocid:String):FragmentCommodity{
			val commodity = FragmentCommodity()
			commodity.aucshiporder_oocid = aucshiporder_oocid
			// A new fragment has null arguments, so a fresh Bundle is created; an existing bundle
			// is reused and keeps its other keys.
			val args = commodity.arguments ?: Bundle()
			args.putString("aucshiporder_oocid", aucshiporder_oocid)
			commodity.arguments = args
			return commodity
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity as Activity, "訂單詳情：商品", javaClass.simpleName)
        // The order is fetched again every time the fragment resumes, not only on first creation.
        GetMyShipOrder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Overwrites the field only when the key exists; otherwise the value set by newInstance
		// stays.
		arguments?.getString("aucshiporder_oocid")?.let { aucshiporder_oocid = it }
		val view = inflater.inflate(R.layout.fragment_commodity, container, false)
		return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        this.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The spinner is set explicitly so it also shows when the refresh is started from
                // code.
                this@FragmentCommodity.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                GetMyShipOrder()
            }
        })
    }

    fun setViews(){
        val orientation = LinearLayoutManager.VERTICAL
        val layoutMan = LinearLayoutManager(context, orientation, false)
        view!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = layoutMan
        view!!.findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        // A new adapter is built on every successful load instead of updating the old one.
        mCommodityRecyclerViewAdapter = CommodityRecyclerViewAdapter(this, mEntityShipOrder)
        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = mCommodityRecyclerViewAdapter
        view!!.findViewById<TextView>(R.id.tvWeight).text = String.format(getString(R.string.value_kg), mEntityShipOrder.weightTotal)
        // Takes two numbers, the packing id count and the item count, for example 2 and 5.
        view!!.findViewById<TextView>(R.id.tvCount).text = String.format(getString(R.string.value_item2), mEntityShipOrder.mPackingIds.size, mEntityShipOrder.listItems.size)
    }

    fun GetMyShipOrder(){
        object : ApiUtil.Companion.ServerCallback(){
            override fun execute() {
                // The callback object passes itself so ApiUtil can report back through onSuccess
                // or onFail.
                ApiUtil.GetMyShipOrder(this, EntityMemberLogin.UserInfo.member_id, "", "", aucshiporder_oocid, "", ToolsUtil.getCurrentUTC())
            }

            override fun onSuccess(result: JSONObject) {
                // Replies can arrive after the fragment is detached, when activity and view would
                // be unusable.
                if(isAdded) {
                    if (result.getInt("result") == 1) {
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    } else {
                        Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                    // The spinner is cleared here and also in onFail.
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) {
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    // Safe calls here mean a missing view just leaves the spinner alone.
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
                }
            }
        }.execute()
    }

}
