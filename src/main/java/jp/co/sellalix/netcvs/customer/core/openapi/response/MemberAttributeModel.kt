package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/** 登録済み会員属性項目モデル */
data class MemberAttributeModel(
    /** 会員種別 */
    @j_2(name = "memberType") val memberType: String? = null,
    /** 会員状態 */
    @j_2(name = "memberStatusType") val memberStatusType: String? = null,
    /** 姓漢字 */
    @j_2(name = "lastName") val lastName: String? = null,
    /** 名漢字 */
    @j_2(name = "firstName") val firstName: String? = null,
    /** セイカナ */
    @j_2(name = "lastNameKana") val lastNameKana: String? = null,
    /** メイカナ */
    @j_2(name = "firstNameKana") val firstNameKana: String? = null,
    /** 性別 */
    @j_2(name = "genderType") val genderType: String? = null,
    /** 会社名 */
    @j_2(name = "companyName") val companyName: String? = null,
    /** 部署名 */
    @j_2(name = "sectionName") val sectionName: String? = null,
    /** 携帯/自宅/勤務先電話番号(前半) */
    @j_2(name = "phoneNumber1Part1") val phoneNumber1Part1: String? = null,
    /** 携帯/自宅/勤務先電話番号(中間) */
    @j_2(name = "phoneNumber1Part2") val phoneNumber1Part2: String? = null,
    /** 携帯/自宅/勤務先電話番号(後半) */
    @j_2(name = "phoneNumber1Part3") val phoneNumber1Part3: String? = null,
    /** 携帯/自宅/勤務先電話番号(全桁) */
    @j_2(name = "phoneNumber1") val phoneNumber1: String? = null,
    /** 携帯/自宅/勤務先電話番号(前半) */
    @j_2(name = "phoneNumber2Part1") val phoneNumber2Part1: String? = null,
    /** 携帯/自宅/勤務先電話番号(中間) */
    @j_2(name = "phoneNumber2Part2") val phoneNumber2Part2: String? = null,
    /** 携帯/自宅/勤務先電話番号(後半) */
    @j_2(name = "phoneNumber2Part3") val phoneNumber2Part3: String? = null,
    /** 携帯/自宅/勤務先電話番号(全桁) */
    @j_2(name = "phoneNumber2") val phoneNumber2: String? = null,
    /** FAX番号（前半） */
    @j_2(name = "faxNumber1") val faxNumber1: String? = null,
    /** FAX番号（中間） */
    @j_2(name = "faxNumber2") val faxNumber2: String? = null,
    /** FAX番号（後半） */
    @j_2(name = "faxNumber3") val faxNumber3: String? = null,
    /** FAX番号(全桁) */
    @j_2(name = "faxNumber") val faxNumber: String? = null,
    /** メールアドレス1 */
    @j_2(name = "mailAddress1") val mailAddress1: String? = null,
    /** メールアドレス2 */
    @j_2(name = "mailAddress2") val mailAddress2: String? = null,
    /** 郵便番号 */
    @j_2(name = "postalCode") val postalCode: String? = null,
    /** 都道府県 */
    @j_2(name = "address1") val address1: String? = null,
    /** 市区町村 */
    @j_2(name = "address2") val address2: String? = null,
    /** 町域 */
    @j_2(name = "address3") val address3: String? = null,
    /** 丁目 */
    @j_2(name = "address4") val address4: String? = null,
    /** 番地 */
    @j_2(name = "address5") val address5: String? = null,
    /** 号 */
    @j_2(name = "address6") val address6: String? = null,
    /** 住所（都道府県）カナ */
    @j_2(name = "addressKana1") val addressKana1: String? = null,
    /** 住所（市区町村）カナ */
    @j_2(name = "addressKana2") val addressKana2: String? = null,
    /** 住所（町域）カナ */
    @j_2(name = "addressKana3") val addressKana3: String? = null,
    /** 住所（丁目）カナ */
    @j_2(name = "addressKana4") val addressKana4: String? = null,
    /** 住所（番地）カナ */
    @j_2(name = "addressKana5") val addressKana5: String? = null,
    /** 住所（号）カナ */
    @j_2(name = "addressKana6") val addressKana6: String? = null,
    /** 住所（都道府県）コード */
    @j_2(name = "addressCode1") val addressCode1: String? = null,
    /** 住所（市区町村）コード */
    @j_2(name = "addressCode2") val addressCode2: String? = null,
    /** 住所（町域）コード */
    @j_2(name = "addressCode3") val addressCode3: String? = null,
    @j_2(name = "addressCode4") val addressCode4: String? = null,
    /** 生年月日 */
    @j_2(name = "birthDay") val birthDay: String? = null,
    /** 入会日 */
    @j_2(name = "memberRegistDate") val memberRegistDate: String? = null,
    /** 子供件数 */
    @j_2(name = "childInfoCount") val childInfoCount: Int? = null
)
