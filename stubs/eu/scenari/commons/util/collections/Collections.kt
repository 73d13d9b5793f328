// Stand-in for the outside library: called members only.
package eu.scenari.commons.util.collections

fun interface IPredicate<T> {
    fun match(pObj: T): Boolean
    companion object {
        @JvmField val PREDICATE_TRUE = IPredicate<Any?> { true }
    }
}

fun interface IPredicateFactory<T> {
    fun compilePredicate(pExp: CharSequence, pOffset: IntArray, pEnd: Int): IPredicate<T>
}

object PredicateUtils {
    fun eatWhiteSpace(pExp: CharSequence, pOffset: IntArray, pEnd: Int) {
        while (pOffset[0] < pEnd && pExp[pOffset[0]].isWhitespace()) pOffset[0]++
    }

    fun getWord(pExp: CharSequence, pOffset: IntArray, pEnd: Int): CharSequence =
        pExp.subSequence(pOffset[0], pEnd).takeWhile(Character::isJavaIdentifierPart).also { pOffset[0] += it.length }
}
