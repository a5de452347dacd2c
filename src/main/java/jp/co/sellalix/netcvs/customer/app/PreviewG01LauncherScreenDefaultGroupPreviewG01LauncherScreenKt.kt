/*
 * Exposes PreviewG01LauncherScreen, wrapped in a b_2 lambda, as a file-level internal value.
 */
package jp.co.sellalix.netcvs.customer.app

import k5.b_2

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal val PreviewG01LauncherScreenDefaultGroupPreviewG01LauncherScreen: b_2 =
    b_2 {
        PreviewG01LauncherScreen()
    }
