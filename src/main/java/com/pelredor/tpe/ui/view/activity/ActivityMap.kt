/*
 * Shows the self-pickup location taken from AppConfigInfo. onCreate fills in the company name,
 * address and contact text, builds a navigation URL and asks the map fragment for its map. When
 * onMapReady runs later, it places one marker at the coordinates that onCreate parsed, so those
 * fields must be set before the callback. The guide button opens a dialog with the pickup
 * description, and the navigation button passes the URL to any app that handles ACTION_VIEW.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.databinding.ActivityMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Locale

/**
 * 自取地點地圖
 */
class ActivityMap : BaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityMapBinding
    /**
     * Stays 0.0 until onCreate parses the configured coordinates; onMapReady reads these fields,
     * not AppConfigInfo.
     */
    private var mLat = 0.0
    private var mLng = 0.0
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * onCreate appends the destination and language parameters to this base once; each new
     * activity instance starts again from the base.
     */
    private val mMapUrl = StringBuffer("http://maps.google.com/maps?f=d")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityMap, R.drawable.color_action_bar))
        }

        // info
        mLat = AppConfigInfo.latitude.toDouble()
        mLng = AppConfigInfo.longitude.toDouble()
        mMapUrl.append("&saddr=").append("")
        // The destination is written as lat,lng; e.g. 25.04 and 121.56 give daddr=25.04,121.56.
        mMapUrl.append("&daddr=").append(mLat).append(",").append(mLng)
        // Uses the country code of the device's default locale, e.g. TW for a Taiwan locale.
        mMapUrl.append("&hl=").append(Locale.getDefault().country)
        binding.tvTitle.text = AppConfigInfo.company_name
        binding.tvAddress.text = AppConfigInfo.self_take_address
        binding.tvConnection.text = AppConfigInfo.self_take_connection
        binding.ivCancel.setOnClickListener {
            onBackPressed()
        }
        binding.tvGuide.setOnClickListener {
            showDialog()
        }
        binding.tvNavigation.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The URL is read when the button is clicked, after onCreate has finished appending to
            // it.
            intent.data = Uri.parse(mMapUrl.toString())
            startActivity(intent)
        }

        // The cast expects R.id.map in the layout to be a SupportMapFragment; getMapAsync delivers
        // the map later through onMapReady on this activity.
        val fragment: SupportMapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.MAP, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val destiny = LatLng(mLat, mLng)
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.addMarker(MarkerOptions().position(destiny))
        // moveCamera jumps without animation, and zoom 18 gives a close view centred on the single
        // marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(destiny, 18F))
    }

    private fun showDialog() {
        // The config text stores line breaks as a literal backslash-n; they are turned into real
        // newlines first. The text is shown as-is, so a % in it is displayed literally.
        val s = AppConfigInfo.self_take_desc.replace("\\n", "\n")
        AlertDialog.Builder(this)
            .setTitle(R.string.selftake_tips)
            .setMessage(s)
            .setPositiveButton(R.string.common_close) { _, _ -> }
            .show()
    }

}
