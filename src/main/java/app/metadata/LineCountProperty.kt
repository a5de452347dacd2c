package app.metadata

/// 行数を表すプロパティオブジェクト
object LineCountProperty {
  // 行数キー
  val lineCountKey = x1.a0_2<Int>("lineCount", x1.z_2.d)
}
