package jp.co.sellalix.netcvs.customer.feature.home.component

// Empty callback used by the preview.
internal val previewSecondAction: () -> Unit = {}
