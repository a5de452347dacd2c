/*
 * Renders G20CigaretteDeleteDialog with a fixed sample message split by explicit line breaks, an
 * empty onDismiss and shouldPlayAnimation set to false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Composable
internal fun G20CigaretteDeleteDialogPreview() {
    G20CigaretteDeleteDialog(
        dialogMessage = "たばこの販売につきましては、\nproost(プルースト)の会員でない方には\n販売できません。\nカートに投入済みのタバコは\n自動で削除されます。",
        buttonText = "閉じる",
        onDismiss = { },
        shouldPlayAnimation = false,
    )
}
