/*
 * Ignores the item it receives and returns null; IndexedKeyMapper uses it as its mapper.
 */
package app.metadata

/**
 * 入力値に対してnullを返すマッパークラス
 */
object NullValueMapper : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
