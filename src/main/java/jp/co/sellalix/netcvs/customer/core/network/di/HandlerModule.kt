/*
 * Provides HandleG90NetworkError. The provider is unscoped, so each injection gets a new instance,
 * and that instance holds no fields.
 */
package jp.co.sellalix.netcvs.customer.core.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError

@Module
@InstallIn(SingletonComponent::class)
object HandlerModule {
    @Provides
    fun provideHandleG90NetworkError() = HandleG90NetworkError()
}
