/*
 * Shows a web page inside a fragment and turns a single tap on it into opening the same URL and
 * title in a full web activity. newInstance stores the URL, title and type in the arguments,
 * onCreate reads them, and onCreateView loads the URL with JavaScript enabled and sets up tap
 * detection. The type only decides which click event is logged before the activity starts.
 */
package com.pelredor.tpe.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.WebActivityStarter
import com.pelredor.tpe.firebase.FireBaseUtility

class WebFragment : Fragment() {
    /**
     * Assigned in onCreateView; the touch and click listeners read it afterwards.
     */
    lateinit var  webview: WebView
    /**
     * Set by newInstance through the arguments, which onCreate reads back, so a recreated
     * fragment keeps its URL, title and type.
     */
    var mURL: String = ""
    var mTitle:String = ""
    var mType = 0
    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"
        fun  newInstance (url: String,title:String,type:Int): WebFragment{
            val webFragment = WebFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putString(ARG_TITLE, title)
            args.putInt(ARG_TYPE, type)
            webFragment.arguments = args
            return webFragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys fall back to an empty URL and title and a type of 0.
            mURL = arguments!!.getString(ARG_URL, "")
            mTitle = arguments!!.getString(ARG_TITLE, "")
            mType = arguments!!.getInt(ARG_TYPE)
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater!!.inflate(R.layout.fragment_web, container,false)
        webview = view.findViewById(R.id.webview)
        webview.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(WebViewClient())
        webview.loadUrl(mURL)
        // WebView handles its touches itself and never calls performClick, so a single tap is
        // passed on to the click listener here; the touch still goes on to the page.
        val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent?): Boolean = webview.performClick()
        })
        // The detector is fed every event, including the initial down, which it needs in order to
        // recognize a single tap.
        webview.setOnTouchListener { _, event -> tapDetector.onTouchEvent(event); false }
        webview.setOnClickListener {
            // Type 1 and type 2 log different click events; any other type logs nothing but still
            // opens the activity.
            when(mType){
                1->FireBaseUtility.logClickEvent(context,"\u5546\u54c1\u9801\uff1a\u5546\u54c1\u8aaa\u660e")
                2->FireBaseUtility.logClickEvent(context,"\u5546\u54c1\u9801\uff1a\u554f\u8207\u7b54")
            }
            WebActivityStarter.start(context,mURL,mTitle)
        }
        return view

    }

    // Script bridge for the page height; only reads the screen density so far
    inner class WebAppInterface {
        @JavascriptInterface
        fun resize(height: Float) {
            val density = resources.displayMetrics.density
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // Home is reported as handled without doing anything here; all other items go to the
            // default handling.
            android.R.id.home->true
            else-> super.onOptionsItemSelected(item)
        }
    }
    inner class webClient: WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // After each page finishes loading, runs a script that passes
            // document.body.scrollHeight to AndroidFunction.resize in the page.
            webview.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)");
        }
    }
}
