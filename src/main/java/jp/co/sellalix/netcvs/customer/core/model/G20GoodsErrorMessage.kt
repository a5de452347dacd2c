package jp.co.sellalix.netcvs.customer.core.model

import java.io.Serializable

/**
 * 商品エラーメッセージ
 */
data class G20GoodsErrorMessage(val goodsCode: String? = null, val message: String?) : Serializable
