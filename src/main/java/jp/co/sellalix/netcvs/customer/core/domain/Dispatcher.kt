/*
 * Runtime qualifier annotation that tags a coroutine dispatcher binding with one
 * SevenNowDispatchers entry.
 */
package jp.co.sellalix.netcvs.customer.core.domain

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val sevenNowDispatcher: SevenNowDispatchers)
