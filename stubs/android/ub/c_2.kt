// Stand-in for the KARTE SDK's library interface (not served by the registry): a module found through
// ServiceLoader; f() = public, g(app) = configure.
package ub

interface c_2 {
    val name: String
    val version: String
    fun f(): Boolean
    fun g(app: rb.a_2)
}
