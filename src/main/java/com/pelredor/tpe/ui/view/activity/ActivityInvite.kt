/*
 * Hosts the invite screen: a toolbar with an up arrow above a container whose fragment is chosen
 * again on every resume from two member flags in MemberInfo. When both flags are true the invite
 * record fragment is shown. Otherwise a fragment that is given both flag values is shown instead.
 * Entry and exit slide animations are set in onCreate and finish.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.databinding.ActivityInviteBinding
import com.pelredor.tpe.ui.view.fragment.FragmentInviteNotAuth
import com.pelredor.tpe.ui.view.fragment.FragmentInviteRecord
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 邀請連結
 */
class ActivityInvite : AppCompatActivity(), FragmentInviteRecord.OnFragmentInteractionListener {

    private lateinit var binding: ActivityInviteBinding
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        title = ""
        // 設定 Toolbar, 有返回鍵
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(ScreenPage.INVITE, javaClass.simpleName)

        val fragment: Fragment
        // This check runs on each resume rather than once in onCreate, so a flag that changes
        // while the user is away swaps the fragment on return; e.g. true and false picks
        // FragmentInviteNotAuth.newInstance(true, false).
        if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
            fragment = FragmentInviteRecord.newInstance()
        } else {
            fragment = FragmentInviteNotAuth.newInstance(MemberInfo.member_mphoneisauth, MemberInfo.member_ezway)
        }
        // replace removes the fragment the container already holds, so repeated resumes do not
        // stack fragments; commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        supportFragmentManager.beginTransaction()
            .replace(binding.frameContainer.id, fragment)
            .commitAllowingStateLoss()

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so that this exit animation replaces the default
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 返回鍵
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


}
