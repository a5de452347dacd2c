package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/** Sample value of [Category2HierarchyInfoListRow] */
public val previewCategory2HierarchyInfoList: List<Category2HierarchyInfoListRow> = listOf(
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "01"),
            categoryName = "ごはん",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "02"),
            categoryName = "サンドイッチ・ブリトー等",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "03"),
            categoryName = "麺類・パスタ他",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "04"),
            categoryName = "サラダ・惣菜・漬物",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "05"),
            categoryName = "ファストフード",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
        Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(categoryCode = "06"),
            categoryName = "スイーツ",
            category2ImgFileName = "",
            cigaretteFlag = false,
            isActive = true,
        ),
    )
