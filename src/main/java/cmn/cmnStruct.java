package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

public class cmnStruct
   {
 // What Plot3DMovie passes between Panels and Tabs and Such
 public boolean bStandalone = false;
 public URL urlDirCodeBase = null;   // Data files resolve against it
 public AppletContext appletContext = null;
 public Image pIcon = null;          // Window icon
 public Image pIcon2 = null;         // Logo
 public String sImagePath = null;
 public ClassLoader cl = null;
   }
