/*
 * Wraps a source node so that listing its children returns only those the filter accepts. Each
 * kept child is wrapped again with the same filter, so filtering applies at every depth below.
 */
package com.velvevo.src.helpers.util

import com.velvevo.src.ISrcNode
import com.velvevo.src.helpers.base.SrcNodeWrapper

import eu.scenari.commons.util.collections.IPredicate

/**
 * ISrcNode filtrant une source existante
 *
 * @param src la source filtrée
 * @param filter le filtre
 */
class SrcNodeFiltered(src : ISrcNode, val filter: IPredicate<ISrcNode>) : SrcNodeWrapper(src) {
    override fun listChildrenNodes(pListToAppend: MutableList<ISrcNode>?): MutableList<ISrcNode>? {
        // Children are fetched without the caller's list, so rejected children never reach
        // pListToAppend.
        val subList = subSrcNode.listChildrenNodes(null) ?: return null
        // When the caller supplies a list, matches are appended to it and that list is returned.
        val res = pListToAppend ?: ArrayList(subList.size)
        for (ch in subList) if (filter.match(ch)) res.add(xCreateSrcNode(ch))
        return res
    }

    override fun xCreateSrcNode(pSubSource: ISrcNode): ISrcNode {
        return SrcNodeFiltered(pSubSource, filter)
    }

}
