package jp.co.sellalix.netcvs.customer.feature.cigarette

import java.io.Serializable

// Deep link events for the G33 screen
sealed interface G33DeepLinkEvent : Serializable {
    // Deep links to the G84 web view screen
    enum class ToG84 : G33DeepLinkEvent {
        ProostRegister,
        ProostConfirm
    }

    // Object representing no event
    object Nothing : G33DeepLinkEvent {
        /**
         * Returns the singleton so deserialized copies still equal Nothing.
         */
        private fun readResolve(): Any = Nothing
    }
}
