/*
 * Stores the given card sequence number in shared preferences under PreviousCreditCardSequence.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.database.SharedPrefKey

suspend fun DefaultOrderRepository.savePreviousCreditCardSequenceBody(value: Int?) {
   // A null value leaves the stored entry unchanged.
   value?.let {
       sharedPrefDao.update(SharedPrefKey.ForIntValue.PreviousCreditCardSequence, it)
   }
}
