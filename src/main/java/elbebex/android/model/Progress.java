package elbebex.android.model;

/** How far the playing media is: seconds played, the same as text, and the percent played. */
public class Progress {

	private int seconds;
	private String formattedTime;
	private String percentPlayed;

	public Progress(int seconds, String formattedTime, String percentPlayed) {
		this.seconds = seconds;
		this.formattedTime = formattedTime;
		this.percentPlayed = percentPlayed;
	}

	public int getSeconds() {
		return seconds;
	}

	public String getFormattedTime() {
		return formattedTime;
	}

	public String getPercentPlayed() {
		return percentPlayed;
	}
}
