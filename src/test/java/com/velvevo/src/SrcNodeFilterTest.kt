/*
 * Checks which nodes of a fixed tree survive filters that SrcNodePredicates.FACTORY compiles and
 * SrcNodeFiltered applies. Node answers getFieldValues only for the field tag, and its
 * listChildrenNodes gives null, ignoring the passed list, when it has no children. Results are
 * compared as URI lists in order.
 */
package com.velvevo.src

import com.velvevo.src.filter.SrcNodePredicates
import com.velvevo.src.helpers.util.SrcNodeFiltered
import eu.scenari.commons.util.lang.ScException
import org.junit.Assert.*
import org.junit.Test

class Node(val uri: String, val status: Int = 1, val tags: List<String>? = null, val children: List<Node>? = null) : ISrcNode {
    override fun getContentStatus() = status
    override fun getSrcUri() = uri
    override fun getFieldValues(pName: String) = tags.takeIf { pName == "tag" }
    override fun listChildrenNodes(pListToAppend: MutableList<ISrcNode>?) = children?.let { (pListToAppend ?: ArrayList()).apply { addAll(it) } }
}

class SrcNodeFilterTest {
    val root = Node("r", 2, null, listOf(Node("a", 1, listOf("a")), Node("b", 2, listOf("a", "b"), listOf(Node("e"), Node("f", 2))), Node("x", 1, listOf("b", "a")), Node("xy", 1, listOf())))

    fun filtered(pExp: String) = SrcNodeFiltered(root, SrcNodePredicates.FACTORY.compilePredicate(pExp, intArrayOf(0), pExp.length))
    fun uris(pList: List<ISrcNode>?) = pList!!.map { it.getSrcUri() }
    fun kept(pExp: String) = uris(filtered(pExp).listChildrenNodes(null))

    @Test fun blankKeepsAll() = assertEquals(uris(root.children), kept(" "))

    @Test fun isFolderAndIsFile() {
        assertEquals(listOf("b"), kept("isFolder"))
        assertEquals(listOf("a", "x", "xy"), kept("isFile"))
    }

    @Test fun srcUriMatch() = assertEquals(listOf("x"), kept("srcUriMatch x "))

    @Test fun srcFieldMatch() {
        assertEquals(listOf("a", "b", "x"), kept("srcFieldMatch tag atLeastOne a"))
        // Only a qualifies: b and x hold b too, and xy's empty list fails.
        assertEquals(listOf("a"), kept("srcFieldMatch tag all a"))
        // x is dropped because its first value is b.
        assertEquals(listOf("a", "b"), kept("srcFieldMatch tag firstValue a"))
    }

    @Test fun unknownWord() = assertEquals("Unknown expression : foo in foo x", assertThrows(ScException::class.java) { kept("foo x") }.message)

    @Test fun filterAtEveryDepth() {
        // Node 0 stays first, so the filtered children are appended to the list passed in.
        val vRes = filtered("isFolder").listChildrenNodes(mutableListOf(Node("0")))!!
        // vRes[1] is b; filtering applies to its children too, keeping f but not e.
        val vDeeper = vRes[1].listChildrenNodes(null)!!
        assertEquals(listOf("0", "b", "f"), uris(vRes + vDeeper))
        // f has no children, so this gives null.
        assertNull(vDeeper[0].listChildrenNodes(null))
    }
}
