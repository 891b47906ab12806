package rating.ui

/**
 * How the rating guide behaves on a screen: [enabled] offers the guide when the user leaves the
 * activity with back (RatingActivityEffect) and rechecks on resume whether the app was rated;
 * [highlightPanel] names the screen as the home one in the show event's source.
 */
class DialogFlags(val enabled: Boolean, val highlightPanel: Boolean)
