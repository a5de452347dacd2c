/*
 * Keys used with the Dispatcher qualifier to choose between the Default and IO dispatchers.
 */
package jp.co.sellalix.netcvs.customer.core.domain

enum class SevenNowDispatchers {
    Default,
    IO
}
