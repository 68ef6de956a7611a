package LorriRen;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Re-indents XML: the JDK's parser reads the text and its stream writer writes it back, one element
 * a line, each line indented by its depth.
 */
public class XmlFormatterEngine
{
	public boolean initializing = false;

	private final XmlFormatterEvents events;
	private boolean idle = false;
	private String lineBreak = "\n";
	private String indent = "\t";
	private String inputText = "";

	public XmlFormatterEngine(XmlFormatterEvents events, Object context) {
		this.events = events;
	}

	public void setIdle(boolean idle) {
		this.idle = idle;
	}

	public void setLineBreak(String lineBreak) {
		this.lineBreak = lineBreak;
	}

	public void setIndent(String indent) {
		this.indent = indent;
	}

	public void setInputText(String inputText) {
		this.inputText = inputText;
	}

	/**
	 * The text formatted. An element that holds only text stays on one line; whitespace between
	 * elements is dropped and other text is trimmed onto a line of its own.
	 */
	public String format(String text) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// A DOCTYPE's system identifier has no base to be read from.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Errors are thrown rather than printed.
			builder.setErrorHandler(new DefaultHandler());
			Document document = builder.parse(new InputSource(new StringReader(text)));
			StringWriter result = new StringWriter();
			// The XML declaration is not a node: it is kept as written.
			if (text.startsWith("<?xml ")) {
				// Copied up to and including the first "?>", so all of <?xml version="1.0"?> is
				// kept.
				result.write(text.substring(0, text.indexOf("?>") + 2));
			}
			XMLStreamWriter out = XMLOutputFactory.newInstance().createXMLStreamWriter(result);
			// Top-level nodes (doctype, comments, processing instructions, the root) go out at
			// depth 0 in document order.
			for (Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
				write(out, child, 0);
			}
			// Ending the document closes an empty root element still pending.
			out.writeEndDocument();
			out.flush();
			String formatted = result.toString();
			// Every node written starts with a line break, so the output would open with one; that
			// first break is cut off unless a declaration came before it.
			return formatted.startsWith(lineBreak) ? formatted.substring(lineBreak.length()) : formatted;
		} catch (SAXException | IOException | ParserConfigurationException | XMLStreamException e) {
			// The listener hears the parser's message before the exception carries it out, both
			// with code 101.
			events.onError(101, e.getMessage());
			throw new ComponentException(101, e.getMessage());
		}
	}

	private void write(XMLStreamWriter out, Node node, int depth) throws XMLStreamException {
		// Whitespace-only text is dropped; the next node brings its own line break and indent.
		if (node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().isBlank()) {
			return;
		}
		// At depth 2 with the tab indent this writes a line break and then two tabs.
		out.writeCharacters(lineBreak + indent.repeat(depth));
		switch (node.getNodeType()) {
		case Node.ELEMENT_NODE:
			Node first = node.getFirstChild();
			if (first == null) {
				// writeEmptyElement leaves the tag open, so the attributes below still go into it.
				out.writeEmptyElement(node.getNodeName());
			} else {
				out.writeStartElement(node.getNodeName());
			}
			NamedNodeMap attributes = node.getAttributes();
			// Attributes come out in the order of the DOM's NamedNodeMap, not always as written.
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attribute = (Attr) attributes.item(i);
				// Defaults the DTD supplies stay out.
				if (attribute.getSpecified()) {
					out.writeAttribute(attribute.getName(), attribute.getValue());
				}
			}
			// No children means no end tag; the tag and its attributes are the whole element.
			if (first == null) {
				return;
			}
			// A lone text child stays inline, as in <a>x</a>, with its whitespace untouched.
			if (first.getNextSibling() == null && first.getNodeType() == Node.TEXT_NODE) {
				out.writeCharacters(first.getNodeValue());
			} else {
				for (Node child = first; child != null; child = child.getNextSibling()) {
					write(out, child, depth + 1);
				}
				// The end tag gets its own line at the start tag's depth.
				out.writeCharacters(lineBreak + indent.repeat(depth));
			}
			out.writeEndElement();
			break;
		case Node.TEXT_NODE:
			out.writeCharacters(node.getNodeValue().strip());
			break;
		case Node.CDATA_SECTION_NODE:
			out.writeCData(node.getNodeValue());
			break;
		case Node.COMMENT_NODE:
			out.writeComment(node.getNodeValue());
			break;
		case Node.PROCESSING_INSTRUCTION_NODE:
			out.writeProcessingInstruction(node.getNodeName(), node.getNodeValue());
			break;
		case Node.DOCUMENT_TYPE_NODE:
			DocumentType type = (DocumentType) node;
			// PUBLIC always writes both identifiers, SYSTEM writes the system one alone, and with
			// neither there is no external identifier.
			String id = type.getPublicId() != null ? " PUBLIC \"" + type.getPublicId() + "\" \"" + type.getSystemId() + "\""
					: type.getSystemId() != null ? " SYSTEM \"" + type.getSystemId() + "\"" : "";
			// The internal subset is written back in brackets as the parser gives it.
			String subset = type.getInternalSubset() == null ? "" : " [" + type.getInternalSubset() + "]";
			out.writeDTD("<!DOCTYPE " + type.getName() + id + subset + ">");
			break;
		}
	}
}
