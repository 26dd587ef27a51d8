package elbebex.android.util;

/**
 * A helper class for formatting date and times.
 */
public class DateTimeHelper {
    /**
     * Gets the formatted time string in this format: minutes:seconds or
     * hours:minutes:seconds for times greater than 60 minutes.
     * 
     * @param timeInSec
     *            time in seconds to be formatted.
     * @return formatted string of time.
     */
    public String getFormattedTime(int timeInSec) {
        // Negative input skips formatting and returns this empty string.
        String formattedTime = "";
        if (timeInSec >= 0) {

            int minutes = timeInSec / 60;
            int seconds = timeInSec % 60;

            // Hours appear only from 3600 seconds up: 3725 gives 01:02:05, while 3599 gives 59:59.
            if (minutes >= 60) {
                int hours = minutes / 60;
                minutes %= 60;

                formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);

            } else {

                formattedTime = String.format("%02d:%02d", minutes, seconds);
            }
        }
        return formattedTime;
    }
}
