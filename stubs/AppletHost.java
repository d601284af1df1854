// Stand-in for a browser's applet host, which JDK 17 lacks: hands a Plot3DMovie its code base (the
// folder of Plot3DMovie.class and images/), sKID (the first argument) and images, shows it in a window.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost
   {
  public static void main(String[] args) throws Exception
  	{
    URL urlCodeBase = new URL(Plot3DMovie.class.getResource("Plot3DMovie.class"), ".");
    Object host = Proxy.newProxyInstance(AppletHost.class.getClassLoader(),
       new Class[] { AppletStub.class, AppletContext.class }, (proxy, method, arg) ->
       {
       switch (method.getName())
          {
          case "getCodeBase":      return urlCodeBase;
          case "getAppletContext": return proxy;
          case "getParameter":     return arg[0].equals("sKID") && args.length > 0 ? args[0] : null;
          case "getImage":         return Toolkit.getDefaultToolkit().getImage((URL) arg[0]);
          }
       return null;
       });
    Plot3DMovie applet = new Plot3DMovie();
    applet.setStub((AppletStub) host);
    applet.init();
    applet.start();
    JFrame jf = new JFrame("Plot3DMovie");
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.getContentPane().add(applet);
    jf.setSize(400, 300);
    jf.setVisible(true);
  }
   }
