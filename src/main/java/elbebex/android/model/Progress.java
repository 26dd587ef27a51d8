package elbebex.android.model;

/** How far the playing media is, as text. */
public class Progress {

	private String formattedTime;

	public Progress(int seconds, String formattedTime, String percentPlayed) {
		this.formattedTime = formattedTime;
	}

	public String getFormattedTime() {
		return formattedTime;
	}
}
