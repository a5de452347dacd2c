package jp.co.sellalix.netcvs.customer.feature.cigarette

import o0.c_2
import o0.u1_2

/**
 * Supplies the starting deep-link value, G33DeepLinkEvent.Nothing, through a Function0 factory.
 */
internal object DeeplinkEventInitializer : Function0<u1_2<G33DeepLinkEvent>> {
    override fun invoke(): u1_2<G33DeepLinkEvent> = c_2.j(G33DeepLinkEvent.Nothing)
}
