package co.classplus.app.ui.common.bottomSheet

/** One option of an options sheet: its title, an optional icon resource and the id it reports. */
data class MyBottomSheetDTO(val title: String, val icon: Int?, val id: Int) {
    /**
     * Same as title, for callers that read a name.
     */
    val name: String
        get() = title

    /** Set while the option is ticked in a filter sheet (the sheet lists ticked options first). */
    var isSelected: Boolean = false

    /**
     * isSelected is outside the constructor, so the data class's equals and hashCode ignore it.
     */
    fun setIsSelected(selected: Boolean) {
        isSelected = selected
    }
}
