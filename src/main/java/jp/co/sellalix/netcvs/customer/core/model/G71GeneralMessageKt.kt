/*
 * Defines one fixed internal instance, and trimMargin strips the indentation through each leading
 * bar to leave two-line texts.
 */
@file:JvmName("G71GeneralMessageKt")

package jp.co.sellalix.netcvs.customer.core.model

internal val previewG71GeneralMessage = G71GeneralMessage(
    greetingText = """
        |いつもご利用ありがとうございます。
        |7NOWです。
    """.trimMargin(),
    messageText = """
        |ご回答ありがとうございました。
        |またのご利用お待ちしております。
    """.trimMargin(),
)
