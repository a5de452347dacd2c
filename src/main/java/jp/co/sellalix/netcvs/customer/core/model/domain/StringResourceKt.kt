/*
 * Looks up text by resource key, returning empty text when the key is absent, without using
 * defaultValue.
 */
@file:JvmName("StringResourceKt")

package jp.co.sellalix.netcvs.customer.core.model.domain

fun Map<StringResource, String>.getStrRes(key: StringResource): String {
    return this[key] ?: ""
}
