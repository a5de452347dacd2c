/*
 * Two singleton states marking a mobile phone input as valid or errored.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface MobilePhoneState {

    object Normal : MobilePhoneState

    object Error : MobilePhoneState

}
