// Stand-in for the app's backend API: seed data, in-memory state (sessions, accounts, carts, orders) and price maths.
package jp.co.sellalix.sevennow.stub

import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.cos
import kotlin.math.sqrt

class Rules(val deliveryFeeTaxEx: Int = 300, val deliveryFeeTaxRate: Int = 10, val freeShippingPrice: Int = 1500,
            val minimumUsagePrice: Int = 500, val maxPrice: Int = 30000, val cigaretteMaxAmount: Int = 10000,
            val smallAmountBorder: Int = 1000, val smallAmountFeeTaxIn: Int = 110, val pointYenPerPoint: Int = 200,
            val deliveryMinutesFrom: Int = 20, val deliveryMinutesTo: Int = 40, val sessionTtlMinutes: Long = 1440,
            var pageSize: Int = 10, val favoriteMax: Int = 20, val receiptMax: Int = 3)
class SubCategory(val cd: String = "", val name: String = "")
class Category(val cd: String = "", val name: String = "", val popular: Boolean = false, val cigarette: Boolean = false,
               val children: List<SubCategory> = emptyList())
class Goods(val cd: String = "", val name: String = "", val price: Int = 0, val tax: Int = 8, val cat: String = "",
            val flags: String = "", val was: Int? = null, val kcal: Int? = null, val allergy: String = "", val explain: String? = null) {
    val liquor get() = 'l' in flags
    val cigarette get() = 'c' in flags
    val isNew get() = 'n' in flags
    val sale get() = 's' in flags
    val trend get() = 't' in flags
    val taxIn: Double get() = price * (100 + tax) / 100.0
    val taxInInt: Int get() = price * (100 + tax) / 100
}
class Store(val no: String = "", val name: String = "", val address: String = "", val postalCode: String = "", val tel: String = "",
            val lat: Double = 0.0, val lng: Double = 0.0, val liquor: Boolean = false, val cigarette: Boolean = false,
            val netCigarette: Boolean = false, val open: String = "00:00", val close: String = "23:59", val unhandled: List<String> = emptyList()) {
    fun isOpen(now: LocalTime = LocalTime.now()) = now.withSecond(0).withNano(0).let { t -> !t.isBefore(LocalTime.parse(open)) && !t.isAfter(LocalTime.parse(close)) }
}
class Area(val postal: String = "", val prefCode: String = "", val pref: String = "", val cityCode: String = "", val city: String = "",
           val townCode: String = "", val town: String = "", val blocks: List<String> = emptyList(), val lat: Double = 0.0, val lng: Double = 0.0)
class Card(val seq: Int = 0, val last4: String = "", val brand: String = "", val acq: String = "", val expire: String = "", val locked: Boolean = false)
class Member(val code: String = "", val memberNo: String = "", val hash: String = "", val lastName: String = "", val firstName: String = "",
             val lastNameKana: String = "", val firstNameKana: String = "", val birthDay: String = "", val ageType: String = "01",
             val tel: List<String> = emptyList(), val postalCode: String = "", val address: List<String> = emptyList(),
             val points: Int = 0, val cards: List<Card> = emptyList(), val coupons: List<String> = emptyList())
class Coupon(val cd: String = "", val name: String = "", val method: String = "1", val type: String = "1", val value: Int = 0,
             val min: Int = 0, val explain: String = "", val until: String = "")
class Fair(val display: String = "", val category: String = "", val title: String = "", val text: String = "", val goods: List<String> = emptyList())
class Notice(val id: String = "", val date: String = "", val title: String = "", val file: String = "")
class ReviewItem(val id: String = "", val text: String = "", val type: String = "1", val steps: Int? = null, val min: String? = null, val max: String? = null)
class Seed(val rules: Rules = Rules(), val categories: List<Category> = emptyList(), val goods: List<Goods> = emptyList(),
           val stores: List<Store> = emptyList(), val storeRadiusKm: Double = 3.0, val areas: List<Area> = emptyList(),
           val members: List<Member> = emptyList(), val coupons: List<Coupon> = emptyList(), val fairs: List<Fair> = emptyList(),
           val homeDisplay: List<String> = emptyList(), val notices: List<Notice> = emptyList(), val evaluation: List<ReviewItem> = emptyList(),
           val codes: List<Map<String, String>> = emptyList(), val properties: Map<String, String> = emptyMap(),
           val replacementStrings: Map<String, String> = emptyMap(), val messages: MutableMap<String, String> = mutableMapOf())

