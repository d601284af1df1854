/*
 * Starts the application once, then finds windows by title prefix and components by type to drive
 * the selector panel. The tests check the SELECT window, the movie from a two-row temporary CSV,
 * the error path for empty and missing files, and hosting through AppletHost. All tests share the
 * one SELECT window.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import quake.gui.quakeStartAppPanel;

public class Plot3DMovieTest
   {
 @BeforeClass
 public static void start()
 	{
    Plot3DMovie.main(new String[0]);
    }

 static <T> T find(Container p, Class<T> c)
 	{
    // Depth-first search that returns the first match in component order, or null.
    for (Component o : p.getComponents())
       {
       T t = c.isInstance(o) ? c.cast(o) : o instanceof Container ? find((Container) o, c) : null;
       if (t != null)
          return t;
       }
    return null;
    }

 // Waits up to 5 s for a showing window whose title starts with sTitle
 static Window window(String sTitle) throws Exception
 	{
    for (int i = 0; i < 50; i++, Thread.sleep(100))
       for (Window w : Window.getWindows())
          if (w.isShowing() && (w instanceof Frame ? ((Frame) w).getTitle() : ((Dialog) w).getTitle()).startsWith(sTitle))
             return w;
    return null;
    }

 // Types sFile into the SELECT window and presses Animate off the test thread
 static void animate(String sFile) throws Exception
 	{
    quakeStartAppPanel panel = find(window("SELECT"), quakeStartAppPanel.class);
    find(panel, JTextField.class).setText(sFile);
    // Runs on the event thread through invokeLater, because the modal error dialog would otherwise
    // block the test thread inside doClick.
    SwingUtilities.invokeLater(find(panel, JButton.class)::doClick);
    }

 @Test
 public void mainShowsSelectWindow() throws Exception
 	{
    assertNotNull(find(window("SELECT"), quakeStartAppPanel.class));
    }

 @Test
 public void animateOpensMovie() throws Exception
 	{
    animate(Files.writeString(Files.createTempFile("quakes", ".csv"), "time,latitude,longitude,depth,mag,place\n" +
       "2024-01-03T00:00:00Z,37.1,-97.5,5.0,2.5,KS\n2024-01-01T00:00:00Z,37.4,-98.0,3.2,1.8,KS\n").toString());
    // If the window never appears, window returns null and dispose fails the test.
    window("Quake Movie: 2 quakes").dispose();
    }

 @Test
 public void badFileGivesError() throws Exception
 	{
    for (String sFile : new String[] { "", "/no/such/quakes.csv" })
       {
       animate(sFile);
       // Disposing the modal dialog lets actionPerformed return. The following assertNull waits
       // the full 5 s poll.
       SwingUtilities.invokeAndWait(window("ERROR")::dispose);
       assertNull(window("Quake Movie"));
       }
    }

 @Test
 public void appletHoldsPanel() throws Exception
 	{
    AppletHost.main(new String[] { "undefined" });
    assertNotNull(find(window("Plot3DMovie"), quakeStartAppPanel.class));
    }
   }
