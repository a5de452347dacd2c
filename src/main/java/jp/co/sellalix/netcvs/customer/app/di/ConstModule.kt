/*
 * Binds each of six constant interfaces, used by the database, domain, network, repository and two
 * feature layers, to its Default implementation, each built from the application Context. The
 * providers take no other input and do not depend on each other, so their order has no effect.
 * Swapping an implementation means changing only the matching return line here.
 */
package jp.co.sellalix.netcvs.customer.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.co.sellalix.netcvs.customer.app.constant.DefaultDatabaseConst
import jp.co.sellalix.netcvs.customer.app.constant.DefaultDomainConst
import jp.co.sellalix.netcvs.customer.app.constant.DefaultFeatureInitConst
import jp.co.sellalix.netcvs.customer.app.constant.DefaultFeatureMyPageConst
import jp.co.sellalix.netcvs.customer.app.constant.DefaultNetworkConst
import jp.co.sellalix.netcvs.customer.app.constant.DefaultRepositoryConst
import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst
import jp.co.sellalix.netcvs.customer.core.domain.DomainConst
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst
import jp.co.sellalix.netcvs.customer.feature.init.FeatureInitConst
import jp.co.sellalix.netcvs.customer.feature.mypage.FeatureMyPageConst

@InstallIn(SingletonComponent::class)
@Module
object ConstModule {

    /**
     * None of these providers has a scope annotation, so Dagger calls the method again and builds
     * a fresh instance for each injection point instead of sharing one.
     */
    @Provides
    fun provideDatabaseConst(@ApplicationContext context: Context): DatabaseConst {
        return DefaultDatabaseConst(context)
    }

    @Provides
    fun provideDomainConst(@ApplicationContext context: Context): DomainConst {
        return DefaultDomainConst(context)
    }

    @Provides
    fun provideNetworkConst(@ApplicationContext context: Context): NetworkConst {
        return DefaultNetworkConst(context)
    }

    @Provides
    fun provideRepositoryConst(@ApplicationContext context: Context): RepositoryConst {
        return DefaultRepositoryConst(context)
    }

    @Provides
    fun provideFeatureInitConst(@ApplicationContext context: Context): FeatureInitConst {
        return DefaultFeatureInitConst(context)
    }

    @Provides
    fun provideFeatureMyPageConst(@ApplicationContext context: Context): FeatureMyPageConst {
        return DefaultFeatureMyPageConst(context)
    }
}
