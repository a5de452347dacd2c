package jp.co.sellalix.netcvs.customer.core.ui

import n2.d_2
import n2.f_2
import n2.m_2
import o0.u1_2
import r1.u_2

/**
 * Writes each measurement into goodsPanelHeight rather than returning it, so readers see updates.
 */
internal class CacheInjectableGoodsRowCoordinatesLambda(
    private val density: d_2,
    private val goodsPanelHeight: u1_2<f_2>,
) : Function1<u_2, Unit> {
  override fun invoke(coordinates: u_2) {
    // Stores the measured panel height, converted with the current density
    setGoodsPanelHeight(goodsPanelHeight, density.n(m_2.b(coordinates.a())))
  }
}
