/*
 * Shows the first step of a domestic delivery notice: the ship order list taken from the fragment
 * arguments is shown through an adapter, with a tip line for the selected package count, item
 * count and total weight, and a next button. setViews builds the adapter, so setTips,
 * checkButtonStatus, selectAll and checkSelectAll, which all read the adapter's selection, work
 * only after onViewCreated. The next button runs doCheck, which either opens step two at once or
 * asks for confirmation first. Both paths pass the order list, the last formatted total weight and
 * request code 200.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityDeliverNoticedStep2Starter
import com.pelredor.tpe.adapters.DeliverNoticedJapanRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList

import java.text.DecimalFormat

// 国内通知の第一ページ
// 转运日本国内化-第1步提交国内配送单
class FragmentDeliverNoticed_Japan : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    var mListener: OnFragmentInteractionListener? = null

    /**
     * Assigned only in onCreate when arguments exist; without them, setViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    private lateinit var mDeliverNoticedJapanRecyclerViewAdapter: DeliverNoticedJapanRecyclerViewAdapter

    // 检查特殊服务是否都传递数据
    private var mHasSpecialServiceFinished = true

    // 总重量
    private var mTotalWeight: String = ""

    // Container Activity must implement this interface
    interface OnFragmentInteractionListener {
        fun updateSelectAllMenu(isSelectAll : Boolean)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Attaching to a context that lacks the interface fails at once; a null context throws
        // NullPointerException from the !! instead.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mEntityShipOrderList = arguments!!.getSerializable(ARG_SHIP_ORDER_LIST) as EntityShipOrderList
        }
    }
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_deliver_noticed_japan, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before setViews, because setOnClickListener makes the button
        // clickable again, which would undo the disabled state set there.
        this.view!!.findViewById<Button>(R.id.btnNext).setOnClickListener {
            doCheck()
        }

        setViews()
    }

    private fun setViews() {
        //レイアウトを設定
        view!!.findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //アイテムの変更でサイズが変わらないため、trueに指定
        view!!.findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        //アダプターを設定
        mDeliverNoticedJapanRecyclerViewAdapter = DeliverNoticedJapanRecyclerViewAdapter(this, mEntityShipOrderList)
        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = mDeliverNoticedJapanRecyclerViewAdapter

        // ボタン設定
        view!!.findViewById<Button>(R.id.btnNext).isClickable = false
        view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)

        // Runs after the adapter is assigned, since setTips reads its selection to fill in the
        // first counts.
        setTips()
    }

    private fun doCheck() {
        // 特殊なサービスが完了されたかどうかをチェック
        mHasSpecialServiceFinished = true
        for (shipOrderInfo in mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem()) {
            if (!shipOrderInfo.hasSpecialServiceFinished) {
                mHasSpecialServiceFinished = false
            }
        }

        // 弾く
        if (!mHasSpecialServiceFinished) {
            showConfirmDialog()
        } else {
            // データを保存し、次ページを開く
            ActivityDeliverNoticedStep2Starter.startForResult(activity, mEntityShipOrderList, mTotalWeight, 200)
        }
    }

    private fun showConfirmDialog() {
        // 確認ダイアログ
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.deliver_noticed_special_service_not_ready_alert)
        // Confirming takes the same path as the case where every item is finished.
        builder.setPositiveButton(R.string.deliver_noticed_special_service_positive) { dialog, which ->
            // データを保存し、次ページを開く
            dialog.dismiss()
            ActivityDeliverNoticedStep2Starter.startForResult(activity, mEntityShipOrderList, mTotalWeight, 200)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }

    //全選択用の設定
    fun selectAll(selectall : Boolean){
        mDeliverNoticedJapanRecyclerViewAdapter.selectAll(selectall)
    }

    // FragmentActivityのメニューは、選択状況をチェック
    fun checkSelectAll():Boolean {
        return mDeliverNoticedJapanRecyclerViewAdapter.checkSelectAll()
    }

    // 包裹と商品の数量、および総重量を設定
    fun setTips() {
        // 選択された商品を取得
        val selectItemCount = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().size
        val selectPackageCount = mDeliverNoticedJapanRecyclerViewAdapter.getSelectedPackage().size
        // The pattern gives at least one integer digit and exactly two decimals: 3.456 becomes
        // "3.46" and 0 becomes "0.00".
        val formatter = DecimalFormat("#####0.00")
        mTotalWeight = formatter.format(mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItemWeight())
        // The format arguments are package count, item count and weight, in that order.
        view!!.findViewById<TextView>(R.id.tvDeliverNoticedTip).text = String.format(getString(R.string.deliver_noticed_tip), selectPackageCount, selectItemCount, mTotalWeight)
    }

    // 次ページに進むボタンの状態を設定
    fun checkButtonStatus() {
        // Clickability and background colour always change together, so the button's look matches
        // whether it responds to taps.
        if (mDeliverNoticedJapanRecyclerViewAdapter.getSelectedItem().isNotEmpty()) {
            view!!.findViewById<Button>(R.id.btnNext).isClickable = true
            view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_0a7ceb)
        } else {
            view!!.findViewById<Button>(R.id.btnNext).isClickable = false
            view!!.findViewById<Button>(R.id.btnNext).setBackgroundResource(R.drawable.shape_corner_solid_b0b0b0)
        }
    }

    companion object {
        private const val ARG_SHIP_ORDER_LIST = "mEntityShipOrderList"
        fun getInstance(mEntityShipOrderList: EntityShipOrderList) : FragmentDeliverNoticed_Japan{
            return FragmentDeliverNoticed_Japan().apply {
                // Only this factory sets mEntityShipOrderList, through the arguments that onCreate
                // reads back, so it survives the system recreating the fragment; setViews reads it.
                val args = Bundle()
                args.putSerializable(ARG_SHIP_ORDER_LIST, mEntityShipOrderList)
                arguments = args
            }
        }
    }
}
