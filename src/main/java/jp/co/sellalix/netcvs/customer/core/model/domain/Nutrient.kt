/*
 * Holds optional nutrition values and formats them into one label line, using the labels and units
 * that the caller passes in for each value. Values are written in a fixed order, and null values
 * are skipped. Sugars and dietary fiber go in parentheses right after carbohydrate. The trailing
 * separator is stripped at the end.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

// 栄養成分
data class Nutrient (
        val displayUnit: String? = null,    // 表示単位
        val calories: Int? = null,          // カロリー
        val protein: Double? = null,        // タンパク質
        val lipid: Double? = null,          // 脂質
        val carbohydrate: Double? = null,   // 炭水化物
        val saccharic: Double? = null,      // 糖類
        val dietaryFiver: Double? = null,   // 食物繊維
        val saltEquivalent: Double? = null  // 食塩相当量
) {
    // 栄養成分を一行の文字列に変換
    fun convertSingleLine(
            calories: String, caloriesUnit: String,
            protein: String, proteinUnit: String,
            lipid: String, lipidUnit: String,
            carbohydrate: String, carbohydrateUnit: String,
            saccharic: String, saccharicUnit: String,
            dietaryFiver: String, dietaryFiverUnit: String,
            saltEquivalent: String, saltEquivalentUnit: String
    ): String {
        var text = ""
        // Each present value is written as label, number, unit and then a 、 separator. A Double
        // prints in its default form, so 10.0 appears as "10.0".
        this.calories?.let { text += (calories + it + caloriesUnit + "、") }
        this.protein?.let { text += (protein + it + proteinUnit + "、") }
        this.lipid?.let { text += (lipid + it + lipidUnit + "、") }
        this.carbohydrate?.let {
            text += (carbohydrate + it + carbohydrateUnit)
            // When sugars or fiber follow, the separator is held back so the parenthesized group
            // attaches directly. For example, 0.5 for all three gives C0.5g(S0.5g、F0.5g)、.
            if(this.saccharic == null && this.dietaryFiver == null) text += "、"
        }
        this.saccharic?.let {
            text += ("(" + saccharic + it + saccharicUnit)
            if(this.dietaryFiver == null) text += ")"
            text += "、"
        }
        this.dietaryFiver?.let {
            // Opens the parenthesis only when sugars did not, so fiber alone still reads (F0.5g).
            if(this.saccharic == null) text += "("
            text += (dietaryFiver + it + dietaryFiverUnit + ")、")
        }
        // Every segment ends with 、, so dropLast(1) removes exactly that character. With all
        // values null, the result is an empty string.
        this.saltEquivalent?.let { text += (saltEquivalent + it + saltEquivalentUnit + "、") }
        // 末尾の区切り文字を取り除く
        return text.dropLast(1)
    }
}

val previewNutrient = Nutrient(
        "100gあたり",
        1000,
        10.0,
        10.0,
        0.5,
        0.5,
        0.5,
        0.5
)
