/*
 * Helpers for code classification, hash mixing, string building and a few wrapper calls; the
 * functions share no state, and the builder helpers append in argument order.
 */
package unnamed

import e1.z_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.f0_2
import kotlin.jvm.internal.q_2
import o0.w3

/**
 * Returns true for 18–25 and 44–48 and false for 1–17 and 26–43; e.g. 20 gives true, 30 gives
 * false, and 0 or 49 throw NullPointerException.
 */
fun isSpecialCode(i: Int) =
    when(i) {
        1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17->false
        18,19,20,21,22,23,24,25->true
        26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43->false
        44,45,46,47,48->true
        else -> throw NullPointerException()
    }

/**
 * Int arithmetic wraps on overflow; e.g. "a" (hash 97) with i=3 and j=2 gives (97+3)*2 = 200.
 */
fun hashCombine(s: String, i: Int, j: Int) = (s.hashCode() + i) * j

fun hashCombineList(list: List<*>, i: Int, j: Int) = (list.hashCode() + i) * j

fun concatThree(a: String, b: String, c: String) = a + b + c

fun concatToBuilder(a: String, b: String, c: String): StringBuilder {
    val sb = StringBuilder(a)
    sb.append(b)
    sb.append(c)
    return sb
}

fun createKeyedValue(cls: Class<*>, a1: String, a2: String, i: Int) = f0_2.b(q_2(cls, a1, a2, i))

fun createState(value: Long, policy: w3) = o0.c_2.i(z_2(value), policy)

fun appendLongValue(value: Long, sb: StringBuilder, suffix: String) {
    sb.append(z_2.j(value))
    sb.append(suffix)
}

fun appendAll(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

/**
 * The default argument is not a fallback value: it is only the label in the exception thrown when
 * c(index) yields null.
 */
fun re.b_2.a_2.getBooleanChecked(index: Int, default: String): Boolean {
    val value = c(index)
    Intrinsics.checkNotNullExpressionValue(value, default)
    return value
}

/**
 * Unknown codes return the text "null", not a null reference; e.g. 6 gives "STRING".
 */
fun tokenTypeName(code: Int) = when(code) {
    1->"BEGIN_ARRAY"
    2->"END_ARRAY"
    3->"BEGIN_OBJECT"
    4->"END_OBJECT"
    5->"NAME"
    6->"STRING"
    7->"NUMBER"
    8->"BOOLEAN"
    9->"NULL"
    10->"END_DOCUMENT"
    else->"null"
}
