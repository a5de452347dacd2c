/*
 * Index validation, string concatenation and thin wrappers that pass flags or keys to composition
 * objects in a fixed order after an invoke; the functions share no state.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import o0.b3_2
import o0.f3_2
import o0.m2_2
import o0.y2_2

/**
 * Returns its input for 1–4; any other value throws NullPointerException.
 */
fun validateIndex(i: Int) = when (i) {
    1 -> 1
    2 -> 2
    3 -> 3
    4 -> 4
    else -> throw NullPointerException()
}

/**
 * E.g. ("w=", 1.5f, "px") gives "w=1.5px".
 */
fun concatFloat(a: String, value: Float, b: String) = StringBuilder(a).append(value).append(b).toString()

fun concatWithInts(a: String, v1: Int, b: String, v2: Int, c: String) = StringBuilder(a).append(v1).append(b).append(v2).append(c).toString()

fun concatTwo(a: String, b: String) = StringBuilder(a).append(b).toString()

fun singletonMap(cls: Class<*>, value: p9.a_2): HashMap<Class<*>, p9.a_2> {
    val map = HashMap<Class<*>, p9.a_2>()
    map[cls] = value
    return map
}

fun finishWithFlags(scope: o0.l_2, p1: Boolean, p2: Boolean): m2_2? {
    scope.W(p1)
    scope.W(p2)
    return scope.Z()
}

/**
 * The composer callback runs first, and the flags then go to W in the order z1, z2, z3.
 */
fun invokeWithFlags(i: Int, composer: (o0.l_2, Int) -> Unit, s: o0.l_2, z1: Boolean, z2: Boolean, z3: Boolean){
    composer.invoke(s, i)
    s.W(z1)
    s.W(z2)
    s.W(z3)
}

fun invokeWithIndices(i: Int, block: v0.a_2, ts: b3_2<*>, s1: o0.k_2, i1: Int, i2: Int) {
    block.invoke(ts, s1, i)
    s1.e(i1)
    s1.e(i2)
}

/**
 * Throws at the first null argument and names it with its paired string, so the later checks do
 * not run.
 */
fun requireNonNulls(c1: o0.e_2?, c2: String, f: f3_2?, check1: String, y: y2_2?, check2: String){
    Intrinsics.checkNotNullParameter(c1, c2)
    Intrinsics.checkNotNullParameter(f, check1)
    Intrinsics.checkNotNullParameter(y, check2)
}
