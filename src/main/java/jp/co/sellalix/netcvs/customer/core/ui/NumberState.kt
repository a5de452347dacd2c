package jp.co.sellalix.netcvs.customer.core.ui

/** [RamenNumber] 状態値 */
enum class NumberState {
    /** start */
    DEFAULT,
    
    /** start → peekIn（peekIn） */
    UP,
    
    /** peekIn完了 */
    PEAK_IN,
    
    /** peekIn → end（peekOut） */
    PEAK_OUT,
    
    /** end → null */
    DOWN,
    
    /** 初期値 */
    END
}
