package bratalix.Best;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JApplet;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads the wing definitions and their polars from wingdata.xml.
 */
public class ParaWingList
{
  static final String outputEncoding = "UTF-8";

 private PrintWriter out;
 private int indent = 0;
 private final String basicIndent = "  ";
 static final String JAXP_SCHEMA_LANGUAGE =
    "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

 static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";

 static final String JAXP_SCHEMA_SOURCE =
    "http://java.sun.com/xml/jaxp/properties/schemaSource";

  Document doc;
  public Hashtable wingtable;
  public Hashtable wingidtable;
  public int number_of_wings;
 
/**
 * flag 0 reads wingdata.xml from the working directory; any other flag reads it relative to the
 * applet's document base. A failure while parsing or reading is printed and swallowed, and wings
 * stored before it remain.
 */
public ParaWingList(JApplet applet,int flag) throws Exception
{

  try {
    OutputStreamWriter errorWriter =
      new OutputStreamWriter(System.err, outputEncoding);
    out = new PrintWriter(errorWriter, true);
  } catch (Exception e) {
    System.err.println(" Error creating XML error handler");
  }

  String filename = null;
  boolean dtdValidate = false;
  boolean xsdValidate = false;
  String schemaSource = null;

  boolean ignoreWhitespace = false;
  boolean ignoreComments = false;
  boolean putCDATAIntoText = false;
  boolean createEntityRefs = false;
  filename = "wingdata.xml";

  System.out.println("Using " + filename);
  wingtable = new Hashtable();
  wingidtable = new Hashtable();
  number_of_wings = 0;
  // Create a JAXP "document builder factory"
  DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

  dbf.setNamespaceAware(true);
 
  dbf.setValidating(dtdValidate || xsdValidate);

  // Set attributes to configure the parser.
  if (xsdValidate) {

    // note that if the schemaSource attribute has not been specified, then
    // the parser will use the address of the schema in the xml document,
    // located in the xsi:schemaLocation attribute.  If the DTD Validation
    // feature has also been set, then the parser will validate against
    // both documents, and may produce error messages from each.

    try {
      // note that if your XML already declares the XSD to which it has
      // to validate, then there is no need to declare this (JAXP 1.2) 
      // attribute here
      dbf.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
    }
    catch (IllegalArgumentException x)
    {
      System.err.println("Error: JAXP DocumentBuilderFactory attribute not"
                         + " recognized: " + JAXP_SCHEMA_LANGUAGE);
      System.err.println("Check to see if parser conforms to JAXP 1.2 spec.");
    }
  }

  // Note that although we are calling setAttribute() on the DocumentBuilderFactory,
  // these attributes actually affect the parser.  Attributes of the
  // DocumentBuilderFactory itself are exposed as "setter" and "getter"
  // methods, e.g., dbf.setCoalescing().
  if (schemaSource != null) {
    dbf.setAttribute(JAXP_SCHEMA_SOURCE, new File(schemaSource));
  }

  // And some stuff we can set on the factory itself.
  dbf.setIgnoringComments(ignoreComments);
  dbf.setIgnoringElementContentWhitespace(ignoreWhitespace);
  dbf.setCoalescing(putCDATAIntoText);
  // The opposite of creating entity ref nodes is expanding them inline.
  dbf.setExpandEntityReferences(!createEntityRefs);

  // Do not resolve external entities
  try {
    // Some parsers reject these features; parsing then goes on with the parser's defaults.
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  } catch (Exception e) {
    // parser does not support these features
  }

  // All done with the initial setting, so now create the new parser
  DocumentBuilder db = dbf.newDocumentBuilder();

  OutputStreamWriter errorWriter =
    new OutputStreamWriter(System.err, outputEncoding);

  // Set an ErrorHandler before parsing
  db.setErrorHandler( new MyErrorHandler (new PrintWriter(errorWriter, true)));
  InputStream is = null;
// Parse the input
   try 
  {
    if( flag == 0) doc = db.parse( new File(filename));
    else
    {
      is =new URL(applet.getDocumentBase(), filename).openStream();
      doc = db.parse(is);
    }
      // Matches Wing elements at any depth, in document order.
      NodeList elements = doc.getElementsByTagName("Wing");
      get_wing_xml_data(elements);
    try
    {
      if(is != null)is.close();
    }catch(Exception e){}
  } catch (Exception e) {
 	  System.out.println("ParaWingList " + e.toString());
  }
}

