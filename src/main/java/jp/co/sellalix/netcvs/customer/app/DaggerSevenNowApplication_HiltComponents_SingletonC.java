/*
 * Builds the app's Hilt component tree and wires every dependency in it. build() takes an
 * ApplicationContextModule and creates the singleton component. Under it sit an activity-retained
 * component, activity components, fragment components, two kinds of view component, and view-model
 * and service components; each is made by a small builder that takes its parent components plus
 * the one Android object it needs. Every child holds references to its ancestors, so all shared
 * providers live in SingletonCImpl and are read through singletonCImpl fields. View models are
 * found by string key: ActivityCImpl lists the keys, and ViewModelCImpl maps the same keys to
 * providers built around its own SavedStateHandle.
 */
package jp.co.sellalix.netcvs.customer.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.time.Clock;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.app.customtabs.DeeplinkViewModel;
import jp.co.sellalix.netcvs.customer.app.customtabs.DeeplinkViewModel_Factory;
import jp.co.sellalix.netcvs.customer.app.customtabs.DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.app.di.ClockModule_ProvideClockFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideDatabaseConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideDomainConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideFeatureInitConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideFeatureMyPageConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideNetworkConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ConstModule_ProvideRepositoryConstFactory;
import jp.co.sellalix.netcvs.customer.app.di.ImageModule_ProvideImageCacheFactory;
import jp.co.sellalix.netcvs.customer.app.notification.NotificationViewModel;
import jp.co.sellalix.netcvs.customer.app.notification.NotificationViewModel_Factory;
import jp.co.sellalix.netcvs.customer.app.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.app.service.FirebaseMessagingService;
import jp.co.sellalix.netcvs.customer.app.service.FirebaseMessagingService_MembersInjector;
import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker;
import jp.co.sellalix.netcvs.customer.core.analytics.TrackerModule_ProvideKarteTrackerFactory;
import jp.co.sellalix.netcvs.customer.core.analytics.TrackerModule_ProvideSmcTrackerFactory;
import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst;
import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideGoodsBrowsingHistoryDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideNotificationForAllDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideNotificationForTargetDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideOrderSituationDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideSearchingHistoryDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DaoModule_ProvideSharedPrefDaoFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.DatabaseModule_ProvideSevenNowDatabaseFactory;
import jp.co.sellalix.netcvs.customer.core.database.di.PreferencesModule_ProvideEncryptedSharedPreferencesFactory;
import jp.co.sellalix.netcvs.customer.core.domain.DomainConst;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.di.DispatchersModule_ProvidesIODispatcherFactory;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.Delete20CartListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.Delete20CartListUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG01DeliveryAddressUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG01DeliveryAddressUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetDetailPageUrlUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07CouponListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07CouponListUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07DeliveryInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07DeliveryInfoUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureDataUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureDataUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureShelfTypeUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureShelfTypeUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07PopularCategoryUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07PopularCategoryUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07ShelfNameListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07ShelfNameListUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG13ShelfUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG13ShelfUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorMessageUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorMessageUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20CartInitInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20CartInitInfoUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20GoodsErrorMessageUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20GoodsErrorMessageUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21CheckBoxSettingUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21CheckBoxSettingUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21ErrorMessageToG20UseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21ErrorMessageToG20UseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21OrderCustomerInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21OrderCustomerInfoUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG41ZoomLevelUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG41ZoomLevelUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetInfiniteGoodsListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetInfiniteGoodsListUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.LoginG89WorkInProgressUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.LoginG89WorkInProgressUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RestoreG21StoreAndCart;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RestoreG21StoreAndCart_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG20CartListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG20CartListUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG21LocalDbUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG21LocalDbUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateG20OrderUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateG20OrderUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateWebViewUrlUseCase_Factory;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerGoodsApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerMembaseApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerMemberApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerOrderApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerOtherApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideCustomerStoreApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.ApiModule_ProvideGeocodingApiFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.HandlerModule_ProvideHandleG90NetworkErrorFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule_ProvideGeocodingRetrofitFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule_ProvideMoshiConverterFactoryFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule_ProvideOkHttpClientFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule_ProvideRequestHeaderInterceptorFactory;
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitModule_ProvideStoreRetrofitFactory;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor_Factory;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideCartRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideCouponRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideDeliveryAddressesRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideGoodsRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideHomeRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideMemberRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideNotificationRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideOrderRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideOrderSituationRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvidePropertyRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideRamRepositoryFactory;
import jp.co.sellalix.netcvs.customer.core.repository.di.RepositoryModule_ProvideStoreRepositoryFactory;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteViewModel;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G40ProostIDTokenConfirmRedirectViewModel;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G40ProostIDTokenConfirmRedirectViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.cigarette.G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.CommonErrorHandlingViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.CommonErrorHandlingViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.CommonErrorHandlingViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G71GeneralMessageViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G71GeneralMessageViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G71GeneralMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowserViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowserViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G86GoodsInfoErrorViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G86GoodsInfoErrorViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G86GoodsInfoErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G94AppLinkErrorViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G94AppLinkErrorViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G94AppLinkErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G95NetworkErrorViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G95NetworkErrorViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G95NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.error.G97ForceUpdateViewModel;
import jp.co.sellalix.netcvs.customer.feature.error.G97ForceUpdateViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.error.G97ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G07HomeViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G07HomeViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G07HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G08StoreSelectionViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G08StoreSelectionViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G09CouponBoxViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G09CouponBoxViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G10InformationViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G10InformationViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G10InformationViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G11GeneralFeatureViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G11GeneralFeatureViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G11GeneralFeatureViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G12G28TwoColumnsGoodsViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G12G28TwoColumnsGoodsViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G12G28TwoColumnsGoodsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G13GoodsListSearchCategoryViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G13GoodsListSearchCategoryViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G13GoodsListSearchCategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G14SearchViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G14SearchViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G14SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G16FavoritesViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G16FavoritesViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G16FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G17SortOrderChangeViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G17SortOrderChangeViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G18GoodsDetailViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G18GoodsDetailViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G35LiquorNotationViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G35LiquorNotationViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G35LiquorNotationViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.home.G36CigaretteModalViewModel;
import jp.co.sellalix.netcvs.customer.feature.home.G36CigaretteModalViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.home.G36CigaretteModalViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.FeatureInitConst;
import jp.co.sellalix.netcvs.customer.feature.init.G02TutorialViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G02TutorialViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.G03ListViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G03ListViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G03ListViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.G04AddressMapViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G04AddressMapViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G04AddressMapViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.G05ProostAddressMapViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G05ProostAddressMapViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G05ProostAddressMapViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.G06AddressInputViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G06AddressInputViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.init.G41CorrectAddressMapViewModel;
import jp.co.sellalix.netcvs.customer.feature.init.G41CorrectAddressMapViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.init.G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.mypage.FeatureMyPageConst;
import jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageViewModel;
import jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.mypage.G32NotificationSettingsViewModel;
import jp.co.sellalix.netcvs.customer.feature.mypage.G32NotificationSettingsViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.mypage.G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.mypage.G34VersionInfoViewModel;
import jp.co.sellalix.netcvs.customer.feature.mypage.G34VersionInfoViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.mypage.G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.CodePaymentRedirectViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.CodePaymentRedirectViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G15OrderHistoryViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G15OrderHistoryViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G15OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G19CartConfirmViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G19CartConfirmViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G20CartViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G20CartViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G20CartViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G22CampaignCodeInputViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G22CampaignCodeInputViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G23NanacoPointSettingViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G23NanacoPointSettingViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentMethodViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentMethodViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G27OrderStateViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G27OrderStateViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.G30OrderFixedViewModel;
import jp.co.sellalix.netcvs.customer.feature.order.G30OrderFixedViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.order.G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase;
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase_Factory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel;
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel;
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.KeywordInputViewModel;
import jp.co.sellalix.netcvs.customer.feature.toolbar.KeywordInputViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarViewModel;
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarViewModel_Factory;
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The component tree of SevenNowApplication_HiltComponents, written out as Dagger builds it: the
 * singleton bindings come from the committed module and constructor factories, the view models from
 * their _Factory classes under the keys of their KeyModules.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSevenNowApplication_HiltComponents_SingletonC {
  // The outer class holds only static members and nested types, so it is never instantiated; entry
  // into the graph starts at builder().
  private DaggerSevenNowApplication_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call. Two builders share nothing, so two build() calls give two
  // independent singleton graphs, each with its own DoubleCheck caches and therefore its own
  // OkHttpClient, database and repositories.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module the singleton component needs before any provider exists. The setter
  // may be called more than once; the last value set is the one build() reads.
  public static final class Builder {
    /**
     * Null until applicationContextModule() is called; build() refuses to go on while it is still
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at the call that passed it, rather than
     * later at build(). The setter returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SevenNowApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called. The check is
      // needed because every Context and Application provider in SingletonCImpl.initialize is
      // created from this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The SingletonCImpl constructor runs initialize, so every singleton provider is wired
      // before build() returns. The bound objects themselves are made only on the first get() of
      // each provider.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the activity-retained level. It needs no Android object, only the singleton
  // parent, so build() may be called any number of times; each call yields a new
  // ActivityRetainedCImpl with its own lifecycle cache.
  private static final class ActivityRetainedCBuilder implements SevenNowApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SevenNowApplication_HiltComponents.ActivityRetainedC build() {
      // Creates a new retained component on every call; nothing built by an earlier call is
      // reused.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds an activity component under one fixed retained component. Both parents are set in the
  // constructor; only the Activity is supplied for each build.
  private static final class ActivityCBuilder implements SevenNowApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity() is called. build() checks it, so a missed call fails at build
     * time with IllegalStateException instead of later.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity throws NullPointerException at this call.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every activity component built from the same retained component shares that retained
      // parent and the same singleton parent. View models reached through any of these activity
      // components therefore see the same ActivityRetainedCImpl.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries all three ancestors so the fragment component it builds can pass the full chain on to
  // its own view-with-fragment children. A Fragment must be set before build().
  private static final class FragmentCBuilder implements SevenNowApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null Fragment throws NullPointerException here; a Fragment that was never set is caught
      // in build() instead.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for views that sit inside a fragment. It differs from ViewCBuilder only by the extra
  // FragmentCImpl parent it carries.
  private static final class ViewWithFragmentCBuilder implements SevenNowApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are refused here with NullPointerException; build() separately refuses a view
      // that was never set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.ViewWithFragmentC build() {
      // IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for views attached directly to an activity. It is the same as the fragment variant
  // without the fragment parent.
  private static final class ViewCBuilder implements SevenNowApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null View throws NullPointerException at this call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.ViewC build() {
      // IllegalStateException if no view was set before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds the component for a single view model. It needs two values from the caller, a
  // SavedStateHandle and a ViewModelLifecycle, and the two setters may be called in either order.
  // Its two parents are fixed when an ActivityCImpl creates the builder.
  private static final class ViewModelCBuilder implements SevenNowApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle for the one view model this component will serve. ViewModelCImpl wraps it as
     * savedStateHandleProvider.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn. The SavedStateHandle is checked first, so when both
      // values are missing the exception names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl. Every view model made through one therefore gets
      // its own SavedStateHandle binding while sharing the singleton providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the singleton component, with no activity-retained or
  // activity parent. Only singleton providers can reach a service.
  private static final class ServiceCBuilder implements SevenNowApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service throws NullPointerException here.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SevenNowApplication_HiltComponents.ServiceC build() {
      // IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds the full chain of parent components for a view inside a fragment. It declares no
  // providers or methods of its own.
  private static final class ViewWithFragmentCImpl extends SevenNowApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // Only the four parents are stored.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. It adds no providers; it borrows its view-model factory from the
  // activity and can start view-with-fragment components below itself.
  private static final class FragmentCImpl extends SevenNowApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component. A fragment's view models are therefore
      // looked up with the same key set, and built under the same activity-retained parent, as the
      // activity's own view models. Each call still produces a new factory object there.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this component with its three ancestors; fragmentCImpl is the same object as this.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // View component directly under an activity. It only stores its ancestors and exposes nothing
  // else.
  private static final class ViewCImpl extends SevenNowApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. It publishes the set of view-model keys, creates the factory Hilt
  // uses to make view models, and is the parent from which fragment and view components are built.
  private static final class ActivityCImpl extends SevenNowApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The body is empty, so this call sets no members on MainActivity.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Empty as well: no members of ReceiveActivity are set through this component.
     */
    @Override
    public void injectReceiveActivity(ReceiveActivity receiveActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object on every call from two things. One is the full key set. The
      // other is a fresh ViewModelCBuilder tied to this activity's retained parent, which is how a
      // ViewModelCImpl is obtained for each view model created.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // One key per view model in the graph, 59 in all; the 59 passed to newSetBuilder is a size
      // estimate equal to the number of add calls. This list must hold exactly the same keys as
      // getHiltViewModelMap in ViewModelCImpl. Adding a view model means one more add here and one
      // more put there, and raising both estimates from 59 to 60. The result is a Set, so a key
      // given twice would be held only once.
      return SetBuilder.<String>newSetBuilder(59)
          .add(BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(CommonErrorHandlingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G03ListViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G04AddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G05ProostAddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G07HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G10InformationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G11GeneralFeatureViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G12G28TwoColumnsGoodsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G13GoodsListSearchCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G14SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G15OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G16FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G20CartViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G35LiquorNotationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G36CigaretteModalViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G71GeneralMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G83InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G86BadRequestErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G86GoodsInfoErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G89LoginGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G90NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G94AppLinkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G95NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(G97ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ModalViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh ViewModelCBuilder on each call, with the same two parents as the builder
      // handed to the factory above. The caller must still supply the handle and the lifecycle.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components created here have this activity component as their parent. That is
      // what lets FragmentCImpl hand its view-model factory request back to this class.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components get the same three ancestors; no fragment is involved.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Component for one view model. Its constructor wires a provider for each of the 59 view models
  // from the singleton providers plus its own SavedStateHandle. getHiltViewModelMap then exposes
  // those providers by key. All of this wiring happens at construction, whichever view model is
  // later drawn from the map.
  private static final class ViewModelCImpl extends SevenNowApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned first in initialize. It holds the handle passed to this component, so every factory
     * given savedStateHandleProvider receives that same handle object.
     */
    private Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * One provider per view model, all assigned in initialize and read only by
     * getHiltViewModelMap. None is wrapped in DoubleCheck, so each get() on one of them constructs
     * a new view model.
     */
    private Provider<BottomAppBarViewModel> bottomAppBarViewModelProvider;
    private Provider<CodePaymentRedirectViewModel> codePaymentRedirectViewModelProvider;
    private Provider<CommonErrorHandlingViewModel> commonErrorHandlingViewModelProvider;
    private Provider<DeeplinkViewModel> deeplinkViewModelProvider;
    private Provider<G01LauncherViewModel> g01LauncherViewModelProvider;
    private Provider<G02TutorialViewModel> g02TutorialViewModelProvider;
    private Provider<G03ListViewModel> g03ListViewModelProvider;
    private Provider<G04AddressMapViewModel> g04AddressMapViewModelProvider;
    private Provider<G05ProostAddressMapViewModel> g05ProostAddressMapViewModelProvider;
    private Provider<G06AddressInputViewModel> g06AddressInputViewModelProvider;
    private Provider<G07HomeViewModel> g07HomeViewModelProvider;
    private Provider<G08StoreSelectionViewModel> g08StoreSelectionViewModelProvider;
    private Provider<G09CouponBoxViewModel> g09CouponBoxViewModelProvider;
    private Provider<G10InformationViewModel> g10InformationViewModelProvider;
    private Provider<G11GeneralFeatureViewModel> g11GeneralFeatureViewModelProvider;
    private Provider<G12G28TwoColumnsGoodsViewModel> g12G28TwoColumnsGoodsViewModelProvider;
    private Provider<G13GoodsListSearchCategoryViewModel> g13GoodsListSearchCategoryViewModelProvider;
    private Provider<G14SearchViewModel> g14SearchViewModelProvider;
    private Provider<G15OrderHistoryViewModel> g15OrderHistoryViewModelProvider;
    private Provider<G16FavoritesViewModel> g16FavoritesViewModelProvider;
    private Provider<G17SortOrderChangeViewModel> g17SortOrderChangeViewModelProvider;
    private Provider<G18GoodsDetailViewModel> g18GoodsDetailViewModelProvider;
    private Provider<G19CartConfirmViewModel> g19CartConfirmViewModelProvider;
    private Provider<G20CartViewModel> g20CartViewModelProvider;
    private Provider<G21PurchaseConfirmViewModel> g21PurchaseConfirmViewModelProvider;
    private Provider<G22CampaignCodeInputViewModel> g22CampaignCodeInputViewModelProvider;
    private Provider<G23NanacoPointSettingViewModel> g23NanacoPointSettingViewModelProvider;
    private Provider<G24CartFixViewModel> g24CartFixViewModelProvider;
    private Provider<G25OrderConfirmViewModel> g25OrderConfirmViewModelProvider;
    private Provider<G26ChangePaymentMethodViewModel> g26ChangePaymentMethodViewModelProvider;
    private Provider<G27OrderStateViewModel> g27OrderStateViewModelProvider;
    private Provider<G27OrderStatusButtonViewModel> g27OrderStatusButtonViewModelProvider;
    private Provider<G29CustomerReviewViewModel> g29CustomerReviewViewModelProvider;
    private Provider<G30OrderFixedViewModel> g30OrderFixedViewModelProvider;
    private Provider<G31MyPageViewModel> g31MyPageViewModelProvider;
    private Provider<G32NotificationSettingsViewModel> g32NotificationSettingsViewModelProvider;
    private Provider<G33AboutPurchaseCigaretteViewModel> g33AboutPurchaseCigaretteViewModelProvider;
    private Provider<G34VersionInfoViewModel> g34VersionInfoViewModelProvider;
    private Provider<G35LiquorNotationViewModel> g35LiquorNotationViewModelProvider;
    private Provider<G36CigaretteModalViewModel> g36CigaretteModalViewModelProvider;
    private Provider<G40ProostIDTokenConfirmRedirectViewModel> g40ProostIDTokenConfirmRedirectViewModelProvider;
    private Provider<G41CorrectAddressMapViewModel> g41CorrectAddressMapViewModelProvider;
    private Provider<G71GeneralMessageViewModel> g71GeneralMessageViewModelProvider;
    private Provider<G83InAppBrowserViewModel> g83InAppBrowserViewModelProvider;
    private Provider<G84WebViewViewModel> g84WebViewViewModelProvider;
    private Provider<G86BadRequestErrorViewModel> g86BadRequestErrorViewModelProvider;
    private Provider<G86GoodsInfoErrorViewModel> g86GoodsInfoErrorViewModelProvider;
    private Provider<G88LoginSkipViewModel> g88LoginSkipViewModelProvider;
    private Provider<G89LoginGuideViewModel> g89LoginGuideViewModelProvider;
    private Provider<G90NetworkErrorViewModel> g90NetworkErrorViewModelProvider;
    private Provider<G94AppLinkErrorViewModel> g94AppLinkErrorViewModelProvider;
    private Provider<G95NetworkErrorViewModel> g95NetworkErrorViewModelProvider;
    private Provider<G96StoreChangeStopViewModel> g96StoreChangeStopViewModelProvider;
    private Provider<G97ForceUpdateViewModel> g97ForceUpdateViewModelProvider;
    private Provider<KeywordInputViewModel> keywordInputViewModelProvider;
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;
    private Provider<ModalViewModel> modalViewModelProvider;
    private Provider<NotificationViewModel> notificationViewModelProvider;
    private Provider<TopAppBarViewModel> topAppBarViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // initialize runs inside the constructor, so every provider field is set before
      // getHiltViewModelMap can be called on the finished object.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Within this method, order matters only for savedStateHandleProvider: it must be assigned
     * first because 21 of the 59 factories below take it. The singleton fields read here were all
     * set when SingletonCImpl was constructed, which happens before any builder that could create
     * this component exists.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.savedStateHandleProvider = InstanceFactory.create(savedStateHandleParam);
      // Arguments are positional and follow the parameter order of each factory's create method.
      // Changing a view model's constructor needs a matching change on its line here. This one
      // takes the handle plus five repositories and RetryCheck.
      this.bottomAppBarViewModelProvider = BottomAppBarViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideCouponRepositoryProvider, singletonCImpl.provideCartRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.codePaymentRedirectViewModelProvider = CodePaymentRedirectViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      // No SavedStateHandle is passed. Among its inputs are the order, notification,
      // order-situation and goods repository providers, which are not cached, so each view model
      // made here prompts new calls to their module factories.
      this.commonErrorHandlingViewModelProvider = CommonErrorHandlingViewModel_Factory.create(singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.fixDeliveryAddressUseCaseProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      // Receives the Application through provideApplicationProvider, which reads it straight from
      // ApplicationContextModule.
      this.deeplinkViewModelProvider = DeeplinkViewModel_Factory.create(singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideApplicationProvider);
      // A wide set of inputs (14). This is the only view model given provideImageCacheProvider or
      // fixG01DeliveryAddressUseCaseProvider. It is one of two given provideNetworkConstProvider;
      // MainActivityViewModel is the other.
      this.g01LauncherViewModelProvider = G01LauncherViewModel_Factory.create(singletonCImpl.provideImageCacheProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.fixG01DeliveryAddressUseCaseProvider, singletonCImpl.provideApplicationProvider, singletonCImpl.retryCheckProvider, singletonCImpl.provideSmcTrackerProvider, singletonCImpl.provideNetworkConstProvider);
      this.g02TutorialViewModelProvider = G02TutorialViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider);
      this.g03ListViewModelProvider = G03ListViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      // Takes 15 providers. It is the only view model given provideFeatureInitConstProvider and
      // fixG04DeliveryAddressUseCaseProvider, and it receives both tracker providers.
      this.g04AddressMapViewModelProvider = G04AddressMapViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideFeatureInitConstProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.fixG04DeliveryAddressUseCaseProvider, singletonCImpl.retryCheckProvider, singletonCImpl.provideKarteTrackerProvider, singletonCImpl.provideSmcTrackerProvider);
      this.g05ProostAddressMapViewModelProvider = G05ProostAddressMapViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      this.g06AddressInputViewModelProvider = G06AddressInputViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.validateInputUseCaseProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      // The longest list, with 18 providers: eight repositories and the handle, nine use cases,
      // and RetryCheck. The use-case providers are not cached, so each new view model gets new
      // use-case objects. Those objects in turn share whichever repositories are
      // DoubleCheck-wrapped in SingletonCImpl.
      this.g07HomeViewModelProvider = G07HomeViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.provideHomeRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.getG07ShelfNameListUseCaseProvider, singletonCImpl.getG07DeliveryInfoUseCaseProvider, singletonCImpl.getG07PopularCategoryUseCaseProvider, singletonCImpl.getG07CouponListUseCaseProvider, singletonCImpl.getG07FeatureDataUseCaseProvider, singletonCImpl.getG07FeatureShelfTypeUseCaseProvider, singletonCImpl.getGoodsListForGoodsRowUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.retryCheckProvider);
      this.g08StoreSelectionViewModelProvider = G08StoreSelectionViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      this.g09CouponBoxViewModelProvider = G09CouponBoxViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideCouponRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      // Gets provideClockProvider, which is cached. It reads the same Clock instance that the
      // goods repository and the coupon-list use case are given.
      this.g10InformationViewModelProvider = G10InformationViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.getDetailPageUrlUseCaseProvider, singletonCImpl.validateWebViewUrlUseCaseProvider, singletonCImpl.provideClockProvider, singletonCImpl.provideKarteTrackerProvider);
      this.g11GeneralFeatureViewModelProvider = G11GeneralFeatureViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      // The only view model given getInfiniteGoodsListUseCaseProvider.
      this.g12G28TwoColumnsGoodsViewModelProvider = G12G28TwoColumnsGoodsViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.getInfiniteGoodsListUseCaseProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      // Gets shelf data through getG13ShelfUseCaseProvider instead of the goods repository
      // directly, unlike its neighbours.
      this.g13GoodsListSearchCategoryViewModelProvider = G13GoodsListSearchCategoryViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.getG13ShelfUseCaseProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider);
      this.g14SearchViewModelProvider = G14SearchViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g15OrderHistoryViewModelProvider = G15OrderHistoryViewModel_Factory.create(singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g16FavoritesViewModelProvider = G16FavoritesViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.updateFavoriteUseCaseProvider, singletonCImpl.addToCartUseCaseProvider);
      this.g17SortOrderChangeViewModelProvider = G17SortOrderChangeViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider);
      this.g18GoodsDetailViewModelProvider = G18GoodsDetailViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.getGoodsListForGoodsRowUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider);
      this.g19CartConfirmViewModelProvider = G19CartConfirmViewModel_Factory.create(singletonCImpl.provideCartRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.getG19CartErrorMessageUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      // Receives the four cart use cases built from provideCartRepositoryProvider. Three of them
      // also share getG20GoodsErrorMessageUseCaseProvider inside SingletonCImpl.
      this.g20CartViewModelProvider = G20CartViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.getG20CartInitInfoUseCaseProvider, singletonCImpl.updateG20CartListUseCaseProvider, singletonCImpl.delete20CartListUseCaseProvider, singletonCImpl.validateG20OrderUseCaseProvider, singletonCImpl.addToCartUseCaseProvider, singletonCImpl.updateFavoriteUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      // Takes 17 providers, second only to G07HomeViewModel's 18. Most are use cases that exist in
      // SingletonCImpl only for this view model, such as the G21 local-DB, restore, stock and
      // check-box use cases.
      this.g21PurchaseConfirmViewModelProvider = G21PurchaseConfirmViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideCouponRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.createPaygentConnectionWebViewUseCaseProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider, singletonCImpl.refreshMemberInfoUseCaseProvider, singletonCImpl.getG21OrderCustomerInfoUseCaseProvider, singletonCImpl.updateG21LocalDbUseCaseProvider, singletonCImpl.restoreG21StoreAndCartProvider, singletonCImpl.confirmG21GoodsStockUseCaseProvider, singletonCImpl.getG21ErrorMessageToG20UseCaseProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getPaymentTextUseCaseProvider, singletonCImpl.getG21CheckBoxSettingUseCaseProvider);
      this.g22CampaignCodeInputViewModelProvider = G22CampaignCodeInputViewModel_Factory.create(singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g23NanacoPointSettingViewModelProvider = G23NanacoPointSettingViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g24CartFixViewModelProvider = G24CartFixViewModel_Factory.create(singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g25OrderConfirmViewModelProvider = G25OrderConfirmViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider, singletonCImpl.retryCheckProvider);
      // Shares createPaygentConnectionWebViewUseCaseProvider and getPaymentTextUseCaseProvider
      // with G21PurchaseConfirmViewModel.
      this.g26ChangePaymentMethodViewModelProvider = G26ChangePaymentMethodViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider, singletonCImpl.createPaygentConnectionWebViewUseCaseProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getPaymentTextUseCaseProvider);
      this.g27OrderStateViewModelProvider = G27OrderStateViewModel_Factory.create(singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider);
      // Needs only the order-situation and member repositories, and no SavedStateHandle.
      this.g27OrderStatusButtonViewModelProvider = G27OrderStatusButtonViewModel_Factory.create(singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider);
      this.g29CustomerReviewViewModelProvider = G29CustomerReviewViewModel_Factory.create(singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.validateInputUseCaseProvider, singletonCImpl.retryCheckProvider);
      this.g30OrderFixedViewModelProvider = G30OrderFixedViewModel_Factory.create(singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      // One of two view models given provideFeatureMyPageConstProvider;
      // G32NotificationSettingsViewModel is the other.
      this.g31MyPageViewModelProvider = G31MyPageViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.refreshMemberInfoUseCaseProvider, singletonCImpl.retryCheckProvider, singletonCImpl.provideFeatureMyPageConstProvider);
      this.g32NotificationSettingsViewModelProvider = G32NotificationSettingsViewModel_Factory.create(singletonCImpl.provideFeatureMyPageConstProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider);
      this.g33AboutPurchaseCigaretteViewModelProvider = G33AboutPurchaseCigaretteViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g34VersionInfoViewModelProvider = G34VersionInfoViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider);
      this.g35LiquorNotationViewModelProvider = G35LiquorNotationViewModel_Factory.create(singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider);
      this.g36CigaretteModalViewModelProvider = G36CigaretteModalViewModel_Factory.create(singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g40ProostIDTokenConfirmRedirectViewModelProvider = G40ProostIDTokenConfirmRedirectViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider);
      // The only view model given getG41ZoomLevelUseCaseProvider.
      this.g41CorrectAddressMapViewModelProvider = G41CorrectAddressMapViewModel_Factory.create(singletonCImpl.provideStoreRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.getG41ZoomLevelUseCaseProvider, singletonCImpl.retryCheckProvider);
      this.g71GeneralMessageViewModelProvider = G71GeneralMessageViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
      this.g83InAppBrowserViewModelProvider = G83InAppBrowserViewModel_Factory.create(singletonCImpl.provideRamRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideApplicationProvider);
      this.g84WebViewViewModelProvider = G84WebViewViewModel_Factory.create(singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.validateWebViewUrlUseCaseProvider);
      this.g86BadRequestErrorViewModelProvider = G86BadRequestErrorViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.g86GoodsInfoErrorViewModelProvider = G86GoodsInfoErrorViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.refreshMemberInfoUseCaseProvider, singletonCImpl.retryCheckProvider);
      this.g88LoginSkipViewModelProvider = G88LoginSkipViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.retryCheckProvider);
      // Takes 13 providers, including loginG89WorkInProgressUseCaseProvider, which no other view
      // model receives.
      this.g89LoginGuideViewModelProvider = G89LoginGuideViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideOrderRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideOrderSituationRepositoryProvider, singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.loginG89WorkInProgressUseCaseProvider, singletonCImpl.getCustomerSystemErrorUrlUseCaseProvider, singletonCImpl.retryCheckProvider, singletonCImpl.provideKarteTrackerProvider, singletonCImpl.provideSmcTrackerProvider);
      this.g90NetworkErrorViewModelProvider = G90NetworkErrorViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.g94AppLinkErrorViewModelProvider = G94AppLinkErrorViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.g95NetworkErrorViewModelProvider = G95NetworkErrorViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.g96StoreChangeStopViewModelProvider = G96StoreChangeStopViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.g97ForceUpdateViewModelProvider = G97ForceUpdateViewModel_Factory.create(singletonCImpl.providePropertyRepositoryProvider);
      this.keywordInputViewModelProvider = KeywordInputViewModel_Factory.create(singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.validateInputUseCaseProvider);
      // The only view model given provideRequestHeaderInterceptorProvider. That provider is
      // DoubleCheck-wrapped, so the object it receives is the same instance that
      // provideOkHttpClientProvider was handed.
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideRequestHeaderInterceptorProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.provideNetworkConstProvider);
      // Takes no inputs, so its factory needs nothing from the singleton graph.
      this.modalViewModelProvider = ModalViewModel_Factory.create();
      this.notificationViewModelProvider = NotificationViewModel_Factory.create(savedStateHandleProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.getDetailPageUrlUseCaseProvider);
      // Gets getTopBarDeliveryInfoUseCaseProvider, which no other view model receives.
      this.topAppBarViewModelProvider = TopAppBarViewModel_Factory.create(singletonCImpl.provideGoodsRepositoryProvider, singletonCImpl.providePropertyRepositoryProvider, singletonCImpl.provideMemberRepositoryProvider, singletonCImpl.provideDeliveryAddressesRepositoryProvider, singletonCImpl.provideNotificationRepositoryProvider, singletonCImpl.getTopBarDeliveryInfoUseCaseProvider, singletonCImpl.provideRamRepositoryProvider, singletonCImpl.retryCheckProvider);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each key from the activity's key set to its provider. The raw (Provider) casts widen
      // each Provider of a specific view model to Provider<ViewModel>; the outer @SuppressWarnings
      // covers them. The map is rebuilt on every call from fields set in initialize. Its keys must
      // equal those in getViewModelKeys, and since this is a map, a repeated key would overwrite
      // the earlier entry.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(59)
          .put(BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) bottomAppBarViewModelProvider)
          .put(CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) codePaymentRedirectViewModelProvider)
          .put(CommonErrorHandlingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) commonErrorHandlingViewModelProvider)
          .put(DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) deeplinkViewModelProvider)
          .put(G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g01LauncherViewModelProvider)
          .put(G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g02TutorialViewModelProvider)
          .put(G03ListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g03ListViewModelProvider)
          .put(G04AddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g04AddressMapViewModelProvider)
          .put(G05ProostAddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g05ProostAddressMapViewModelProvider)
          .put(G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g06AddressInputViewModelProvider)
          .put(G07HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g07HomeViewModelProvider)
          .put(G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g08StoreSelectionViewModelProvider)
          .put(G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g09CouponBoxViewModelProvider)
          .put(G10InformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g10InformationViewModelProvider)
          .put(G11GeneralFeatureViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g11GeneralFeatureViewModelProvider)
          .put(G12G28TwoColumnsGoodsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g12G28TwoColumnsGoodsViewModelProvider)
          .put(G13GoodsListSearchCategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g13GoodsListSearchCategoryViewModelProvider)
          .put(G14SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g14SearchViewModelProvider)
          .put(G15OrderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g15OrderHistoryViewModelProvider)
          .put(G16FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g16FavoritesViewModelProvider)
          .put(G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g17SortOrderChangeViewModelProvider)
          .put(G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g18GoodsDetailViewModelProvider)
          .put(G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g19CartConfirmViewModelProvider)
          .put(G20CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g20CartViewModelProvider)
          .put(G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g21PurchaseConfirmViewModelProvider)
          .put(G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g22CampaignCodeInputViewModelProvider)
          .put(G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g23NanacoPointSettingViewModelProvider)
          .put(G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g24CartFixViewModelProvider)
          .put(G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g25OrderConfirmViewModelProvider)
          .put(G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g26ChangePaymentMethodViewModelProvider)
          .put(G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g27OrderStateViewModelProvider)
          .put(G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g27OrderStatusButtonViewModelProvider)
          .put(G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g29CustomerReviewViewModelProvider)
          .put(G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g30OrderFixedViewModelProvider)
          .put(G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g31MyPageViewModelProvider)
          .put(G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g32NotificationSettingsViewModelProvider)
          .put(G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g33AboutPurchaseCigaretteViewModelProvider)
          .put(G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g34VersionInfoViewModelProvider)
          .put(G35LiquorNotationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g35LiquorNotationViewModelProvider)
          .put(G36CigaretteModalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g36CigaretteModalViewModelProvider)
          .put(G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g40ProostIDTokenConfirmRedirectViewModelProvider)
          .put(G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g41CorrectAddressMapViewModelProvider)
          .put(G71GeneralMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g71GeneralMessageViewModelProvider)
          .put(G83InAppBrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g83InAppBrowserViewModelProvider)
          .put(G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g84WebViewViewModelProvider)
          .put(G86BadRequestErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g86BadRequestErrorViewModelProvider)
          .put(G86GoodsInfoErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g86GoodsInfoErrorViewModelProvider)
          .put(G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g88LoginSkipViewModelProvider)
          .put(G89LoginGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g89LoginGuideViewModelProvider)
          .put(G90NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g90NetworkErrorViewModelProvider)
          .put(G94AppLinkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g94AppLinkErrorViewModelProvider)
          .put(G95NetworkErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g95NetworkErrorViewModelProvider)
          .put(G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g96StoreChangeStopViewModelProvider)
          .put(G97ForceUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) g97ForceUpdateViewModelProvider)
          .put(KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) keywordInputViewModelProvider)
          .put(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) mainActivityViewModelProvider)
          .put(ModalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) modalViewModelProvider)
          .put(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) notificationViewModelProvider)
          .put(TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), (Provider) topAppBarViewModelProvider)
          .build();
    }
  }

  // Sits between the singleton component and the activity components. It owns one
  // ActivityRetainedLifecycle and hands itself, with the singleton parent, to every activity
  // component built from it.
  private static final class ActivityRetainedCImpl extends SevenNowApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set in initialize. The field is non-final because the assignment happens outside the
     * constructor body.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();
    }

    private void initialize() {
      // DoubleCheck caches the lifecycle: the first get() creates it, and every later get() on
      // this component returns that same object. A different retained component has its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder, but all of them carry this same retained component as
      // parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle, so repeated calls on one retained component give one object.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Service-level component. It sets fields on FirebaseMessagingService from singleton providers
  // and holds no providers of its own.
  private static final class ServiceCImpl extends SevenNowApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService) {
      // Delegates to the private helper, which returns the instance; that return value is dropped
      // here.
      injectFirebaseMessagingService2(firebaseMessagingService);
    }

    private FirebaseMessagingService injectFirebaseMessagingService2(
        FirebaseMessagingService instance) {
      // provideNotificationRepositoryProvider is not DoubleCheck-wrapped, so this get() asks the
      // module factory again for each service injected. The DAOs it is built from still come from
      // the one cached database.
      FirebaseMessagingService_MembersInjector.injectRepository(instance, singletonCImpl.provideNotificationRepositoryProvider.get());
      // PropertyRepository is cached, so every injected service and every view model receive the
      // same instance.
      FirebaseMessagingService_MembersInjector.injectPropertyRepo(instance, singletonCImpl.providePropertyRepositoryProvider.get());
      return instance;
    }
  }

  // Root component. It owns every provider the other components use, sets them all up once in its
  // constructor, and starts activity-retained and service components. Child components read these
  // fields directly through their singletonCImpl reference, so renaming or removing one breaks
  // them at compile time.
  private static final class SingletonCImpl extends SevenNowApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each field is assigned once by initialize and never reassigned in this class; they are
     * non-final because the assignments happen outside the constructor body. Providers wrapped
     * with DoubleCheck below hand out one instance for the life of this component, while the rest
     * go back to their factory on every get().
     */
    private Provider<Context> provideContextProvider;
    private Provider<RepositoryConst> provideRepositoryConstProvider;
    private Provider<NetworkConst> provideNetworkConstProvider;
    private Provider<DynamicBaseUrlInterceptor> dynamicBaseUrlInterceptorProvider;
    private Provider<RequestHeaderInterceptor> provideRequestHeaderInterceptorProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;
    private Provider<Retrofit> provideStoreRetrofitProvider;
    private Provider<CustomerOrderApi> provideCustomerOrderApiProvider;
    private Provider<RamRepository> provideRamRepositoryProvider;
    private Provider<HandleG90NetworkError> provideHandleG90NetworkErrorProvider;
    private Provider<CoroutineDispatcher> providesIODispatcherProvider;
    private Provider<CouponRepository> provideCouponRepositoryProvider;
    private Provider<CustomerOtherApi> provideCustomerOtherApiProvider;
    private Provider<CartRepository> provideCartRepositoryProvider;
    private Provider<CustomerMemberApi> provideCustomerMemberApiProvider;
    private Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;
    private Provider<SharedPrefDao> provideSharedPrefDaoProvider;
    private Provider<SmcTracker> provideSmcTrackerProvider;
    private Provider<MemberRepository> provideMemberRepositoryProvider;
    private Provider<PropertyRepository> providePropertyRepositoryProvider;
    private Provider<RetryCheck> retryCheckProvider;
    private Provider<CustomerMembaseApi> provideCustomerMembaseApiProvider;
    private Provider<OrderRepository> provideOrderRepositoryProvider;
    private Provider<DomainConst> provideDomainConstProvider;
    private Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;
    private Provider<CustomerStoreApi> provideCustomerStoreApiProvider;
    private Provider<Retrofit> provideGeocodingRetrofitProvider;
    private Provider<GeocodingApi> provideGeocodingApiProvider;
    private Provider<DeliveryRepository> provideDeliveryAddressesRepositoryProvider;
    private Provider<DatabaseConst> provideDatabaseConstProvider;
    private Provider<SevenNowDatabase> provideSevenNowDatabaseProvider;
    private Provider<NotificationForAllDao> provideNotificationForAllDaoProvider;
    private Provider<NotificationForTargetDao> provideNotificationForTargetDaoProvider;
    private Provider<NotificationRepository> provideNotificationRepositoryProvider;
    private Provider<OrderSituationDao> provideOrderSituationDaoProvider;
    private Provider<OrderSituationRepository> provideOrderSituationRepositoryProvider;
    private Provider<GoodsBrowsingHistoryDao> provideGoodsBrowsingHistoryDaoProvider;
    private Provider<CustomerGoodsApi> provideCustomerGoodsApiProvider;
    private Provider<SearchingHistoryDao> provideSearchingHistoryDaoProvider;
    private Provider<Clock> provideClockProvider;
    private Provider<GoodsRepository> provideGoodsRepositoryProvider;
    private Provider<StoreRepository> provideStoreRepositoryProvider;
    private Provider<FixDeliveryAddressUseCase> fixDeliveryAddressUseCaseProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<Cache> provideImageCacheProvider;
    private Provider<KarteTracker> provideKarteTrackerProvider;
    private Provider<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider;
    private Provider<FeatureInitConst> provideFeatureInitConstProvider;
    private Provider<FixG04DeliveryAddressUseCase> fixG04DeliveryAddressUseCaseProvider;
    private Provider<ValidateInputUseCase> validateInputUseCaseProvider;
    private Provider<HomeRepository> provideHomeRepositoryProvider;
    private Provider<GetG07ShelfNameListUseCase> getG07ShelfNameListUseCaseProvider;
    private Provider<GetG07DeliveryInfoUseCase> getG07DeliveryInfoUseCaseProvider;
    private Provider<GetG07PopularCategoryUseCase> getG07PopularCategoryUseCaseProvider;
    private Provider<GetG07CouponListUseCase> getG07CouponListUseCaseProvider;
    private Provider<GetG07FeatureDataUseCase> getG07FeatureDataUseCaseProvider;
    private Provider<GetG07FeatureShelfTypeUseCase> getG07FeatureShelfTypeUseCaseProvider;
    private Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider;
    private Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;
    private Provider<AddToCartUseCase> addToCartUseCaseProvider;
    private Provider<GetDetailPageUrlUseCase> getDetailPageUrlUseCaseProvider;
    private Provider<ValidateWebViewUrlUseCase> validateWebViewUrlUseCaseProvider;
    private Provider<GetInfiniteGoodsListUseCase> getInfiniteGoodsListUseCaseProvider;
    private Provider<GetG13ShelfUseCase> getG13ShelfUseCaseProvider;
    private Provider<GetG19CartErrorMessageUseCase> getG19CartErrorMessageUseCaseProvider;
    private Provider<GetG20CartInitInfoUseCase> getG20CartInitInfoUseCaseProvider;
    private Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider;
    private Provider<UpdateG20CartListUseCase> updateG20CartListUseCaseProvider;
    private Provider<Delete20CartListUseCase> delete20CartListUseCaseProvider;
    private Provider<ValidateG20OrderUseCase> validateG20OrderUseCaseProvider;
    private Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider;
    private Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider;
    private Provider<GetG21OrderCustomerInfoUseCase> getG21OrderCustomerInfoUseCaseProvider;
    private Provider<UpdateG21LocalDbUseCase> updateG21LocalDbUseCaseProvider;
    private Provider<RestoreG21StoreAndCart> restoreG21StoreAndCartProvider;
    private Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider;
    private Provider<ConfirmG21GoodsStockUseCase> confirmG21GoodsStockUseCaseProvider;
    private Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider;
    private Provider<GetG21CheckBoxSettingUseCase> getG21CheckBoxSettingUseCaseProvider;
    private Provider<FeatureMyPageConst> provideFeatureMyPageConstProvider;
    private Provider<GetG41ZoomLevelUseCase> getG41ZoomLevelUseCaseProvider;
    private Provider<LoginG89WorkInProgressUseCase> loginG89WorkInProgressUseCaseProvider;
    private Provider<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize is called from the constructor so every provider is wired before build()
      // returns the component.
      initialize(applicationContextModuleParam);
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Order in this method matters. Each create() call stores the provider values passed to it
      // at that moment, so a field must be assigned before any later line passes it on.
      // provideContextProvider comes first because nine providers take it: the six const
      // providers, the encrypted preferences, the database and the image cache.
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      // Not cached. Each get() goes back to ConstModule, although cached repositories such as
      // MemberRepository trigger that only once, on their own first get().
      this.provideRepositoryConstProvider = ConstModule_ProvideRepositoryConstFactory.create(provideContextProvider);
      // Cached. The one NetworkConst is shared by the base-URL interceptor, the OkHttpClient, the
      // store Retrofit, OrderRepository, G01LauncherViewModel and MainActivityViewModel.
      this.provideNetworkConstProvider = DoubleCheck.provider(ConstModule_ProvideNetworkConstFactory.create(provideContextProvider));
      // Not cached, but it is read only by the cached OkHttpClient provider. On the first get() of
      // provideOkHttpClientProvider, the factory draws one interceptor from here, the one
      // NetworkConst and the one request-header interceptor. A second get() returns that same
      // client without touching any of the three.
      this.dynamicBaseUrlInterceptorProvider = DynamicBaseUrlInterceptor_Factory.create(provideNetworkConstProvider);
      // Cached and taking no inputs. The same interceptor goes to the OkHttpClient factory and to
      // MainActivityViewModel.
      this.provideRequestHeaderInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideRequestHeaderInterceptorFactory.create());
      // Cached, so all store APIs share one client for the life of this component.
      this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(dynamicBaseUrlInterceptorProvider, provideNetworkConstProvider, provideRequestHeaderInterceptorProvider));
      // Not cached. Its two readers are the store Retrofit and the geocoding Retrofit, and both
      // are cached. Through them the module is reached at most twice, once for each Retrofit's
      // first build.
      this.provideMoshiConverterFactoryProvider = RetrofitModule_ProvideMoshiConverterFactoryFactory.create();
      // Cached. The six customer API providers that follow (order, other, member, membase, store,
      // goods) are all created from this one Retrofit.
      this.provideStoreRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideStoreRetrofitFactory.create(provideNetworkConstProvider, provideOkHttpClientProvider, provideMoshiConverterFactoryProvider));
      // API providers are not cached: each get() asks ApiModule again, always from the one cached
      // store Retrofit.
      this.provideCustomerOrderApiProvider = ApiModule_ProvideCustomerOrderApiFactory.create(provideStoreRetrofitProvider);
      // Cached and taking no inputs. One RamRepository is shared by repositories, use cases and
      // view models throughout the graph.
      this.provideRamRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRamRepositoryFactory.create());
      // Neither this handler nor the IO dispatcher below is cached. Every repository factory that
      // takes them fetches them again on each of its own get() calls.
      this.provideHandleG90NetworkErrorProvider = HandlerModule_ProvideHandleG90NetworkErrorFactory.create();
      this.providesIODispatcherProvider = DispatchersModule_ProvidesIODispatcherFactory.create();
      // Not cached. It needs the order API, RamRepository, the handler and the dispatcher, so
      // those providers must all be assigned above this line.
      this.provideCouponRepositoryProvider = RepositoryModule_ProvideCouponRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerOrderApiProvider, provideRamRepositoryProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.provideCustomerOtherApiProvider = ApiModule_ProvideCustomerOtherApiFactory.create(provideStoreRetrofitProvider);
      // Not cached, and it takes two APIs, order and other. provideCustomerOtherApiProvider is
      // therefore assigned on the line just above it.
      this.provideCartRepositoryProvider = RepositoryModule_ProvideCartRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerOrderApiProvider, provideCustomerOtherApiProvider, provideRamRepositoryProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.provideCustomerMemberApiProvider = ApiModule_ProvideCustomerMemberApiFactory.create(provideStoreRetrofitProvider);
      // Cached. Every SharedPrefDao handed out below is built from this one preferences object.
      this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideEncryptedSharedPreferencesFactory.create(provideContextProvider));
      // Not cached. The member, property, order and delivery repositories each take it.
      this.provideSharedPrefDaoProvider = DaoModule_ProvideSharedPrefDaoFactory.create(provideEncryptedSharedPreferencesProvider);
      this.provideSmcTrackerProvider = TrackerModule_ProvideSmcTrackerFactory.create();
      // Cached. Its first get() pulls RepositoryConst, the member API (and through it the store
      // Retrofit and OkHttpClient), SharedPrefDao, RamRepository, the SMC tracker, the handler and
      // the dispatcher. Every later get() returns that one instance.
      this.provideMemberRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMemberRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerMemberApiProvider, provideSharedPrefDaoProvider, provideRamRepositoryProvider, provideSmcTrackerProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider));
      // Cached. It is the most widely shared input in this graph, given to most view models and
      // many use cases.
      this.providePropertyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePropertyRepositoryFactory.create(provideCustomerOtherApiProvider, provideRepositoryConstProvider, provideSharedPrefDaoProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider));
      // Not cached. Two RetryCheck objects from two get() calls are distinct, but both receive the
      // same cached MemberRepository.
      this.retryCheckProvider = RetryCheck_Factory.create(provideMemberRepositoryProvider);
      this.provideCustomerMembaseApiProvider = ApiModule_ProvideCustomerMembaseApiFactory.create(provideStoreRetrofitProvider);
      // Not cached, with nine inputs: three APIs (order, member, membase), both const providers,
      // RamRepository, SharedPrefDao, the handler and the dispatcher.
      this.provideOrderRepositoryProvider = RepositoryModule_ProvideOrderRepositoryFactory.create(provideRepositoryConstProvider, provideNetworkConstProvider, provideCustomerOrderApiProvider, provideCustomerMemberApiProvider, provideCustomerMembaseApiProvider, provideRamRepositoryProvider, provideSharedPrefDaoProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.provideDomainConstProvider = ConstModule_ProvideDomainConstFactory.create(provideContextProvider);
      // Built from the cached property repository and the uncached DomainConst. It must come after
      // both, and before the three delivery-address use cases below that take it.
      this.getCustomerSystemErrorUrlUseCaseProvider = GetCustomerSystemErrorUrlUseCase_Factory.create(providePropertyRepositoryProvider, provideDomainConstProvider);
      this.provideCustomerStoreApiProvider = ApiModule_ProvideCustomerStoreApiFactory.create(provideStoreRetrofitProvider);
      // Cached. It is passed only the Moshi converter factory; neither the OkHttpClient provider
      // nor NetworkConst is given to it.
      this.provideGeocodingRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideGeocodingRetrofitFactory.create(provideMoshiConverterFactoryProvider));
      this.provideGeocodingApiProvider = ApiModule_ProvideGeocodingApiFactory.create(provideGeocodingRetrofitProvider);
      // Cached under a field whose name differs from its type, DeliveryRepository. It takes both
      // the store API and the geocoding API, so the geocoding providers are placed just above it.
      this.provideDeliveryAddressesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeliveryAddressesRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerStoreApiProvider, provideRamRepositoryProvider, provideSharedPrefDaoProvider, provideHandleG90NetworkErrorProvider, provideGeocodingApiProvider, providesIODispatcherProvider));
      this.provideDatabaseConstProvider = ConstModule_ProvideDatabaseConstFactory.create(provideContextProvider);
      // Cached, so one database serves the five DAO providers below, none of which is cached
      // itself.
      this.provideSevenNowDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideSevenNowDatabaseFactory.create(provideContextProvider, provideDatabaseConstProvider));
      this.provideNotificationForAllDaoProvider = DaoModule_ProvideNotificationForAllDaoFactory.create(provideSevenNowDatabaseProvider);
      this.provideNotificationForTargetDaoProvider = DaoModule_ProvideNotificationForTargetDaoFactory.create(provideSevenNowDatabaseProvider);
      // Not cached. It reads only the two notification DAOs, with no API provider passed in.
      this.provideNotificationRepositoryProvider = RepositoryModule_ProvideNotificationRepositoryFactory.create(provideRepositoryConstProvider, provideNotificationForAllDaoProvider, provideNotificationForTargetDaoProvider, providesIODispatcherProvider);
      this.provideOrderSituationDaoProvider = DaoModule_ProvideOrderSituationDaoFactory.create(provideSevenNowDatabaseProvider);
      // Not cached. It combines a local DAO, the other API and the cached MemberRepository.
      this.provideOrderSituationRepositoryProvider = RepositoryModule_ProvideOrderSituationRepositoryFactory.create(provideRepositoryConstProvider, provideOrderSituationDaoProvider, provideCustomerOtherApiProvider, provideMemberRepositoryProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.provideGoodsBrowsingHistoryDaoProvider = DaoModule_ProvideGoodsBrowsingHistoryDaoFactory.create(provideSevenNowDatabaseProvider);
      this.provideCustomerGoodsApiProvider = ApiModule_ProvideCustomerGoodsApiFactory.create(provideStoreRetrofitProvider);
      this.provideSearchingHistoryDaoProvider = DaoModule_ProvideSearchingHistoryDaoFactory.create(provideSevenNowDatabaseProvider);
      // Cached. One Clock is shared by the goods repository, the G07 coupon-list use case and
      // G10InformationViewModel.
      this.provideClockProvider = DoubleCheck.provider(ClockModule_ProvideClockFactory.create());
      // Not cached, with nine inputs. It depends on the cached property repository and Clock, and
      // on two database DAOs assigned above it.
      this.provideGoodsRepositoryProvider = RepositoryModule_ProvideGoodsRepositoryFactory.create(provideRepositoryConstProvider, provideGoodsBrowsingHistoryDaoProvider, provideCustomerGoodsApiProvider, providePropertyRepositoryProvider, provideRamRepositoryProvider, provideSearchingHistoryDaoProvider, provideClockProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.provideStoreRepositoryProvider = RepositoryModule_ProvideStoreRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerStoreApiProvider, provideRamRepositoryProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      // Not cached. It needs the delivery, member and store repositories plus the error-URL use
      // case, so it follows all four.
      this.fixDeliveryAddressUseCaseProvider = FixDeliveryAddressUseCase_Factory.create(provideDeliveryAddressesRepositoryProvider, provideMemberRepositoryProvider, provideStoreRepositoryProvider, provideRamRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider);
      // Reads the Application from the module. G01LauncherViewModel, DeeplinkViewModel and
      // G83InAppBrowserViewModel receive it.
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
      // Cached, built from the Context. Only G01LauncherViewModel is given it.
      this.provideImageCacheProvider = DoubleCheck.provider(ImageModule_ProvideImageCacheFactory.create(provideContextProvider));
      this.provideKarteTrackerProvider = TrackerModule_ProvideKarteTrackerFactory.create();
      // Takes the same inputs as fixDeliveryAddressUseCaseProvider plus the KARTE tracker
      // provider. FixG04 below takes the identical set.
      this.fixG01DeliveryAddressUseCaseProvider = FixG01DeliveryAddressUseCase_Factory.create(provideDeliveryAddressesRepositoryProvider, provideMemberRepositoryProvider, provideStoreRepositoryProvider, provideRamRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, provideKarteTrackerProvider);
      this.provideFeatureInitConstProvider = ConstModule_ProvideFeatureInitConstFactory.create(provideContextProvider);
      this.fixG04DeliveryAddressUseCaseProvider = FixG04DeliveryAddressUseCase_Factory.create(provideDeliveryAddressesRepositoryProvider, provideMemberRepositoryProvider, provideStoreRepositoryProvider, provideRamRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, provideKarteTrackerProvider);
      // Has no inputs. G06AddressInputViewModel, G29CustomerReviewViewModel and
      // KeywordInputViewModel receive it.
      this.validateInputUseCaseProvider = ValidateInputUseCase_Factory.create();
      // Not cached. It takes the goods API, and the four G07 use cases after it that depend on it
      // must follow it.
      this.provideHomeRepositoryProvider = RepositoryModule_ProvideHomeRepositoryFactory.create(provideRepositoryConstProvider, provideCustomerGoodsApiProvider, provideHandleG90NetworkErrorProvider, providesIODispatcherProvider);
      this.getG07ShelfNameListUseCaseProvider = GetG07ShelfNameListUseCase_Factory.create(provideHomeRepositoryProvider);
      this.getG07DeliveryInfoUseCaseProvider = GetG07DeliveryInfoUseCase_Factory.create(provideHomeRepositoryProvider);
      // Depends on the goods repository rather than HomeRepository, unlike its G07 neighbours.
      this.getG07PopularCategoryUseCaseProvider = GetG07PopularCategoryUseCase_Factory.create(provideGoodsRepositoryProvider, providePropertyRepositoryProvider);
      this.getG07CouponListUseCaseProvider = GetG07CouponListUseCase_Factory.create(provideCouponRepositoryProvider, provideClockProvider);
      this.getG07FeatureDataUseCaseProvider = GetG07FeatureDataUseCase_Factory.create(provideHomeRepositoryProvider, providePropertyRepositoryProvider);
      this.getG07FeatureShelfTypeUseCaseProvider = GetG07FeatureShelfTypeUseCase_Factory.create(provideHomeRepositoryProvider, providePropertyRepositoryProvider);
      this.getGoodsListForGoodsRowUseCaseProvider = GetGoodsListForGoodsRowUseCase_Factory.create(provideGoodsRepositoryProvider);
      // Shared by the home, feature, list, detail, favorites and cart view models. It is not
      // cached, so each view model gets its own instance.
      this.updateFavoriteUseCaseProvider = UpdateFavoriteUseCase_Factory.create(provideGoodsRepositoryProvider, provideMemberRepositoryProvider, retryCheckProvider);
      // Same sharing as updateFavoriteUseCaseProvider; it reaches the cart repository,
      // MemberRepository, RamRepository and RetryCheck.
      this.addToCartUseCaseProvider = AddToCartUseCase_Factory.create(provideCartRepositoryProvider, provideMemberRepositoryProvider, provideRamRepositoryProvider, retryCheckProvider);
      this.getDetailPageUrlUseCaseProvider = GetDetailPageUrlUseCase_Factory.create(providePropertyRepositoryProvider);
      this.validateWebViewUrlUseCaseProvider = ValidateWebViewUrlUseCase_Factory.create(providePropertyRepositoryProvider);
      this.getInfiniteGoodsListUseCaseProvider = GetInfiniteGoodsListUseCase_Factory.create(provideGoodsRepositoryProvider, providePropertyRepositoryProvider);
      this.getG13ShelfUseCaseProvider = GetG13ShelfUseCase_Factory.create(provideGoodsRepositoryProvider, provideMemberRepositoryProvider, provideRamRepositoryProvider, providePropertyRepositoryProvider);
      // Has no inputs.
      this.getG19CartErrorMessageUseCaseProvider = GetG19CartErrorMessageUseCase_Factory.create();
      this.getG20CartInitInfoUseCaseProvider = GetG20CartInitInfoUseCase_Factory.create(provideCartRepositoryProvider, provideGoodsRepositoryProvider, provideMemberRepositoryProvider, provideRamRepositoryProvider, providePropertyRepositoryProvider, retryCheckProvider);
      // Defined before the three G20 use cases that take it: update, delete and validate. No view
      // model receives it directly.
      this.getG20GoodsErrorMessageUseCaseProvider = GetG20GoodsErrorMessageUseCase_Factory.create(providePropertyRepositoryProvider);
      this.updateG20CartListUseCaseProvider = UpdateG20CartListUseCase_Factory.create(provideCartRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, provideMemberRepositoryProvider, retryCheckProvider);
      this.delete20CartListUseCaseProvider = Delete20CartListUseCase_Factory.create(provideCartRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, provideMemberRepositoryProvider, retryCheckProvider);
      this.validateG20OrderUseCaseProvider = ValidateG20OrderUseCase_Factory.create(provideCartRepositoryProvider, provideMemberRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, retryCheckProvider);
      this.createPaygentConnectionWebViewUseCaseProvider = CreatePaygentConnectionWebViewUseCase_Factory.create(providePropertyRepositoryProvider);
      // Given to G21PurchaseConfirmViewModel, G31MyPageViewModel and G86GoodsInfoErrorViewModel.
      this.refreshMemberInfoUseCaseProvider = RefreshMemberInfoUseCase_Factory.create(provideMemberRepositoryProvider, provideRamRepositoryProvider, retryCheckProvider);
      this.getG21OrderCustomerInfoUseCaseProvider = GetG21OrderCustomerInfoUseCase_Factory.create(provideMemberRepositoryProvider, provideRamRepositoryProvider, provideOrderRepositoryProvider, retryCheckProvider);
      this.updateG21LocalDbUseCaseProvider = UpdateG21LocalDbUseCase_Factory.create(provideDeliveryAddressesRepositoryProvider, provideOrderRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider);
      this.restoreG21StoreAndCartProvider = RestoreG21StoreAndCart_Factory.create(provideRamRepositoryProvider);
      // Has no inputs. It must precede confirmG21GoodsStockUseCaseProvider, which takes it.
      this.getG21ErrorMessageToG20UseCaseProvider = GetG21ErrorMessageToG20UseCase_Factory.create();
      // Eight inputs. It is the only use case here that is handed the IO dispatcher.
      this.confirmG21GoodsStockUseCaseProvider = ConfirmG21GoodsStockUseCase_Factory.create(provideMemberRepositoryProvider, provideRamRepositoryProvider, provideOrderRepositoryProvider, getG21ErrorMessageToG20UseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider, retryCheckProvider, provideKarteTrackerProvider, providesIODispatcherProvider);
      this.getPaymentTextUseCaseProvider = GetPaymentTextUseCase_Factory.create(providePropertyRepositoryProvider);
      this.getG21CheckBoxSettingUseCaseProvider = GetG21CheckBoxSettingUseCase_Factory.create(providePropertyRepositoryProvider);
      // Not cached. G31MyPageViewModel and G32NotificationSettingsViewModel each receive it.
      this.provideFeatureMyPageConstProvider = ConstModule_ProvideFeatureMyPageConstFactory.create(provideContextProvider);
      this.getG41ZoomLevelUseCaseProvider = GetG41ZoomLevelUseCase_Factory.create(providePropertyRepositoryProvider);
      this.loginG89WorkInProgressUseCaseProvider = LoginG89WorkInProgressUseCase_Factory.create(provideDeliveryAddressesRepositoryProvider, provideStoreRepositoryProvider, provideRamRepositoryProvider, retryCheckProvider, provideKarteTrackerProvider);
      // Assigned last. Nothing below depends on it, so later additions can go after it as long as
      // their own inputs are already set.
      this.getTopBarDeliveryInfoUseCaseProvider = GetTopBarDeliveryInfoUseCase_Factory.create(provideRamRepositoryProvider, provideDeliveryAddressesRepositoryProvider, provideStoreRepositoryProvider);
    }

    /**
     * The body is empty, so no members of SevenNowApplication are set through this component.
     */
    @Override
    public void injectSevenNowApplication(SevenNowApplication sevenNowApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributed a value for this switch; Hilt's code that reads
      // it then uses its default.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every retained component starts from this same singleton component, so all activities
      // share the singleton providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder bound to this singleton component; a Service must be set
      // on it before build().
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
