/*
 * Holds six composable lambdas for the home screen, each with an empty body, so calling any of
 * them emits nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable

/**
 * ホーム画面
 */
internal object ComposableSingletonsG07HomeScreen {

    val lambda1: @Composable () -> Unit = {
    }

    val lambda2: @Composable () -> Unit = {
    }

    val lambda3: @Composable () -> Unit = {
    }

    val lambda4: @Composable () -> Unit = {
    }

    val lambda5: @Composable () -> Unit = {
    }

    val lambda6: @Composable () -> Unit = {
    }
}
