/*
 * Turns a stock-check API response model into an immutable domain record whose every property is
 * nullable. The companion's of() builds the record in a single pass, mapping each source field by
 * name. Plain values are copied as they are. Five timestamp strings are parsed into LocalDateTime
 * with one shared pattern. Ten amount and point values are converted with toInt and wrapped in
 * Price, and the order status goes through PurchaseHistoryOrderStatus.of. A null source field
 * always yields a null target property, because each conversion sits behind a safe-call let.
 */
package jp.co.sellalix.netcvs.customer.core.model

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.StockCheckInfoModel

/**
 * Every constructor property is nullable and defaults to null, so callers can build an instance
 * with named arguments for any subset of fields. Being a data class, it gets equals, hashCode,
 * copy, toString and componentN over every one of these properties; two records are equal only
 * when all of them match. The paired names follow the field comments: the order-prefixed fields
 * hold values as ordered, and the confirm-prefixed fields hold values as confirmed. Most amounts
 * stay plain Int, while the ten Price-typed fields are the ones of() wraps.
 */
data class StockCheckInfo(
        val storeNo               : String?     = null,                     // 店舗番号
        val stockCheckNo          : String?     = null,                     // 在庫確認番号
        val stockCheckTimestamp   : LocalDateTime? = null,                  // 在庫確認日時
        val orderItemCount        : Int?        = null,                     // 注文商品個数
        val orderTaxExSubtotal    : Int?        = null,                     // 注文税抜き小計金額
        val orderTaxInSubtotal    : Int?        = null,                     // 注文税込み小計金額
        val orderTaxExDeliveryFee : Int?        = null,                     // 注文税抜き配送手数料
        val orderTaxInDeliveryFee : Int?        = null,                     // 注文税込み配送手数料
        val orderTaxExTotalPrice  : Int?        = null,                     // 注文税抜き合計金額
        val orderTaxInTotalPrice  : Price?      = null,                     // 注文税込み合計金額
        val confirmItemCount        : Int?        = null,                     // 確定商品個数
        val confirmTaxExSubtotal    : Int?        = null,                     // 確定税抜き小計金額
        val confirmTaxInSubtotal    : Int?        = null,                     // 確定税込み小計金額
        val confirmTaxExDeliveryFee : Int?        = null,                     // 確定税抜き配送手数料
        val confirmTaxInDeliveryFee : Int?        = null,                     // 確定税込み配送手数料
        val confirmTaxExTotalPrice  : Int?        = null,                     // 確定税抜き合計金額
        val confirmTaxInTotalPrice  : Price?      = null,                     // 確定税込み合計金額
        val orderStatus           : PurchaseHistoryOrderStatus? = null,       // 注文ステータス
        val confirmCancelTimestamp  : LocalDateTime? = null,                // 確定キャンセル日時
        val nanacoCardNo          : String?     = null,                     // nanacoカード番号
        val stockCheckFirstTimestamp : LocalDateTime? = null,               // 在庫確認一回目日時
        val orderPoint            : Int?        = null,                     // 注文時ポイント
        val confirmPoint            : Int?        = null,                     // 確定時ポイント
        val commonMemberIdHash    : String?     = null,                     // 共通会員IDハッシュ
        val paymentMethod         : String?     = null,                     // 支払方法区分
        val orderMethod           : String?     = null,                     // 注文方法
        val paymentManagementNo   : String?     = null,                     // 支払管理番号
        val paymentManagementBranchNo : Int?     = null,                    // 支払管理枝番
        val paymentId             : String?     = null,                     // 支払ID
        val tradingId             : String?     = null,                     // 取引ID
        val crdtCardSeqNo         : Int?        = null,                     // クレジットカード登録番号
        val cardNumberLast4Digits : String?     = null,                     // カード番号下4桁
        val acqId                 : String?     = null,                     // アクワイアラID
        val acqName               : String?     = null,                     // アクワイアラ名
        val authorizedNumber      : String?     = null,                     // 承認番号
        val creditCancelErrorCode : String?     = null,                     // クレジットカードキャンセルエラーコード
        val creditPaymentStatus   : String?     = null,                     // クレジットカード決済状況
        val paymentBatchStatus    : Int?        = null,                     // 与信バッチ状況
        val orderDate             : String?     = null,                     // 購入日時
        val updateTimestamp       : LocalDateTime? = null,                  // 更新日時
        val attachedFlag          : Boolean? = null,                    // 付帯有無
        val reorderCount          : Int?        = null,                     // 再注文回数
        val receiptIssuingCount   : Int?        = null,                     // 領収書発行回数
        val pickingStartTimestamp : LocalDateTime? = null,                  // ピッキング開始日時
        val confirmWaitTimestamp    : String?     = null,                     // 確定待ち日時
        val orderTaxExTotalServicePriceEx: Int? = null,                     // 注文時サービス導入費のみ除く税抜合計金額
        val orderTaxInTotalServicePriceEx: Int? = null,                     // 注文時サービス導入費のみ除く税込合計金額
        val orderTaxExTotalServicePrice: Int? = null,                       // 注文時サービス導入費含む税抜合計金額
        val orderTaxInTotalServicePrice: Int? = null,                       // 注文時サービス導入費含む税込合計金額
        val confirmTaxExTotalServicePriceEx: Int? = null,                   // 確定時サービス導入費のみ除く税抜合計金額
        val confirmTaxInTotalServicePriceEx: Int? = null,                   // 確定時サービス導入費のみ除く税込合計金額
        val confirmTaxExTotalServicePrice: Int? = null,                     // 確定時サービス導入費含む税抜合計金額
        val confirmTaxInTotalServicePrice: Int? = null,                     // 確定時サービス導入費含む税込合計金額
        val firstCigaretteOrderFlag: Boolean? = null,                  // 今回初回たばこ注文フラグ
        val nanacoOrderNo: String? = null,                                  // nanaco注文番号
        val cigaretteOrderFlag: Boolean? = null,                       // たばこ購入有無
        val orderPurchaseGetPoint: Price? = null,                                       // 注文時購入商品獲得ポイント
        val confirmPurchaseGetPoint: Price? = null,                                     // 確定時購入商品獲得ポイント
        val orderCouponGetPoint: Price? = null,                                         // 注文時クーポン獲得ポイント
        val confirmCouponGetPoint: Price? = null,                                       // 確定時クーポン獲得ポイント
        val orderUsePoint: Price? = null,                                               // 注文時利用ポイント
        val confirmUsePoint: Price? = null,                                             // 確定時利用ポイント
        val orderPaymentAmount: Price? = null,                                          // 注文時支払合計金額
        val confirmPaymentAmount: Price? = null,                                        // 確定時支払合計金額
        val orderNanacoUseTgtAmount: Int? = null,                           // nanaco利用対象額(注文時)
        val confirmNanacoUseTgtAmount: Int? = null,                         // nanaco利用対象額(確定時)
        val codePaymentManagementNo: String? = null,                        // コード決済支払管理番号
        val orderTotalDiscountAmount: Int? = null,                          // 注文時合計値引金額
        val confirmTotalDiscountAmount: Int? = null                         // 確定時合計値引金額
) {
    // Holds the timestamp pattern and the factory. Callers reach the factory as
    // StockCheckInfo.of(model) without needing an instance.
    companion object {
        /**
         * In this pattern, MM is month and mm is minute, and HH is the 24-hour hour. The separator
         * between date and time is a literal space, and seconds are required. A string that uses
         * the ISO 'T' separator or leaves out seconds therefore does not match, and the parse
         * fails.
         */
        private const val yyyy_MM_dd_HHmmss: String = "yyyy-MM-dd HH:mm:ss"
        /**
         * Builds the record field by field from the response model and does no cross-field checks.
         * For example, it never compares a tax-included amount with its tax-excluded partner, or
         * an order value with its confirm value. Every non-null source value is converted or
         * copied, and every null source value stays null. Any exception thrown while converting
         * one field propagates out of of() and no record is returned, so a single malformed
         * timestamp makes the whole response unusable here.
         */
        fun of(value: StockCheckInfoModel): StockCheckInfo {
            // All arguments are named, so their order here does not have to follow the
            // constructor's order. When you add a property to the class, add its mapping here as
            // well; otherwise it silently keeps its null default.
            return StockCheckInfo(
                    storeNo = value.storeNo,
                    stockCheckNo = value.stockCheckNo,
                    stockCheckTimestamp = value.stockCheckTimestamp?.let {
                        // ofPattern builds a new formatter from the shared constant on each parse.
                        // The string has to fill the whole pattern: four-digit year, dash,
                        // two-digit month, dash, two-digit day, a space, then two-digit hour,
                        // minute and second separated by colons. LocalDateTime keeps no zone or
                        // offset, so the parsed value is the wall-clock time exactly as written in
                        // the response. If the text does not match, LocalDateTime.parse throws
                        // DateTimeParseException instead of returning null.
                        LocalDateTime.parse(it, DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss))
                    },
                    orderItemCount = value.orderItemCount,
                    orderTaxExSubtotal = value.orderTaxExSubtotal,
                    orderTaxInSubtotal = value.orderTaxInSubtotal,
                    orderTaxExDeliveryFee = value.orderTaxExDeliveryFee,
                    orderTaxInDeliveryFee = value.orderTaxInDeliveryFee,
                    orderTaxExTotalPrice = value.orderTaxExTotalPrice,
                    orderTaxInTotalPrice = value.orderTaxInTotalPrice?.let { Price(it.toInt()) },
                    confirmItemCount = value.confirmItemCount,
                    confirmTaxExSubtotal = value.confirmTaxExSubtotal,
                    confirmTaxInSubtotal = value.confirmTaxInSubtotal,
                    confirmTaxExDeliveryFee = value.confirmTaxExDeliveryFee,
                    confirmTaxInDeliveryFee = value.confirmTaxInDeliveryFee,
                    confirmTaxExTotalPrice = value.confirmTaxExTotalPrice,
                    confirmTaxInTotalPrice = value.confirmTaxInTotalPrice?.let { Price(it.toInt()) },
                    orderStatus = value.orderStatus?.let { PurchaseHistoryOrderStatus.of(it) },
                    confirmCancelTimestamp = value.confirmCancelTimestamp?.let {
                        // Follows the same rule as the stock-check timestamp. Null stays null, a
                        // matching string becomes a LocalDateTime, and a mismatching string throws
                        // and aborts the whole of() call. The extra parentheses around it have no
                        // effect on the result.
                        LocalDateTime.parse((it),
                                DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss))
                    },
                    nanacoCardNo = value.nanacoCardNo,
                    stockCheckFirstTimestamp = value.stockCheckFirstTimestamp?.let {
                        // The time of the first stock check is parsed with the same pattern and
                        // the same failure behaviour as the other timestamps. It is kept
                        // separately from stockCheckTimestamp, and nothing here requires the two
                        // to be equal or ordered in any way.
                        LocalDateTime.parse(
                                (it),
                                DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)
                        )
                    },
                    orderPoint = value.orderPoint,
                    confirmPoint = value.confirmPoint,
                    commonMemberIdHash = value.commonMemberIdHash,
                    paymentMethod = value.paymentMethod,
                    orderMethod = value.orderMethod,
                    paymentManagementNo = value.paymentManagementNo,
                    paymentManagementBranchNo = value.paymentManagementBranchNo,
                    paymentId = value.paymentId,
                    tradingId = value.tradingId,
                    crdtCardSeqNo = value.crdtCardSeqNo,
                    cardNumberLast4Digits = value.cardNumberLast4Digits,
                    acqId = value.acqId,
                    acqName = value.acqName,
                    authorizedNumber = value.authorizedNumber,
                    creditCancelErrorCode = value.creditCancelErrorCode,
                    creditPaymentStatus = value.creditPaymentStatus,
                    paymentBatchStatus = value.paymentBatchStatus,
                    orderDate = value.orderDate,
                    updateTimestamp = value.updateTimestamp?.let {
                        // The update time is parsed like the other timestamps. By contrast,
                        // orderDate just above is copied as a raw String, so this method never
                        // validates its format, and callers that need it as a date must parse it
                        // themselves.
                        LocalDateTime.parse(
                                (it),
                                DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)
                        )
                    },
                    attachedFlag = value.attachedFlag,
                    reorderCount = value.reorderCount,
                    receiptIssuingCount = value.receiptIssuingCount,
                    pickingStartTimestamp = value.pickingStartTimestamp?.let {
                        // The picking start time is the last of the five parsed timestamps.
                        // confirmWaitTimestamp on the next line remains a String even though its
                        // name suggests a time, so a malformed value there passes through
                        // unchanged rather than raising an error.
                        LocalDateTime.parse(
                                (it),
                                DateTimeFormatter.ofPattern(yyyy_MM_dd_HHmmss)
                        )
                    },
                    confirmWaitTimestamp = value.confirmWaitTimestamp,
                    orderTaxExTotalServicePriceEx = value.orderTaxExTotalServicePriceEx,
                    orderTaxInTotalServicePriceEx = value.orderTaxInTotalServicePriceEx,
                    orderTaxExTotalServicePrice = value.orderTaxExTotalServicePrice,
                    orderTaxInTotalServicePrice = value.orderTaxInTotalServicePrice,
                    confirmTaxExTotalServicePriceEx = value.confirmTaxExTotalServicePriceEx,
                    confirmTaxInTotalServicePriceEx = value.confirmTaxInTotalServicePriceEx,
                    confirmTaxExTotalServicePrice = value.confirmTaxExTotalServicePrice,
                    confirmTaxInTotalServicePrice = value.confirmTaxInTotalServicePrice,
                    firstCigaretteOrderFlag = value.firstCigaretteOrderFlag,
                    nanacoOrderNo = value.nanacoOrderNo,
                    cigaretteOrderFlag = value.cigaretteOrderFlag,
                    orderPurchaseGetPoint = value.orderPurchaseGetPoint?.let { Price(it.toInt()) },
                    confirmPurchaseGetPoint = value.confirmPurchaseGetPoint?.let { Price(it.toInt()) },
                    orderCouponGetPoint = value.orderCouponGetPoint?.let { Price(it.toInt()) },
                    confirmCouponGetPoint = value.confirmCouponGetPoint?.let { Price(it.toInt()) },
                    orderUsePoint = value.orderUsePoint?.let { Price(it.toInt()) },
                    confirmUsePoint = value.confirmUsePoint?.let { Price(it.toInt()) },
                    orderPaymentAmount = value.orderPaymentAmount?.let { Price(it.toInt()) },
                    confirmPaymentAmount = value.confirmPaymentAmount?.let { Price(it.toInt()) },
                    orderNanacoUseTgtAmount = value.orderNanacoUseTgtAmount,
                    confirmNanacoUseTgtAmount = value.confirmNanacoUseTgtAmount,
                    codePaymentManagementNo = value.codePaymentManagementNo,
                    orderTotalDiscountAmount = value.orderTotalDiscountAmount,
                    confirmTotalDiscountAmount = value.confirmTotalDiscountAmount
            )
        }
    }
}
