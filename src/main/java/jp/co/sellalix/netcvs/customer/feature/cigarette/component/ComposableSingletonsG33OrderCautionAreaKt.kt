/*
 * Holds a single preview composable that renders G33OrderCautionArea with fixed Japanese text. The
 * text goes in as four strings in this order: an intro line, a numbered list of purchase
 * conditions joined with newlines, an age warning and a health warning. It also passes the preview
 * string map and the preview screen action, so the area can be drawn without real resources or
 * handlers.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewG33AboutPurchaseCigaretteScreenAction
import jp.co.sellalix.netcvs.customer.feature.cigarette.previewStringResourceG33Map

/**
 * The object's only member is the lambda, which is created once when the object is first accessed,
 * so every reference to it gets the same instance.
 */
@Suppress("ClassName")
object ComposableSingletonsG33OrderCautionAreaKt {

    // Preview content for the order caution area
    internal val `lambda-1`: @Composable () -> Unit = {
        G33OrderCautionArea(
            "たばこの購入に際し、以下注意点のご確認をお願いいたします。",
            "1. たばこ購入時は、条件に関わらず所定のたばこ配送料をお支払いいただきます。\n" +
                    "2. nanacoポイントの付与はできません。\n" +
                    "※たばこ以外の商品はnanacoポイント付与の対象となります。\n" +
                    "3. 公的な証明書に記載の住所のみお届け可能となります。免許証の更新の際は必ずproostより更新をお願いいたします。\n" +
                    "4. お届け時に公的な証明書の提示を求める場合があります。予めご用意いただくようお願いいたします。\n" +
                    "※提示いただけない場合は注文をキャンセルさせていただきます。\n" +
                    "5. 20歳未満の場合、注文をキャンセルさせていただきます。\n" +
                    "※必ず注文者本人が受け取るようお願いいたします。",
            "20歳未満の方の喫煙は、法律で禁じられています。",
            "望まない受動喫煙が生じないよう、屋外や家庭でも周囲の状況に配慮することが、健康増進法上、義務付けられています。\n" +
                    " 喫煙は、肺がんをはじめ、あなたが様々ながんになる危険性を高めます。\n" +
                    " 加熱式たばこの煙(蒸気)は、発がん性物質や、依存性のあるニコチンが含まれるなど、あなたの健康への悪影響が否定できません。",
            previewStringResourceG33Map,
            previewG33AboutPurchaseCigaretteScreenAction,
        )
    }

}