/** One delivery address of an address book; seq 0 is a guest's address. */
class Address(var seq: Int, var registDivision: String, var postalCode: String?, var prefectures: String?, var citycountry: String?,
              var townvillage: String?, var cityblock: String?, var address: String?, var building: String?, var label: String?,
              var lat: String, var lng: String, var storeNo: String? = null) {
    fun text() = listOfNotNull(prefectures, citycountry, townvillage, cityblock, address, building).joinToString("")
    fun row(work: Boolean) = mapOf("deliverySeqNo" to seq, "registDivision" to registDivision, "postalCode" to postalCode,
        "prefectures" to prefectures, "citycountry" to citycountry, "townvillage" to townvillage, "cityblock" to cityblock,
        "address" to address, "building" to building, "label" to label, "storeNo" to storeNo, "latitude" to lat, "longitude" to lng,
        "workInProgressFlg" to work)
}

/** What belongs to a customer: a member's (profile set) or a guest's. */
class Account(val profile: Member?) {
    val addresses = mutableListOf<Address>()
    val favorites = LinkedHashSet<String>()
    val coupons = profile?.coupons.orEmpty().toMutableSet()
    var points = profile?.points ?: 0
    var loginSkip = 0
    var proostId: String? = null
    var proostSeq: Int? = null
    var faceConfirmed = false
    val proostTokens = mutableMapOf<String, String>()
    var previousPayment: String? = null
}

class Session(var token: String, var account: Account) {
    var seen: LocalDateTime = LocalDateTime.now()
    val cart = LinkedHashMap<String, Int>()
    val cartAddedAt = mutableMapOf<String, String>()
    var storeNo: String? = null
    var addressSeq: Int? = null
    var guestAddress: Address? = null
    var coupon: String? = null
    var pendingCampaign: String? = null
    var usePoints = 0
    var fcmToken: String? = null
    var reorder = false
    /** The order a reorder adds to: it keeps that order's payment method. */
    var reorderOf: Order? = null
    val tx = ArrayDeque<String>()
    val member get() = account.profile
}

data class Line(val goods: Goods, val qty: Int)

class Order(val id: String, val orderNo: String, val account: Account, val store: Store, val lines: List<Line>, val totals: Totals,
            val address: Map<String, String?>, val addressSeq: Int?, var payment: String, var cardSeq: Int?, val name: Pair<String, String>,
            val tel: List<String>, val createdAt: String) {
    var status = "00"
    var deliveryStatus = "00"
    var situation = "00"
    var codeNo: String? = null
    var checkId: String? = null
    var usePoints = totals.usePoints
    var receipts = 0
    var couponCd: String? = null
    var review: Any? = null
    /** When the order stopped for the customer (a payment to change): the app counts the deadline from it. */
    var haltedAt: String? = null
}

/** Cart price maths: tax per rate (8 % and 10 %, floored per rate), delivery fee, coupon, points. */
class Totals(lines: List<Line>, rules: Rules, coupon: Coupon?, wantPoints: Int, balance: Int) {
    val ex8 = lines.filter { it.goods.tax == 8 }.sumOf { it.goods.price * it.qty }
    val ex10 = lines.filter { it.goods.tax != 8 }.sumOf { it.goods.price * it.qty }
    val tax8 = ex8 * 8 / 100
    val tax10 = ex10 * 10 / 100
    val subEx = ex8 + ex10
    val subIn = subEx + tax8 + tax10
    val count = lines.sumOf { it.qty }
    val couponOk = coupon != null && subEx >= coupon.min
    val feeEx = if (subEx == 0 || subEx >= rules.freeShippingPrice || (couponOk && coupon!!.type == "2")) 0 else rules.deliveryFeeTaxEx +
        // below the small-order border the fee holds the small-order fee (tax in)
        if (subEx < rules.smallAmountBorder) rules.smallAmountFeeTaxIn * 100 / (100 + rules.deliveryFeeTaxRate) else 0
    val feeIn = feeEx + feeEx * rules.deliveryFeeTaxRate / 100
    val discount = if (couponOk && coupon!!.type == "1") minOf(coupon.value, subIn) else 0
    val totalEx = subEx + feeEx - discount
    val totalIn = subIn + feeIn - discount
    val usePoints = minOf(wantPoints, balance, totalIn).coerceAtLeast(0)
    val payment = totalIn - usePoints
    val getPoints = subEx / rules.pointYenPerPoint
    val freeShortage = if (subEx == 0) rules.freeShippingPrice else maxOf(0, rules.freeShippingPrice - subEx)
    val minShortage = maxOf(0, rules.minimumUsagePrice - subEx)
    val cigaretteAmount = lines.filter { it.goods.cigarette }.sumOf { it.goods.taxInInt * it.qty }

