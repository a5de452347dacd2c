/*
 * Provides a sample LiquorMessageInfo whose title and text are both empty strings.
 */
@file:JvmName("LiquorMessageInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLiquorMessageInfo = LiquorMessageInfo(
    title = "",
    text = ""
)
