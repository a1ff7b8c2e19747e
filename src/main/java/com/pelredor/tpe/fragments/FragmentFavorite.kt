/*
 * Hosts a tabbed ViewPager whose three pages are the favourite item, seller and category
 * fragments. onViewCreated builds a ViewPagerAdapter on the child fragment manager and links the
 * tabs to the pager. It then adds the pages with their tab titles and notifies the adapter. The
 * host activity must implement OnFragmentInteractionListener, which is held only between attach
 * and detach.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.ViewPagerAdapter
import com.pelredor.tpe.firebase.FireBaseUtility

class FragmentFavorite : Fragment() {

    //-------------------------------------------
    // Listener
    //-------------------------------------------
    interface OnFragmentInteractionListener

    private var mListener: OnFragmentInteractionListener? = null

    companion object {
        fun newInstance(): FragmentFavorite {
            return FragmentFavorite()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the listener makes attaching throw a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the reference to the activity once the fragment is no longer attached to it.
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "收藏", javaClass.simpleName)
    }

    //-------------------------------------------
    // LifeCircle
    //-------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment manager makes the tab pages children of this fragment, so they follow
        // its lifecycle rather than the activity's.
        adapter = ViewPagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.tab_viewpager).adapter = adapter
        // A limit of 3 keeps all three pages in memory, so switching tabs does not destroy and
        // recreate the other pages.
        requireView().findViewById<ViewPager>(R.id.tab_viewpager).offscreenPageLimit = 3
        // The tabs are linked before any page is added; the notifyDataSetChanged at the end makes
        // the pager and the linked tabs take in the three pages and their titles.
        requireView().findViewById<TabLayout>(R.id.tabanim_tabs).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.tab_viewpager))
        adapter.addFrag(
            FragmentFavoriteItem.newInstance(),
            getString(R.string.favorite_item)
        )
        adapter.addFrag(
            FragmentFavoriteSeller.newInstance(),
            getString(R.string.favorite_seller)
        )
        adapter.addFrag(
            FragmentFavoriteCategory.newInstance(),
            getString(R.string.favorite_category)
        )
        // Needed because the pages were added after the adapter was set on the pager; without it
        // the pager would not show the added pages.
        adapter.notifyDataSetChanged()
    }

    //-------------------------------------------
    // Data
    //-------------------------------------------
    private lateinit var adapter: ViewPagerAdapter

}
