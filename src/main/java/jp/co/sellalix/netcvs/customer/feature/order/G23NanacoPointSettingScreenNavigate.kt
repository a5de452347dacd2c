/*
 * Holds the navigation callback the point setting screen calls to go back.
 */
package jp.co.sellalix.netcvs.customer.feature.order

class G23NanacoPointSettingScreenNavigate(
    val popBack: () -> Unit
)
