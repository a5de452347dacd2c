/*
 * Renders G20LiquorDeleteDialog with a fixed sample message split by explicit line breaks, an
 * empty onDismiss and shouldPlayAnimation set to false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Composable
internal fun G20LiquorDeleteDialogPreview() {
    G20LiquorDeleteDialog(
        dialogMessage = "酒類の販売につきましては、\n法令により20歳未満の方には\n販売できません。\nカートに投入済みの酒類商品は\n自動で削除されます。",
        buttonText = "閉じる",
        onDismiss = { },
        shouldPlayAnimation = false
    )
}
