package elbebex.android.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;

/** Reads VAST 2 documents; a document of another root throws CannotResolveClassException with XStream, from the aliases on the model classes. */
public class VAST2XmlParser implements XmlParser {

	private final XStream xStream = new XStream();

	public VAST2XmlParser() {
		xStream.addPermission(AnyTypePermission.ANY);
		xStream.ignoreUnknownElements();
		xStream.processAnnotations(new Class[] {elbebex.android.advertising.vast.vast2.model.VideoAdServingTemplate.class});
	}

	@Override
	public Object fromXml(String xml) {
		return xStream.fromXML(xml);
	}
}
