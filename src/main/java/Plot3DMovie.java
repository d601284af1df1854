/*
 * Starts a quake panel either inside a browser applet or as a standalone desktop window. main
 * marks the instance as standalone, stores an optional key argument, then calls init and start the
 * way a browser would. init reads the key and then calls jbInit. jbInit fills a shared cmnStruct
 * with the mode, code base, class loader, image path and two icons, then builds the panel in mode
 * _ANIMATE and places it either in the applet or in a fixed, centered 300x300 frame.
 */
import cmn.cmnStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import quake.gui.quakeStartAppPanel;

public class Plot3DMovie extends Applet
   {

 //====================================
 // Application parameter constants
  public static final int _ANIMATE                           =  2;
    
    private Runtime r = Runtime.getRuntime();
    private boolean isStandalone = false;
    /**
     * Key resolved by init; sKID_Standalone is the fallback when no parameter or property supplies
     * one.
     */
    private String sKID     = new String("0");
    private String sKID_Standalone     = new String("0");   // Stand alone
 // CMN
 private cmnStruct stCMN = new cmnStruct();
 
 // Images
 private String sPath = new String(".");

 /**
  * Standalone runs read JVM system properties (for example -DsKID=5) and applet runs read the
  * applet tag; either way def is returned when the key is absent.
  */
 public String getParameter(String key, String def)
 	{
    return isStandalone ? System.getProperty(key, def) :
           (getParameter(key) != null ? getParameter(key) : def);
 	}

 public void init()
 	{
    try
       {
       // Applet Parameters
       sKID  = getParameter("sKID", sKID_Standalone);
      // A literal "undefined" value is treated as no key and becomes "0".
      if (sKID.equals("undefined"))
            sKID  = new String("0");
       }
    catch(Exception e)
       { 
       e.printStackTrace(); 
       }
    // A separate try block lets the UI be built even if reading the parameter failed.
    try 
       { 
       jbInit(); 
       } 
    catch(Exception e) 
       { 
       e.printStackTrace();
       }
    }  
 

 private void jbInit() throws Exception
 	{
    JFrame jf = null;
    URL url = null;
    // CMN variable to help pass information between
    // Panels and Tabs and Such
    stCMN.bStandalone = isStandalone;
    if (!isStandalone)
       {
       stCMN.urlDirCodeBase = this.getCodeBase();
       stCMN.appletContext = this.getAppletContext();
       // Get the images
       stCMN.pIcon = this.getImage(this.getCodeBase(), "images/kgsSm.png");
       stCMN.pIcon2 = this.getImage(this.getCodeBase(), "images/kgsSm2.png");
       }
    else
    {  // Stand alone so work DIFFERENT
       jf = null;
       // Without an applet context, the code base and images come through the class loader instead
       // of getCodeBase.
       stCMN.urlDirCodeBase = getClass().getClassLoader().getResource(".");
       sPath = getClass().getClassLoader().getResource("images").toString();  
       stCMN.sImagePath = new String(sPath);
       // Get the images
       try
          {
        // Icon URLs are made by appending file names to the images directory URL.
        url = new URL(sPath + "/kgsSm.png");
          stCMN.pIcon = Toolkit.getDefaultToolkit().getImage(url);
               
          url = new URL(sPath + "/kgsSm2.png");
          stCMN.pIcon2 = Toolkit.getDefaultToolkit().getImage(url);
          }   
       catch(MalformedURLException e)
          {
           e.printStackTrace();
           String s = new String("Plot3DMovie(): \n" + e.getMessage() + "\n" + "Couldn't create image: " + sPath + "/kgsSm.png");
           JOptionPane.showMessageDialog(null, s, "ERROR", JOptionPane.ERROR_MESSAGE);
           }      
       }
    // Get the class loader
    ClassLoader cl = this.getClass().getClassLoader();
    // Recomputed for both modes, so applet runs also get sImagePath and a class loader in stCMN.
    sPath = cl.getResource("images").toString();
    stCMN.sImagePath = new String(sPath); 
    stCMN.cl = cl;      // Pass the class loader to stuff so if needed for getResource() it could be used
   // Create the class
    quakeStartAppPanel panel = null;
    if (!isStandalone)
       {
       // Applet mode passes no frame, and the panel fills the applet's center.
       panel = new quakeStartAppPanel(_ANIMATE, null, stCMN);
       this.setLayout(new BorderLayout());
       this.add(panel, BorderLayout.CENTER);
       }
    else  // Stand alone
       {
       // Now create the top level frame and add the Quake Panel to it
       jf = new JFrame();
       jf.setTitle("SELECT");
       panel = new quakeStartAppPanel(_ANIMATE, jf, stCMN);
       jf.getContentPane().add(panel, null);
       jf.setSize(300, 300);
       Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
       // Centers the frame; on a 1920x1080 screen the 300x300 frame lands at (810, 390).
       jf.setLocation((dScreen.width - jf.getSize().width) / 2, (dScreen.height - jf.getSize().height) / 2);
       jf.setResizable(false);
       jf.setVisible(true);
     }
  }
 
 public void start()
 	{
  } 
 
 public void stop()
 	{
  }
 
 //Destroy the applet
 public void destroy()
 	{
  } 
 
 //Get Applet information
 public String getAppletInfo()
 	{
  return "LAS Plot3DMovie Applet";
  }
 
 //Get parameter info
 public String[][] getParameterInfo()
 	{
  String[][] pinfo =
     {
        {"sKID",        "String",  "User Primary Key"},
           };
  return pinfo;
  }
  
  public static void main(String[] args) 
  	{
    Plot3DMovie applet = new Plot3DMovie();
    // Must be set before init, because init and jbInit branch on it.
    applet.isStandalone = true;
    applet.sKID_Standalone  = new String("0");
    // The first argument becomes the default key; a sKID system property still takes precedence in
    // getParameter.
    if (args.length > 0)
        applet.sKID_Standalone = new String(args[0]);
    applet.init();
    applet.start();
  } 
}
