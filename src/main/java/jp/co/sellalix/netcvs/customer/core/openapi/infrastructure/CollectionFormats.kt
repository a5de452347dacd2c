/*
 * Holds a list of strings and renders it as one parameter value through toString, joined by commas
 * in the base class and by spaces, tabs or pipes in subclasses that override only toString.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.infrastructure

class CollectionFormats {
    open class CSVParams(var params: List<String>) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() : String  {
            return params.joinToString(",")
        }
    }

    open class SSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() : String  {
            return params.joinToString(" ")
        }
    }

    class TSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() : String  {
            return params.joinToString("\t")
        }
    }

    class PIPESParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() : String  {
            return params.joinToString("|")
        }
    }

    /**
     * Calls the vararg constructor with no values, so params starts empty and renders as an empty
     * string.
     */
    class SPACEParams() : SSVParams()
}
