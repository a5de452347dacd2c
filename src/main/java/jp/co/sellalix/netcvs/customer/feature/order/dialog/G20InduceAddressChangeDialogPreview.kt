/*
 * Renders G20InduceAddressChangeDialog with a fixed message that has no line breaks, empty click
 * and back-key handlers, and shouldPlayAnimation set to false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Composable
internal fun G20InduceAddressChangeDialogPreview() {
    G20InduceAddressChangeDialog(
        dialogMessage = "お届け先リストに住所が存在しております。お届け先を変更する場合には、お届け先リストよりご変更ください。",
        buttonText = "閉じる",
        onClick = { },
        onPressBackKey = { },
        shouldPlayAnimation = false,
    )
}
