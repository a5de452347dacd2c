/*
 * Maps a display-pattern code to a confirmation step; each constant lists the codes it covers.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

enum class ConfirmStepState(vararg val displayPattern: String) {
    /** *未登録* */
    Step1UnRegistered("0", "1", "2", "3"),

    /** *審査中* */
    Step1UnderReview("10"),

    /** *未設定* */
    Step2AddressNotSet("11"),

    /** *履歴更新未確認* */
    Step3UnConfirmed("4", "5", "12"),

    /** *履歴確認* */
    Step3Confirmed("13"),

    /** *生年月日変更2回エラー+Ｘ回タイムアウトエラー時共通* */
    StepXtoHome("8", "9");

    companion object {
        /**
         * Returns the first constant whose list holds the code; a null or unlisted code, such as
         * "7", falls back to Step1UnRegistered.
         */
        fun of(displayPattern: String?): ConfirmStepState {
            return values()
                .firstOrNull {
                    it.displayPattern.contains(displayPattern)
                } ?: Step1UnRegistered
        }
    }
}
