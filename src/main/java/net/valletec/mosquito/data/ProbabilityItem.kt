/*
 * Holds a name of any type paired with an integer probability.
 */
package net.valletec.mosquito.data

data class ProbabilityItem(val name: Any, val probability: Int)
