/*
 * Resolves environment endpoint URLs from a named configuration list. BaseConfig.selectedConfig
 * picks the active EnvConfig by index. Each EnvConfig getter finds one Vertical by its exact name
 * and returns the option at that Vertical's selected index. A missing entry or an out-of-range
 * index throws IllegalStateException carrying the full EnvConfig text, so callers get either a URL
 * or an exception, never null.
 */
package app.config

/**
 * There is no bounds check here: a selected value outside configList's indices throws from the
 * indexing itself, not as an IllegalStateException.
 */
val BaseConfig.selectedConfig: EnvConfig
    get() = configList[selected]

val EnvConfig.baseUrl: String
    get() {
        // The name match is exact and case-sensitive, and when names repeat only the first
        // matching entry counts.
        val baseUrl = configList.firstOrNull { Vertical -> Vertical.name == "BASE URL" }
        // The let block always returns, so the trailing elvis throw runs only when no entry was
        // found.
        baseUrl?.let {
            // getOrNull turns a bad index into the exception: with options ["a", "b"], selected 1
            // yields "b", while selected 2 or -1 throws.
            return baseUrl.options.getOrNull(baseUrl.selected) ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

/**
 * Same lookup as baseUrl, keyed on a different label.
 */
val EnvConfig.chatUrl: String
    get() {
        val chatUrl = configList.firstOrNull { Vertical -> Vertical.name == "CHAT URL" }
        chatUrl?.let {
            return chatUrl.options.getOrNull(chatUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

val EnvConfig.chatSocketUrl: String
    get() {
        val chatSocketUrl = configList.firstOrNull { Vertical -> Vertical.name == "CHAT SOCKET URL" }
        chatSocketUrl?.let {
            return chatSocketUrl.options.getOrNull(chatSocketUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

val EnvConfig.amsChatSocketUrl: String
    get() {
        val amsChatSocketUrl = configList.firstOrNull { Vertical -> Vertical.name == "AMS CHAT SOCKET URL" }
        amsChatSocketUrl?.let {
            return amsChatSocketUrl.options.getOrNull(amsChatSocketUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

val EnvConfig.camsUrl: String
    get() {
        val camsUrl = configList.firstOrNull { Vertical -> Vertical.name == "CAMS URL" }
        camsUrl?.let {
            return camsUrl.options.getOrNull(camsUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

val EnvConfig.newTrackerUrl: String
    get() {
        val newTrackerUrl = configList.firstOrNull { Vertical -> Vertical.name == "NEW TRACKER URL" }
        newTrackerUrl?.let {
            return newTrackerUrl.options.getOrNull(newTrackerUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }

val EnvConfig.cmsBaseUrl: String
    get() {
        // The label must match the stored name exactly, so an extra space on either side makes
        // this getter always throw.
        val cmsBaseUrl = configList.firstOrNull { Vertical -> Vertical.name == "CMS BASE URL"  }
        cmsBaseUrl?.let {
            return cmsBaseUrl.options.getOrNull(cmsBaseUrl.selected)
                ?: throw IllegalStateException("Invalid Config:\n$this")
        } ?: throw IllegalStateException("Invalid Config:\n${this}")
    }
