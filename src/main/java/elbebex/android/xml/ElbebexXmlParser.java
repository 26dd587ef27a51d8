package elbebex.android.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;

/** Reads the Elbebex API's answers (session, media, playlist) with XStream, from the aliases on the model classes. */
public class ElbebexXmlParser implements XmlParser {

	private final XStream xStream = new XStream();

	public ElbebexXmlParser() {
		xStream.addPermission(AnyTypePermission.ANY);
		xStream.ignoreUnknownElements();
		xStream.processAnnotations(new Class[] {elbebex.android.model.ElbebexSession.class, elbebex.android.model.Media.class, elbebex.android.model.Playlist.class});
	}

	@Override
	public Object fromXml(String xml) {
		return xStream.fromXML(xml);
	}
}
