package app.metadata

/**
 * スペーシングトークン定義
 */
object SpacingTokens {
  /* 小規模な余白サイズ (4) */
  val spacingSmall = 4.0f
  /* 中規模な余白サイズ (8) */
  val spacingMedium = 8.0f
  /* 大規模な余白サイズ (16) */
  val spacingLarge = 16.0f
  /* 特大規模の余白サイズ (32) */
  val spacingXLarge = 32.0f
}
