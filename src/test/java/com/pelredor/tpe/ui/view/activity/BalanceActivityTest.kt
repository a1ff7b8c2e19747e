package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.await
import com.pelredor.tpe.back
import com.pelredor.tpe.clickInRow
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.shutDown
import com.pelredor.tpe.signIn
import com.pelredor.tpe.standIn
import com.pelredor.tpe.tab
import com.pelredor.tpe.text
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class BalanceActivityTest {
    private lateinit var backend: StandInBackend

    /** Each test starts from the seed's wallet (50,000 NTD, the 3,000 guarantee); the bank credits a transfer 300 ms later. */
    @Before
    fun setUp() {
        backend = standIn(stepMillis = 300)
        signIn()
    }

    @After
    fun tearDown() = backend.shutDown()

    /** The wallet as Member center -> 帳戶管理 opens it. */
    private fun wallet() = Launch(Intent(RuntimeEnvironment.getApplication(), BalanceActivity::class.java)
        .putExtra(BalanceActivity.EXTRA_SUB_PAGE, BalanceViewModel.SubPage.BALANCE_MAIN_PAGE)).apply { settle() }

    /**
     * J30: a deposit of 2,500 NTD to a new virtual account (the bank tab that makes one per deposit) shows the ATM
     * transfer information, and once the bank has credited the transfer the wallet shows NT$ 52500.
     */
    @Test
    fun depositByTransferReachesTheBalance() {
        val launch = wallet()
        assertEquals("NT$ 50000", launch.text(R.id.tvBalanceAmount))

        launch.click(R.id.btnToDeposit)
        launch.tab(1)
        launch.click(R.id.buttonNotDepositDataAddDeposit)
        launch.type(R.id.editTextDepositValueByTwd, "2500")
        launch.click(R.id.buttonConfirm)
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        assertTrue(launch.front is AtmTransferInformationActivity)
        assertEquals("NT$ 2500", launch.text(R.id.textViewTransferAmount))

        val server = ServerApiRepositoryImpl()
        assertTrue(launch.runUntil { EntityGetMember(await { server.getMember(AuthInfo.id, it) }).member_accountbalance == "52500" })
        while (launch.front !is BalanceActivity) launch.back()
        assertTrue(launch.runUntil { launch.front is BalanceActivity && launch.text(R.id.tvBalanceAmount) == "NT$ 52500" })
    }

    /**
     * J30: the upgrade to the 10,000 guarantee charges the 7,000 between the levels and the guarantee block shows
     * what is held (NT$ 10000), with its 30 bids; a deposit under the least (100 NTD) is refused with the bank's reason.
     */
    @Test
    fun upgradeChargesTheStepAndTooSmallADepositIsRefused() {
        val launch = wallet()
        launch.click(R.id.llNormalBlock)
        launch.clickInRow(R.id.rvNormalDepositList, 1, R.id.rlRoot)
        assertEquals("10000", launch.text(R.id.tvDepositLevel))
        launch.click(R.id.btnNormalDepositCommit)
        launch.back()
        assertTrue(launch.runUntil { launch.text(R.id.tvNormalBalance) == "NT$ 10000" })
        assertEquals("NT$ 43000", launch.text(R.id.tvBalanceAmount))
        assertEquals(launch.application.getString(R.string.mem_deposit_biding_count, "30"), launch.text(R.id.tvNormalBidingCount))

        launch.click(R.id.btnToDeposit)
        launch.tab(1)
        launch.click(R.id.buttonNotDepositDataAddDeposit)
        launch.type(R.id.editTextDepositValueByTwd, "50")
        launch.click(R.id.buttonConfirm)
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        assertTrue(launch.texts().toString(), launch.texts().contains("The least deposit is 100 NTD"))
        assertTrue(launch.front is AddDepositActivity)
    }
}
