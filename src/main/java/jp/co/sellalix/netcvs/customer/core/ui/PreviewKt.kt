/*
 * Gathers preview helpers into a JVM class named PreviewKt.
 */
@file:JvmName("PreviewKt")

package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.Composable

// No-op callbacks and content for use in previews.
val previewNoAction0: () -> Unit = { }
/**
 * Function parameters are contravariant, so Any? lets these fill any callback slot with the
 * matching arity.
 */
val previewNoAction1: (Any?) -> Unit = { _ -> }
val previewNoAction2: (Any?, Any?) -> Unit = { _, _ -> }
val previewNoAction3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
val previewNoComposable: @Composable () -> Unit = @Composable { }
