/*
 * Fixed sample LiquorMessageList for previews. Its dates are already in the unpadded form that
 * of() produces.
 */
@file:JvmName("LiquorMessageListKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLiquorMessageList =
    LiquorMessageList(
        "酒類の販売につきましては、法令により20歳未満の方には販売できません。",
        "また、20歳以上の方のご注文であっても商品受取りを未成年の方に代行されると、商品のお渡しができません。 お渡し時に、年齢確認のため身分証明書のご提示を求める場合がございます。 妊娠中や授乳期の飲酒は、胎児・乳児の発育に悪影響を与えるおそれがあります。 飲酒運転は法律で禁止されています。",
        "サンプルストア見本町１丁目店",
        "見本市見本町１ー２ー３",
        " 見本　太郎",
        "2020年8月19日",
        "2020年8月19日",
        "一般社団法人日本フランチャイズチェーン協会"
    )
