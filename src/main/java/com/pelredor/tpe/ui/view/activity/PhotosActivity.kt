/*
 * Shows a full-screen, swipeable gallery of the image URIs passed in as launch arguments, with a
 * page counter and a caption. onCreate inflates the layout, paints the status bar black, then
 * calls setViews. setViews attaches a pager adapter that builds one zoomable view per URI and
 * wires close and scroll handling. Scroll callbacks go to nextPage, which keeps the page index in
 * range and refreshes the counter and, when descriptions exist, the caption. Each resume reports
 * the screen to analytics.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityPhotosBinding
import com.marcinmoskala.activitystarter.argExtra
import me.relex.photodraweeview.PhotoDraweeView
import org.koin.android.ext.android.inject
import timber.log.Timber

class PhotosActivity : BaseActivity() {

  private val analyticsRepository: AnalyticsRepository by inject()
  private lateinit var binding: ActivityPhotosBinding

  @Arg
  var imgs: ArrayList<String> by argExtra()
  @Arg
  var img_descs: ArrayList<String> by argExtra()
  @Arg
  @get:JvmName("getTitle_2") // Activity.getTitle is final; the starter reads it under this name
  var title: String by argExtra()

  /**
   * maxPage is set from the adapter count in setViews, and nextPage keeps currentPage within
   * 0..maxPage-1.
   */
  private var currentPage = 0
  private var maxPage = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPhotosBinding.inflate(layoutInflater)
    setContentView(binding.root)

      Timber.d("onCreate()")

    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)

    setViews()
  }

  override fun onResume() {
    super.onResume()
    analyticsRepository.setScreen(ScreenPage.PHOTOS, javaClass.simpleName)
  }

  override fun onDestroy() {
      Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  fun setViews() {

    val adapter = ViewPagerAdapter(this, imgs)

    binding.viewpager.adapter = adapter
    binding.viewpager.currentItem = 0
    binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

      override fun onPageScrolled(i: Int, v: Float, i1: Int) {
        // The position given here is the leftmost visible page during a drag, so the counter
        // follows the scroll as it moves rather than waiting for a page to be selected.
        nextPage(i)
      }

      override fun onPageSelected(i: Int) {}

      override fun onPageScrollStateChanged(i: Int) {}
    })

    binding.ivClose.setOnClickListener { onBackPressed() }

    // Read after the adapter is attached, so three images give an initial label of "1/3" and an
    // empty list gives "1/0".
    maxPage = binding.viewpager.adapter!!.count
    binding.textViewNumber.text = "" + (currentPage + 1) + "/" + maxPage
    binding.textViewContent.text = title
  }

  private fun nextPage(currentpage: Int) {
    currentPage = currentpage

    // With maxPage 3, position 5 becomes 2. With maxPage 0, the index first drops to -1 and the
    // next check lifts it to 0.
    if (currentpage >= maxPage - 1) {
      currentPage = maxPage - 1
    }
    if (currentPage <= 0) {
      currentPage = 0
    }

    binding.textViewNumber.text = "" + (currentPage + 1) + "/" + maxPage
    if (img_descs.isNotEmpty()) {
      binding.textViewContent.text = img_descs[currentPage]
    }
  }

  inner class ViewPagerAdapter(context: Context, imgs: ArrayList<String>) : PagerAdapter() {

    /**
     * Every page view is built once in init and kept, so instantiateItem re-adds the same view and
     * destroyItem only detaches it.
     */
    private val viewList = ArrayList<View>()

    init {

      for (i in imgs.indices) {
        val img = imgs[i]

        val view = PhotoDraweeView(context)
        view.setPhotoUri(Uri.parse(img))

        viewList.add(view)
      }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
      container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val view = viewList[position]
      container.addView(view)
      return view
    }

    override fun getCount(): Int {
      return viewList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
      // Identity comparison works because instantiateItem returns the view itself as the page key.
      return view === obj
    }
  }
}
