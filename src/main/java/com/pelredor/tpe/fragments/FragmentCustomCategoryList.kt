/*
 * Shows the user's custom categories in a swipe-to-refresh RecyclerView and reloads them from the
 * app index API on every resume, on pull-to-refresh and on retry. The list is one ArrayList shared
 * by reference with the adapter, so each load clears and refills it in place and then calls
 * notifyDataSetChanged. setView turns a parsed response into the visible state: the list or an
 * empty "create" block, plus the add button, which is shown only below 10 categories. Dragging a
 * row goes from the adapter through onDragStarted to the ItemTouchHelper built in onViewCreated.
 * updateCustomCategory sends a given ordering to the server as three comma-joined id strings.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityChooseCategoryStarter
import com.pelredor.tpe.activities.ActivityCustomCategoryDelete
import com.pelredor.tpe.adapters.CustomCategoryRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.helpers.CustomItemTouchHelperCallback
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ApiUtil.Companion.ServerCallback
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentCustomCategoryList.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentCustomCategoryList: BaseFragment(), CustomCategoryRecyclerViewAdapter.OnDragStartListener {

    //region // Variable ================================================================================

    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Created in onViewCreated, which runs before onResume, so the unguarded use in onResume finds
     * it set.
     */
    private lateinit var mCustomCategoryRecyclerViewAdapter: CustomCategoryRecyclerViewAdapter
    /**
     * True while an app index request is running. The delayed loading runnable checks it, so a
     * response that arrives within 600 ms never shows the overlay.
     */
    var mIsCallAPI = false

    /**
     * This same instance is handed to the adapter and is never reassigned, so every change must
     * mutate it and then notify the adapter.
     */
    private var mCategoryList = ArrayList<EntityAppIndex.CustomCategory>()
    /**
     * Assigned only when a response has result 1, and read by setView right after that assignment.
     */
    lateinit var mEntityAppIndex: EntityAppIndex

    /**
     * Stays null until onViewCreated attaches it, and onDragStarted dereferences it with !!.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null

    //endregion

    //region // Override Function ================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // to have an ActionBar item
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater!!.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Any selected item, not only delete, returns true, so the selection is never passed on to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            R.id.action_delete -> {

                // With no categories, a toast is shown instead of opening the delete screen.
                if (mCategoryList.size <= 0) {
                    val toast = Toast.makeText(activity, R.string.no_data_favorite, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    ToolsUtil.ChangeActivity(context, ActivityCustomCategoryDelete::class.java, null)
                }

                return true
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_custom_category_list, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener was set in onAttach, which runs before this, so the host activity supplies the
        // title.
        mListener!!.setTitle(getString(R.string.custom_category_title))

        //region // Declare ===========================================================
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        // A refresh empties the list first, then loads with isRefresh true. That skips the delayed
        // overlay and leaves the swipe spinner as the only indicator until setView clears it.
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                mCategoryList.clear()
                mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
                appIndex(true)
            }
        })

        getView()!!.findViewById<FloatingActionButton>(R.id.fabAdd).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ActivityChooseCategoryStarter.start(context, true, false)
            }
        })

        getView()!!.findViewById<Button>(R.id.btnCreateCustomCategory).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ActivityChooseCategoryStarter.start(context, true, false)
            }
        })

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.rvCategoryList).setLayoutManager(mLayoutManager)

        getView()!!.findViewById<RecyclerView>(R.id.rvCategoryList).setHasFixedSize(true)

        mCustomCategoryRecyclerViewAdapter = CustomCategoryRecyclerViewAdapter(context, mCategoryList, this, this)
        getView()!!.findViewById<RecyclerView>(R.id.rvCategoryList).setAdapter(mCustomCategoryRecyclerViewAdapter)

        // The add button hides on downward scrolls and returns on upward ones, but only while
        // there are fewer than 10 categories. At 10 or more, setView has made it GONE and this
        // listener leaves it that way.
        getView()!!.findViewById<RecyclerView>(R.id.rvCategoryList).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (mCategoryList.size < 10) {

                    //Check for scroll down
                    if (dy > 0) {
                        if (getView()!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility == View.VISIBLE) {
                            getView()!!.findViewById<FloatingActionButton>(R.id.fabAdd).hide()
                        }
                    } else if (dy < 0) {
                        if (getView()!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility != View.VISIBLE) {
                            getView()!!.findViewById<FloatingActionButton>(R.id.fabAdd).show()
                        }
                    }
                }
            }
        })

        //endregion

        val callback = CustomItemTouchHelperCallback(mCustomCategoryRecyclerViewAdapter as CustomItemTouchHelperCallback.ItemTouchHelperAdapter)
        // The callback wraps the adapter cast to ItemTouchHelperAdapter; the cast throws if the
        // adapter does not implement that interface.
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(getView()!!.findViewById<RecyclerView>(R.id.rvCategoryList))
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including on return from the delete or choose-category screens.
        // Clearing first makes sure stale rows are not shown during the request.
        mCategoryList.clear()
        mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
        appIndex(false)
    }

    /**
     * Called by the adapter through OnDragStartListener so that a drag begins from its own touch
     * handling.
     */
    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper!!.startDrag(viewHolder)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement the listener or attaching fails; a null context fails at the !!
        // instead.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * A retry reloads with isRefresh false, so a slow request shows the loading overlay again.
     */
    override fun retryClick() {
        appIndex(false)
    }

    //endregion

    //region // Local Function ================================================================================

    private fun appIndex(isRefresh: Boolean) {
        object: ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                if (!isRefresh) {
                    // The overlay is posted 600 ms late. The runnable re-checks isAdded and
                    // mIsCallAPI because the fragment may have been detached or the request may
                    // have ended by then.
                    view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed(object: Runnable{
                        override fun run() {
                            if (isAdded && mIsCallAPI) {
                                view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                            }
                        }
                    }, 600)
                }
            }

            override fun execute() {
                ApiUtil.appIndex(this)
            }

            override fun onSuccess(result: JSONObject) {
                // Responses that arrive after the fragment is detached are ignored, because view
                // would be null.
                if (isAdded) {
                    try {
                        // A result of 1 builds the entity and fills the list. Any other value
                        // hides the root and shows the server's message, and a parse failure shows
                        // the generic system error.
                        if (result.getInt("result") == 1) {
                            mEntityAppIndex = EntityAppIndex(result)
                            setView()
                            hideError()
                            view!!.findViewById<CoordinatorLayout>(R.id.cdlRoot).visibility = View.VISIBLE
                        } else {
                            view!!.findViewById<CoordinatorLayout>(R.id.cdlRoot).visibility = View.GONE
                            setError(result.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view!!.findViewById<CoordinatorLayout>(R.id.cdlRoot).visibility = View.GONE
                        setError(getString(R.string.common_system_err))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    view!!.findViewById<CoordinatorLayout>(R.id.cdlRoot).visibility = View.GONE
                    setError(errMsg)
                }
            }

            /**
             * The flag is cleared only while attached. setView also clears it on the success path.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }.execute()
    }

    /**
     * Builds three parallel strings in list order, with a comma only between items. For example,
     * cids 4, 7 and 9 become "4,7,9", and the cpid and scid strings line up by position. An empty
     * list sends three empty strings.
     */
    fun updateCustomCategory(newList: ArrayList<EntityAppIndex.CustomCategory>) {
        val cidStr = StringBuilder()
        val cpidStr = StringBuilder()
        val scidStr = StringBuilder()

        for(i in 0 until newList.size) {
            cidStr.append(if (i < newList.size - 1) newList[i].customcategory_cid + "," else newList[i].customcategory_cid)
            cpidStr.append(if (i < newList.size - 1) newList[i].customcategory_cpid + "," else newList[i].customcategory_cpid)
            scidStr.append(if (i < newList.size - 1) newList[i].customcategory_scid + "," else newList[i].customcategory_scid)
        }

        object: ServerCallback() {
            override fun execute() {
                ApiUtil.updateCustomCategoryOrder(cidStr.toString(), cpidStr.toString(), scidStr.toString(), this)
            }

            /**
             * On success, the changed flag is raised through ToolsUtil; otherwise the server
             * message is shown as a toast.
             */
            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) {
                        ToolsUtil.hasCustomCategoryChanged(true)
                    } else {
                        val toast = Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }

            /**
             * Network or server failures are reported only as a toast, and the local list order is
             * not reverted.
             */
            override fun onFail(errMsg: String) {
                if (isAdded) {
                    val toast = Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

        }.execute()
    }

    internal fun setView() {
        mIsCallAPI = false
        view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE

        // The shared list is refilled from the entity rather than replaced, so the adapter keeps
        // the same reference.
        mCategoryList.clear()
        mCategoryList.addAll(mEntityAppIndex.customCategory)

        mCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()

        // An empty result hides the list and shows the create block with the empty message.
        if (mCategoryList.size <= 0) {
            // Show Create Block
            view!!.findViewById<RecyclerView>(R.id.rvCategoryList).visibility = View.GONE
            view!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.rlCreateBlock).visibility = View.VISIBLE

            view!!.findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.custom_category_empty)
            view!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        } else {
            // Scroll To Top
            view!!.findViewById<RecyclerView>(R.id.rvCategoryList).scrollToPosition(0)
            view!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.rlCreateBlock).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.rvCategoryList).visibility = View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
        }

        // This check runs after the branch above and overrides the add button's visibility. With 0
        // categories it becomes VISIBLE even though the empty branch set it GONE; with 3 it is
        // VISIBLE; with 12 it is GONE.
        if (mCategoryList.size < 10) {
            view!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.VISIBLE
        } else {
            view!!.findViewById<FloatingActionButton>(R.id.fabAdd).visibility = View.GONE
        }

        // Stops the swipe spinner on both the empty and non-empty paths.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }

    /**
     * Implemented by the hosting activity, which onAttach enforces; used here only to set the
     * screen title.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    /**
     * Takes no arguments; all data is loaded from the server once the fragment resumes.
     */
    companion object {
        fun newInstance() = FragmentCustomCategoryList()
    }

    //endregion
}
