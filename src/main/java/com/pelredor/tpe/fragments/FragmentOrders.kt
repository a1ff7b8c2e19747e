package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelredor.tpe.R

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentOrders.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentOrders : Fragment() {
    /**
     * Bound in onCreateView; touching it before the view exists throws.
     */
    private lateinit var tvOrders: TextView

    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater!!.inflate(R.layout.fragment_orders, container, false)
        tvOrders = view.findViewById(R.id.tvOrders)
        return view
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the listener; attaching to anything else fails fast
        // here rather than later.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A null context would throw a NullPointerException here instead of this message.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment holds no reference to the old activity.
        mListener = null
    }

    /**
     * Must be implemented by the activity that hosts this fragment.
     */
    interface OnFragmentInteractionListener {
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentOrders.
         */
        fun newInstance() =
                FragmentOrders()
    }
}