    fun subtotalInfo() = mapOf("subtotalTaxEx8" to ex8, "exciseTax8" to tax8, "subtotalTaxEx10" to ex10, "exciseTax10" to tax10,
        "subtotalTaxIn8" to ex8 + tax8, "subtotalTaxIn10" to ex10 + tax10, "subtotalAllTax8" to ex8 + tax8,
        "subtotalAllTax10" to ex10 + tax10 + feeIn, "exciseAllTax8" to tax8, "exciseAllTax10" to tax10 + (feeIn - feeEx),
        "sumDisDeliFeeTaxEx8" to ex8, "sumDisDeliFeeTaxEx10" to ex10 + feeEx, "totalDiscountTargetAmountTaxEx" to subEx,
        "taxExRedu8Rate" to "8", "taxEx10Rate" to "10", "taxInRedu8Rate" to "8", "taxIn10Rate" to "10", "deliveryFeeTaxRate" to "10",
        "taxInDeliveryFee" to feeIn, "taxReductionFlag" to (ex8 > 0), "taxInTotalPrice" to totalIn, "taxExTotalPrice" to totalEx,
        "discountDeliveryFee" to 0)
}

class State(val seed: Seed) {
    var baseUrl = "http://127.0.0.1:18080/"
    val rules get() = seed.rules
    val goods = seed.goods.associateBy { it.cd }
    val stores = seed.stores.associateBy { it.no }
    val coupons = seed.coupons.associateBy { it.cd }
    private val sessions = mutableMapOf<String, Session>()
    private val retired = mutableMapOf<String, Session>()
    val members = seed.members.associate { it.code to Account(it) }
    val orders = mutableListOf<Order>()
    val billing = Billing()
    val signIn = SignIn(seed.members.first().code)
    private var seq = 0

