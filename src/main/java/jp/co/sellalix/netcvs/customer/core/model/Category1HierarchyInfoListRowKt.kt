/*
 * Holds a fixed sample list of level-1 categories and a lookup that finds a display name from a
 * category hierarchy value. The lookup searches the list by level-1 code first. For a level-2
 * value it then searches that row's children by the child's own code, and it returns null whenever
 * a step finds nothing.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl

/**
 * Only the first row has level-2 children, so level-2 lookups against this list can find names
 * only under that row. All other rows use the default empty child list.
 */
val previewCategory1HierarchyInfoList: List<Category1HierarchyInfoListRow> = listOf(
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("001"), "ごはん", S3ImageUrl(""), true, false, previewCategory2HierarchyInfoList),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("02"), "サンドイッチ・ブリトー等", S3ImageUrl(""), true, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("03"), "麺類・パスタ他", S3ImageUrl(""), true, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("04"), "サラダ・惣菜・漬物", S3ImageUrl(""), true, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("05"), "ファストフード", S3ImageUrl(""), true, false),

    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("06"), "スイーツ", S3ImageUrl(""), false, false),

    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("07"), "アイス・ロックアイス", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("08"), "パン・シリアル・ジャム", S3ImageUrl(""), false, false),

    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("09"), "牛乳・ヨーグルト・チーズ", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("10"), "７プレミアム惣菜", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("11"), "たまご・納豆・豆腐", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("12"), "加工品・練物・野菜他", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("13"), "冷凍食品", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("14"), "お菓子", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("15"), "ソフトドリンク", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("16"), "お酒", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("17"), "栄養ドリンク・栄養補助食品", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("18"), "レトルト・インスタント食品", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("19"), "調味料・缶詰・乾麺・お米", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("21"), "ペットフード", S3ImageUrl(""), false, false),
    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("22"), "日用品・雑貨", S3ImageUrl(""), false, false),

    Category1HierarchyInfoListRow(CategoryHierarchy.Level1("22"), "たばこ", S3ImageUrl(""), false, true),
)
/**
 * Matching compares categoryCode values, not whole objects, and find returns the first row that
 * matches, so when two rows share a code only the earlier one is ever reached.
 */
fun List<Category1HierarchyInfoListRow>.getCategoryNameByHierarchy(hierarchy: CategoryHierarchy): String? {
    // The when needs no else branch because CategoryHierarchy is sealed over these two subtypes.
    // For Level2, the parent row is found through parentCategory, so a missing parent row and a
    // missing child row both give null.
    return when(hierarchy) {
        is CategoryHierarchy.Level1 -> this.find { it.code.categoryCode == hierarchy.categoryCode }?.categoryName
        is CategoryHierarchy.Level2 -> this.find { it.code.categoryCode == hierarchy.parentCategory?.categoryCode }?.category2HierarchyInfoList?.find { it.code.categoryCode == hierarchy.categoryCode }?.categoryName
    }
}
