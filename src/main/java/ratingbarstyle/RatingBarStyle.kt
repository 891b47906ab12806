package ratingbarstyle

/** How RatingBar shows a rating change; Default sets the new value at once. */
enum class RatingBarStyle {
    Default
}
