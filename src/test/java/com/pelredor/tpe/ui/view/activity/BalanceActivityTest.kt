package com.pelredor.tpe.ui.view.activity

import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.wallet
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.member
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class BalanceActivityTest {
    /** Each test starts from the seed's wallet (50,000 NTD, the 3,000 guarantee); the bank credits a transfer 300 ms later. */
    private val backend = serve(stepMillis = 300)

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    /** The wallet as Member center -> 帳戶管理 opens it. */
    private fun wallet() = wallet(BalanceViewModel.SubPage.BALANCE_MAIN_PAGE)

    /** Deposit -> the bank tab that makes a virtual account per deposit -> add -> [twd] NTD -> Confirm -> OK. */
    private fun Launch.deposit(twd: String) {
        click(R.id.btnToDeposit)
        // Tabs are zero-based: tab 1 is the second bank tab, the one that makes a virtual account
        // per deposit.
        tab(1)
        click(R.id.buttonNotDepositDataAddDeposit)
        type(R.id.editTextDepositValueByTwd, twd)
        click(R.id.buttonConfirm)
        // Closes the confirmation dialog; its button text is taken from resources so the lookup
        // follows the locale.
        clickText(application.getString(R.string.common_str_ok))
    }

    /**
     * J30: Deposit's first bank tab names the company's account; a deposit of 2,500 NTD to a new
     * virtual account (the bank tab that makes one per deposit) shows the ATM transfer information, and once the bank
     * has credited the transfer the wallet shows NT$ 52500.
     */
    @Test
    fun depositByTransferReachesTheBalance() {
        val launch = wallet()
        assertEquals("NT$ 50000", launch.text(R.id.tvBalanceAmount))
        launch.click(R.id.btnToDeposit)
        assertEquals("TPE Proxy Shopping Co., Ltd.", launch.text(R.id.textViewAccount))
        launch.back()

        launch.deposit("2500")
        assertTrue(launch.front is AtmTransferInformationActivity)
        assertEquals("NT$ 2500", launch.text(R.id.textViewTransferAmount))

        // Waits for the server's balance first: 50000 + 2500 = 52500 once the bank step has
        // credited the transfer.
        assertTrue(launch.runUntil { member().member_accountbalance == "52500" })
        // Backs out of the transfer screens until the wallet is in front; the loop has no limit of
        // its own.
        while (launch.front !is BalanceActivity) launch.back()
        // The wallet screen may show its old figure at first, so this polls until it reloads.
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
        // Row 1 is the second guarantee level, which the next line requires to be 10000.
        launch.clickInRow(R.id.rvNormalDepositList, 1, R.id.rlRoot)
        assertEquals("10000", launch.text(R.id.tvDepositLevel))
        launch.click(R.id.btnNormalDepositCommit)
        launch.back()
        assertTrue(launch.runUntil { launch.text(R.id.tvNormalBalance) == "NT$ 10000" })
        // 50000 − (10000 − 3000) = 43000: only the difference between the levels is charged.
        assertEquals("NT$ 43000", launch.text(R.id.tvBalanceAmount))
        assertEquals(launch.application.getString(R.string.mem_deposit_biding_count, "30"), launch.text(R.id.tvNormalBidingCount))

        // 50 NTD is under the 100 NTD least amount, so the backend refuses it.
        launch.deposit("50")
        assertTrue(launch.texts().toString(), launch.texts().contains("The least deposit is 100 NTD"))
        // The refusal keeps the member on the add-deposit form.
        assertTrue(launch.front is AddDepositActivity)
    }
}
