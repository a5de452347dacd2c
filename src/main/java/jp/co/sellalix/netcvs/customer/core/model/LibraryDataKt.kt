/*
 * Supplies a two-entry sample list of LibraryData, each naming a library together with the license
 * it is published under.
 */
@file:JvmName("LibraryDataKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewLibraryData = listOf(
    LibraryData(
        name = "Hilt Android",
        license = "The Apache License, Version 2.0"
    ),
    LibraryData(
        name = "kotlinx-coroutines-android",
        license = "The Apache License, Version 2.0"
    ),
)
