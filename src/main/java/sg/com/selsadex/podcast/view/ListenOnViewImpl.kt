package sg.com.selsadex.podcast.view

/**
 * The listen-on view that the podcast module's Koin definitions create (app.koin.definitions.KoinDefinitionFunction kind 21).
 */
class ListenOnViewImpl
