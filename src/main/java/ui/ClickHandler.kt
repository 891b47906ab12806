package ui

/** A click target of DialogClickListener's default kind. */
interface ClickHandler {
    fun handleClick()
}
