/*
 * Unit tests for domain use cases, run against dummy and in-memory repositories. The error
 * callbacks append to the shared calls list, so each test can assert which dialogs were requested
 * and in what order. AddToCartUseCase and UpdateFavoriteUseCase are built with RetryCheck over the
 * same member repository. When a call fails with the SC_W_CSA9005 Unauthorized code, RetryCheck
 * fetches a new session token and runs the call again. Other tests cover the order and formatting
 * of cart error messages, the top bar's delivery label and store name, and the request for a
 * work-in-progress store.
 */
package jp.co.sellalix.netcvs.customer.core.domain

import jp.co.sellalix.netcvs.customer.core.analytics.TestKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyCartRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyDomainConst
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyGoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyMemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyPropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.dummy.DummyStoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.test.TestRamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorMessageUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorUseCaseStrings
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.TopAppBarDeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.getAvailableStoreWithWorkInProgressAction
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.CartGoodsInfo
import jp.co.sellalix.netcvs.customer.core.model.CartListStatus
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.InternalServerError
import jp.co.sellalix.netcvs.customer.core.model.SevenNowApiError
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainUseCaseTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test; the
     * tests that check it assume that.
     */
    private val calls = mutableListOf<String>()

    private val cartCallback = object : AddToCartUseCase.OnErrorCallback {
        override suspend fun showLoginGuideDialog() { calls += "login" }
        override suspend fun showDateOfBirthRegistrationDialog() { calls += "birth" }
        override suspend fun showCigaretteSubtotalOverDialog(max: Price) { calls += "cigarette ${max.withComma}" }
        override suspend fun showSubtotalOverMaxPriceDialog(max: Price) { calls += "max ${max.withComma}" }
        override suspend fun showBadRequestErrorDialog(badRequest: SevenNowApiException.BadRequest) { calls += "badRequest" }
        override suspend fun showApiErrorDialog(throwable: Throwable) { calls += "api $throwable" }
    }

    /**
     * Builds a CartListStatus standing for a server reply that holds one line for code at
     * quantity, along with the given error codes and an optional maximum price.
     */
    private fun inCart(code: String, quantity: Int, vararg errors: ApiErrorCode, maxPrice: Price? = null) =
        CartListStatus(
            errorCodeList = errors.toList(),
            addGoodsList = listOf(CartGoodsInfo(goodsCd = code, quantity = quantity)),
            maxPrice = maxPrice,
        )

    @Test
    fun addToCartChecksLiquorThenUpdatesCart() = runBlocking {
        val cart = DummyCartRepository()
        val updates = mutableListOf<Pair<Int, Boolean>>()
        // Records every (quantity, minus) pair the use case sends, and always answers with two of
        // the goods and no errors.
        cart.resultUpdateCartList = { qty, minus -> updates += qty to minus; inCart("000001", 2) }
        val member = DummyMemberRepository()
        val ram = TestRamRepository()
        val useCase = AddToCartUseCase(cart, member, ram, RetryCheck(member))

        member.resultIsLoggedIn = { false }
        // A logged-out user adding liquor gets the login guide and a null result, and nothing is
        // sent to the cart.
        assertNull(useCase("000001", isLiquor = true, callback = cartCallback))
        member.resultIsLoggedIn = { true }
        ram.updateAgeType("02")
        // When logged in with age type "02", the use case asks for date-of-birth registration
        // instead; it still returns null and sends nothing.
        assertNull(useCase("000001", isLiquor = true, callback = cartCallback))
        assertEquals(listOf("login", "birth"), calls)
        assertTrue(updates.isEmpty())

        ram.updateAgeType("01")
        // With age type "01" the update is sent as (0, false), and the result carries the goods
        // code and the quantity 2 taken from the reply.
        assertEquals(G19ScreenParam("000001", 2, false), useCase("000001", isLiquor = true, callback = cartCallback))
        assertEquals(listOf(0 to false), updates)
    }

    @Test
    fun addToCartOverMaxPriceTakesOneBackAndShowsTheLimit() = runBlocking {
        val cart = DummyCartRepository()
        val updates = mutableListOf<Pair<Int, Boolean>>()
        cart.resultUpdateCartList = { qty, minus ->
            updates += qty to minus
            inCart("000001", 3, ApiErrorCode.CL_CUS0011, maxPrice = Price(10000))
        }
        val member = DummyMemberRepository()
        val useCase = AddToCartUseCase(cart, member, TestRamRepository(), RetryCheck(member))

        // The reply carries CL_CUS0011 at quantity 3. The use case then sends a second update of
        // (2, true), one fewer with the minus flag, shows the limit of 10,000 and returns null.
        assertNull(useCase("000001", isLiquor = false, callback = cartCallback))
        assertEquals(listOf(0 to false, 2 to true), updates)
        assertEquals(listOf("max 10,000"), calls)
    }

    @Test
    fun expiredSessionTokenIsFetchedAgainAndTheCallRetried() = runBlocking {
        val cart = DummyCartRepository()
        var attempts = 0
        // Only the first attempt throws SC_W_CSA9005; the retry succeeds. That gives two attempts
        // and one token fetch.
        cart.resultUpdateCartList = { _, _ ->
            if (attempts++ == 0) throw SevenNowApiException.Unauthorized(SevenNowApiError("SC_W_CSA9005", "expired"))
            inCart("000001", 1)
        }
        val member = DummyMemberRepository()
        var fetched = 0
        member.resultFetchAppSessionToken = { fetched++ }
        val useCase = AddToCartUseCase(cart, member, TestRamRepository(), RetryCheck(member))

        assertEquals(G19ScreenParam("000001", 1, false), useCase("000001", isLiquor = false, callback = cartCallback))
        assertEquals(2, attempts)
        assertEquals(1, fetched)

        // Another Unauthorized code is not retried; a failed token fetch ends as Other.
        val other = SevenNowApiException.Unauthorized(SevenNowApiError("SC_W_CSA9004", "logout"))
        // Called directly, RetryCheck passes any other Unauthorized code back unchanged as the
        // failure, and the block's "retried" value is never produced.
        assertEquals(other, RetryCheck(member)(other) { "retried" }.exceptionOrNull())
        // If the token fetch itself throws, the expired-token failure comes back as
        // SevenNowApiException.Other.
        member.resultFetchAppSessionToken = { error("offline") }
        val expired = SevenNowApiException.Unauthorized(SevenNowApiError("SC_W_CSA9005", "expired"))
        assertTrue(RetryCheck(member)(expired) { "retried" }.exceptionOrNull() is SevenNowApiException.Other)
        // None of these retry paths reaches a dialog callback.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun updateFavoriteSendsTheNewStateAndMapsErrorCodes() = runBlocking {
        val sent = mutableListOf<Pair<String, Boolean>>()
        var errorCode = ""
        // Delegates everything to DummyGoodsRepository except updateGoodsFavorite. That override
        // records what was sent and answers with whatever errorCode currently holds.
        val goods = object : GoodsRepository by DummyGoodsRepository() {
            override suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): InternalServerError {
                sent += goodsCode to value
                return InternalServerError(errorCode, "")
            }
        }
        val member = DummyMemberRepository()
        val useCase = UpdateFavoriteUseCase(goods, member, RetryCheck(member))
        val callback = object : UpdateFavoriteUseCase.OnErrorCallback {
            override suspend fun showUnexpectedErrorDialog() { calls += "unexpected" }
            override suspend fun showLoginGuideDialog() { calls += "login" }
            override suspend fun showFavoriteRegistrationExceededDialog() { calls += "exceeded" }
            override suspend fun showApiErrorDialog(throwable: Throwable) { calls += "api" }
        }

        // currentState false means the goods is sent as true. An empty error code gives a true
        // result.
        assertTrue(useCase("000001", currentState = false, screenId = "g16", callback = callback))
        assertEquals(listOf("000001" to true), sent)
        errorCode = ApiErrorCode.SC_W_CSA2211.name
        // The error code SC_W_CSA2211 leads to the "exceeded" dialog and a false result.
        assertFalse(useCase("000002", currentState = false, screenId = "g16", callback = callback))
        member.resultIsLoggedIn = { false }
        // When logged out, the use case shows the login guide and sends nothing, so sent stays at
        // two entries.
        assertFalse(useCase("000003", currentState = true, screenId = "g16", callback = callback))
        assertEquals(listOf("exceeded", "login"), calls)
        assertEquals(2, sent.size)
    }

    @Test
    fun cartErrorMessagesFollowTheFixedOrder() {
        // Each template piece is wrapped in its own bracketed marker, so the output shows which
        // pieces were used. Neither "22" nor "23" shows up in the expected result.
        val strings = GetG19CartErrorUseCaseStrings(
            "22", "23", "[24]", "[25]", "[26]", "[27]", "[28]", "[29]", "[30]", "[31]", "[32]", "[33]", "[34]"
        )
        val status = CartListStatus(
            errorCodeList = listOf(ApiErrorCode.CL_CUS0010),
            cigaretteOrderMaxAmount = Price(5000),
            minimumUsageShortagePrice = Price(300),
        )
        val useCase = GetG19CartErrorMessageUseCase()
        // The expected messages come in a fixed order. The last argument, 30, fills [24]…[25].
        // cigaretteOrderMaxAmount fills [27]…[28] as 5,000, minimumUsageShortagePrice fills
        // [32]…[33] as 300, and [34] stands alone.
        assertEquals(
            listOf("[24]30[25]", "[27]5,000[28]", "[32]300[33]", "[34]"),
            useCase.by200(listOf(ApiErrorCode.CL_CUS1600, ApiErrorCode.CL_CUS0009), status, strings, 30)
        )
        var unexpected = 0
        // For this pair of codes, by400Error returns no messages and calls the unexpected-error
        // lambda exactly once.
        assertEquals(
            emptyList<String>(),
            useCase.by400Error(listOf(ApiErrorCode.CL_CUS0009, ApiErrorCode.CL_G200003), status, strings, { unexpected++ }, 30)
        )
        assertEquals(1, unexpected)
    }

    @Test
    fun topBarDeliveryInfoComesFromRamOrFromTheFixedAddress() = runBlocking {
        val ram = TestRamRepository()
        val delivery = DummyDeliveryRepository()
        val store = DummyStoreRepository()
        val useCase = GetTopBarDeliveryInfoUseCase(ram, delivery, store)

        // Nothing fetched and nothing to fix: empty info.
        delivery.resultGetDeliveryAddressList = { DeliveryAddressList() }
        // If the address list is empty and RAM holds nothing, the result is
        // TopAppBarDeliveryInfo.Empty.
        assertEquals(TopAppBarDeliveryInfo.Empty, useCase())

        val home = DeliveryListItem(
            deliverySeqNo = 5, registDivision = "1", label = "自宅|東京", storeNo = "0002",
            latitude = "35.6", longitude = "139.7", workInProgressFlg = false,
        )
        delivery.resultGetDeliveryAddressList = { DeliveryAddressList(listOf(home)) }
        store.resultGetAvailableStore = {
            AvailableStore(listOf(AvailableStoreListRow("0001", "一号店"), AvailableStoreListRow("0002", "二号店")))
        }
        // The "|" is removed from the label, and the storeNo "0002" is looked up in the available
        // stores to give "二号店". Both the item and the store are kept in RAM.
        assertEquals(TopAppBarDeliveryInfo("自宅東京", "二号店"), useCase())
        assertEquals(home, ram.deliveryListItem)
        assertEquals("0002", ram.enterStoreInfo?.storeNo)

        // With both values in RAM the label is shown without "|" and no request is made.
        delivery.resultGetDeliveryAddressList = { error("not called") }
        ram.updateEnterStoreInfo(StoreInfo.of(AvailableStoreListRow("0003", "三号店")))
        assertEquals(TopAppBarDeliveryInfo("自宅東京", "三号店"), useCase())
    }

    @Test
    fun workInProgressStoreFetchAsksForTheWorkInProgressStore() = runBlocking {
        val store = DummyStoreRepository()
        val asked = mutableListOf<DummyStoreRepository.GetAvailableStoreParam>()
        // Records each parameter the use case sends, and answers with a single store, "0002".
        store.resultGetAvailableStore = { asked += it; AvailableStore(listOf(AvailableStoreListRow("0002", "二号店"))) }
        val useCase = FixG04DeliveryAddressUseCase(DummyDeliveryRepository(), DummyMemberRepository(), store, TestRamRepository(),
            GetCustomerSystemErrorUrlUseCase(DummyPropertyRepository(), DummyDomainConst()), TestKarteTracker())
        val item = DeliveryListItem(deliverySeqNo = 5, storeNo = "0002", latitude = "35.6", longitude = "139.7", workInProgressFlg = true)

        var found: AvailableStore? = null
        // The error lambda appends to calls, and the success lambda keeps the store it receives.
        useCase.getAvailableStoreWithWorkInProgressAction(item, { calls += "$it" }) { found = it }
        // Exactly one request is made, with the item's storeNo "0002" and the flag true, as the
        // test's name describes.
        assertEquals(listOf(DummyStoreRepository.GetAvailableStoreParam("2", true, "0002", null)), asked)
        assertEquals("0002", found?.storeListRow?.single()?.storeNo)
        assertTrue(calls.isEmpty())
    }
}
