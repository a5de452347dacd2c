package jp.co.sellalix.netcvs.customer.core.domain.usecase

/**
 * G20のエラーメッセージメインオブジェクト
 */
data class GetG20GoodsErrorMessageUseCaseStrings (
    val CS_G20_051:String,
    val CS_G20_063: String,
    val CS_G20_064: String,
    val CS_G20_070: String,
    val CS_G20_071: String,
    val CS_G20_072: String,
    val CS_G20_074: String,
    val CS_G20_075: String,
    val CS_G20_076:String,
    val CS_G20_077: String,
    val CS_G20_078: String,
    val CS_G20_079: String,
    val CS_G20_080:String,
    val CS_G20_081:String,
    val CS_G20_082: String,
    val CS_G20_083: String,
    val CS_G20_084: String,
    val CS_G20_085:String,
    val CS_G20_086: String,
    val CS_G20_087: String,
    val CS_G20_094: String
)
