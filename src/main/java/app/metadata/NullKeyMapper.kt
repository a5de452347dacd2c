/*
 * Function object that ignores its argument and returns null for every input.
 */
package app.metadata

/**
 * 常にnullを返すマッパークラス
 */
object NullKeyMapper : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? = null
}
