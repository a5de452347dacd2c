// Tests of the stand-in for the app's backend API, through HTTP.
package jp.co.sellalix.sevennow.stub

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URI

class BackendServerTest {
    private val server = BackendServer().start(0)
    private val gson = Gson()

    @After fun stop() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun call(method: String, path: String, token: String?, body: Any? = null): Pair<Int, Map<String, Any?>> {
        val c = URI("http://127.0.0.1:${server.port}/$path").toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("x-auth-token", it) }
        c.setRequestProperty("X-AppName", "ANDROID_APL")
        c.setRequestProperty("X-AppVersion", "240600001")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(gson.toJson(body).toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        return c.responseCode to (if (text.isBlank()) emptyMap() else gson.fromJson(text, Map::class.java) as Map<String, Any?>)
    }

    private fun session() = call("GET", "v1/appsessiontokenrequest", "").second["appSessionToken"] as String
    private fun num(v: Any?) = (v as Double).toInt()
    private fun add(t: String, cd: String, q: Int) = call("POST", "v1/updatecartlist", t, mapOf("goodsCd" to cd, "quantity" to "$q")).second

    private fun enterStore(t: String) {
        val tx = call("GET", "v1/storelist?lat=35.6812&lng=139.7671&handlingCigaretteFlg=false&sortOrderCategory=1", t).second["requestTransactionToken"]
        val addr = mapOf("postalCode" to "1000001", "prefectures" to "東京都", "citycountry" to "見本区", "townvillage" to "中央",
            "cityblock" to "1丁目", "address" to "1-1", "label" to "自宅", "latitude" to "35.6812", "longitude" to "139.7671",
            "storeNo" to "100001", "requestTransactionToken" to tx)
        assertEquals(200, call("POST", "v1/beforeloginupdatedeliveryaddress", t, addr).first)
    }

    @Test
    fun cartTotalsFollowUpdates() {
        val t = session()
        add(t, "4900000000011", 2)                               // 150 x 2 at 8 %
        val r = add(t, "4900000000158", 1)                       // 210 at 10 %
        assertEquals(listOf(510, 555, 400, 440), listOf("subtotalFeeTaxEx", "subtotalFeeTaxIn", "deliveryFeeTaxEx", "deliveryFeeTaxIn").map { num(r[it]) })
        assertEquals(990, num(r["freeShippingShortagePrice"]))
        val free = add(t, "4900000000011", 10)                   // 1,710 ex: free delivery
        assertEquals(listOf(1710, 0, 11), listOf("subtotalFeeTaxEx", "deliveryFeeTaxIn", "totalCount").map { num(free[it]) })
        val over = add(t, "4900000000202", 80)                   // over the maximum price: answered with the quantity, for the app to undo
        assertEquals(listOf("CL_CUS0011"), over["errorCodeList"])
        assertEquals(1710, num(call("POST", "v1/deletecartlist", t, mapOf("goodsCd" to "4900000000202")).second["subtotalFeeTaxEx"]))
        val del = call("POST", "v1/deletecartlist", t, mapOf("goodsCd" to "4900000000158")).second
        assertEquals(listOf(1500, 1620), listOf(num(del["subtotalFeeTaxEx"]), num(del["subtotalFeeTaxIn"])))
        assertEquals(10, num(call("GET", "v1/cartnumber", t).second["displayCartCount"]))
    }

    @Test
    fun loginThenMemberInfo() {
        val t = session()
        val info = "v1/memberinfo?memberAttributeInfoNecessityFlag=1&depositCreditInfoNeedNonFlag=1"
        assertEquals(401 to "SC_W_CSA9008", call("GET", info, t).let { it.first to it.second["errorCode"] })
        val login = call("POST", "v1/tokenrequest", t, mapOf("codeVerifier" to "v", "code" to server.state.signIn.issue("member1"), "nonce" to "n",
            "loginFlowFlg" to true, "redirectUrl" to "app://cb", "acr" to "1")).second
        assertEquals("2900000000011", login["barcodeNo"])
        @Suppress("UNCHECKED_CAST")
        val m = call("GET", info, t).second
        assertEquals("a1b2c3d4e5f60718293a4b5c6d7e8f90", m["commonMemberIdHash"])
        assertEquals("ハナコ", ((m["memberAttributeInfoApi"] as Map<*, *>)["memberAttribute"] as Map<*, *>)["firstNameKana"])
        assertEquals(200, call("POST", "v1/logoutrequest", t).first)
        assertEquals(400 to "LG_W_7ID2204", call("POST", "v1/logoutrequest", t).let { it.first to it.second["errorCode"] })
    }

    @Test
    fun orderPlacementChangesOrderSituation() {
        val t = session()
        enterStore(t)
        call("POST", "v1/tokenrequest", t, mapOf("codeVerifier" to "v", "code" to server.state.signIn.issue("member1"), "nonce" to "n", "loginFlowFlg" to true,
            "redirectUrl" to "app://cb", "acr" to "1"))
        val tx = call("GET", "v1/deliveryaddresslist", t).second["requestTransactionToken"]
        assertEquals("1", call("POST", "v1/afterloginupdatedeliveryaddress", t, mapOf("requestTransactionToken" to tx)).second["deliveryRegistDivision"])
        add(t, "4900000000042", 2)
        val cartTx = call("GET", "v1/cartinit", t).second["requestTransactionToken"]
        val order = mapOf("familyName" to "山田", "firstName" to "花子", "postalCd" to "1000001", "address1" to "東京都見本区中央1丁目",
            "telNo1" to "090", "telNo2" to "0000", "telNo3" to "0001", "attachedFlg" to false, "taxExDeliveryFee" to 300,
            "requestTransactionToken" to cartTx, "paymentType" to "02", "crdtCardSeqNo" to 1)
        val placed = call("POST", "v1/stockconfirm", t, order).second
        val id = placed["deliveryOrderId"] as String
        assertEquals(409, call("POST", "v1/stockconfirm", t, order).first)    // the used transaction token is refused
        val rows = call("GET", "v1/ordersituationlist", t).second["orderSituationList"] as List<*>
        assertEquals(listOf(id to "00"), rows.map { (it as Map<*, *>).let { r -> r["deliveryOrderId"] to r["orderStatus"] } })
        assertEquals(0, num(call("GET", "v1/cartnumber", t).second["displayCartCount"]))
        val cancel = mapOf("deliveryOrderId" to id, "requestTransactionToken" to placed["requestTransactionToken"])
        assertEquals(200, call("POST", "v1/ordercancel", t, cancel).first)
        assertEquals(emptyList<Any>(), call("GET", "v1/ordersituationlist", t).second["orderSituationList"])
    }

    @Test
    fun unknownOrExpiredTokenIsUnauthorized() {
        assertEquals(401 to "SC_W_CSA9005", call("GET", "v1/cartnumber", "nope").let { it.first to it.second["errorCode"] })
        val t = session()
        add(t, "4900000000011", 3)
        server.state.expire(t)
        assertEquals(401 to "SC_W_CSA9005", call("GET", "v1/cartnumber", t).let { it.first to it.second["errorCode"] })
        val renewed = call("GET", "v1/appsessiontokenrequest", t).second["appSessionToken"] as String
        assertEquals(3, num(call("GET", "v1/cartnumber", renewed).second["displayCartCount"]))
    }
}
