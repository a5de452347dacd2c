// Stand-in for the app's backend API: cart, coupon, points, order and code-payment endpoints (CustomerOrderApi).
package jp.co.sellalix.sevennow.stub

private val codePayments = setOf("20", "21", "22")
private val paymentNames = mapOf("02" to "クレジットカード", "20" to "コード決済A", "21" to "コード決済B", "22" to "コード決済C")
private val statusNames = mapOf("00" to "在庫確認中", "05" to "ピッキング中", "06" to "確認待ち", "10" to "注文確定", "21" to "欠品",
    "22" to "決済エラー", "90" to "キャンセル")

fun orderRoutes(st: State): Map<String, (Req) -> Any?> {
    val rules = st.rules

    fun recalc(s: Session, t: Totals = st.totals(s)) = mapOf("priceChangedFlg" to false, "maxTotalPriceFlg" to (t.totalIn > rules.maxPrice),
        "freeShoppingPrice" to rules.freeShippingPrice, "cartInfoList" to st.lines(s).map { st.cartRow(it.goods, it.qty, s) },
        "taxExDeliveryFee" to t.feeEx, "taxInDeliveryFee" to t.feeIn, "discountAmount" to t.discount,
        "recommendTaxExDeliveryFee" to rules.deliveryFeeTaxEx, "recommendTaxInDeliveryFee" to rules.deliveryFeeTaxEx * (100 + rules.deliveryFeeTaxRate) / 100,
        "merchantDeliveryFeeFlag" to false, "taxExSubtotal" to t.subEx, "taxInSubtotal" to t.subIn, "freeShoppingShortagePrice" to t.freeShortage,
        "taxExTotalPrice" to t.totalEx, "taxInTotalPrice" to t.totalIn, "totalCount" to t.count, "subtotalInfo" to t.subtotalInfo(),
        "freeDeliveryMsgDisplayType" to msgType(t), "cigaretteOrderFlag" to (t.cigaretteAmount > 0),
        "maxCigarettePriceFlg" to (t.cigaretteAmount > rules.cigaretteMaxAmount), "maxCigarettePrice" to rules.cigaretteMaxAmount,
        "minimumUsagePrice" to rules.minimumUsagePrice, "minimumUsageShortagePrice" to t.minShortage,
        "smallAmountOrderBorderValue" to rules.smallAmountBorder, "smallAmountOrderTaxInDeliveryFee" to rules.smallAmountFeeTaxIn,
        "maxPrice" to rules.maxPrice, "purchaseGetNanacoPoint" to t.getPoints, "couponGetNanacoPoint" to 0, "totalGetNanacoPoint" to t.getPoints,
        "paymentAmount" to t.payment, "pointUseTargetAmount" to t.totalIn, "usePoints" to t.usePoints, "usePointsChangeFlg" to (t.usePoints != s.usePoints),
        "couponTargetGoodsExistFlg" to t.couponOk, "totalDiscountAmount" to t.discount)

    fun cartAnswer(s: Session, errors: List<String>): Map<String, Any?> {
        val t = st.totals(s)
        return mapOf("errorCodeList" to errors, "cartInfoCount" to s.cart.size, "addGoodsList" to st.lines(s).map { st.cartRow(it.goods, it.qty, s) },
            "pickedGoodsList" to emptyList<Any>(), "subtotalFeeTaxIn" to t.subIn, "subtotalFeeTaxEx" to t.subEx,
            "freeShippingPrice" to rules.freeShippingPrice, "freeShippingShortagePrice" to t.freeShortage, "deliveryFeeTaxIn" to t.feeIn,
            "deliveryFeeTaxEx" to t.feeEx, "deliveryFeeDiscount" to 0, "freeDeliveryMsgDisplayType" to msgType(t),
            "minimumUsagePrice" to rules.minimumUsagePrice, "minimumUsageShortagePrice" to t.minShortage, "subtotalInfo" to t.subtotalInfo(),
            "smallAmountOrderBorderValue" to rules.smallAmountBorder, "smallAmountOrderTaxInDeliveryFee" to rules.smallAmountFeeTaxIn,
            "maxPrice" to rules.maxPrice, "totalCount" to t.count, "cigaretteProductsExistsFlg" to (t.cigaretteAmount > 0),
            "cigaretteOrderMaxAmount" to rules.cigaretteMaxAmount, "cigaretteFlag" to (t.cigaretteAmount > 0), "totalDiscountAmount" to t.discount)
    }

    fun deliveryInfo(s: Session): Map<String, Any?> {
        val store = st.store(s)
        return mapOf("storeAcceptionStatus" to (store?.isOpen() == true), "orderEnabledStartTime" to store?.open?.plus(":00"), "orderEnabledEndTime" to store?.close?.plus(":00"),
            "nextDayFlg" to (store?.isOpen() == false), "deliveryEstimatedTimeFrom" to rules.deliveryMinutesFrom,
            "deliveryEstimatedTimeTo" to rules.deliveryMinutesTo, "deliveryAlertFlg" to (store != null && !store.isOpen()))
    }

    fun storeInfo(store: Store?) = store?.let {
        mapOf("storeNo" to it.no, "storeName" to it.name, "storeTel" to it.tel, "address" to it.address, "printKind" to 1,
            "handlingCategoryLiquor" to if (it.liquor) "1" else "0", "handlingCategoryCigarette" to if (it.cigarette) "1" else "0",
            "internetCigaretteSale" to if (it.netCigarette) "1" else "0", "saleAreaName" to it.name, "saleAreaAddress" to it.address,
            "saleAreaManager" to st.seed.messages["liquorManager"], "studyDate" to st.seed.messages["studyDate"],
            "studyDateNext" to st.seed.messages["studyDateNext"], "studyOrganization" to st.seed.messages["studyOrganization"])
    }

    fun couponInfo(cd: String?) = st.coupons[cd ?: ""]?.let { mapOf("couponCd" to it.cd, "couponName" to it.name, "couponGetMethod" to it.method, "couponType" to it.type) }

    /** Validation shared by the validity check and the stock confirmation (code, detail). */
    fun validate(s: Session, t: Totals): List<Map<String, Any?>> {
        val store = st.store(s)
        return listOfNotNull(
            if (store == null) mapOf("errorCode" to "SC_W_CSA2265") else null,
            if (store != null && !store.isOpen()) mapOf("errorCode" to "SC_W_CSA2251", "orderEnabledStartTime" to store.open, "orderEnabledEndTime" to store.close) else null,
            if (t.count == 0 || t.minShortage > 0) mapOf("errorCode" to "SC_W_CSA0065", "taxExSubtotal" to t.subEx.toString(),
                "minimumUsageShortagePrice" to t.minShortage.toString(), "serviceMaxPrice" to rules.maxPrice.toString()) else null,
            if (t.totalIn > rules.maxPrice) mapOf("errorCode" to "SC_W_CSA0100", "maxPrice" to rules.maxPrice.toString()) else null,
            if (t.cigaretteAmount > rules.cigaretteMaxAmount) mapOf("errorCode" to "SC_W_CSA1612", "cigaretteAmount" to rules.cigaretteMaxAmount.toString()) else null,
        ) + st.lines(s).filter { !st.handles(store, it.goods) }.map { mapOf("errorCode" to "SC_W_CSA1200", "goodsCode" to it.goods.cd) }
    }

    fun order(r: Req, id: String? = r.q("deliveryOrderId") ?: r.s("deliveryOrderId")): Order =
        st.orders.firstOrNull { it.id == id && it.account === r.sess.account } ?: throw bad("ORDER_STATUS_ERROR", "no such order: $id")

    fun card(m: Member, seq: Int?) = m.cards.firstOrNull { it.seq == seq && !it.locked } ?: throw bad("LG_W_CUS2139", "credit card not usable: $seq")

    fun startCodePayment(o: Order, action: String = "cart"): String? {
        if (o.payment !in codePayments) { o.codeNo = null; o.checkId = null; return null }
        o.codeNo = st.next("CP"); o.checkId = st.newToken().take(12)
        return "${st.baseUrl}static/codepay?codePaymentManagementNo=${o.codeNo}&codePaymentValidCheckId=${o.checkId}&actionId=$action"
    }

    fun detail(o: Order): Map<String, Any?> {
        val t = o.totals
        val lines = o.lines.map { (g, q) ->
            mapOf("goodsCd" to g.cd, "goodsName" to g.name, "goodsCount" to q, "pickingCount" to (if (o.status == "90") 0 else q),
                "pickingStatus" to 1, "goodsStatusCd" to "1", "taxExPrice" to g.price, "taxInPrice" to g.taxInInt,
                "taxInPriceDecimal" to "%.2f".format(g.taxIn), "taxRate" to g.tax.toString(), "taxType" to "1", "goodsImage" to "${g.cd}.jpg",
                "liquorFlg" to g.liquor, "cigaretteFlg" to g.cigarette, "newGoodsFlg" to g.isNew, "customerReleaseDiv" to "1",
                "pma" to g.cat.take(2), "infoSeparation" to g.cat, "smallSeparation" to g.cat + "01", "sorting" to g.cd,
                // "01" can be ordered again, "03" no longer sold (gone from the catalogue or from the order's store)
                "shopServiceSection" to if (st.goods[g.cd] != null && st.handles(o.store, g)) "01" else "03")
        }
        val stock = mapOf("storeNo" to o.store.no, "stockCheckNo" to o.orderNo, "stockCheckTimestamp" to o.createdAt.replace('/', '-'), "orderItemCount" to t.count,
            "orderTaxExSubtotal" to t.subEx, "orderTaxInSubtotal" to t.subIn, "orderTaxExDeliveryFee" to t.feeEx, "orderTaxInDeliveryFee" to t.feeIn,
            "orderTaxExTotalPrice" to t.totalEx, "orderTaxInTotalPrice" to t.totalIn, "confirmItemCount" to t.count,
            "confirmTaxExSubtotal" to t.subEx, "confirmTaxInSubtotal" to t.subIn, "confirmTaxExDeliveryFee" to t.feeEx,
            "confirmTaxInDeliveryFee" to t.feeIn, "confirmTaxExTotalPrice" to t.totalEx, "confirmTaxInTotalPrice" to t.totalIn,
            "orderStatus" to o.status, "stockCheckFirstTimestamp" to o.createdAt.replace('/', '-'), "orderPoint" to t.getPoints, "confirmPoint" to t.getPoints,
            "commonMemberIdHash" to o.account.profile?.hash, "paymentMethod" to o.payment, "orderMethod" to "1", "crdtCardSeqNo" to o.cardSeq,
            "cardNumberLast4Digits" to o.account.profile?.cards?.firstOrNull { it.seq == o.cardSeq }?.last4, "orderDate" to o.createdAt.replace('/', '-'),
            "receiptIssuingCount" to o.receipts, "orderUsePoint" to o.usePoints, "confirmUsePoint" to o.usePoints,
            "orderPaymentAmount" to t.totalIn - o.usePoints, "confirmPaymentAmount" to t.totalIn - o.usePoints,
            "orderPurchaseGetPoint" to t.getPoints, "confirmPurchaseGetPoint" to t.getPoints, "codePaymentManagementNo" to o.codeNo,
            "confirmCancelTimestamp" to o.haltedAt?.replace('/', '-'), "orderTotalDiscountAmount" to t.discount, "confirmTotalDiscountAmount" to t.discount, "cigaretteOrderFlag" to (t.cigaretteAmount > 0))
        val delivery = mapOf("deliveryOrderId" to o.id, "deliveryStatus" to o.deliveryStatus, "orderTimestamp" to o.createdAt.replace('/', '-'), "orderMethod" to "1",
            "deliveryName" to "${o.name.first} ${o.name.second}", "deliveryFamilyName" to o.name.first, "deliveryGivenName" to o.name.second,
            "telNo" to o.tel.joinToString(""), "telNo1" to o.tel.getOrNull(0), "telNo2" to o.tel.getOrNull(1), "telNo3" to o.tel.getOrNull(2),
            "deliveryAddress" to o.address.values.filterNotNull().joinToString(""), "postalCode" to o.address["postalCode"],
            "prefectures" to o.address["prefecture"], "address1" to o.address["address1"], "address2" to o.address["address2"],
            "address3" to o.address["address3"], "address4" to o.address["address4"], "address5" to o.address["address5"],
            "deliveryLatitude" to o.address["latitude"], "deliveryLongitude" to o.address["longitude"],
            "estimatedRelativeTimeFrom" to rules.deliveryMinutesFrom, "estimatedRelativeTimeTo" to rules.deliveryMinutesTo)
        return mapOf("stockCheck" to stock, "stockCheckGoodsList" to lines, "subtotalInfo" to t.subtotalInfo(), "deliveryOrder" to delivery,
            "stockCheckCoupon" to couponInfo(o.couponCd), "storeName" to o.store.name, "paymentMethodName" to paymentNames[o.payment],
            "smallAmountOrderBorderValue" to rules.smallAmountBorder, "smallAmountOrderTaxInDeliveryFee" to rules.smallAmountFeeTaxIn)
    }

    fun userCards(m: Member?) = m?.cards.orEmpty().map {
        mapOf("crdtCardSeqNo" to it.seq, "acqName" to it.acq, "cardNumberLast4Digits" to it.last4, "crdtCardVldLmt" to it.expire,
            "crdtCardBlandCd" to it.brand, "crdtCardMegiPson" to m!!.lastNameKana, "cardLockFlag" to if (it.locked) "1" else "0")
    }

    fun codePayOrder(r: Req): Order {
        val no = r.need("codePaymentManagementNo")
        val check = r.need("codePaymentValidCheckId")
        r.need("actionId")
        return st.orders.firstOrNull { it.codeNo == no && it.checkId == check && it.account === r.sess.account }
            ?: throw bad("SC_W_CUS2117", "no code payment $no")
    }

    return mapOf(
        "GET v1/orderhistoryinfolist" to { r ->
            st.memberRequired(r.sess)
            mapOf("orderInfoList" to st.orders.filter { it.account === r.sess.account }.reversed().map {
                // the history's own status: "10" a payment to change and "11" a shortage to confirm (the app marks both), else the stage
                mapOf("orderStatus" to when { it.status == "22" || it.situation == "17" -> "10"; it.status == "21" -> "11"; it.deliveryStatus == "90" -> "30"; else -> "20" },
                    "orderStatusName" to if (it.deliveryStatus == "90") "お届け完了" else statusNames[it.status], "orderNo" to it.orderNo,
                    "orderDateTime" to it.createdAt.replace('/', '-'),
                    "totalPrice" to it.totals.totalIn, "goodsCountTotal" to it.totals.count, "deliveryOrderId" to it.id)
            })
        },
        "POST v1/deletecartlist" to { r ->
            val cd = r.need("goodsCd")
            if (r.sess.cart.remove(cd) == null) throw bad("CL_G200003", "not in the cart: $cd")
            cartAnswer(r.sess, emptyList())
        },
        "POST v1/updatecartlist" to { r ->
            val s = r.sess
            val g = st.goods[r.need("goodsCd")] ?: throw bad("SC_E_CSA2244", "no such goods")
            if (!st.handles(st.store(s), g)) throw bad("SC_E_CSA2245", "not handled by the entered store")
            val before = s.cart[g.cd]
            // Without a quantity (the app's add-to-cart button) one more is added; its undo of a first one (minus, none) takes it out.
            val qty = r.s("quantity")?.toIntOrNull() ?: if (r.b("minusButtonPushFlg") == true) 0 else (before ?: 0) + 1
            if (qty <= 0) s.cart.remove(g.cd) else s.cart[g.cd] = qty
            val t = st.totals(s)
            val errors = listOfNotNull(
                if (g.cigarette && qty > 0 && !s.account.faceConfirmed) "CL_CUS0010" else null,
                if (t.cigaretteAmount > rules.cigaretteMaxAmount) "CL_CUS1600" else null,
                if (t.subIn > rules.maxPrice) "CL_CUS0011" else null)
            // Over a maximum the quantity stays and the answer holds it, errors listed: the app sends the undo itself.
            if (before == null && qty > 0) s.cartAddedAt[g.cd] = st.now()
            cartAnswer(s, errors)
        },
        "GET v1/cartinit" to { r ->
            val s = r.sess
            val store = st.store(s)
            val liquorDelete = store != null && !store.liquor && st.lines(s).any { it.goods.liquor }
            val cigaretteDelete = store != null && !store.netCigarette && st.lines(s).any { it.goods.cigarette }
            if (liquorDelete) st.lines(s).filter { it.goods.liquor }.forEach { s.cart.remove(it.goods.cd) }
            if (cigaretteDelete) st.lines(s).filter { it.goods.cigarette }.forEach { s.cart.remove(it.goods.cd) }
            val rows = st.lines(s).map { st.cartRow(it.goods, it.qty, s) }
            mapOf("cartInfo" to mapOf("reorderFlg" to s.reorder, "reCalcTotalBean" to recalc(s), "addGoodsInfoList" to rows,
                "pickedGoodsList" to emptyList<Any>(), "liquorFlg" to st.lines(s).any { it.goods.liquor }),
                "deliveryInfo" to deliveryInfo(s),
                "viewControlInfo" to mapOf("liquorDeleteFlg" to liquorDelete, "deliveryFeeTaxRate" to rules.deliveryFeeTaxRate.toString(),
                    "cigaretteDeleteFlg" to cigaretteDelete),
                "specificStoreReplacementInfo" to mapOf("estimatedDeliveryTimeText" to "約${rules.deliveryMinutesFrom}〜${rules.deliveryMinutesTo}分"),
                "requestTransactionToken" to st.tx(s), "systemDateTime" to st.now().replace('/', '-'))
        },
        "POST v1/ordervaliditycheck" to { r ->
            val s = r.sess
            st.useTx(s, r.s("requestTransactionToken"))
            val t = st.totals(s)
            val errors = validate(s, t) +
                if (r.i("taxExDeliveryFee") != t.feeEx) listOf(mapOf("errorCode" to "SC_I_CSA0124")) else emptyList()
            mapOf("result" to errors.isEmpty(), "requestTransactionToken" to st.tx(s), "errorInfoList" to errors)
        },
        "POST v1/setusecoupon" to { r ->
            val s = r.sess
            st.memberRequired(s)
            r.need("couponGetMethod")
            val cd = r.s("couponCd")
            val errors = mutableListOf<String>()
            if (cd == null) s.coupon = null else {
                val c = st.coupons[cd]?.takeIf { cd in s.account.coupons || cd == s.pendingCampaign } ?: throw bad("SC_W_CUS2114", "coupon not usable: $cd")
                if (st.totals(s).subEx < c.min) errors.add("SC_W_CUS2108") else s.coupon = c.cd
            }
            val t = st.totals(s)
            mapOf("requestTransactionToken" to st.tx(s), "applyCouponInfo" to couponInfo(s.coupon), "couponAvailableCheckErrorList" to errors,
                "taxExDeliveryFee" to t.feeEx, "taxInDeliveryFee" to t.feeIn, "discountAmount" to t.discount, "taxExSubtotal" to t.subEx,
                "taxInSubtotal" to t.subIn, "taxExTotalPrice" to t.totalEx, "taxInTotalPrice" to t.totalIn, "subtotalInfo" to t.subtotalInfo(),
                "cigaretteOrderFlag" to (t.cigaretteAmount > 0), "maxCigarettePrice" to rules.cigaretteMaxAmount, "maxPrice" to rules.maxPrice,
                "smallAmountOrderBorderValue" to rules.smallAmountBorder, "smallAmountOrderTaxInDeliveryFee" to rules.smallAmountFeeTaxIn,
                "purchaseGetNanacoPoint" to t.getPoints, "couponGetNanacoPoint" to 0, "totalGetNanacoPoint" to t.getPoints,
                "paymentAmount" to t.payment, "pointUseTargetAmount" to t.totalIn, "totalDiscountAmount" to t.discount, "usePoints" to t.usePoints,
                "goodsErrorList" to emptyList<String>(), "deliveryFeeDiscountDiv" to if (t.couponOk && st.coupons[s.coupon]?.type == "2") "1" else "0",
                "nanacoUseErrorInfoList" to emptyList<String>())
        },
        "POST v1/stockconfirm" to { r ->
            val s = r.sess
            val m = st.memberRequired(s)
            st.useTx(s, r.s("requestTransactionToken"))
            val t = st.totals(s)
            val errors = validate(s, t)
            val liquorBlocked = m.ageType == "02" && st.lines(s).any { it.goods.liquor }
            if (errors.isNotEmpty() || liquorBlocked) {
                return@to mapOf("requestTransactionToken" to st.tx(s), "CartRestoreInfo" to mapOf("productsCheckErrorOccurred" to errors.isNotEmpty(),
                    "wholeErrorList" to errors.map { mapOf("wholeErrorMessage" to it["errorCode"]) }, "orderButtonDisableFlg" to true,
                    "liquorOrderDeterrenceErrorFlag" to liquorBlocked,
                    "goodsHandlingDisableErrorList" to errors.filter { it["goodsCode"] != null }.map { mapOf("goodsCd" to it["goodsCode"], "errorMessage" to "取り扱いがありません") }))
            }
            val payment = r.s("paymentType") ?: "02"
            if (payment !in paymentNames) throw bad("CL_CSA1601", "unknown paymentType $payment")
            if (payment == "02") card(m, r.i("crdtCardSeqNo"))
            val address = listOf("postalCd", "prefecture", "address1", "address2", "address3", "address4", "address5", "latitude", "longitude")
                .associate { (if (it == "postalCd") "postalCode" else it) to r.s(it) }
            val o = Order(st.next("D"), "ORD-" + st.next(""), s.account, st.store(s)!!, st.lines(s), t, address, s.addressSeq, payment,
                r.i("crdtCardSeqNo"), r.need("familyName") to r.need("firstName"), listOf(r.need("telNo1"), r.need("telNo2"), r.need("telNo3")), st.now())
            o.couponCd = s.coupon.takeIf { t.couponOk }
            // a code payment's order waits for its payment ("17", not confirmed) until the payment service's result comes
            val url = startCodePayment(o)?.also { o.situation = "17" }
            st.orders.add(o)
            s.account.points -= t.usePoints
            o.couponCd?.let { if (st.coupons[it]?.method == "1") s.account.coupons.remove(it) }
            s.account.previousPayment = payment
            s.cart.clear(); s.coupon = null; s.usePoints = 0; s.reorder = false; s.reorderOf = null; s.pendingCampaign = null
            mapOf("deliveryOrderId" to o.id, "signedURL" to url, "codePaymentManagementNo" to o.codeNo, "codePaymentValidCheckId" to o.checkId,
                "requestTransactionToken" to st.tx(s))
        },
        "GET v1/purchaseconfirminit" to { r ->
            val s = r.sess
            val m = st.memberRequired(s)
            var restored = false
            r.q("codePaymentManagementNo")?.let { no ->
                st.orders.firstOrNull { it.codeNo == no && it.account === s.account && it.situation == "17" && it.status != "90" }?.let { o ->
                    o.status = "90"; o.account.points += o.usePoints
                    s.cart.clear(); o.lines.forEach { s.cart[it.goods.cd] = it.qty }; restored = true
                }
            }
            val t = st.totals(s)
            val a = st.currentAddress(s)
            val payment = s.reorderOf?.payment ?: s.account.previousPayment ?: if (m.cards.isNotEmpty()) "02" else "20"
            mapOf("requestTransactionToken" to st.tx(s),
                "cartInfo" to mapOf("storeInfo" to storeInfo(st.store(s)), "liquorFlg" to st.lines(s).any { it.goods.liquor },
                    "nanacoPointBalance" to s.account.points, "reorderFlg" to s.reorder, "reCalcTotalBean" to recalc(s, t)),
                "deliveryInfo" to deliveryInfo(s), "viewControlInfo" to mapOf("liquorDeleteFlg" to false,
                    "deliveryFeeTaxRate" to rules.deliveryFeeTaxRate.toString(), "cigaretteDeleteFlg" to false),
                "paymentCartRestoreFlag" to restored, "defaultPaymentMethod" to if (m.cards.isNotEmpty()) "creditCard" else "paypay", "selectedPaymentMethod" to payment,
                "creditLockInfo" to mapOf("clientLockFlg" to "0", "creditCardList" to userCards(m).map { mapOf("creditCardInfo" to it) }),
                "attachedFlg" to false, "cigaretteFlag" to (t.cigaretteAmount > 0), "creditCardFlg" to (s.reorderOf?.let { it.payment == "02" } ?: m.cards.isNotEmpty()),
                "creditCardCounts" to m.cards.size.toString(), "nameInputModeFlg" to false, "step4ErrorList" to emptyList<Any>(),
                "codePaymentManagementNo" to r.q("codePaymentManagementNo"), "applyCouponInfo" to couponInfo(s.coupon),
                "deliveryAddressInfo" to a?.let { mapOf("postalCd" to it.postalCode, "prefecture" to it.prefectures, "citycountry" to it.citycountry,
                    "townvillage" to it.townvillage, "cityblock" to it.cityblock, "address" to it.address, "building" to it.building,
                    "latitude" to it.lat, "longitude" to it.lng) },
                "nanacoPointBalance" to s.account.points, "usePoints" to t.usePoints, "telNum1" to m.tel.getOrNull(0), "telNum2" to m.tel.getOrNull(1),
                "telNum3" to m.tel.getOrNull(2), "familyName" to m.lastNameKana, "givenName" to m.firstNameKana)
        },
        "POST v1/setcampaigncode" to { r ->
            r.sess.coupon = r.sess.pendingCampaign ?: throw bad("SC_W_CUS2114", "no campaign code looked up"); Unit
        },
        "GET v1/campaigncode" to { r ->
            st.memberRequired(r.sess)
            val c = st.coupons[r.qNeed("couponCd")]?.takeIf { it.method == "2" } ?: throw bad("SC_W_CUS2114", "unknown campaign code")
            if (st.totals(r.sess).subEx < c.min) throw bad("SC_W_CUS2108", "below the campaign's minimum")
            r.sess.pendingCampaign = c.cd
            mapOf("applyCouponInfo" to couponInfo(c.cd), "goodsErrorCodeList" to emptyList<String>(),
                "maxPrice" to rules.maxPrice, "maxCigarettePrice" to rules.cigaretteMaxAmount)
        },
        "POST v1/setusenanacopoint" to { r ->
            st.memberRequired(r.sess)
            val p = r.i("usePoints") ?: throw bad("CL_CSA1601", "usePoints is required")
            if (p < 0 || p > r.sess.account.points) throw bad("SC_W_CUS2500", "points over balance")
            r.sess.usePoints = p; Unit
        },
        "GET v1/nanacopointinfo" to { r ->
            st.memberRequired(r.sess)
            mapOf("pointBalance" to r.sess.account.points, "pointUseTargetAmount" to if (r.qb("pointUseTargetAmountFlg")) st.totals(r.sess).totalIn else null)
        },
        "GET v1/stockinquirycomplete" to { r -> detail(order(r)) },
        "POST v1/ordercancel" to { r ->
            val o = order(r)
            st.useTx(r.sess, r.s("requestTransactionToken"))
            if (o.status !in setOf("00", "06", "22")) throw bad("ORDER_STATUS_ERROR", "order can no longer be cancelled", st.tx(r.sess))
            o.status = "90"; o.deliveryStatus = "30"; o.account.points += o.usePoints
            mapOf("requestTransactionToken" to st.tx(r.sess))
        },
        "POST v1/reorder" to { r ->
            val o = order(r)
            val s = r.sess
            val store = st.stores[r.need("storeNo")] ?: throw bad("LG_W_CUS2144", "no such store")
            s.storeNo = store.no; s.cart.clear()
            o.lines.filter { st.handles(store, it.goods) }.forEach { s.cart[it.goods.cd] = it.qty; s.cartAddedAt[it.goods.cd] = st.now() }
            s.reorder = true; s.reorderOf = o; Unit
        },
        "GET v1/orderconfirminit" to { r ->
            val o = order(r)
            detail(o) + mapOf("requestTransactionToken" to st.tx(r.sess), "storeInfo" to storeInfo(o.store), "paymentMethod" to o.payment,
                "orderMethod" to if (o.payment in codePayments) "6" else "1", "notificationMessage" to situationMessage(o), "cancelableFlg" to (o.status in setOf("00", "06", "22")),
                "confirmStatusFlg" to (o.status == "10"), "liquorSaleableFlg" to (o.account.profile?.ageType != "02"),
                "deliveryFeeChangeFlg" to false, "receiptIssuingUpperLimit" to rules.receiptMax, "nanacoPointBalance" to o.account.points,
                "usePoints" to o.usePoints, "paymentAmount" to o.totals.totalIn - o.usePoints, "totalDiscountAmount" to o.totals.discount,
                "deliverableAmountOverFlg" to false, "deliverableAmount" to rules.minimumUsagePrice)
        },
        "POST v1/orderconfirmfix" to { r ->
            val o = order(r)
            st.useTx(r.sess, r.s("requestTransactionToken"))
            if (o.status !in setOf("00", "06", "21")) throw bad("ORDER_STATUS_ERROR", "order is not waiting for confirmation", st.tx(r.sess))
            r.i("usePoints")?.let { p ->
                val back = o.account.points + o.usePoints
                if (p < 0 || p > back) throw bad("SC_W_CUS2500", "points over balance", st.tx(r.sess))
                o.account.points = back - p; o.usePoints = p
            }
            o.status = "10"
            val url = if (o.codeNo == null) startCodePayment(o, "orderConfirm") else "${st.baseUrl}static/codepay?codePaymentManagementNo=${o.codeNo}&codePaymentValidCheckId=${o.checkId}&actionId=orderConfirm"
            mapOf("codePaymentManagementNo" to o.codeNo, "codePaymentValidCheckId" to o.checkId, "signedURL" to url, "requestTransactionToken" to st.tx(r.sess))
        },
        "POST v1/checkcreditcardvalidity" to { r ->
            order(r); card(st.memberRequired(r.sess), r.i("crdtCardSeqNo")); Unit
        },
        "GET v1/paymentchangeinit" to { r ->
            val o = order(r)
            val m = st.memberRequired(r.sess)
            mapOf("customerLockFlag" to "0", "userInfoCrdList" to userCards(m), "requestTransactionToken" to st.tx(r.sess),
                "previousPaymentMethod" to o.payment, "liquorSaleableFlg" to (m.ageType != "02"),
                "crdtCardSeqNoThatFailedAuth" to (if (o.status == "22") o.cardSeq else null))
        },
        "POST v1/paymentchangefix" to { r ->
            val o = order(r)
            val m = st.memberRequired(r.sess)
            st.useTx(r.sess, r.s("requestTransactionToken"))
            if (o.status == "90") throw bad("ORDER_STATUS_ERROR", "order is cancelled", st.tx(r.sess))
            val p = r.need("paymentMethod")
            if (p !in paymentNames) throw bad("CL_CSA1601", "unknown paymentMethod $p", st.tx(r.sess))
            if (p == "02") card(m, r.i("crdtCardSeqNo"))
            o.payment = p; o.cardSeq = r.i("crdtCardSeqNo"); o.situation = "00"
            if (o.status == "22") o.status = "00"
            mapOf("settlementMeansScreenUrl" to startCodePayment(o, "paymentChange"), "requestTransactionToken" to st.tx(r.sess))
        },
        "GET v1/evaluationinit" to { r ->
            val o = order(r)
            mapOf("stockCheckFirstTimestamp" to o.createdAt.replace('/', '-').dropLast(3), "deliveryOrderId" to o.id, "reviewItemList" to st.seed.evaluation.mapIndexed { i, e ->
                mapOf("ratingId" to e.id, "sorting" to i + 1, "ratingItemText" to e.text, "ratingItemType" to e.type, "stepRatingCount" to e.steps,
                    "stepRatingMinText" to e.min, "stepRatingMaxText" to e.max, "alignmentFlg" to false)
            })
        },
        "POST v1/sendevaluation" to { r ->
            val o = order(r)
            if (o.review != null) throw bad("SC_W_CSA2200", "already reviewed")
            o.review = r.body["reviewResultList"] as? List<*> ?: throw bad("CL_CSA1601", "reviewResultList is required"); Unit
        },
        "GET v1/orderconfirmed" to { r ->
            mapOf("storeName" to (st.orders.lastOrNull { it.account === r.sess.account }?.store ?: st.store(r.sess))?.name)
        },
        "POST v1/codepaysuccess" to { r ->
            val o = codePayOrder(r)
            o.situation = "00"; if (o.status == "22") o.status = "00"
            // paid: a payment change tells of its changed method ("1"), an order's payment names the order alone
            mapOf("deliveryOrderId" to o.id, "msgptn" to (if (r.s("actionId") == "paymentChange") "1" else null))
        },
        "POST v1/codepayfailed" to { r ->
            val o = codePayOrder(r)
            o.situation = "17"; o.status = "22"; o.haltedAt = st.now()
            // unpaid, no retry going on: the payment is to be made again ("2")
            mapOf("deliveryOrderId" to o.id, "msgptn" to "2", "retry" to false)
        },
        "POST v1/codepaycancel" to { r ->
            val o = codePayOrder(r)
            o.situation = "17"; o.status = "22"; o.haltedAt = st.now()
            mapOf("deliveryOrderId" to o.id, "msgptn" to "2")
        },
        "GET v1/boxcouponinfolist" to { r ->
            st.memberRequired(r.sess)
            mapOf("boxCouponInfoList" to r.sess.account.coupons.mapNotNull { st.coupons[it] }.filter { it.method == "1" }.map {
                mapOf("couponCd" to it.cd, "couponName" to it.name, "couponGetMethod" to it.method, "couponType" to it.type,
                    "couponExplain" to it.explain, "couponUsePeriodTo" to it.until.replace('/', '-'),
                    "couponUseTimeZoneList" to listOf(mapOf("couponUseTimeZoneFrom" to "00:00", "couponUseTimeZoneTo" to "23:59")))
            })
        },
        "GET v1/receiptissueinfo" to { r ->
            val o = order(r)
            st.useTx(r.sess, r.q("requestTransactionToken"))
            if (o.status != "10") throw bad("ORDER_STATUS_ERROR", "receipt only for fixed orders")
            if (o.receipts >= rules.receiptMax) throw bad("SC_W_CSA2100", "receipt limit reached")
            o.receipts++; Unit
        },
        "GET v1/receiptissuedisplay" to { r ->
            // Opened in a WebView without the session header, so the order id alone names the order.
            val o = st.orders.firstOrNull { it.id == r.qNeed("deliveryOrderId") } ?: throw bad("ORDER_STATUS_ERROR", "no such order")
            if (o.receipts == 0) throw bad("ORDER_STATUS_ERROR", "no receipt issued")
            val t = o.totals
            val rows = o.lines.joinToString("") { "<tr><td>${it.goods.name}</td><td>${it.qty}</td><td>¥${it.goods.price * it.qty}</td></tr>" }
            "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>領収書</title></head><body><h1>領収書</h1>" +
                "<p>${o.name.first} ${o.name.second} 様</p><p>注文番号 ${o.orderNo}（${o.createdAt}）</p><table>$rows</table>" +
                "<p>小計（税抜）¥${t.subEx} / 8%対象 ¥${t.ex8}（消費税 ¥${t.tax8}）/ 10%対象 ¥${t.ex10}（消費税 ¥${t.tax10}）</p>" +
                "<p>配送料 ¥${t.feeIn} 値引 ¥${t.discount} ポイント利用 ${o.usePoints}</p><p>合計 ¥${t.totalIn - o.usePoints}</p>" +
                "<p>${o.store.name}</p><p>発行回数 ${o.receipts}</p></body></html>"
        },
    )
}

private fun msgType(t: Totals) = when { t.minShortage > 0 -> "1"; t.freeShortage > 0 -> "2"; else -> "0" }
