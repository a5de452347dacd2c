/*
 * Defines string keys for navigation arguments. ActionId and the two code payment keys name the
 * query parameters in the code-payment redirect routes.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

const val ActionId = "action_id"

const val MaxCigarettePrice = "max_cigarette_price"

const val G21CallApiCor008 = "g21_call_api_cor008"

const val MaxPrice = "max_price"

const val GoodsErrorCodeList = "goods_error_code_list"

const val CartRecoveryPopupFlag = "cart_recovery_popup_flag"

const val PaymentConfirmFlag = "payment_confirm_flag"

const val CodePaymentManagementNo = "code_payment_management_no"

const val CodePaymentValidCheckId = "code_payment_valid_check_id"
