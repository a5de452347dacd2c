/*
 * Holds one composable lambda that shows G25LiquorSaleableDialog with a fixed escaped message, the
 * label "OK", two no-op callbacks and false as the last argument.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG25LiquorSaleableDialogKt {
    /**
     * The field is a mutable var, so code may reassign it, and getLambda_1 then returns whatever
     * value was last stored.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
                G25LiquorSaleableDialog(
                        "\u9152\u985e\u306e\u8ca9\u58f2\u306b\u3064\u304d\u307e\u3057\u3066\u306f\u3001\n\u6cd5\u4ee4\u306b\u3088\u308a20\u6b73\u672a\u6e80\u306e\u65b9\u306b\u306f\u8ca9\u58f2\u3067\u304d\u307e\u305b\u3093\u3002\n\n\u3054\u6ce8\u6587\u3092\u30ad\u30e3\u30f3\u30bb\u30eb\u3057\u3066\u304f\u3060\u3055\u3044\u3002\n",
                        "OK", {}, {}, false
                    )
            }

    fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
