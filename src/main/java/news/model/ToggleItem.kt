package news.model

/**
 * The block after an article's first lines (view type 13); visible when more text follows.
 */
class ToggleItem(val visible: Boolean)
