/*
 * Shows the member's saved delivery addresses and sends add and edit actions to the host activity,
 * which must implement OnFragmentInteractionListener (checked in onAttach). Each onResume,
 * pull-to-refresh or retry starts a new AddressListCallback. On success it stores
 * mEntityAddressBook and calls setView. setView copies the items into mList, the list the adapter
 * holds, and switches between the list and an empty-state block.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.AddressBookRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityAddressBook
import com.pelredor.tpe.firebase.FireBaseUtility

// 收件地址清單
class FragmentMemAddressList: BaseFragment()
{
    // region Variable
    interface OnFragmentInteractionListener
    {
        // Both add buttons call this with isEditMode false and a null item to create a new
        // address.
        fun toEditAddress(isEditMode : Boolean, addressItem: EntityAddressBook.ListItem?)
        fun setTitle(title: String)
    }

    /**
     * Set only by AddressListCallback after a successful response, so setView must not run before
     * that or the lateinit read throws.
     */
    lateinit var mEntityAddressBook: EntityAddressBook
    /**
     * This instance is handed to the adapter, so it is changed in place rather than replaced.
     */
    private val mList: ArrayList<EntityAddressBook.ListItem> = ArrayList()
    /**
     * The callback's delayed check shows the loading overlay only while this is still true.
     */
    internal var mIsCallAPI: Boolean = false // API是否在檢查中
    var mListener: OnFragmentInteractionListener? = null
    private lateinit var mAddressBookRecyclerViewAdapter: AddressBookRecyclerViewAdapter
    // endregion

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_mem_address_list, container,  false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This relies on onAttach having set mListener, otherwise the !! throws.
        mListener!!.setTitle(getString(R.string.mem_address_title))
        this.view.findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener {
            mListener!!.toEditAddress(false, null)
        }
        this.view.findViewById<Button>(R.id.btnCreateAddress).setOnClickListener {
            mListener!!.toEditAddress(false, null)
        }

        // region 地址列表初始化
        // region 刷新
        this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            // The spinner stays on until onFinish or setView turns it off.
            this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
            getAddressList()
        }
        // endregion

        // 地址List
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.view.findViewById<RecyclerView>(R.id.rvAddressList).layoutManager = linearLayoutManager
        this.view.findViewById<RecyclerView>(R.id.rvAddressList).setHasFixedSize(true)
        mAddressBookRecyclerViewAdapter = AddressBookRecyclerViewAdapter(this@FragmentMemAddressList, context, mList)
        this.view.findViewById<RecyclerView>(R.id.rvAddressList).adapter = mAddressBookRecyclerViewAdapter
        // endregion

    }

    override fun onResume() {
        super.onResume()

        FireBaseUtility.logScreenName(activity, "收件地址", javaClass.simpleName)

        // Reloads each time the fragment resumes, including its first display.
        getAddressList()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host without the interface makes this throw; a null context reaches the !! in the
        // message and throws NullPointerException instead.
        if(context is OnFragmentInteractionListener)
        {
            mListener = context
        }
        else
        {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach()
    {
        super.onDetach()
        // AddressListCallback checks isAdded before it uses mListener, so this null is not reached
        // after detach.
        mListener = null
    }

    private fun getAddressList()
    {
        // Each load builds a fresh callback bound to this fragment and starts it.
        AddressListCallback(this).execute()
    }

    internal fun setView()
    {
        // region 設定頁面1
        mIsCallAPI = false
        mListener!!.setTitle(getString(R.string.mem_address_title))
        hideError()
        // Undoes the GONE that the failure paths set on the content root.
        view.findViewById<CoordinatorLayout>(R.id.colRoot).visibility = View.VISIBLE
        // endregion

        // region 設定頁面2
        // region 判斷是否有資料

        if(mEntityAddressBook.itemList.size <= 0)
        {
            // With zero items, the list and the floating add button are hidden and the create
            // block with btnCreateAddress is shown.
            view.findViewById<RecyclerView>(R.id.rvAddressList).visibility = View.GONE
            view.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.GONE
            // 沒有收件地址
            view.findViewById<RelativeLayout>(R.id.rlCreateBlock).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.mem_address_no_data)
            view.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        }
        else
        {
            // Contents are replaced in place because the adapter holds this same list instance.
            mList.clear()
            mList.addAll(mEntityAddressBook.itemList)
            mAddressBookRecyclerViewAdapter.notifyDataSetChanged()
            // After a reload the list starts again at the first address.
            view.findViewById<RecyclerView>(R.id.rvAddressList).scrollToPosition(0)

            view.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.VISIBLE

            view.findViewById<RelativeLayout>(R.id.rlCreateBlock).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.rvAddressList).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
        }

        // endregion
        view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        // endregion
    }

    /**
     * This overrides BaseFragment's retry hook and reissues the same request.
     */
    override fun retryClick()
    {

        getAddressList()
    }


    companion object {

        fun newInstance() = FragmentMemAddressList()
    }
}
