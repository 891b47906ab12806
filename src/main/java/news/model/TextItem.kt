package news.model

/**
 * A run of lines of an article's text (view type 3).
 */
class TextItem(val text: CharSequence)
