/*
 * Shows the logged-in member's questions and answers for one item and lets them post a new
 * question. The item's platformType, itemId and expiry flag come from an activity-scoped view
 * model. The list is fetched in onResume and on pull-to-refresh, parsed into DeputyQuestionEntity,
 * and copied by setView into mList, which is the list given to the adapter. A successful post
 * triggers a fresh fetch, so the new question appears only after that reload. Every server
 * callback checks isAdded before touching views, because a response can arrive after the fragment
 * is detached.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.DeputyQuestionEntity
import com.pelredor.tpe.databinding.FragmentItemDetailQnaByMemBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.adapter.DeputyQuestionRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.AuctionShopQuestionViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentItemDetailQNAByMem : Fragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same item identity and expiry state
     * that the activity sets.
     */
    private val auctionShopQuestionViewModel: AuctionShopQuestionViewModel by activityViewModel()
    private val serverApiRepository: ServerApiRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analyticsRepository: AnalyticsRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private lateinit var deputyQuestionRecyclerViewAdapter: DeputyQuestionRecyclerViewAdapter
    /**
     * Never reassigned. setView clears and refills this same instance, then notifies the adapter
     * that was built with it.
     */
    private var mList = ArrayList<DeputyQuestionEntity.QuestionAndAnswer>()
    /**
     * Set true when a request starts and false when it finishes. It is only read in the fetch's
     * onStart check.
     */
    private var mIsCallAPI = false
    /**
     * Assigned only in the fetch's onSuccessful. setView reads it, so setView must run only after
     * a successful response.
     */
    private lateinit var deputyQuestionEntity: DeputyQuestionEntity
    private lateinit var binding: FragmentItemDetailQnaByMemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentItemDetailQnaByMemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //swipe
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The spinner stays on until the fetch's onFinish clears it.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getQuestionByItem()
        }

        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        deputyQuestionRecyclerViewAdapter = DeputyQuestionRecyclerViewAdapter(mList)
        binding.rvList.adapter = deputyQuestionRecyclerViewAdapter

        //line
        binding.btnLine.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfigInfo.dgb_line)))
        }
        //send question
        binding.btnCommit.setOnClickListener {
            // Blank or whitespace-only input is ignored. The button stays disabled until
            // createQuestion's onFinish re-enables it, which blocks double submission.
            if (binding.etQuestion.text.toString().trim().isNotEmpty()) {
                binding.btnCommit.isEnabled = false
                createQuestion()
            }
        }
        //login
        binding.btnLogin.setOnClickListener {
            ToolsUtil.changeActivity(it.context, LoginActivity::class.java, null)
        }


        // Expiry is read once when the view is created, so a later change in the view model is not
        // reflected until the view is rebuilt.
        if (auctionShopQuestionViewModel.isExpire) {
            binding.rlExpire.visibility = View.VISIBLE
            binding.rlAskQuestion.visibility = View.GONE
        } else {
            binding.rlExpire.visibility = View.GONE
            binding.rlAskQuestion.visibility = View.VISIBLE
        }


    }

    override fun onResume() {
        super.onResume()
        //record to analytic
        analyticsRepository.setScreen(ScreenPage.ITEM_DETAIL_QNA_BY_MEM, javaClass.simpleName)
        //get data
        if (AuthInfo.isLogin()) {
            getQuestionByItem()
            binding.llNotLogin.visibility = View.GONE
            binding.rlDataArea.visibility = View.VISIBLE
        } else {
            binding.llNotLogin.visibility = View.VISIBLE
            binding.rlDataArea.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()

    }

    companion object {
        fun newInstance(): FragmentItemDetailQNAByMem {
            return FragmentItemDetailQNAByMem()
        }
    }

    private fun getQuestionByItem() {
        // Asks for page 1 with up to 1000 entries, so the whole thread normally arrives in one
        // response with no paging.
        serverApiRepository.getDeputyQuestion(AuthInfo.id, auctionShopQuestionViewModel.platformType, auctionShopQuestionViewModel.itemId, 1, 1000, "0", { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                // mIsCallAPI was just set true, so in practice this only checks that the fragment
                // is still attached.
                if (isAdded && mIsCallAPI) {
                    binding.viewLoading.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    deputyQuestionEntity = DeputyQuestionEntity(result)
                    setView()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    // Hides the list on failure but leaves the loading overlay for onFinish to
                    // hide.
                    binding.swipe.visibility = View.GONE
                    ToolsUtil.showToast(context!!, message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.visibility = View.GONE
                    ToolsUtil.showToast(context!!, message)
                }

            }

            /**
             * Clears both the loading overlay and the spinner started by the refresh listener.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }

            }

        }})
    }

    private fun createQuestion() {
        // Trims the text the same way as the check before this call, so the server never receives
        // surrounding whitespace.
        serverApiRepository.createQuestion(AuthInfo.id, auctionShopQuestionViewModel.platformType, auctionShopQuestionViewModel.itemId, binding.etQuestion.text.toString().trim(), { object : OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun onSuccessful(result: JSONObject) {
                if (isAdded) {
                    // Reloads the list so the new question is shown. That reload also drives the
                    // loading overlay.
                    getQuestionByItem()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if (isAdded) {
                    ToolsUtil.showToast(context!!, message)
                }
            }

            override fun onError(message: String) {
                if (isAdded) {
                    ToolsUtil.showToast(context!!, message)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    // The field is cleared and the button re-enabled here rather than in
                    // onSuccessful, so any path that reaches onFinish discards the typed text.
                    binding.etQuestion.setText("")
                    binding.btnCommit.isEnabled = true
                }

            }

        }})
    }

    private fun setView() {
        // Clears first so that repeated fetches replace the rows instead of appending duplicates.
        mList.clear()
        // An empty result hides the list and shows the empty-question message instead.
        if (deputyQuestionEntity.questionAndAnswer.size <= 0) {
            binding.swipe.visibility = View.GONE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.ask_for_user_question_empty)
            binding.viewNoData.root.visibility = View.VISIBLE
        } else {
            mList.addAll(deputyQuestionEntity.questionAndAnswer)
            // Scrolls to the last entry; for example, with 5 entries it scrolls to position 4.
            binding.rvList.scrollToPosition(mList.size - 1)
            binding.swipe.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }
        // Runs in both branches, so in the empty case the adapter also drops rows left over from
        // an earlier fetch.
        deputyQuestionRecyclerViewAdapter.notifyDataSetChanged()
    }

}
