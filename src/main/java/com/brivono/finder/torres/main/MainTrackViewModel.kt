package com.brivono.finder.torres.main

/**
 * The home activity's own view model: its quit dialog, the permission and rating dialogs, the
 * add-first-friend sheet and the tab switch. The Track tab keeps its MainViewModel, a separate
 * instance, so the quit dialog's state is not the tab's page-loading overlay.
 */
class MainTrackViewModel : MainViewModel()
