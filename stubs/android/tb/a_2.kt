// Stand-in for the KARTE SDK's Config (not served by the registry): a = app key, c = dry run;
// a_3.a(g) builds the default config, as the Application's inlined setup calls it.
package tb

class a_2 {
    var a: String = ""
    var c: Boolean = false

    object a_3 {
        fun a(companion: a_3): a_2 = a_2()
    }

    companion object {
        val g: a_3 get() = a_3
    }
}
