package com.pelredor.tpe.ui.view.activity

import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.auctionItem
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class AuctionShopQuestionActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        /** The seller answers a question one stand-in step after it is asked: a step of 1 s for this class. */
        @BeforeClass @JvmStatic fun up() { backend = serve(stepMillis = 1000) }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * Locks the store object, so this read cannot interleave with other code that synchronizes on
     * the same store; it returns each question's qu_original text.
     */
    private fun questions() = synchronized(backend.store) { backend.store.mine("questions", "M1").map { it.getString("qu_original") } }

    /**
     * J15: item page -> Ask everyone: the item's public Q&A shows the seed's question, who asked it, and its answer; a
     * question sent from My questions shows there, and once the seller has answered, the Bids tab's questions list
     * shows both.
     */
    @Test
    fun askedQuestionShowsWithTheSellersAnswer() {
        val launch = openApp()
        launch.start(launch.auctionItem("x1001"))
        assertTrue(launch.waitFor("Pokemon card Charizard holo 1996"))
        launch.click(R.id.btnItemInfo)
        assertTrue(launch.front is AuctionShopQuestionActivity)
        // The first argument prints every text on screen if the assertion fails.
        assertTrue(launch.texts().toString(), launch.waitFor("Is the card graded?") && launch.texts().containsAll(listOf("No, it is not graded.", "Asked by card_fan_88 (rating 64)")))

        launch.type(R.id.etQuestion, "Does it come with a sleeve?")
        launch.click(R.id.btnCommit)
        // Taken right after sending, so the wait below can run past the seller's 1000 ms answer
        // step.
        val asked = System.currentTimeMillis()
        assertTrue(launch.runUntil { launch.rowTexts(R.id.rvList).flatten().contains("Does it come with a sleeve?") })

        // Two backs leave the Q&A and item pages, so the bottom menu is reachable.
        launch.back()
        launch.back()
        launch.click(R.id.menuItemBiding)
        // Runs the looper to 1 s after sending; if the list opened sooner, the answer would not
        // yet be stored.
        launch.runUntil { System.currentTimeMillis() > asked + 1000 }
        launch.click(R.id.viewQuestions)
        assertTrue(launch.front is ProductQuestionServiceActivity)
        assertTrue(launch.runUntil { launch.rowTexts(R.id.recyclerView).flatten().containsAll(listOf("Does it come with a sleeve?", "Thank you for your question, the item is as described.")) })
    }

    /** J15: a question of only spaces is not sent. */
    @Test
    fun blankQuestionIsNotSent() {
        val launch = openApp()
        // A snapshot taken before the item opens; the list equality at the end shows that no
        // question was added.
        val before = questions()
        launch.start(launch.auctionItem("x1002"))
        assertTrue(launch.waitFor("Nintendo Game Boy Color yellow"))
        launch.click(R.id.btnItemInfo)
        launch.type(R.id.etQuestion, "   ")
        launch.click(R.id.btnCommit)
        // Still on the Q&A screen: the blank text did not move the flow on.
        assertTrue(launch.front is AuctionShopQuestionActivity)
        assertTrue(questions() == before)
    }
}
