package sg.com.selsadex.appbt.views.podcast

import android.content.BroadcastReceiver

/**
 * The receiver of the podcast sleep timer's "STOP_PLAYER_INTENT_FILTER" broadcast, which
 * BTApplication registers; each publication's subclass stops its player.
 */
abstract class PodcastTimerAlarmReceiver : BroadcastReceiver()
