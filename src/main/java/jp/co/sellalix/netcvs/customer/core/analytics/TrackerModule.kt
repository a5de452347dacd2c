/*
 * Hilt module in the singleton component that supplies the default KarteTracker and SmcTracker.
 * The provider methods carry no scope annotation, so each injection gets a new instance.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
public object TrackerModule {
    @Provides
    public fun provideKarteTracker(): KarteTracker {
        return DefaultKarteTracker()
    }

    @Provides
    public fun provideSmcTracker(): SmcTracker {
        return DefaultSmcTracker()
    }
}
