/*
 * Closed set of singleton screens that host the customer report, letting a when over them be
 * exhaustive without an else branch.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * お客様レポートを表示する画面。
 */
sealed interface G93CustomerReportDisplayScreen {

    object G20CartScreen : G93CustomerReportDisplayScreen
    object G21PurchaseConfirmScreen : G93CustomerReportDisplayScreen
    object G24CartFixScreen : G93CustomerReportDisplayScreen
    object G25OrderConfirmScreen : G93CustomerReportDisplayScreen

}
