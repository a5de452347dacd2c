package jp.co.sellalix.netcvs.customer.app.customtabs

/**
 * 他画面への遷移の際の識別子
 */
internal sealed interface DeeplinkEvent {
    /**
     * MainActivityへの遷移
     */
    object NavigateToMainActivity : DeeplinkEvent

    /**
     * MainActivityへの遷移(G84をポップする)
     */
    object NavigateToMainActivityAndPopG84 : DeeplinkEvent
}
