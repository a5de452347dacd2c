/*
 * Declares one top-level composable lambda that renders G26CreditCardPaymentDialog with three
 * fixed escaped strings, three no-op callbacks and false as the last argument.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@JvmField
internal val lambda_2: @Composable () -> Unit = {
    G26CreditCardPaymentDialog(
        "\u304a\u652f\u6255\u3044\u65b9\u6cd5\u3092\u5909\u66f4\u3057\u3066\u3001\n\u518d\u5ea6\u3001\u6ce8\u6587\u3092\u78ba\u5b9a\u3057\u307e\u3059\u304b\uff1f",
        "\u3044\u3044\u3048", "\u306f\u3044", {}, {}, {}, false
    )
}
