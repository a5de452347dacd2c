/*
 * Wraps a navigation identifier string inline, without boxing; of() returns null for null input
 * instead of wrapping it.
 */
package jp.co.sellalix.netcvs.customer.core.ui.navigation

import kotlin.jvm.JvmInline

@JvmInline
value class NavigationId(val value: String) {
    companion object {
        fun of(value: String?): NavigationId? {
            value ?: return null
            return NavigationId(value)
        }
    }
}
