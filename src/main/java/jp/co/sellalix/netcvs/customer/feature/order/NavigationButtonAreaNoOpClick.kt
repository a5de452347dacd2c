package jp.co.sellalix.netcvs.customer.feature.order

// NavigationButtonArea で使う、何もしないクリック処理
private val NavigationButtonAreaNoOpClick: () -> Unit = {}
