package jp.co.sellalix.netcvs.customer.feature.mypage

/**
 * G31 マイページ画面 Preview 用のダミーアクション。
 */
private val PreviewG31MypageScreenEmptyAction: () -> Unit = {}
