/*
 * Holds three composable lambdas that each build three CreditCardStateAndTextInfo entries in the
 * Normal radio-button state and render AllCreditCardRadioButton with them. Each call passes no-op
 * callbacks and a list of three empty strings. The three variants differ only in the first boolean
 * given to AllCreditCardRadioButton and in which entry has its final constructor flag set to true.
 * Each getter reads its var field at call time, so reassigning a field changes what that getter
 * returns from then on.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

/**
 * AllCreditCardRadioButton のプレビュー表示に使うコンポーザブルラムダ。
 */
object ComposableSingletonsAllCreditCardRadioButtonKt {
    /**
     * The second card is the only one whose final flag is true, and the first argument to
     * AllCreditCardRadioButton is false, so this variant shows one flagged card among unflagged
     * ones.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        val creditCardRadioButton = CreditCardRadioButtonState.Normal

        val creditCardInfo = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 1234",
                    "TARO YAMADA",
                    "有効期限: 01/01",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )
        val creditCardInfo2 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 5678",
                    "JIRO SAtO",
                    "有効期限: 02/02",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    true
                )
        val creditCardInfo3 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 9012",
                    "SABURO TANAKA",
                    "有効期限: 03/03",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )

        AllCreditCardRadioButton(
            false,
            listOf(creditCardInfo, creditCardInfo2, creditCardInfo3),
            {  },
            {  },
            { _, _ ->

            },
            listOf("", "", "")
        )
    }

    /**
     * Same data as lambda_1, except that the final flag is false on all three cards; it serves as
     * the baseline that the other two variants change one thing from.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        val creditCardRadioButton = CreditCardRadioButtonState.Normal

        val creditCardInfo = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 1234",
                    "TARO YAMADA",
                    "有効期限: 01/01",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )
        val creditCardInfo2 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 5678",
                    "JIRO SAtO",
                    "有効期限: 02/02",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )
        val creditCardInfo3 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 9012",
                    "SABURO TANAKA",
                    "有効期限: 03/03",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )

        AllCreditCardRadioButton(
            false,
            listOf(creditCardInfo, creditCardInfo2, creditCardInfo3),
            {  },
            {  },
            { _, _ ->

            },
            listOf("", "", "")
        )
    }

    /**
     * Uses the same card data as lambda_2 but passes true as the first argument to
     * AllCreditCardRadioButton, so comparing the two shows only the effect of that argument.
     */
    @JvmField
    var lambda_3: @Composable () -> Unit = {
        val creditCardRadioButton = CreditCardRadioButtonState.Normal
        val creditCardTextInfo = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 1234",
                    "TARO YAMADA",
                    "有効期限: 01/01",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )
        val creditCardTextInfo2 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 5678",
                    "JIRO SAtO",
                    "有効期限: 02/02",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )
        val creditCardTextInfo3 = CreditCardStateAndTextInfo(
                    creditCardRadioButton,
                    "利用不可",
                    "American Express ***** 9012",
                    "SABURO TANAKA",
                    "有効期限: 03/03",
                    "セキュリティコード",
                    "※",
                    "※3桁もしくは4桁でご入力ください。",
                    false
                )

        AllCreditCardRadioButton(
            true,
            listOf(creditCardTextInfo, creditCardTextInfo2, creditCardTextInfo3),
            {  },
            {  },
            { _, _ ->

            },
            listOf("", "", "")
        )
    }

    internal fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }

    /**
     * Returns lambda_2, the variant with no flagged card.
     */
    internal fun getLambda_2(): @Composable () -> Unit {
        return lambda_2
    }

    /**
     * Returns lambda_3, the variant whose first argument to AllCreditCardRadioButton is true.
     */
    internal fun getLambda_3(): @Composable () -> Unit {
        return lambda_3
    }
}
