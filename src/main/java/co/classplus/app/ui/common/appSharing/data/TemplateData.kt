/*
 * Holds the template values, which accessors a to n return in field order. Code can set only the
 * app icon, the organisation name and the two video fields; o and p write the icon and the name
 * through the same setters as setAppIconUrl and setOrgName. Every other field starts null and
 * keeps whatever parsing put there.
 */
package co.classplus.app.ui.common.appSharing.data

/**
 * The card template the share sheet draws: its type, images, texts and text colour; the item
 * shared and the organisation's icon and name are filled in before it is shown.
 */
class TemplateData {
    private var appIconUrl: String? = null
    private var orgName: String? = null
    private var bgImageUrl: String? = null
    private var appNameSubtitle: String? = null
    private var frontImageUrl: String? = null
    private var maxMarks: String? = null
    private var title1: String? = null
    private var title2: String? = null
    private var title3: String? = null
    private var title4: String? = null
    private var title5: String? = null
    private var title6: String? = null
    private var textColor: String? = null
    private var templateType: String? = null
    private var videoTitle: String? = null
    /**
     * videoTitle and videoKey are written only through their setters and have no one-letter
     * reader.
     */
    private var videoKey: String? = null

    fun setVideoTitle(videoTitle: String?) {
        this.videoTitle = videoTitle
    }

    fun setVideoKey(videoKey: String?) {
        this.videoKey = videoKey
    }

    fun setAppIconUrl(appIconUrl: String?) {
        this.appIconUrl = appIconUrl
    }

    fun setOrgName(orgName: String?) {
        this.orgName = orgName
    }

    fun a(): String? = appIconUrl
    fun b(): String? = orgName
    fun c(): String? = bgImageUrl
    fun d(): String? = appNameSubtitle
    fun e(): String? = frontImageUrl
    fun f(): String? = maxMarks
    fun g(): String? = title1
    fun h(): String? = title2
    fun i(): String? = title3
    fun j(): String? = title4
    fun k(): String? = title5
    fun l(): String? = title6
    fun m(): String? = textColor
    fun n(): String? = templateType
    /**
     * Delegates to setAppIconUrl, so either name writes the same field.
     */
    fun o(appIconUrl: String?) = setAppIconUrl(appIconUrl)
    /**
     * Delegates to setOrgName, so either name writes the same field.
     */
    fun p(orgName: String?) = setOrgName(orgName)
}