 private void get_wing_xml_data(NodeList elements) 
 {
   if (elements == null) {
     return;
   }

   int elementCount = elements.getLength();

   for (int i = 0; i < elementCount; i++)
   {
     Element element = (Element)elements.item(i);
     String val = element.getNodeName();

     if (val.equalsIgnoreCase("Wing"))
     {
       create_a_wing(element, element.getAttributes());
     }
   }
   return;
 }

 //   Normalize text representation
 //   caller is parser
 //
 private static String normalize(String s)
 {
    // Escapes XML markup characters: a<b becomes a&lt;b and a newline becomes &#10;. Null gives an
    // empty string. Names are compared after this, and values arrive escaped.
    StringBuffer str = new StringBuffer();
    int len = (s != null) ? s.length() : 0;
    for (int i = 0; i < len; i++) {
       char ch = s.charAt(i);
       switch (ch) {
       case '<': {
           str.append("&lt;");
           break;
       }
       case '>': {
           str.append("&gt;");
           break;
       }
       case '&': {
           str.append("&amp;");
           break;
       }
       case '"': {
           str.append("&quot;");
           break;
       }
       case '\r':
       case '\n': {
             str.append("&#");
             str.append(Integer.toString(ch));
             str.append(';');
             break;
       }
       default: {
           str.append(ch);
       }
       }
    }
    return (str.toString());
 }


 private void create_a_wing(Element element, NamedNodeMap attributes) 
 {
    // These defaults stay when an attribute is absent: empty name and id, span 0, speeds 0, area
    // 30.
    String wingid = "";
    String name = "";
    double span = 0.;
    double minspeed = 0.;
    double trimspeed = 0.;
    double area = 30.;
    
    if( attributes != null) 
    {
      int attributeCount = attributes.getLength();
//      handle attributes
      for (int i = 0; i < attributeCount; i++) 
      {
        Attr attribute = (Attr)attributes.item(i);
      
        if( normalize(attribute.getNodeName()).equals("Name"))
        {
          name = normalize(attribute.getNodeValue());
        }
        if( normalize(attribute.getNodeName()).equals("WingId"))
        {
          wingid = normalize(attribute.getNodeValue());
          System.out.println(wingid);
        }
        if( normalize(attribute.getNodeName()).equals("Span"))
        {
          span = Double.parseDouble(normalize(attribute.getNodeValue()));
        }
        if( normalize(attribute.getNodeName()).equals("Area"))
        {
          area = Double.parseDouble(normalize(attribute.getNodeValue()));
        }
        if( normalize(attribute.getNodeName()).equals("MinSpeed"))
        {
          // Speeds are given in km/h and stored in m/s, so 36 becomes 10.
          minspeed = Double.parseDouble(normalize(attribute.getNodeValue()))/3.6;
        }
        if( normalize(attribute.getNodeName()).equals("TrimSpeed"))
        {
          trimspeed = Double.parseDouble(normalize(attribute.getNodeValue()))/3.6;
        }
      }
    }
  
    NodeList polardata = element.getElementsByTagName("PolarData");
    if( polardata == null) 
    {
      return;
    }
   int polardataelementCount = polardata.getLength();
   // A wing needs exactly one PolarData element anywhere below it. Otherwise it is skipped and not
   // counted.
   if( polardataelementCount != 1)System.out.println(" Polar element not 1 ");
   else
   { 
     Element polar_element = (Element)polardata.item(0);	  
     String val = polar_element.getNodeName();
     if (val.equalsIgnoreCase("PolarData"))
     {
       // Each table gets its own ParaWing and Polar built from the same element, so changing a
       // wing in one table leaves the other unchanged. A repeated name or id replaces the earlier
       // entry, but number_of_wings still counts both.
       wingtable.put(name,
                     new ParaWing(name,wingid,span,area,minspeed,trimspeed,
                                create_a_Polar(polar_element,polar_element.getAttributes())) );
       wingidtable.put(wingid,
                     new ParaWing(name,wingid,span,area,minspeed,trimspeed,
                                create_a_Polar(polar_element,polar_element.getAttributes())) );
       number_of_wings ++;
     }
   }
 }

