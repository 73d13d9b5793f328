/*
 * Turns the next word of a predicate expression into a predicate on source nodes. An empty word
 * gives the always-true predicate. A name in sVars gives that fixed predicate. A name in
 * sFunctions hands the same expression and bounds to that factory, which parses the arguments that
 * follow. Any other word throws ScException.
 */
package com.velvevo.src.filter

import com.velvevo.src.ISrcNode

import eu.scenari.commons.util.collections.IPredicate
import eu.scenari.commons.util.collections.IPredicateFactory
import eu.scenari.commons.util.collections.PredicateUtils
import eu.scenari.commons.util.lang.ScException

object SrcNodePredicates {
    @JvmField
    val FACTORY: IPredicateFactory<ISrcNode> = IPredicateFactory { pExp, pOffset, pEnd->
        PredicateUtils.eatWhiteSpace(pExp, pOffset, pEnd)
        val vWord = PredicateUtils.getWord(pExp, pOffset, pEnd).toString()
        if(vWord.isEmpty()) {
            // An empty word matches every node; the unchecked cast reuses the shared always-true
            // predicate.
            IPredicate.PREDICATE_TRUE as IPredicate<ISrcNode>
        } else {
            // Variables are looked up before functions, so a name registered in both maps resolves
            // to the variable.
            val vVar = sVars[vWord]
            if(vVar!=null) vVar
            else {
                val vFunc = sFunctions[vWord] ?: throw ScException("Unknown expression : $vWord in $pExp")
                vFunc.compilePredicate(pExp, pOffset, pEnd)
            }
        }
    }

    /**
     * Both maps are internal and mutable, so code elsewhere in the module can register more names.
     */
    internal var sVars : MutableMap<String, IPredicate<ISrcNode>> = HashMap()
    internal var sFunctions : MutableMap<String, IPredicateFactory<ISrcNode>> = HashMap()
    init {
        // Each function factory skips whitespace and then lets its predicate class read its own
        // arguments from the expression.
        sFunctions["srcUriMatch"] = IPredicateFactory<ISrcNode> { pExp, pOffset, pEnd->
            PredicateUtils.eatWhiteSpace(pExp, pOffset, pEnd)
            SrcUriMatchPredicate(pExp, pOffset, pEnd)
        }

        sFunctions["srcFieldMatch"] = IPredicateFactory<ISrcNode> { pExp, pOffset, pEnd->
            PredicateUtils.eatWhiteSpace(pExp, pOffset, pEnd)
            SrcFieldMatchPredicate(pExp, pOffset, pEnd)
        }

        // Nodes whose content status is neither 1 nor 2 match neither isFolder nor isFile.
        sVars["isFolder"] = IPredicate<ISrcNode> { pEntry: ISrcNode -> isFolder(pEntry) }
        sVars["isFile"] = IPredicate<ISrcNode> { pEntry: ISrcNode -> isFile(pEntry) }
    }

    // Content status 2 : folder
    private fun isFolder(pEntry: ISrcNode) = pEntry.getContentStatus() == 2

    // Content status 1 : file
    private fun isFile(pEntry: ISrcNode) = pEntry.getContentStatus() == 1

    enum class EListMatchChoice {atLeastOne, all, firstValue}
}
