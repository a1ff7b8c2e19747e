/*
 * Fetches one ship order and shows its packing details in a list that can be pulled down to
 * refresh. newInstance puts the oocid, packing id and page into the arguments, and onCreate reads
 * them back into fields. onResume and the refresh gesture both call GetMyShipOrder. When the
 * server returns result 1, GetMyShipOrder wraps the JSON in an EntityShipOrder, and setViews then
 * attaches a new adapter built from that order and the page value. Each callback checks isAdded
 * before it touches views, and both the success and the failure path stop the refresh spinner.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShipOrder
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ApiUtil.Companion.ServerCallback
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_package.*

import org.json.JSONObject

class FragmentPackageDetail : Fragment() {
    private var page: Int = 0
    private lateinit var mPackageDetailRecyclerViewAdapter: PackageDetailRecyclerViewAdapter
    /**
     * Set only by newInstance, through the arguments that onCreate reads back, so an instance
     * recreated by the system has them for the request in onResume.
     */
    private lateinit var aucshiporder_oocid: String
    private lateinit var aucshiporder_packingid: String
    private lateinit var mEntityShipOrder: EntityShipOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If arguments is null, both lateinit ids stay unset and GetMyShipOrder would throw
            // when it reads them, so instances need to come from newInstance.
            aucshiporder_oocid = arguments!!.getString(ARG_OOCID, "")
            aucshiporder_packingid = arguments!!.getString(ARG_PACKING_ID, "")
            // getInt returns 0 when the key is absent, and 0 matches none of the PAGE_ constants.
            page = arguments!!.getInt(ARG_PAGE)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is logged on every resume, not just when the fragment is first created.
        FireBaseUtility.logScreenName(activity as Activity, "訂單詳情：裝箱", this::class.java.simpleName)
        // The order is requested again on every resume, so coming back to this screen reloads it.
        GetMyShipOrder()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_package, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe.setColorSchemeResources(R.color.colorPrimary)
        // The spinner set here is cleared in onSuccess or onFail once the request ends.
        swipe.setOnRefreshListener { swipe.isRefreshing = true;GetMyShipOrder() }
    }

    /**
     * Creates a new layout manager and a new adapter on every successful load instead of updating
     * existing ones. It must run only after mEntityShipOrder is assigned, because reading the
     * lateinit field earlier throws.
     */
    fun setViews(){
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvList.layoutManager = layoutManager
        rvList.setHasFixedSize(true)
        mPackageDetailRecyclerViewAdapter =
            PackageDetailRecyclerViewAdapter(this, mEntityShipOrder, page)
        rvList.adapter = mPackageDetailRecyclerViewAdapter
    }

    fun GetMyShipOrder(){
        object : ServerCallback() {

            override fun execute() {
                // Arguments in order: member id, packing id, empty string, oocid, empty string and
                // the current UTC time from ToolsUtil.
                ApiUtil.GetMyShipOrder(this, EntityMemberLogin.UserInfo.member_id, aucshiporder_packingid,"",aucshiporder_oocid,"", ToolsUtil.getCurrentUTC())
            }

            override fun onSuccess(result: JSONObject) {
                // The reply can arrive after the fragment has left its activity; without this
                // check, swipe and activity would be used while detached.
                if(isAdded) {
                    if (result.getInt("result") == 1) {
                        mEntityShipOrder = EntityShipOrder(result)
                        setViews()
                    } else {
                        // A result other than 1 shows the server's own message and leaves the last
                        // loaded list in place.
                        Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                    }
                    swipe.isRefreshing = false;
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) {
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }
    companion object {
        /**
         * These page codes only pass through to the adapter through the page argument.
         */
        const val PAGE_DELIVER_READY = 1001
        const val PAGE_OVERSEA_DELIVERED = 2001
        const val PAGE_CASECLOSE = 3001
        private const val ARG_OOCID = "aucshiporder_oocid"
        private const val ARG_PACKING_ID = "aucshiporder_packingid"
        private const val ARG_PAGE = "page"
        fun newInstance(aucshiporder_oocid: String, aucshiporder_packingid: String, page: Int) = FragmentPackageDetail().apply {
            val args = Bundle()
            args.putString(ARG_OOCID, aucshiporder_oocid)
            args.putString(ARG_PACKING_ID, aucshiporder_packingid)
            args.putInt(ARG_PAGE, page)
            arguments = args
        }
    }
}
