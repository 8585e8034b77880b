package app.prefs

import co.classplus.app.data.model.jwplayer.HelpVideoData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashSet

/** Gson factory and type tokens used when storing structured preferences. */
object PrefsTypes {
    /**
     * A factory, not a shared instance: every call builds a new Gson.
     */
    val gsonProvider: () -> Gson = { Gson() }
    /**
     * Subclassing TypeToken keeps the generic arguments at runtime, so Gson rebuilds typed
     * elements instead of raw maps or lists.
     */
    class MapTypeToken : TypeToken<Map<String, Boolean>>()
    class StringSetTypeToken : TypeToken<HashSet<String>>()
    class HelpVideoListTypeToken : TypeToken<ArrayList<HelpVideoData>>()
}