    fun next(prefix: String) = prefix + (++seq).toString().padStart(6, '0')
    fun newToken(): String = UUID.randomUUID().toString().replace("-", "")
    fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))

    /** The live session for a token; a token past its time to live, or replaced by a newer one, names none. */
    fun session(token: String?): Session? {
        val s = sessions[token ?: return null] ?: return null
        if (s.seen.plusMinutes(rules.sessionTtlMinutes).isBefore(LocalDateTime.now())) { sessions.remove(token); retired[token] = s; return null }
        s.seen = LocalDateTime.now()
        return s
    }

    /** CME001: a known or expired token keeps its session under a new token; anything else starts a guest session. */
    fun issueSession(old: String?): Session {
        val s = old?.let { sessions.remove(it) ?: retired.remove(it) } ?: Session("", Account(null))
        old?.let { retired[it] = s }
        s.token = newToken(); s.seen = LocalDateTime.now()
        sessions[s.token] = s
        return s
    }

    /** Ages a session past its time to live (for tests of the expired-session path). */
    fun expire(token: String) { sessions[token]?.seen = LocalDateTime.MIN.plusYears(1) }

    fun tx(s: Session): String = newToken().also { s.tx.addLast(it); if (s.tx.size > 20) s.tx.removeFirst() }

    /** Accepts an issued, unused transaction token once; a stale or replayed one is a 409 carrying a fresh token. */
    fun useTx(s: Session, token: String?) {
        if (token.isNullOrEmpty() || !s.tx.remove(token)) throw ApiError(409, "SC_W_CSA2201", "transaction token is not current", tx(s))
    }

    fun store(s: Session): Store? = s.storeNo?.let { stores[it] }
    fun handles(store: Store?, g: Goods) = store == null || g.cd !in store.unhandled
    fun lines(s: Session): List<Line> = s.cart.mapNotNull { (cd, q) -> goods[cd]?.let { Line(it, q) } }
    fun totals(s: Session) = Totals(lines(s), rules, s.coupon?.let { coupons[it] }, s.usePoints, s.account.points)
    fun currentAddress(s: Session): Address? = s.guestAddress?.takeIf { s.member == null }
        ?: s.account.addresses.firstOrNull { it.seq == s.addressSeq } ?: s.guestAddress
    fun activeOrders(a: Account) = orders.filter { it.account === a && it.status != "90" && it.deliveryStatus != "90" }
    fun prop(k: String) = seed.properties[k]?.replace("{base}", baseUrl)
    /** The cigarette steps are done (G33 pattern "13"): certificate registered, face recognised, delivering to the certificate address. */
    fun cigaretteStepsDone(s: Session) = s.member != null && s.account.proostId != null && s.account.faceConfirmed &&
        s.addressSeq == s.account.proostSeq
    /** No member on the session: the code the app reads as a 401 "log in again" (LG_W_7ID2204 it reads only as a 400 to a logout). */
    fun memberRequired(s: Session): Member = s.member ?: throw ApiError(401, "SC_W_CSA9008", "login required")

    fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dy = (lat1 - lat2) * 111.0
        val dx = (lng1 - lng2) * 111.0 * cos(Math.toRadians(lat1))
        return sqrt(dx * dx + dy * dy)
    }

    /** Row used by every goods list; each list model reads its own subset of these keys. */
    fun goodsRow(g: Goods, s: Session?) = mapOf("goodsCd" to g.cd, "goodsName" to g.name,
        "categoryCodeSetList" to listOf(mapOf("categoryCodeSet" to g.cat)), "pma" to g.cat.take(2), "infoSeparation" to g.cat,
        "smallSeparation" to g.cat + "01", "taxExDispPrice" to (g.was ?: g.price), "taxInDispPrice" to (g.was ?: g.price) * (100 + g.tax) / 100.0, "liquorFlag" to g.liquor,
        "newGoodsFlag" to g.isNew, "saleGoodsFlag" to g.sale, "discountFlag" to g.sale, "cigaretteFlag" to g.cigarette,
        "favoriteFlag" to (s != null && g.cd in s.account.favorites), "goodsImgName" to "${g.cd}.jpg", "sorting" to g.cd,
        "goodsRank" to (if (g.trend) "A" else "B"), "customerReleaseDiv" to "1", "shortageFlag" to !handles(s?.let { store(it) }, g),
        "sevenNowGoodsImgName" to "${g.cd}.jpg") + if (!g.sale) emptyMap() else mapOf("taxExChangedPrice" to g.price,
        "taxInChangedPrice" to g.taxIn, "priceChangedGoods" to mapOf("taxExChangedPrice" to g.price, "taxInChangedPrice" to g.taxIn))

    /** Cart row (CartGoodsInfoModel and its variants). */
    fun cartRow(g: Goods, q: Int, s: Session) = mapOf("storeNo" to s.storeNo, "goodsCd" to g.cd, "taxExPrice" to g.price.toString(),
        "taxInPrice" to g.taxInInt.toString(), "taxInPriceDecimal" to "%.2f".format(g.taxIn), "goodsImage" to "${g.cd}.jpg",
        "goodsName" to g.name, "customerGoodsName" to g.name, "customerDisplayGoodsName" to g.name, "quantity" to q,
        "addGoodsQuantity" to q, "liquorFlg" to g.liquor, "cigaretteFlg" to g.cigarette, "newGoodsFlg" to g.isNew, "discountFlg" to g.sale,
        "recommendedTaxExPrice" to (g.was ?: g.price).toString(),
        "recommendedTaxInPrice" to ((g.was ?: g.price) * (100 + g.tax) / 100).toString(), "taxRate" to g.tax.toString(), "taxType" to "1",
        "addGoodsTimestamp" to s.cartAddedAt[g.cd], "pma" to g.cat.take(2), "infoSeparation" to g.cat, "smallSeparation" to g.cat + "01",
        "sorting" to g.cd, "customerReleaseDiv" to "1", "sevenNowGoodsImgName" to "${g.cd}.jpg", "favoriteFlg" to (g.cd in s.account.favorites),
        "goodsHandlingDisableError" to (if (handles(store(s), g)) null else "この店舗では取り扱いがありません"))

    companion object {
        fun load(): State = State(Gson().fromJson(State::class.java.getResourceAsStream("/seed.json")!!.reader(Charsets.UTF_8), Seed::class.java))
    }
}
