package jp.co.sellalix.netcvs.customer.core.repository

import rg.z_2

/**
 * Takes no campaign code; COR009 is called without arguments and its result returned unchecked.
 */
suspend fun DefaultOrderRepository.setCampaignCodeCall(): z_2<Unit> {
    return customerOrderApi.aPICOR009()
}
