package elbebex.android.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;

/** Reads VAST 1 documents with XStream, from the aliases on the model classes. */
public class VAST1XmlParser implements XmlParser {

	private final XStream xStream = new XStream();

	public VAST1XmlParser() {
		xStream.addPermission(AnyTypePermission.ANY);
		xStream.ignoreUnknownElements();
		xStream.processAnnotations(new Class[] {elbebex.android.advertising.vast.vast1.model.VideoAdServingTemplate.class});
	}

	@Override
	public Object fromXml(String xml) {
		return xStream.fromXML(xml);
	}
}
