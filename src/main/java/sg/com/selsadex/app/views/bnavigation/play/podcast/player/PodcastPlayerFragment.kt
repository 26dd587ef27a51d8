package sg.com.selsadex.app.views.bnavigation.play.podcast.player

/** The app family's screens host the one podcast player. */
typealias PodcastPlayerFragment = sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
