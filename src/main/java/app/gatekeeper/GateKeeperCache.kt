/*
 * Thread-safe in-memory store of GateKeeper flags grouped by appId; each set call replaces that
 * app's flags as a whole.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {

    // appId -> gateKeeperMap
    private val gateKeeperMap = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * Returns null for an unknown appId, otherwise a new list of that app's flags.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeeperMap[appId]?.values?.map { it }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // The map is fully built before being published, so readers never see a half-filled set;
        // with duplicate names the later entry wins, so [a=true, a=false] stores a=false.
        val gateMap = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            gateMap[it.name] = it
        }
        gateKeeperMap[appId] = gateMap
    }
}
