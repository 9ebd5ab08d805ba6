/*
 * Loads wing data through a JApplet whose stub points both document and code base at one
 * directory. One test reads the project's wingdata.xml. The other first uses an empty folder, then
 * a written file holding one wing without polar data.
 */
package bratalix.Best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.JApplet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParaWingListTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  // the applet start: wingdata.xml is read from the document base
  private static ParaWingList load(File base) throws Exception
  {
    final URL url = base.toURI().toURL();
    JApplet applet = new JApplet();
    // The stub returns null for every parameter and for the applet context, so loading may rely
    // only on the document base.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return url; }
      public URL getCodeBase() { return url; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return new ParaWingList(applet, 1);
  }

  @Test
  public void appletReadsTheShippedWingsFromItsDocumentBase() throws Exception
  {
    // The working directory is the document base, so the test must run from where wingdata.xml
    // lies.
    ParaWingList list = load(new File("."));
    assertEquals(3, list.number_of_wings);
    ParaWing race = (ParaWing) list.wingtable.get("Talwind Race");
    // Speeds in the file are km/h and come out in m/s, divided by 3.6.
    assertEquals(39. / 3.6, race.v_trim, 1e-9);
    assertEquals(58. / 3.6, race.v_max, 1e-9);
    assertEquals(-2.4, race.s_max, 1e-9);
    // The same wings are also keyed by id: "TS3" finds the school wing.
    assertEquals("Talwind School", ((ParaWing) list.wingidtable.get("TS3")).name);
  }

  @Test
  public void wingWithoutPolarIsSkippedAndMissingFileLeavesNoWings() throws Exception
  {
    // With no wingdata.xml the list is built without an exception and holds no wings.
    assertEquals(0, load(folder.getRoot()).wingtable.size());

    Files.write(new File(folder.getRoot(), "wingdata.xml").toPath(), (
        "<WingData><Wing Name=\"Bare\" WingId=\"B\"/>"
      + "<Wing Name=\"Full\" WingId=\"F\" Span=\"11\" Area=\"22\" MinSpeed=\"22\" TrimSpeed=\"36\">"
      + "<PolarData PointCount=\"3\"><PolarPoint Speed=\"32\" Sink=\"-1\"/>"
      + "<PolarPoint Speed=\"42\" Sink=\"-1.4\"/><PolarPoint Speed=\"52\" Sink=\"-2.2\"/>"
      + "</PolarData></Wing></WingData>").getBytes("UTF-8"));
    // Standard output is captured to catch the skip message and is restored in finally, even if
    // loading throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    ParaWingList list;
    try { list = load(folder.getRoot()); } finally { System.setOut(out); }
    assertTrue(printed.toString().contains(" Polar element not 1 "));
    // The wing without PolarData is dropped, so only "Full" counts.
    assertEquals(1, list.number_of_wings);
    // At the middle point's speed the three-point polar returns that point's sink.
    assertEquals(-1.4, ((ParaWing) list.wingtable.get("Full")).polar.getSink(42. / 3.6), 1e-9);
  }
}
