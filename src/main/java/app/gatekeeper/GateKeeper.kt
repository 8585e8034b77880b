/*
 * Named boolean flag; the name is its key in GateKeeperCache.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