 private static Polar create_a_Polar(Element element,NamedNodeMap attributes)
 {
    // Without a PointCount attribute this stays 0, and the polar keeps all-zero coefficients.
    int pointcount = 0;
 
    if( attributes != null) 
    {
      int attributeCount = attributes.getLength();
      for (int i = 0; i < attributeCount; i++) 
      {
        Attr attribute = (Attr)attributes.item(i);
      
        if( normalize(attribute.getNodeName()).equals("PointCount"))
        {
          pointcount = Integer.parseInt(normalize(attribute.getNodeValue()));
        }

      }
    }
    Polar polar = new Polar();
  
    NodeList polarpoints =element.getElementsByTagName("PolarPoint");
    get_Polar_Points(polar,pointcount,polarpoints);
    return polar;
  }

 private static void get_Polar_Points(Polar p,int pc,NodeList polarpoints ) 
  {
    if( polarpoints == null) 
    {
      return;
    }
    double speed=0.;
    double sink=0.;
    // The array holds exactly PointCount entries. More PolarPoint elements throw out of bounds;
    // fewer leave nulls for define3 to define5. Either one aborts loading in the constructor. The
    // first point becomes t=0 and the last becomes t=1.
    PolarPoint[] ppt = new PolarPoint[pc];
    int polarpointsCount = polarpoints.getLength();
// handle tags
    for (int ii = 0; ii < polarpointsCount; ii++) 
    {
      Element point = (Element)polarpoints.item(ii);
      NamedNodeMap pt = point.getAttributes();
      if( pt != null) 
      {
// handle attributes
        for (int i = 0; i < pt.getLength(); i++) 
        {
          Attr attribute = (Attr)pt.item(i);
          // sink and speed keep the previous point's value when a point lacks that attribute. Sink
          // is stored as given, not converted.
          if( normalize(attribute.getNodeName()).equals("Sink"))
          {
            sink = Double.parseDouble(normalize(attribute.getNodeValue()));
          }
          if( normalize(attribute.getNodeName()).equals("Speed"))
          {
            speed = Double.parseDouble(normalize(attribute.getNodeValue()))/3.6;
          }
        }
        PolarPoint ppp = new PolarPoint();
        ppp.sink = sink;
        ppp.speed = speed;
        ppt[ii] = ppp;
      }
    }
    if( pc == 3) p.define3(ppt[0],ppt[1],ppt[2]);
    if( pc == 4) p.define4(ppt[0],ppt[1],ppt[2],ppt[3]);
    if( pc == 5) p.define5(ppt[0],ppt[1],ppt[2],ppt[3],ppt[4]);
  }
// Error handler to report errors and warnings
private static class MyErrorHandler implements ErrorHandler {
    /** Error handler output goes here */
  private PrintWriter out;

  MyErrorHandler(PrintWriter out) {
    this.out = out;
  }

  /**
   * Returns a string describing parse exception details
   */
  private String getParseExceptionInfo(SAXParseException spe) {
    // systemId is null when the document was parsed from a bare InputStream, as on the URL path.
    String systemId = spe.getSystemId();

    if (systemId == null) {
      systemId = "null";
    }

    String info = "URI=" + systemId +
      " Line=" + spe.getLineNumber() +
      ": " + spe.getMessage();

    return info;
  }

  // The following methods are standard SAX ErrorHandler methods.
  // See SAX documentation for more info.
  public void warning(SAXParseException spe) throws SAXException {
    out.println("Warning: " + getParseExceptionInfo(spe));
  }

  /**
   * Errors and fatal errors throw, which stops the parse and ends in the constructor's catch.
   * Warnings are only printed.
   */
  public void error(SAXParseException spe) throws SAXException {
    String message = "Error: " + getParseExceptionInfo(spe);
    throw new SAXException(message);
  }

  public void fatalError(SAXParseException spe) throws SAXException {
    String message = "Fatal Error: " + getParseExceptionInfo(spe);
    throw new SAXException(message);
  }
}
}
