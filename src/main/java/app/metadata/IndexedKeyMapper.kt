/*
 * Maps an index to the item at that position and returns the mapper's result for it. Because the
 * mapper is typed NullValueMapper, every call returns null; an index outside the list throws.
 */
package app.metadata

/**
 * インデックスの位置にある項目をマッパーで変換するクラス
 */
class IndexedKeyMapper(
  mapper: NullValueMapper,
  private val items: List<Any?>
) : (Int) -> Any? {
  private val mapper: (Any?) -> Any? = mapper

  override fun invoke(index: Int): Any? {
    val currentItem = items[index]
    return mapper(currentItem)
  }
}
