// Stand-in for the outside library's exception.
package eu.scenari.commons.util.lang

class ScException(pMessage: String) : Exception(pMessage)
