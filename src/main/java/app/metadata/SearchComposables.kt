/*
 * Holds four content lambdas for the search UI: a label taken from R.string.search_label, a search
 * icon, a clear-field icon and an alternate search icon drawn the same way as the first. Each
 * private lambda is wrapped once by v0.b_2.c with its own fixed integer and false, then exposed as
 * a public property. Every lambda calls comp.x() instead of drawing when the param check fails and
 * comp.s() is true.
 */
package app.metadata

import android.content.Context
import h0.c7_2
import h0.w1_2
import j0.d_2
import jp.co.sellalix.sevennow.app.R

/**
 * 検索画面の各Composableコンテンツ
 * 検索フィールドのラベル、アイコンなどを提供します
 */
object SearchComposables {
  /* 検索ラベル用コンテンツ */
  private val SearchLabelText: (o0.k_2, Int) -> Unit =
    { comp, param ->
      if (param and 0xb != 2 || !comp.s()) {
        // The Context is read from the composer under p0_2.b_5, and the label text is then
        // resolved from it through getString.
        val ctx = comp.y(androidx.compose.ui.platform.p0_2.b_5) as Context
        val searchLabel = ctx.getString(R.string.search_label)
        c7_2.b(searchLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 131070)
      } else comp.x()
    }

  /* 検索アイコン用コンテンツ */
  private val SearchIconContent: (o0.k_2, Int) -> Unit =
    { comp, param ->
      if (param and 0xb != 2 || !comp.s()) {
        val searchIconDesc = "Search Icon"
        w1_2.b(d_2.a(), searchIconDesc, comp, 48)
      } else comp.x()
    }

  /* 検索フィールドをクリアするアイコン用コンテンツ */
  private val ClearIconContent: (o0.k_2, Int) -> Unit =
    { comp, param ->
      if (param and 0xb != 2 || !comp.s()) {
        // 生成済みの閉じるアイコンを再利用し、未生成ならパスから組み立てる
        var clearIcon = j0.a_2.a
        // j0.a_2.a keeps the built icon: the vector is assembled on the first call, stored back at
        // the end of this block, and reused by later calls.
        if (clearIcon == null) {
          val builder = i1.e_2.a_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
          val fill = e1.c1_2(e1.z_2.c)
          val path = i1.f_2()
          // The outline passes through twelve points, starting at (19, 6.41), forming an X that
          // spans 5 to 19 on both axes. It is finished by path.a(i1.h_2.b_2.c) before being handed
          // to the builder with the fill.
          path.a(i1.h_2.f_2(19.0f, 6.41f))
          path.b(17.59f, 5.0f)
          path.b(12.0f, 10.59f)
          path.b(6.41f, 5.0f)
          path.b(5.0f, 6.41f)
          path.b(10.59f, 12.0f)
          path.b(5.0f, 17.59f)
          path.b(6.41f, 19.0f)
          path.b(12.0f, 13.41f)
          path.b(17.59f, 19.0f)
          path.b(19.0f, 17.59f)
          path.b(13.41f, 12.0f)
          path.a(i1.h_2.b_2.c)
          i1.e_2.a_2.c(builder, path.a, fill)
          clearIcon = builder.d()
          j0.a_2.a = clearIcon
        }

        val clearFieldAction = "Clear Search Field"
        w1_2.b(clearIcon, clearFieldAction, comp, 48)
      } else comp.x()
    }

  /* 代替検索アイコン用コンテンツ */
  private val SearchIconAltContent: (o0.k_2, Int) -> Unit =
    { comp, param ->
      if (param and 0xb != 2 || !comp.s()) {
        val searchIcon = "Search Icon"
        w1_2.b(d_2.a(), searchIcon, comp, 48)
      } else comp.x()
    }
/** 検索ラベル用ラムダ */
  val searchLabelLambda =
    v0.b_2.c(1662328616, SearchLabelText, false)

  /**
   * Wraps the primary search icon lambda; its integer differs from the alternate icon's, although
   * both draw d_2.a() with the same text.
   */
  val searchIconLambda =
    v0.b_2.c(-396295222, SearchIconContent, false)

  /** 検索フィールドをクリアするアイコン用ラムダ */
  val clearIconLambda =
    v0.b_2.c(-227151447, ClearIconContent, false)
  /** 代替検索アイコン用ラムダ */
  val searchIconAltLambda =
    v0.b_2.c(1818908679, SearchIconAltContent, false)
}
