package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import elbebex.android.enums.CuePointComamndType;

import java.util.Properties;

/**
 * A cue point of a media: at timeInMillis the player runs its command (an in-stream ad slot with the given index), with the properties that shape the ad request.
 */
@XStreamAlias("cuePoint")
public class CuePoint {

	@XStreamAsAttribute
	protected int timeInMillis;

	@XStreamAsAttribute
	protected CuePointComamndType command;

	@XStreamAsAttribute
	protected int indexByCommandType;

	@XStreamAlias("properties")
	protected Properties cuePointProperties;

	public int getTimeInMillis() {
		return timeInMillis;
	}

	public void setTimeInMillis(int timeInMillis) {
		this.timeInMillis = timeInMillis;
	}

	public CuePointComamndType getCommand() {
		return command;
	}

	public int getIndexByCommandType() {
		return indexByCommandType;
	}

	public Properties getCuePointProperties() {
		return cuePointProperties;
	}
}
