/*
 * Supplies the kotlinx Default and IO coroutine dispatchers, each marked with the Dispatcher
 * qualifier for its SevenNowDispatchers entry so a caller selects one by enum value.
 */
package jp.co.sellalix.netcvs.customer.core.domain.di

import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersModule {
    @Dispatcher(sevenNowDispatcher = SevenNowDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Dispatcher(sevenNowDispatcher = SevenNowDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
