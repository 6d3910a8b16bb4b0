package screen

/** A screen's view model as its lifecycle observer sees it. */
interface ScreenViewModel {
    fun handle(event: Any)
}
