/*
 * Declares on/off switches for live playback, each setter returning LiveToggles so calls can
 * chain.
 */
package live.options

interface LiveToggles {

    fun setAutoPlay(allow: Boolean): LiveToggles
    fun setMuted(allow: Boolean): LiveToggles
    fun setLooping(allow: Boolean): LiveToggles
    fun setShowControls(allow: Boolean): LiveToggles
    fun setFullscreen(allow: Boolean): LiveToggles
    fun setEnabled(allow: Boolean): LiveToggles

}
