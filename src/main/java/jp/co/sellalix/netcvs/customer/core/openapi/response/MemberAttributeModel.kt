package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/** 登録済み会員属性項目モデル */
data class MemberAttributeModel(
    /** 会員種別 */
    @Json(name = "memberType") val memberType: String? = null,
    /** 会員状態 */
    @Json(name = "memberStatusType") val memberStatusType: String? = null,
    /** 姓漢字 */
    @Json(name = "lastName") val lastName: String? = null,
    /** 名漢字 */
    @Json(name = "firstName") val firstName: String? = null,
    /** セイカナ */
    @Json(name = "lastNameKana") val lastNameKana: String? = null,
    /** メイカナ */
    @Json(name = "firstNameKana") val firstNameKana: String? = null,
    /** 性別 */
    @Json(name = "genderType") val genderType: String? = null,
    /** 会社名 */
    @Json(name = "companyName") val companyName: String? = null,
    /** 部署名 */
    @Json(name = "sectionName") val sectionName: String? = null,
    /** 携帯/自宅/勤務先電話番号(前半) */
    @Json(name = "phoneNumber1Part1") val phoneNumber1Part1: String? = null,
    /** 携帯/自宅/勤務先電話番号(中間) */
    @Json(name = "phoneNumber1Part2") val phoneNumber1Part2: String? = null,
    /** 携帯/自宅/勤務先電話番号(後半) */
    @Json(name = "phoneNumber1Part3") val phoneNumber1Part3: String? = null,
    /** 携帯/自宅/勤務先電話番号(全桁) */
    @Json(name = "phoneNumber1") val phoneNumber1: String? = null,
    /** 携帯/自宅/勤務先電話番号(前半) */
    @Json(name = "phoneNumber2Part1") val phoneNumber2Part1: String? = null,
    /** 携帯/自宅/勤務先電話番号(中間) */
    @Json(name = "phoneNumber2Part2") val phoneNumber2Part2: String? = null,
    /** 携帯/自宅/勤務先電話番号(後半) */
    @Json(name = "phoneNumber2Part3") val phoneNumber2Part3: String? = null,
    /** 携帯/自宅/勤務先電話番号(全桁) */
    @Json(name = "phoneNumber2") val phoneNumber2: String? = null,
    /** FAX番号（前半） */
    @Json(name = "faxNumber1") val faxNumber1: String? = null,
    /** FAX番号（中間） */
    @Json(name = "faxNumber2") val faxNumber2: String? = null,
    /** FAX番号（後半） */
    @Json(name = "faxNumber3") val faxNumber3: String? = null,
    /** FAX番号(全桁) */
    @Json(name = "faxNumber") val faxNumber: String? = null,
    /** メールアドレス1 */
    @Json(name = "mailAddress1") val mailAddress1: String? = null,
    /** メールアドレス2 */
    @Json(name = "mailAddress2") val mailAddress2: String? = null,
    /** 郵便番号 */
    @Json(name = "postalCode") val postalCode: String? = null,
    /** 都道府県 */
    @Json(name = "address1") val address1: String? = null,
    /** 市区町村 */
    @Json(name = "address2") val address2: String? = null,
    /** 町域 */
    @Json(name = "address3") val address3: String? = null,
    /** 丁目 */
    @Json(name = "address4") val address4: String? = null,
    /** 番地 */
    @Json(name = "address5") val address5: String? = null,
    /** 号 */
    @Json(name = "address6") val address6: String? = null,
    /** 住所（都道府県）カナ */
    @Json(name = "addressKana1") val addressKana1: String? = null,
    /** 住所（市区町村）カナ */
    @Json(name = "addressKana2") val addressKana2: String? = null,
    /** 住所（町域）カナ */
    @Json(name = "addressKana3") val addressKana3: String? = null,
    /** 住所（丁目）カナ */
    @Json(name = "addressKana4") val addressKana4: String? = null,
    /** 住所（番地）カナ */
    @Json(name = "addressKana5") val addressKana5: String? = null,
    /** 住所（号）カナ */
    @Json(name = "addressKana6") val addressKana6: String? = null,
    /** 住所（都道府県）コード */
    @Json(name = "addressCode1") val addressCode1: String? = null,
    /** 住所（市区町村）コード */
    @Json(name = "addressCode2") val addressCode2: String? = null,
    /** 住所（町域）コード */
    @Json(name = "addressCode3") val addressCode3: String? = null,
    @Json(name = "addressCode4") val addressCode4: String? = null,
    /** 生年月日 */
    @Json(name = "birthDay") val birthDay: String? = null,
    /** 入会日 */
    @Json(name = "memberRegistDate") val memberRegistDate: String? = null,
    /** 子供件数 */
    @Json(name = "childInfoCount") val childInfoCount: Int? = null
)
