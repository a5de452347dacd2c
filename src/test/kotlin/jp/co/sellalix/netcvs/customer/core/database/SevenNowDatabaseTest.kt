/*
 * Builds the Room database through DatabaseModule with a fixed key and the prd flavour, then works
 * through four of its DAOs: search history, goods browsing history, broadcast notifications and
 * order situation. JUnit makes a new instance for each test, so every test gets its own database,
 * and it is closed after the test. All DAO calls run on Dispatchers.IO through io(). The tests
 * check how upserts replace rows, how reads are ordered and filtered, and how deletes remove rows.
 */
package jp.co.sellalix.netcvs.customer.core.database

import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import jp.co.sellalix.netcvs.customer.core.database.di.DatabaseModule
import jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.NotificationForAllEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.OrderSituationEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database as the app builds it (prd flavour, so through the SQLCipher factory), used through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class SevenNowDatabaseTest {
    private val db = DatabaseModule.provideSevenNowDatabase(
        ApplicationProvider.getApplicationContext(),
        object : DatabaseConst {
            override val dbKey = "test-key"
            override val flavor = "prd"
        }
    )

    @After
    fun close() = db.close()

    // Room refuses blocking calls on the main thread, as the app's repositories do them on IO.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun searchHistoryKeepsOneRowPerKeywordNewestFirst() = io {
        val dao = db.searchingHistoryDao()
        val t = LocalDateTime.of(2024, 5, 1, 10, 0)
        dao.upsert(SearchingHistoryEntity("milk", t))
        dao.upsert(SearchingHistoryEntity("bread", t.plusMinutes(1)))
        // Upserting "milk" again at t+2 replaces its row instead of adding a second one. That
        // newer time puts it ahead of "bread" (t+1), which gives ["milk", "bread"].
        dao.upsert(SearchingHistoryEntity("milk", t.plusMinutes(2)))
        assertEquals(listOf("milk", "bread"), dao.getSearchingHistoryByDesc().first())
        dao.delete("milk")
        assertEquals(listOf("bread"), dao.getSearchingHistoryByDesc().first())
    }

    @Test
    fun browsingHistoryIsReadPerStoreFromADate() = io {
        val dao = db.goodsBrowsingHistoryDao()
        val t = LocalDateTime.of(2024, 5, 1, 10, 0)
        dao.upsert(GoodsBrowsingHistoryEntity("S1", "A", t.minusMonths(4)))
        dao.upsert(GoodsBrowsingHistoryEntity("S1", "B", t))
        dao.upsert(GoodsBrowsingHistoryEntity("S1", "C", t.plusDays(1)))
        dao.upsert(GoodsBrowsingHistoryEntity("S2", "D", t))
        // Upserting B again at t+2d replaces its t row, so the count below is 4 (A, B, C, D), not
        // 5.
        dao.upsert(GoodsBrowsingHistoryEntity("S1", "B", t.plusDays(2)))
        // Reading from t−3 months for S1 drops A (t−4 months) and D (store S2). B (t+2d) then
        // comes before C (t+1d).
        assertEquals(listOf("B", "C"), dao.getGoodsCodeListByDesc("S1", t.minusMonths(3)))
        assertEquals(4, dao.getCount())
        dao.deleteOldEntities(t)
        // After the delete at t, reading from a year back still gives only B and C, so A, which is
        // older than t, is gone.
        assertEquals(listOf("B", "C"), dao.getGoodsCodeListByDesc("S1", t.minusYears(1)))
    }

    @Test
    fun notificationsAreStoredAndMarkedDisplayed() = io {
        val dao = db.notificationForAllDao()
        fun entity(title: String) = NotificationForAllEntity(
            displayStartDate = "2024/5/1", displayEndDate = "2024/5/31", title = title, message = "m",
            category = "c", featureId = null, detailPageUrl = null, imageUrl = "", notifiedAt = 1L,
            displayedFlg = false
        )
        // insert returns the generated row id, which later serves as rowId for the update and the
        // equality check.
        val first = dao.insert(entity("one"))
        dao.insert(entity("two"))
        dao.updateDisplayedFlg(rowId = first)
        // getAllDisplay leaves out rows whose displayedFlg is set, so only "two" remains.
        assertEquals(listOf("two"), dao.getAllDisplay().map { it.title })
        assertEquals(listOf(true, false), dao.getAll().map { it.displayedFlg })
        // Apart from rowId and the flag, every field comes back from storage as it was inserted.
        assertEquals(entity("one").copy(rowId = first, displayedFlg = true), dao.getAll().first())
    }

    @Test
    fun orderSituationReplacesByOrderNo() = io {
        val dao = db.orderSituationDao()
        dao.upsert(OrderSituationEntity("1", "10"))
        dao.upsert(OrderSituationEntity("2", "10"))
        // A second upsert with order "1" replaces its status "10" with "21". The delete then
        // matches the whole entity, which removes order "2".
        dao.upsert(OrderSituationEntity("1", "21"))
        dao.delete(OrderSituationEntity("2", "10"))
        assertEquals(listOf(OrderSituationEntity("1", "21")), dao.getAll())
    }
}
