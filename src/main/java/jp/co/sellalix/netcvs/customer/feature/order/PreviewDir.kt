package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation of the order screens' previews.
 */
@Preview
annotation class PreviewDir
