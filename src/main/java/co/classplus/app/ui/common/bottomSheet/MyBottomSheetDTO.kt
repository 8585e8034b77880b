package co.classplus.app.ui.common.bottomSheet

/** One option of an options sheet: its title, an optional icon resource and the id it reports. */
data class MyBottomSheetDTO(val title: String, val icon: Int?, val id: Int) {
    val name: String
        get() = title
}
