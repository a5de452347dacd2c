// Stand-in for the app's backend API: goods endpoints (CustomerGoodsApi).
package jp.co.sellalix.sevennow.stub

private val allergens = listOf("Egg", "Milk", "Flour", "Soba", "Peanut", "Shrimp", "Crab")
private val equivalents = listOf("Abalone", "Squid", "SalmonRoe", "Orange", "CashewNuts", "Kiwifruit", "Beef", "Walnut", "Sesami",
    "Salmon", "Mackerel", "Soy", "Chicken", "Banana", "Pork", "Matsutake", "Peach", "Yam", "Apple", "Gelatin", "Almond")

fun goodsRoutes(st: State): Map<String, (Req) -> Any?> {
    fun visible(s: Session) = st.seed.goods.filter { st.handles(st.store(s), it) }
    fun sorted(list: List<Goods>, sort: String?, order: List<String>? = null) = when (sort) {
        "price_asc" -> list.sortedBy { it.price }
        "price_desc" -> list.sortedByDescending { it.price }
        "new" -> list.sortedByDescending { it.isNew }
        "trend", "recommend" -> list.sortedByDescending { it.trend }
        "random" -> list.shuffled()
        "browsing_history_desc" -> order?.let { o -> list.sortedBy { o.indexOf(it.cd) } } ?: list
        else -> list
    }
    fun flags(s: Session, list: List<Goods>) = mapOf("loginFlag" to (s.member != null),
        "liquorModalDispFlag" to list.any { it.liquor }, "cigaretteModalDispFlag" to list.any { it.cigarette },
        "cigaretteLinkDisplayFlag" to (list.any { it.cigarette } && st.store(s)?.netCigarette == true && !st.cigaretteStepsDone(s)), "liquorPurchaseLoginMessageDispFlag" to (s.member == null && list.any { it.liquor }))
    fun find(cd: String?) = st.goods[cd ?: ""] ?: throw bad("SC_E_CSA2244", "no such goods: $cd")

    return mapOf(
        "POST v1/goods/updatefavorite" to { r ->
            val s = r.sess
            val g = find(r.need("goodsCode"))
            val favs = s.account.favorites
            val code = when {
                s.member == null -> "SC_W_CSA9008"
                r.s("updateDiv") == "DELETE" -> { favs.remove(g.cd); "" }
                r.s("updateDiv") != "REGIST" -> throw bad("CL_CSA1601", "updateDiv must be REGIST or DELETE")
                g.cd !in favs && favs.size >= st.rules.favoriteMax -> "SC_W_CSA2211"
                else -> { favs.add(g.cd); "" }
            }
            mapOf("errorCode" to code, "errorMessage" to if (code.isEmpty()) "" else "お気に入りを更新できませんでした")
        },
        "GET v1/goods/orderhistory" to { r ->
            val cds = st.orders.filter { it.account === r.sess.account }.reversed().flatMap { o -> o.lines.map { it.goods } }.distinct()
            mapOf("orderHistoryGoodsInfoList" to cds.filter { st.handles(st.store(r.sess), it) }.map { st.goodsRow(it, r.sess) })
        },
        "GET v1/goods/category" to { _ ->
            mapOf("category1HierarchyInfoList" to st.seed.categories.map { c ->
                mapOf("category1HierarchyCd" to c.cd, "category1HierarchyName" to c.name, "category1ImgFileName" to "cat${c.cd}.png",
                    "popularCategoryFlag" to c.popular, "cigaretteFlag" to c.cigarette,
                    "category2HierarchyInfoList" to c.children.map {
                        mapOf("category2HierarchyCd" to it.cd, "category2HierarchyName" to it.name, "category2ImgFileName" to "cat${it.cd}.png",
                            "cigaretteFlag" to c.cigarette)
                    })
            })
        },
        "GET v1/goods/shelf" to { _ ->
            // one shelf a top category: G13 requests the goods of every category on the shelf that holds the one chosen
            mapOf("shelfList" to st.seed.categories.mapIndexed { i, c -> mapOf("shelfCd" to c.cd, "category1InfoList" to listOf(
                mapOf("category1HierarchyCd" to c.cd, "category1Name" to c.name, "bottomFlg" to c.children.isEmpty(), "sorting" to i + 1,
                    "category2InfoList" to c.children.mapIndexed { j, d ->
                        mapOf("category2HierarchyCd" to d.cd, "category2Name" to d.name, "bottomFlg" to true, "sorting" to j + 1)
                    }))) })
        },
        "GET v1/goods/recommend" to { r ->
            r.qNeed("recType")
            val base = r.q("goodsCdList")?.split(',', '.').orEmpty().mapNotNull { st.goods[it] }
            val cats = base.map { it.cat.take(2) }.toSet()
            val list = visible(r.sess).filter { it !in base && !it.cigarette && (cats.isEmpty() || it.cat.take(2) in cats || it.trend) }
            mapOf("recommendGoodsList" to list.sortedByDescending { it.trend }.take(10).map { st.goodsRow(it, r.sess) })
        },
        "GET v1/goods/list/category" to { r ->
            val codes = r.qNeed("categoryCodeList").split(',', '.')
            val divs = r.qNeed("categoryHierarchyDivList").split(',', '.')
            val groups = codes.mapIndexed { i, cd ->
                val div = divs.getOrElse(i) { divs.last() }
                val list = sorted(visible(r.sess).filter { if (div == "1") it.cat.take(2) == cd else it.cat == cd }, r.q("sort"))
                Triple(cd, div, list)
            }
            mapOf("categoryGoodsList" to groups.map { (cd, div, list) ->
                mapOf("categoryCode" to cd, "categoryHierarchyDiv" to div, "goodsList" to list.map { st.goodsRow(it, r.sess) })
            }, "shelfDisplayGoodsCount" to st.rules.pageSize) + flags(r.sess, groups.flatMap { it.third })
        },
        "GET v1/goods/fair" to { r ->
            val display = r.qNeed("displayCategory")
            val s = r.sess
            val cigOk = s.member?.ageType != "02"
            mapOf("fairInfoList" to st.seed.fairs.filter { it.display == display }.map { f ->
                mapOf("category" to f.category, "title" to f.title, "text" to f.text, "fairCategory" to f.category,
                    "iconImgFileName" to "${f.category}.png", "htmlFileUp" to "${f.category}.html", "destKind" to "01",
                    "destHtmlFileName" to "${f.category}_detail.html", "destInfo" to f.goods.joinToString(","),
                    "goodsInfoList" to f.goods.mapNotNull { st.goods[it] }.filter { cigOk || !it.cigarette }.map { g ->
                        mapOf("goodsCd" to g.cd, "goodsName" to g.name, "goodsImage" to "${g.cd}.jpg", "taxExGoodsPrice" to g.price,
                            "taxInGoodsPrice" to g.taxIn, "taxExRecommendGoodsPrice" to (g.was ?: g.price),
                            "taxInRecommendGoodsPrice" to (g.was ?: g.price) * (100 + g.tax) / 100.0, "newGoodsFlg" to g.isNew,
                            "priceCutFlg" to g.sale, "goodsShortageFlg" to !st.handles(st.store(s), g), "customerReleaseDiv" to "1",
                            "favoriteFlag" to (g.cd in s.account.favorites))
                    })
            }, "loginFlg" to (s.member != null), "registrationBirthFlg" to (s.member != null), "cigarettoDisplayFlag" to cigOk)
        },
        "GET v1/goods/detail" to { r ->
            val g = find(r.qNeed("goodsCd"))
            val s = r.sess
            if (!st.handles(st.store(s), g)) throw bad("SC_E_CSA2245", "not handled by the entered store")
            val allergy = g.allergy.split(',').map { it.trim().lowercase() }.toSet()
            val store = st.store(s)
            val m = st.seed.messages
            mapOf("goodsDetail" to st.goodsRow(g, s) + allergens.associate { "allergen${it}Flag" to (it.lowercase() in allergy) } +
                equivalents.associate { "allergenEquivalent${it}Flag" to (it.lowercase() in allergy) } + mapOf(
                "specificMaterialsFlag" to allergy.isNotEmpty(), "allergenDisplayFlag" to true, "specificMaterialsEquivalentFlag" to "0",
                "displayPriorityKind" to "1", "taxType" to "1", "taxRate" to g.tax.toDouble(), "goodsExplain" to g.explain,
                "displayUnit" to "1個", "calorieVal" to g.kcal, "originCountry" to "日本"),
                "loginFlag" to (s.member != null),
                "liquorMessage" to (if (g.liquor) mapOf("title" to m["liquorTitle"], "text" to m["liquorBody"]) else null),
                "liquorSalesManagerSign" to (if (g.liquor && store != null) mapOf("salesLocationName" to store.name,
                    "salesLocationAddress" to store.address, "liquorSalesManagerName" to m["liquorManager"], "liquorStudyDate" to m["studyDate"],
                    "nextStudyDate" to m["studyDateNext"], "studyOrganizationName" to m["studyOrganization"]) else null),
                "cigaretteMessage" to (if (g.cigarette) mapOf("title" to m["cigaretteTitle"], "detail" to m["cigaretteDetail"]) else null))
        },
        "GET v1/goods/message/cigarette" to { _ ->
            mapOf("cigaretteMessageTitle" to st.seed.messages["cigaretteTitle"], "cigaretteMessageDetail" to st.seed.messages["cigaretteDetail"])
        },
        "GET v1/goods/message/liquor" to { r ->
            val m = st.seed.messages
            val store = st.store(r.sess)
            mapOf("liquorMessageTitle" to m["liquorTitle"].orEmpty(), "liquorMessageBody" to m["liquorBody"].orEmpty(),
                "saleAreaName" to store?.name.orEmpty(), "saleAreaAddress" to store?.address.orEmpty(),
                "saleAreaManager" to m["liquorManager"].orEmpty(), "studyDate" to m["studyDate"].orEmpty(),
                "studyDateNext" to m["studyDateNext"].orEmpty(), "studyOrganization" to m["studyOrganization"].orEmpty())
        },
        "GET v1/goods/favorite" to { r ->
            r.qNeed("screenId")
            val favs = r.sess.account.favorites.mapNotNull { st.goods[it] }
            val (handled, unhandled) = favs.partition { st.handles(st.store(r.sess), it) }
            mapOf("enterStoreHandlingGoodsList" to handled.map { st.goodsRow(it, r.sess) },
                "enterStoreUnHandlingGoodsList" to unhandled.map { mapOf("goodsCd" to it.cd, "goodsName" to it.name) }) +
                flags(r.sess, handled).filterKeys { it.endsWith("DispFlag") || it == "cigaretteLinkDisplayFlag" }
        },
        "GET v1/goods/homedisplay" to { r ->
            val hasHistory = st.orders.any { it.account === r.sess.account }
            mapOf("homeDisplayInfoList" to st.seed.homeDisplay.mapIndexed { i, n -> mapOf("displayInfoNo" to i + 1, "displayInfoName" to n) }
                .filter { hasHistory || it["displayInfoName"] != st.seed.homeDisplay.last() })
        },
        "GET v1/goods/suggest" to { r ->
            val kw = r.qNeed("keyword")
            val words = st.seed.categories.flatMap { c -> listOf(c.name) + c.children.map { it.name } }.filter { it.contains(kw) }
                .map { mapOf("suggestInfoWord" to it, "type" to "1") }
            val goods = visible(r.sess).filter { it.name.contains(kw) }.map { mapOf("suggestInfoWord" to it.name, "type" to "2", "goodsCd" to it.cd) }
            mapOf("suggestInfoList" to (words + goods).take(10), "responseId" to (r.q("responseId") ?: st.newToken()))
        },
        "GET v1/goods/list" to { r ->
            r.qNeed("screenId")
            val segment = r.qNeed("segment")
            val kw = r.q("keyword")
            val cds = r.q("goodsCdList")?.split(',', '.')
            var list = visible(r.sess)
            if (cds != null) list = list.filter { it.cd in cds }
            if (kw != null) list = list.filter { g -> kw.split(' ', '　').filter { it.isNotEmpty() }.all { g.name.contains(it) } }
            if (segment == "new") list = list.filter { it.isNew }
            if (segment == "trend") list = list.filter { it.trend }
            if (segment.startsWith("fair_")) list = list.filter { g -> st.seed.fairs.any { "fair_${it.category}" == segment && g.cd in it.goods } }
            list = sorted(list, r.q("sort"), cds)
            val offset = r.q("offset")?.toIntOrNull() ?: 0
            val page = list.drop(offset).take(st.rules.pageSize)
            val more = offset + page.size < list.size
            mapOf("goodsList" to page.map { st.goodsRow(it, r.sess) }, "additionalDispGoodsFlag" to more,
                "nextParam" to (if (more) mapOf("nextOffset" to offset + page.size, "responseId" to (r.q("responseId") ?: st.newToken())) else null)) +
                flags(r.sess, page)
        },
        "GET v1/goods/delivery" to { r ->
            val s = r.sess
            val store = st.store(s)
            val t = st.totals(s)
            mapOf("deliveryInfoBean" to mapOf("storeName" to store?.name, "storeAcceptionStatus" to if (store?.isOpen() == true) "受付中" else "受付時間外",
                "orderEnabledStartTime" to store?.open?.plus(":00"), "orderEnabledEndTime" to store?.close?.plus(":00"), "nextDayFlg" to (store?.isOpen() == false),
                "deliveryFeeTaxIn" to t.feeIn, "deliveryEstimatedTimeFrom" to st.rules.deliveryMinutesFrom,
                "deliveryEstimatedTimeTo" to st.rules.deliveryMinutesTo),
                "deliveryAddress" to st.currentAddress(s)?.text().orEmpty(),
                "replacementBeanList" to st.seed.replacementStrings.map { (k, v) -> mapOf("replacementPlace" to k, "replacement" to v) },
                "deliveryAlertDisplayFlg" to (store != null && !store.isOpen()), "reorderFlg" to s.reorder)
        },
    )
}
