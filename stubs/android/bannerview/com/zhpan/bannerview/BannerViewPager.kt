// Stand-in for zhpan's BannerViewPager (not served): a ViewPager2 that pages a list through a BaseBannerAdapter, turns pages on an interval while its lifecycle is resumed, and draws a dot per page.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** Called with the page view and the position in the data list when a page is tapped. */
    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val viewPager = ViewPager2(context)
    private val indicator = DotIndicator(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var interval = 3000L
    private var autoPlay = true
    private var canLoop = true
    private var looping = false
    /** Set while the tied lifecycle is paused, so neither a drag's end nor an attach restarts the turning. */
    private var paused = false
    private var pageClickListener: OnPageClickListener? = null
    private val loopHandler = Handler(Looper.getMainLooper())

    private val loopRunnable = object : Runnable {
        override fun run() {
            val count = bannerAdapter?.itemCount ?: 0
            if (count > 1) {
                // Wrapping to page 0 here is a jump without smooth scroll, as the adapter counts
                // only the list; zhpan's banner, when looping, scrolls on smoothly past the last
                // page.
                val next = viewPager.currentItem + 1
                // Without looping the banner stops at its last page instead of wrapping to the first.
                if (next < count || canLoop) viewPager.setCurrentItem(next % count, next < count)
                loopHandler.postDelayed(this, interval)
            }
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            paused = false
            startLoop()
        }

        override fun onPause(owner: LifecycleOwner) {
            paused = true
            stopLoop()
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
            bottomMargin = (8 * resources.displayMetrics.density).toInt()
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.selected = position
                indicator.invalidate()
            }

            // A user's drag holds the turning back until the page has settled.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) stopLoop()
                else if (state == ViewPager2.SCROLL_STATE_IDLE) startLoop()
            }
        })
    }

    /** The list the banner shows, as last given to create or refreshData. */
    val data: List<T>
        get() = bannerAdapter?.data ?: emptyList()

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) = viewPager.setCurrentItem(value, false)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = viewPager.setCurrentItem(item, smoothScroll)

    fun getAdapter(): BaseBannerAdapter<T>? = bannerAdapter

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    /** Ties the turning of pages to the screen: it runs while resumed and stops on pause. */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        lifecycle.addObserver(lifecycleObserver)
        return this
    }

    /** Milliseconds between automatic page turns. */
    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = interval.toLong()
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        if (!autoPlay) stopLoop()
        return this
    }

    fun setCanLoop(canLoop: Boolean): BannerViewPager<T> {
        this.canLoop = canLoop
        return this
    }

    fun setOnPageClickListener(listener: OnPageClickListener?): BannerViewPager<T> {
        pageClickListener = listener
        bannerAdapter?.pageClickListener = listener
        return this
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> {
        viewPager.registerOnPageChangeCallback(callback)
        return this
    }

    fun create() = create(emptyList())

    /** Shows the list from its first page; setAdapter must come first. */
    fun create(data: List<T>) {
        val adapter = bannerAdapter ?: throw NullPointerException("You must set adapter for BannerViewPager")
        adapter.pageClickListener = pageClickListener
        adapter.setData(data)
        viewPager.adapter = adapter
        showCount(data.size)
        startLoop()
    }

    /** Replaces the list and goes back to its first page. */
    fun refreshData(list: List<T>) {
        val adapter = bannerAdapter ?: return
        stopLoop()
        adapter.setData(list)
        adapter.notifyDataSetChanged()
        if (viewPager.adapter == null) viewPager.adapter = adapter
        viewPager.setCurrentItem(0, false)
        showCount(list.size)
        startLoop()
    }

    private fun showCount(count: Int) {
        indicator.count = count
        indicator.selected = 0
        indicator.visibility = if (count > 1) View.VISIBLE else View.GONE
        indicator.requestLayout()
    }

    fun startLoop() {
        if (looping || paused || !autoPlay || (bannerAdapter?.itemCount ?: 0) < 2 || !isAttachedToWindow) return
        looping = true
        loopHandler.postDelayed(loopRunnable, interval)
    }

    fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    /** One dot per page, the current one opaque. */
    private class DotIndicator(context: Context) : View(context) {
        var count = 0
        var selected = 0
        private val density = context.resources.displayMetrics.density
        private val radius = 3 * density
        private val gap = 6 * density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * gap).toInt()
            setMeasuredDimension(width, (2 * radius).toInt() + 1)
        }

        override fun onDraw(canvas: Canvas) {
            for (i in 0 until count) {
                paint.alpha = if (i == selected) 255 else 110
                canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint)
            }
        }
    }
}
