package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME003ResponseModel
 *
 * @property commonMemberIdHash メンバー認証基盤(DNAPF)共通会員IDハッシュ
 * @property ageType 年齢カテゴリ
0歳〜5歳未満 : 01
5歳以上〜10歳未満 :02
10歳以上〜15歳未満 :03
15歳以上〜20歳未満 :04
20歳以上〜25歳未満 :05
25歳以上〜30歳未満 :06
30歳以上〜35歳未満 :07
35歳以上〜40歳未満 :08
40歳以上〜45歳未満 :09
45歳以上〜50歳未満 :10
50歳以上〜55歳未満 :11
55歳以上〜60歳未満 :12
60歳以上〜65歳未満 :13
65歳以上〜70歳未満 :14
70歳以上 :15
 */
data class CME003ResponseModel (
    /* メンバー認証基盤(DNAPF)共通会員IDハッシュ */
    @Json(name = "commonMemberIdHash")
    val commonMemberIdHash: String? = null,
    /* 年齢カテゴリ
0歳〜5歳未満 : 01
5歳以上〜10歳未満 :02
10歳以上〜15歳未満 :03
15歳以上〜20歳未満 :04
20歳以上〜25歳未満 :05
25歳以上〜30歳未満 :06
30歳以上〜35歳未満 :07
35歳以上〜40歳未満 :08
40歳以上〜45歳未満 :09
45歳以上〜50歳未満 :10
50歳以上〜55歳未満 :11
55歳以上〜60歳未満 :12
60歳以上〜65歳未満 :13
65歳以上〜70歳未満 :14
70歳以上 :15 */
    @Json(name = "ageType")
    val ageType: String? = null,
    @Json(name = "memberAttributeInfoApi")
    val memberAttributeInfoApi: CME003ResponseMemberAttributeInfoApiModel? = null,
    @Json(name = "depositCreditInfoApi")
    val depositCreditInfoApi: CME003ResponseDepositCreditInfoApiModel? = null,

)
