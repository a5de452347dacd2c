package jp.co.sellalix.netcvs.customer.core.model

/**
 * Sample goods list of three rows built from previewGoodsListRow: no further page, no modal or
 * link flags set. DummyGoodsRepository serves it.
 */
val previewGetGoodsListResponse = GetGoodsListResponse(
    goodsList = listOf(
        previewGoodsListRow,
        previewGoodsListRow.copy(goodsCd = "000003"),
        previewGoodsListRow.copy(goodsCd = "000004"),
    ),
    additionalDispGoodsFlag = false,
    loginFlag = false,
    liquorModalDispFlag = false,
    cigaretteModalDispFlag = false,
    cigaretteLinkDisplayFlag = false,
    liquorPurchaseLoginMessageDispFlag = false,
)
