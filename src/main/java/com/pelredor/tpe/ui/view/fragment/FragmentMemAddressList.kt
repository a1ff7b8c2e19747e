/*
 * Shows the signed-in member's address book as a list with a create button and a pull-to-refresh.
 * On every resume, refresh or retry, getAddressList asks ServerApiRepository for all entries of
 * AuthInfo.id, and the returned listener switches between the loading, error, empty and list
 * views. A successful response is parsed into mEntityAddressBook, and setView copies its items
 * into mList, which the adapter shares. The host activity must implement
 * OnFragmentInteractionListener, which receives title changes and requests to create or edit an
 * address.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.databinding.FragmentMemAddressListBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.AddressBookRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentMemAddressList : BaseFragment() {

    lateinit var binding: FragmentMemAddressListBinding

    /**
     * The adapter holds this same list instance, so setView refills it in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private var mList = ArrayList<EntityAddressBook.ListItem>()
    private lateinit var mAddressBookRecyclerViewAdapter: AddressBookRecyclerViewAdapter
    /**
     * Assigned only in onSuccessful, so setView must not run before a successful response or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityAddressBook: EntityAddressBook

    // Listener
    var mListener: OnFragmentInteractionListener? = null

    /**
     * True while a request is in flight: onStart sets it, and onFinish or setView clears it.
     */
    var mIsCallAPI = false

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Fails fast with a RuntimeException when the host activity does not implement the interaction
     * interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The list is reloaded on every resume, not only when the fragment is first shown.
     */
    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.MEM_ADDRESS_LIST, this.javaClass.simpleName)
        getAddressList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMemAddressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListener?.setTitle(getString(R.string.mem_address_title))

        // FAB Create
        binding.fabAdd.setOnClickListener { mListener?.toEditAddress(false, null) }
        binding.btnCreateAddress.setOnClickListener { mListener?.toEditAddress(false, null) }

        // SwipeRefreshLayout
        binding.swipe.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is turned off again in onFinish or at the end of setView.
            setOnRefreshListener {
                isRefreshing = true
                getAddressList()
            }
        }

        // RecyclerView Item
        binding.rvAddressList.apply {
            layoutManager = LinearLayoutManager(this@FragmentMemAddressList.context, LinearLayoutManager.VERTICAL, false)
            // The RecyclerView's own size does not depend on its content, so item changes skip a
            // relayout of the view.
            setHasFixedSize(true)

            // onItemListener is declared further down, but property initializers run at
            // construction, so it is already set when onViewCreated runs.
            mAddressBookRecyclerViewAdapter = AddressBookRecyclerViewAdapter(mList, onItemListener)
            adapter = mAddressBookRecyclerViewAdapter
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Once cleared, every mListener?. call becomes a no-op, so late server callbacks cannot
        // reach a detached activity.
        mListener = null
    }

    private fun getAddressList() {
        // The trailing lambda returns the listener object that receives the request's lifecycle
        // callbacks.
        serverApiRepository.getAllAddressBook(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // Each callback checks isAdded before touching binding, because the response
                    // can arrive after the fragment has been removed.
                    if (isAdded && mIsCallAPI) {
                        binding.viewLoading.apply {
                            root.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (isAdded) {
                        mEntityAddressBook = EntityAddressBook(result)
                        setView()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mListener?.setTitle(getString(R.string.error_title))
                        // Hides the content area so that only the error panel from showError is
                        // visible.
                        binding.colRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        mListener?.setTitle(getString(R.string.error_title))
                        binding.colRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                /**
                 * Hides the loading overlay and stops the refresh spinner once the request ends.
                 */
                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.viewLoading.apply {
                            root.visibility = View.GONE
                        }
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    /**----------------------------------------------------------------------------------------------------*/
    // Set view

    internal fun setView() {
        mIsCallAPI = false
        mListener?.setTitle(getString(R.string.mem_address_title))

        binding.viewError.apply {
            root.visibility = View.GONE
        }
        binding.colRoot.visibility = View.VISIBLE

        // An empty result hides the list and FAB and shows the create block and the no-data
        // message. For example, 0 items shows the create block, while 3 items refills mList with
        // those 3 and scrolls to the top. The empty branch leaves mList as it was, but the list
        // view is hidden.
        if (mEntityAddressBook.itemList.size <= 0) {
            binding.rvAddressList.visibility = View.GONE
            binding.fabAdd.visibility = View.GONE
            binding.rlCreateBlock.visibility = View.VISIBLE
            binding.viewNoData.apply {
                tvNoDataMsg.text = getString(R.string.mem_address_no_data)
                root.visibility = View.VISIBLE
            }
        } else {
            // Insert Item
            mList.clear()
            mList.addAll(mEntityAddressBook.itemList)
            mAddressBookRecyclerViewAdapter.notifyDataSetChanged()
            // After a reload the list starts again at the first entry.
            binding.rvAddressList.scrollToPosition(0)

            binding.fabAdd.visibility = View.VISIBLE
            binding.rlCreateBlock.visibility = View.GONE
            binding.rvAddressList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }

        binding.swipe.isRefreshing = false
    }

    override fun retryClick() {
        getAddressList()
    }

    /**
     * Assigning the retry listener on each call replaces any earlier one, so a click triggers one
     * reload.
     */
    internal fun showError(errorMessage: String) {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener { retryClick() }
        }
    }

    /**----------------------------------------------------------------------------------------------------*/
    // Item click listener
    private val onItemListener = object : AddressBookRecyclerViewAdapter.OnItemListener {
        // Edit mode passes true with the clicked item, whereas both create buttons pass false and
        // null.
        override fun onItemClickByEditAddress(position: Int, addressItem: EntityAddressBook.ListItem) {
            Timber.d("position: $position, addressItem: ${addressItem.address_id}")
            mListener?.toEditAddress(true, addressItem)
        }
    }

    /**----------------------------------------------------------------------------------------------------*/
    // Fragment Interface

    interface OnFragmentInteractionListener {
        fun toEditAddress(isEditMode: Boolean, addressItem: EntityAddressBook.ListItem?)
        fun setTitle(title: String)
    }


    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to be set up.
         */
        fun newInstance(): FragmentMemAddressList {
            return FragmentMemAddressList()
        }
    }
}
