/*
 * Binds one app-wide Clock whose zone is the system default, read once when the clock is created,
 * so later zone changes are not picked up.
 */
package jp.co.sellalix.netcvs.customer.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Clock
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ClockModule {

    @Provides
    @Singleton
    fun provideClock(): Clock = Clock.systemDefaultZone()
}
