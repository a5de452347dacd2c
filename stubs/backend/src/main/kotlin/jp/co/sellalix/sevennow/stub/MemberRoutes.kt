// Stand-in for the app's backend API: member, session, settings and other endpoints (CustomerMemberApi, CustomerOtherApi, CustomerMembaseApi).
package jp.co.sellalix.sevennow.stub

fun memberRoutes(st: State): Map<String, (Req) -> Any?> = mapOf(
    "GET v1/applicationversion" to { r ->
        // "00" = up to date, "01" = optional update, "02" = forced update; never "03" (switch domain).
        val current = r.qNeed("appVersion").toLongOrNull() ?: throw bad("CL_CSA1601", "appVersion must be numeric")
        val latest = st.seed.messages["latestAppVersion"]?.toLongOrNull() ?: current
        val minimum = st.seed.messages["minimumAppVersion"]?.toLongOrNull() ?: 0
        val result = when { current < minimum -> "02"; current < latest -> "01"; else -> "00" }
        mapOf("checkResult" to result, "newAppVersion" to maxOf(current, latest).toString())
    },
    "GET v1/appsessiontokenrequest" to { r -> mapOf("appSessionToken" to st.issueSession(r.token?.takeIf { it.isNotEmpty() }).token) },
    "GET v1/settingvalue" to { _ ->
        mapOf("codeInfoList" to st.seed.codes, "propertyInfoList" to st.seed.properties.keys.map { mapOf("key" to it, "value" to st.prop(it)) })
    },
    "GET v1/replacementstring" to { _ -> mapOf("replaceStringList" to st.seed.replacementStrings.map { (k, v) -> mapOf("stringId" to k, "value" to v) }) },
    "GET v1/generalmessage" to { r ->
        // the message of the pattern the screen names (p001 to p005)
        val msg = st.seed.messages[r.qNeed("patternId")] ?: throw bad("CL_CSA1601", "unknown patternId")
        val name = r.sess.member?.let { "${it.lastName} ${it.firstName}様 " }.orEmpty()
        mapOf("greetingText" to name + st.seed.messages["greeting"].orEmpty(), "messageText" to msg)
    },
    "POST v1/updatefcmtoken" to { r -> r.sess.fcmToken = r.s("fcmToken"); Unit },
    "GET v1/cartnumber" to { r -> mapOf("displayCartCount" to r.sess.cart.values.sum()) },
    "GET v1/ordersituationlist" to { r ->
        // delivered orders stay listed until their review is answered (the modal offers the questionnaire for them)
        val delivered = st.orders.filter { it.account === r.sess.account && it.deliveryStatus == "90" && it.review == null }
        mapOf("orderSituationList" to (st.activeOrders(r.sess.account) + delivered).map { o ->
            mapOf("orderSituation" to o.situation, "orderSituationMsg" to situationMessage(o), "orderNo" to o.orderNo,
                "orderStatus" to o.status, "deliveryStatus" to o.deliveryStatus, "businessTypeParam" to "1",
                "paymentTimeoutFlg" to (o.situation == "17"), "screenRestoreFlg" to (o.situation == "17"),
                "deliveryOrderId" to o.id, "codePaymentManagementNo" to o.codeNo)
        })
    },
    "POST v1/tokenrequest" to { r ->
        listOf("codeVerifier", "nonce", "redirectUrl").forEach { r.need(it) }
        val acc = st.signIn.take(r.need("code"))?.let { st.members[it] } ?: throw bad("CL_CSA1601", "unknown or used code")
        val s = r.sess
        if (s.member == null) { s.account.addresses.forEach { acc.addresses.add(it) }; s.account.favorites.forEach { acc.favorites.add(it) } }
        s.account = acc
        val m = acc.profile!!
        mapOf("barcodeNo" to m.memberNo, "requestTransactionToken" to st.tx(s), "commonMemberIdHash" to m.hash, "ageType" to m.ageType)
    },
    "GET v1/memberinfo" to { r ->
        val m = st.memberRequired(r.sess)
        val attr = r.q("memberAttributeInfoNecessityFlag") == "1"
        val cards = r.q("depositCreditInfoNeedNonFlag") == "1"
        mapOf("commonMemberIdHash" to m.hash, "ageType" to m.ageType,
            "memberAttributeInfoApi" to (if (!attr) null else mapOf("barcodeNo" to m.memberNo, "memberRegistType" to "1",
                "encryptCommonMemberId" to m.hash.reversed(), "updateDate" to "20240401",
                "memberAttribute" to mapOf("memberType" to "1", "memberStatusType" to "1", "lastName" to m.lastName,
                    "firstName" to m.firstName, "lastNameKana" to m.lastNameKana, "firstNameKana" to m.firstNameKana,
                    "phoneNumber1Part1" to m.tel.getOrNull(0), "phoneNumber1Part2" to m.tel.getOrNull(1),
                    "phoneNumber1Part3" to m.tel.getOrNull(2), "phoneNumber1" to m.tel.joinToString(""), "postalCode" to m.postalCode,
                    "address1" to m.address.getOrNull(0), "address2" to m.address.getOrNull(1), "address3" to m.address.getOrNull(2),
                    "address4" to m.address.getOrNull(3), "address5" to m.address.getOrNull(4), "address6" to m.address.getOrNull(5),
                    "birthDay" to m.birthDay, "memberRegistDate" to "20200401"))),
            "depositCreditInfoApi" to (if (!cards) null else mapOf(
                "customerInfo" to mapOf("customerLockFlag" to "0", "cardCount" to m.cards.size),
                "cardInfo" to m.cards.map {
                    mapOf("creditCardSequence" to it.seq, "creditCardLastFourDigits" to it.last4, "creditCardExpirationDate" to it.expire,
                        "creditCardBrandCode" to it.brand, "creditCardNominee" to m.lastNameKana, "cardLockFlag" to if (it.locked) "1" else "0")
                })))
    },
    "GET v1/termsofservice" to { _ ->
        // "0": the current terms are agreed (the app asks for a re-agreement on any other value)
        mapOf("sevenIdMmbrAgrmntRefer" to mapOf("sevenNowIdFlg" to "0"), "systemAgrmntRefer" to mapOf("systemAgrmntReferFlg" to "0"))
    },
    "POST v1/logoutrequest" to { r ->
        val s = r.sess
        if (s.member == null) throw bad("LG_W_7ID2204", "already logged out")
        s.account = Account(null); s.cart.clear(); s.coupon = null; s.usePoints = 0; s.addressSeq = null; s.storeNo = null
        Unit
    },
    "GET v1/siteinfo" to { _ ->
        mapOf("notificationRow" to mapOf("contentsId" to "notice", "contentsList" to st.seed.notices.mapIndexed { i, n ->
            mapOf("sorting" to (i + 1).toString(), "notificationId" to n.id, "notificationDate" to n.date,
                "notificationTitle" to n.title, "notificationFile" to n.file)
        }))
    },
    "POST v1/updateloginskipsetting" to { r ->
        st.memberRequired(r.sess)
        r.sess.account.loginSkip = if (r.b("loginSkipSetting") ?: throw bad("CL_CSA1601", "loginSkipSetting is required")) 1 else 0
        Unit
    },
    "GET v1/loginskipsetting" to { r -> st.memberRequired(r.sess); mapOf("loginOmittedSetting" to r.sess.account.loginSkip) },
    "POST id/v1/logoutnotice" to { r ->
        @Suppress("UNCHECKED_CAST")
        val hash = (r.body["forcedLogoutRequest"] as? Map<String, Any?>)?.get("commonMemberIdHash") as? String
        mapOf("commonResponseInfo" to mapOf("resultCode" to if (st.members.values.any { it.profile?.hash == hash }) "0" else "1"))
    },
)

fun situationMessage(o: Order) = when {
    o.situation == "17" -> "お支払いが確認出来ないため、注文受付できませんでした。"
    o.status == "00" -> "注文ありがとうございます。\n現在、在庫を確認中です。"
    o.status == "06" -> "一部商品が欠品しました。ご注文内容をご確認ください。"
    o.status == "10" -> "ご注文を承りました。お届けまでお待ちください。"
    o.status == "22" -> "お支払いでエラーが発生しました。"
    else -> "ご注文の状況をご確認ください。"
}
