/*
 * Private composable lambda calling G05PostalCodeMismatchDialog with three literal strings, two
 * no-op callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

private val lambda: @Composable () -> Unit = {
    G05PostalCodeMismatchDialog("この住所を指定することができません。\n公的な証明書に記載の住所を\n指定してください。", "申し訳ございません", "OK", {}, {}, false)
}
