package unnamed

/**
 * 配送に必要な顧客情報
 *
 * @property familyName 姓
 * @property firstName 名
 * @property postalCd 郵便番号
 * @property telNo1 電話番号1
 * @property telNo2 電話番号2
 * @property telNo3 電話番号3
 * @property attachedFlg 添付フラグ
 * @property taxExDeliveryFee 配送手数料
 * @property prefecture 都道府県
 * @property address 住所全部
 * @property address1 住所1
 * @property address2 住所2
 * @property address3 住所3
 * @property address4 住所4
 * @property address5 住所5
 * @property paymentType 支払い種別
 * @property crdtCardSeqNo カードのseqno
 * @property cardInfoToken カード情報トークン
 * @property familyNameErrorFlg 姓のエラーフラグ
 * @property firstNameErrorFlg 名のエラーフラグ
 * @property latitude 緯度
 * @property longitude 経度
 */
data class CustomerInfoRequiredForDelivery(
    val familyName: String,
    val firstName: String,
    val postalCd: String,
    val telNo1: String,
    val telNo2: String,
    val telNo3: String,
    val attachedFlg: Boolean,
    val taxExDeliveryFee: Int,
    val prefecture: String?,
    val address: String?,
    val address1: String,
    val address2: String,
    val address3: String,
    val address4: String,
    val address5: String,
    val paymentType: String?,
    val crdtCardSeqNo: Int?,
    val cardInfoToken: String?,
    val familyNameErrorFlg: Boolean = false,
    val firstNameErrorFlg: Boolean = false,
    val latitude: String?,
    val longitude: String?,
)
