package jp.co.sellalix.netcvs.customer.feature.home.component

// Empty callback used by the white area preview.
internal val previewWhiteAreaSecondAction: () -> Unit = {}
