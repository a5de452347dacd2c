package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a single building block on a white background.
 */
@Preview(group = "Component", showBackground = true)
annotation class ComponentPreview
