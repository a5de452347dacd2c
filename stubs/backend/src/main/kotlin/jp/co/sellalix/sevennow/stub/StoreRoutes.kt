// Stand-in for the app's backend API: delivery addresses, stores, address master, tobacco/proost steps (CustomerStoreApi) and reverse geocoding (GeocodingApi).
package jp.co.sellalix.sevennow.stub

fun storeRoutes(st: State): Map<String, (Req) -> Any?> {
    fun tok(r: Req) = mapOf("requestTransactionToken" to st.tx(r.sess))
    fun work(a: Account, seq: Int) = st.activeOrders(a).any { it.addressSeq == seq }
    fun address(r: Req, seq: Int?): Address {
        val s = r.sess
        return if (s.member == null) s.guestAddress?.takeIf { seq == null || seq == 0 } ?: throw bad("LG_W_CSA2362", "no guest address")
        else s.account.addresses.firstOrNull { it.seq == seq } ?: throw bad("LG_W_CSA2362", "no such delivery address: $seq")
    }
    fun near(lat: Double, lng: Double) = st.seed.stores.map { it to st.distanceKm(lat, lng, it.lat, it.lng) }
        .filter { it.second <= st.seed.storeRadiusKm }.sortedBy { it.second }.map { it.first }
    fun coords(v: String?) = v?.toDoubleOrNull() ?: throw bad("CL_CSA1601", "latitude/longitude required")
    fun areaRows(list: List<Area>, vararg keys: String) = mapOf(
        "prefectureList" to list.distinctBy { it.prefCode }.map { mapOf("prefectureName" to it.pref, "prefectureCode" to it.prefCode) },
        "cityCountryList" to list.distinctBy { it.cityCode }.map { mapOf("cityCountryName" to it.city, "cityCountryCode" to it.cityCode) },
        "townVillageList" to list.distinctBy { it.townCode + it.cityCode }.map { mapOf("townVillageName" to it.town, "townVillageCode" to it.townCode) },
        "cityBlockList" to list.flatMap { a -> a.blocks.mapIndexed { i, b -> mapOf("cityBlockName" to b, "cityBlockCode" to "%03d".format(i + 1)) } }
    ).filterKeys { it in keys }
    fun proostUrl(r: Req, kind: String, page: String): Map<String, Any?> {
        val m = st.memberRequired(r.sess)
        if (m.ageType == "02") return mapOf("proostInaccessibleFlg" to true)
        val token = "$kind-" + st.newToken()
        r.sess.account.proostTokens[token] = kind
        return mapOf("url" to proostPageUrl(st, page, token), "proostInaccessibleFlg" to false)
    }

    return mapOf(
        "POST v1/updatedeliveryaddress" to { r ->
            val s = r.sess
            st.memberRequired(s)
            st.useTx(s, r.s("requestTransactionToken"))
            val div = r.need("registDivision")
            // "2" without a number is G21's pin correction: the current address moves, nothing else changes
            if (div == "2" && r.i("deliverySeqNo") == null) return@to address(r, s.addressSeq).let { a ->
                a.lat = coords(r.s("latitude")).toString(); a.lng = coords(r.s("longitude")).toString(); tok(r) }
            val book = s.account.addresses
            val a = r.i("deliverySeqNo")?.let { address(r, it) }
                ?: Address((book.maxOfOrNull { it.seq } ?: 0) + 1, div, null, null, null, null, null, null, null, null, "", "").also { book.add(it) }
            if (div == "1") book.filter { it !== a && it.registDivision == "1" }.forEach { it.registDivision = "2" }
            a.registDivision = div
            a.lat = coords(r.s("latitude")).toString(); a.lng = coords(r.s("longitude")).toString()
            r.s("postalCode")?.let { a.postalCode = it }; r.s("prefectures")?.let { a.prefectures = it }
            r.s("citycountry")?.let { a.citycountry = it }; r.s("townvillage")?.let { a.townvillage = it }
            r.s("cityblock")?.let { a.cityblock = it }; r.s("address")?.let { a.address = it }
            r.s("building")?.let { a.building = it }; r.s("label")?.let { a.label = it }
            // G05 sends the place of the certificate address (coordinates alone): the address text is the certificate's
            if (r.s("postalCode") == null && s.account.proostId != null) st.memberRequired(s).let { m ->
                val t = m.address.map { it.ifEmpty { null } }
                a.postalCode = m.postalCode; a.prefectures = t.getOrNull(0); a.citycountry = t.getOrNull(1)
                a.townvillage = t.getOrNull(2); a.cityblock = t.getOrNull(3); a.address = t.getOrNull(4); a.building = t.getOrNull(5)
            }
            tok(r)
        },
        "POST v1/deletedeliveryaddress" to { r ->
            val s = r.sess
            st.useTx(s, r.s("requestTransactionToken"))
            val a = address(r, r.i("deliverySeqNo"))
            if (work(s.account, a.seq)) throw bad("LG_W_CSA2362", "an order to this address is in progress", st.tx(s))
            s.account.addresses.remove(a)
            if (s.addressSeq == a.seq) { s.addressSeq = null; s.storeNo = null }
            tok(r)
        },
        "GET v1/locationinfo" to { r -> tok(r) },
        "POST v1/deliveryaddressfix" to { r ->
            val s = r.sess
            st.useTx(s, r.s("requestTransactionToken"))
            val a = address(r, r.i("deliverySeqNo"))
            val store = st.stores[r.need("storeNo")] ?: throw bad("LG_W_CUS2144", "no such store", st.tx(s))
            if (store !in near(coords(a.lat), coords(a.lng))) throw bad("LG_W_CUS2144", "store does not deliver to this address", st.tx(s))
            if (s.storeNo != null && s.storeNo != store.no) { s.cart.clear(); s.coupon = null; s.reorder = false }
            s.storeNo = store.no; s.addressSeq = a.seq; a.storeNo = store.no
            tok(r)
        },
        "GET v1/localinformation" to { r ->
            val div = r.qNeed("searchDiv")
            val pref = r.qNeed("prefectureCode")
            var list = st.seed.areas.filter { it.prefCode == pref }
            r.q("cityCountryCode")?.let { c -> list = list.filter { it.cityCode == c } }
            r.q("townVillageCode")?.let { t -> list = list.filter { it.townCode == t } }
            when (div) {
                "1" -> areaRows(list, "cityCountryList")
                "2" -> areaRows(list, "townVillageList")
                "3" -> areaRows(list, "cityBlockList")
                else -> throw bad("CL_CSA1601", "searchDiv must be 1, 2 or 3")
            }
        },
        "GET v1/postcodesearch" to { r ->
            val code = r.qNeed("postalCode").replace("-", "")
            val list = st.seed.areas.filter { it.postal == code }.ifEmpty { throw bad("LG_W_CUS0338", "unknown postal code $code") }
            areaRows(list, "prefectureList", "cityCountryList", "townVillageList", "cityBlockList")
        },
        "GET v1/cigaretteaddresspositionsetting" to { r ->
            val m = st.memberRequired(r.sess)
            mapOf("proostAddressInfo" to (m.address.joinToString("").takeIf { r.sess.account.proostId != null }), "requestTransactionToken" to st.tx(r.sess))
        },
        "GET v1/storelist" to { r ->
            val s = r.sess
            var list = near(coords(r.qNeed("lat")), coords(r.qNeed("lng")))
            r.q("qrStoreNo")?.let { q -> list = list.filter { it.no == q } }
            if (r.qb("handlingCigaretteFlg")) list = list.filter { it.netCigarette }
            r.q("enterStoreNo")?.let { e -> list = list.sortedBy { it.no != e } }
            // sort order "2" with the entered store looks up by that store (G41's pin correction): a place it does not reach is refused
            if (r.q("sortOrderCategory") == "2" && r.q("enterStoreNo")?.let { e -> list.none { it.no == e } } == true)
                throw bad("LG_W_CSA2600", "the entered store does not deliver here", st.tx(s))
            if (list.isEmpty()) throw bad("LG_W_CUS2144", "no store delivers here", st.tx(s))
            mapOf("storeListRow" to list.map {
                mapOf("storeNo" to it.no, "storeName" to it.name, "storeAddress" to it.address, "storeOrderAcceptionStatus" to it.isOpen(),
                    "handlingCategoryLiquor" to if (it.liquor) "1" else "0", "handlingCategoryCigarette" to if (it.cigarette) "1" else "0",
                    "internetCigaretteSale" to if (it.netCigarette) "1" else "0", "postalCode" to it.postalCode)
            }, "requestTransactionToken" to st.tx(s))
        },
        "GET v1/deliveryaddresslist" to { r ->
            val s = r.sess
            val rows = if (s.member == null) listOfNotNull(s.guestAddress?.row(st.activeOrders(s.account).isNotEmpty()))
            // a member's current address is the one this session fixed: only it holds the store number
            else s.account.addresses.sortedBy { it.registDivision }.map { it.row(work(s.account, it.seq)) + ("storeNo" to s.storeNo.takeIf { _ -> it.seq == s.addressSeq }) }
            mapOf("deliveryList" to rows, "requestTransactionToken" to st.tx(s))
        },
        "GET v1/cigaretteregistration" to { r -> proostUrl(r, "reg", "register") },
        "GET v1/aboutpurchasecigarette" to { r ->
            val s = r.sess
            val acc = s.account
            val m = s.member
            // STEP 2 done: G05 made the place checked against the certificate the base address
            if (r.qb("addressJudgementSkipFlg") && acc.proostId != null && acc.proostSeq == null) acc.proostSeq = acc.addresses.firstOrNull { it.registDivision == "1" }?.seq
            val pattern = when {
                m == null || acc.proostId == null -> if (m?.ageType == "02") "9" else "0"
                m.ageType == "02" -> "9"
                r.qb("proostInaccessibleFlg") -> "8"
                acc.proostSeq == null -> "11"
                acc.faceConfirmed -> if (s.addressSeq == acc.proostSeq) "13" else "12"
                r.qb("faceAuthorizeFailFlg") -> "5"
                else -> "4"
            }
            mapOf("displayPattern" to pattern, "proostId" to acc.proostId, "proostDeliverySeqNo" to acc.proostSeq,
                "errorMessage" to (if (pattern == "5") "顔認証を完了できませんでした。もう一度お試しください。" else null),
                "cigaretteDeleteFlg" to (st.store(s)?.netCigarette != true && st.lines(s).any { it.goods.cigarette }),
                "workInProgressJudgeFlg" to st.activeOrders(acc).isNotEmpty())
        },
        "GET v1/cigarettefacerecognition" to { r ->
            if (r.qNeed("proostId") != r.sess.account.proostId) throw bad("CL_CSA1601", "proostId does not match")
            proostUrl(r, "face", "face")
        },
        "POST v1/proostidtokenverification" to { r ->
            val acc = r.sess.account
            st.memberRequired(r.sess)
            when (acc.proostTokens.remove(r.need("idToken"))) {
                "reg" -> { acc.proostId = acc.proostId ?: st.next("PR"); acc.faceConfirmed = false }
                "face" -> acc.faceConfirmed = true
                else -> throw bad("CL_CSA1601", "unknown or used idToken")
            }
            mapOf("faceAuthorizeFailFlg" to false, "proostInaccessibleFlg" to false)
        },
        "POST v1/beforeloginupdatedeliveryaddress" to { r ->
            val s = r.sess
            st.useTx(s, r.s("requestTransactionToken"))
            val store = st.stores[r.need("storeNo")] ?: throw bad("LG_W_CUS2144", "no such store", st.tx(s))
            s.guestAddress = Address(0, "1", r.need("postalCode"), r.need("prefectures"), r.need("citycountry"), r.need("townvillage"),
                r.need("cityblock"), r.s("address"), r.s("building"), r.s("label"), coords(r.s("latitude")).toString(),
                coords(r.s("longitude")).toString(), store.no)
            if (s.storeNo != null && s.storeNo != store.no) s.cart.clear()
            s.storeNo = store.no
            tok(r)
        },
        "POST v1/afterloginupdatedeliveryaddress" to { r ->
            val s = r.sess
            st.memberRequired(s)
            st.useTx(s, r.s("requestTransactionToken"))
            val g = s.guestAddress ?: throw bad("LG_E_CSA2365", "no address entered before login", st.tx(s))
            val book = s.account.addresses
            val a = Address((book.maxOfOrNull { it.seq } ?: 0) + 1, if (book.isEmpty()) "1" else "2", g.postalCode, g.prefectures,
                g.citycountry, g.townvillage, g.cityblock, g.address, g.building, g.label, g.lat, g.lng, g.storeNo)
            book.add(a); s.guestAddress = null; s.addressSeq = a.seq
            mapOf("requestTransactionToken" to st.tx(s), "deliveryRegistDivision" to a.registDivision)
        },
        "GET maps/api/geocode/json" to { r ->
            val parts = r.q("latlng")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
            // Only seed areas within 5 km of the point can match, and at most the one nearest area
            // is returned. Google's reverse geocoding instead resolves any location and usually
            // returns several results of different types.
            val area = parts?.takeIf { it.size == 2 }?.let { (lat, lng) ->
                st.seed.areas.minByOrNull { st.distanceKm(lat, lng, it.lat, it.lng) }?.takeIf { st.distanceKm(lat, lng, it.lat, it.lng) <= 5.0 }
            }
            // This stub accepts any key that is present. Google also answers REQUEST_DENIED for a
            // key it does not recognise. This stub also sends no error_message with REQUEST_DENIED
            // or INVALID_REQUEST, a field Google adds to such answers.
            val status = when { r.q("key") == null -> "REQUEST_DENIED"; parts?.size != 2 -> "INVALID_REQUEST"; area == null -> "ZERO_RESULTS"; else -> "OK" }
            mapOf("status" to status, "results" to listOfNotNull(area?.takeIf { status == "OK" }?.let { a ->
                fun comp(n: String, vararg t: String) = mapOf("long_name" to n, "short_name" to n, "types" to t.toList() + "political")
                // The components and formatted address are always in Japanese whatever language
                // the request asks for, unlike Google, which follows the language parameter.
                // geometry.location echoes the requested point rather than the matched area's
                // position. place_id is built from the postal and town codes, so it is not a
                // Google place ID.
                mapOf("address_components" to listOf(comp(a.blocks.firstOrNull().orEmpty(), "sublocality_level_2"), comp(a.town, "sublocality_level_1"),
                    comp(a.city, "locality"), comp(a.pref, "administrative_area_level_1"), comp("日本", "country"),
                    mapOf("long_name" to a.postal.take(3) + "-" + a.postal.drop(3), "short_name" to a.postal.take(3) + "-" + a.postal.drop(3), "types" to listOf("postal_code"))),
                    "formatted_address" to "日本、〒${a.postal.take(3)}-${a.postal.drop(3)} ${a.pref}${a.city}${a.town}${a.blocks.firstOrNull().orEmpty()}",
                    "geometry" to mapOf("location" to mapOf("lat" to parts!![0], "lng" to parts[1]), "location_type" to "APPROXIMATE"),
                    "place_id" to "stub-${a.postal}-${a.townCode}", "types" to listOf("sublocality", "political"))
            }))
        },
    )
}
