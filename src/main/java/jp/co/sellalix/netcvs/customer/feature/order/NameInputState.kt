/*
 * Three singleton states for a name field: fixed read-only, editable, or editable with error.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface NameInputState {

    /** 編集不可/入力不可（常にReadOnly） */
    object ReadOnly : NameInputState

    /** 編集可能/有効(通常状態) */
    object Normal : NameInputState

    /** 編集可能/エラー状態 */
    object Error : NameInputState

}
