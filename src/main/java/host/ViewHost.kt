package host

/** What a shared detail view acts through: the screen that shows it and that screen's view model. */
class ViewHost(val fragment: Any, val viewModel: Any)
