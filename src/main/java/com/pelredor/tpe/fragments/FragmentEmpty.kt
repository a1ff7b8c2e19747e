/*
 * Displays a single message string in an otherwise empty layout. The message is set by newInstance
 * and written to the view in onCreateView.
 */
package com.pelredor.tpe.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelredor.tpe.R

class FragmentEmpty : Fragment() {

    var mEmptyMsg = ""

    companion object {

        private const val KEY_EMPTY_MSG = "empty_msg"

        /**
         * The message is kept in a plain field, not in the arguments Bundle. It is carried
         * across recreation through the saved instance state.
         */
        fun newInstance(emptymsg: String): FragmentEmpty {
            val fragmentEmpty = FragmentEmpty()
            fragmentEmpty.mEmptyMsg = emptymsg
            return fragmentEmpty
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so a recreated fragment shows its saved message; with no saved
        // state or no saved key, the field keeps its current value.
        savedInstanceState?.getString(KEY_EMPTY_MSG)?.let { mEmptyMsg = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_EMPTY_MSG, mEmptyMsg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.fragment_empty, container, false)
        // The text is set once when the view is inflated, so changing mEmptyMsg later does not
        // update a view that is already shown.
        view.findViewById<TextView>(R.id.tvEmptyMsg).text = mEmptyMsg
        return view
    }

}
