/*
 * Contract through which each flavor supplies its database name and key name.
 */
package jp.co.sellalix.netcvs.customer.core.database

public interface DatabaseConst {
    /**
     * Flavor毎のDatabaseKey名
     */
    public val dbKey: String

    /**
     * Flavor毎のDatabase本体名
     */
    public val flavor: String
}
