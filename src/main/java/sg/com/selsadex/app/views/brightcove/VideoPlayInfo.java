/*
 * Immutable pair of a timestamp and a duration, both longs, with value equality. Two instances are
 * equal exactly when both fields match, and toString prints them as VideoPlayInfo(timestamp=x,
 * duration=y).
 */
package sg.com.selsadex.app.views.brightcove;

public final class VideoPlayInfo {

    public final long timestamp;
    public final long duration;

    public VideoPlayInfo(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also rejects null.
        if (!(other instanceof VideoPlayInfo)) {
            return false;
        }
        VideoPlayInfo videoPlayInfo = (VideoPlayInfo) other;
        return this.timestamp == videoPlayInfo.timestamp && this.duration == videoPlayInfo.duration;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as 31·h(timestamp) + h(duration), which is consistent with
        // equals. For example, timestamp 1 and duration 2 give 31·1 + 2 = 33.
        return (Long.hashCode(this.timestamp) * 31) + Long.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        long timestamp = this.timestamp;
        long duration = this.duration;
        StringBuilder sb = new StringBuilder();
        sb.append("VideoPlayInfo(timestamp=");
        sb.append(timestamp);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(')');
        return sb.toString();
    }
}
