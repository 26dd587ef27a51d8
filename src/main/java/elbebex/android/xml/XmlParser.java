package elbebex.android.xml;

/** Reads one kind of XML document (Elbebex API answers, VAST 1 or VAST 2) into its model. */
public interface XmlParser {

	Object fromXml(String xml);
}
