package app.mvp

/**
 * The contract view models implement (mostly by delegating to BaseDelegate): the same members as
 * BottomSheetView, under the name their files import.
 */
typealias MvpViewContract = BottomSheetView
