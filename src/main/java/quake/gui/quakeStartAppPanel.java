/*
 * Shows a logo, a text field and an Animate button, and plays a typed quake catalog as a movie in
 * a new window. The button handler reads the file against the shared code base URL and turns each
 * row into time in epoch milliseconds, latitude, longitude, depth and magnitude. It then sorts the
 * rows by time and rescales the three spatial columns. A panel draws every quake up to the index
 * held in iNow, while a Swing Timer advances that index. Any failure while reading or parsing
 * shows an error dialog and opens no movie window.
 */
package quake.gui;

import cmn.cmnStruct;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Instant;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

public class quakeStartAppPanel extends JPanel implements ActionListener
   {
 private int iApp = 0;          // Plot3DMovie._ANIMATE
 private cmnStruct stCMN = null;
 // Quake data file: a URL, or a path resolved against the code base
 private JTextField txtFile = new JTextField(20);

 public quakeStartAppPanel(int iApp, JFrame parent, cmnStruct stCMN)
 	{
    this.iApp = iApp;
    this.stCMN = stCMN;
    JButton btnAnimate = new JButton("Animate");
    btnAnimate.addActionListener(this);
    add(new JLabel(new ImageIcon(stCMN.pIcon2)));
    add(txtFile);
    add(btnAnimate);
    if (parent != null)
       {
       parent.setIconImage(stCMN.pIcon);
       // Closing the host frame ends the JVM, while the movie frame below only disposes itself, so
       // closing a movie leaves this selector open.
       parent.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       }
    }

 public void actionPerformed(ActionEvent event)
 	{
    String sFile = txtFile.getText().trim();
    if (sFile.length() == 0)
       {
       JOptionPane.showMessageDialog(this, "Enter the quake data file", "ERROR", JOptionPane.ERROR_MESSAGE);
       return;
       }
    try
       {
       // USGS catalog CSV: a header, then time, latitude, longitude, depth, mag, ...; oldest first
       BufferedReader br = new BufferedReader(new InputStreamReader(new URL(stCMN.urlDirCodeBase, sFile).openStream()));
       // The header row is skipped, and sorting puts rows that are out of order into time order.
       // Instant.parse needs ISO-8601 text with a zone, such as 2024-01-03T00:00:00Z.
       double dQuake[][] = br.lines().skip(1).map(sLine -> sLine.split(","))
          .map(s -> new double[] { Instant.parse(s[0]).toEpochMilli(), Double.parseDouble(s[1]),
                                   Double.parseDouble(s[2]), Double.parseDouble(s[3]), Double.parseDouble(s[4]) })
          .sorted((a, b) -> Double.compare(a[0], b[0])).toArray(double[][]::new);
       br.close();
       // Latitude, longitude and depth scaled to -0.5 .. 0.5 of their range
       double dMin[] = dQuake[0].clone(), dMax[] = dQuake[0].clone();
       for (double d[] : dQuake)
          for (int i = 1; i < 4; i++)
             {
             dMin[i] = Math.min(dMin[i], d[i]);
             dMax[i] = Math.max(dMax[i], d[i]);
             }
       for (double d[] : dQuake)
          for (int i = 1; i < 4; i++)
             d[i] = (d[i] - dMin[i]) / (dMax[i] - dMin[i] + 1e-9) - 0.5;

       JFrame jf = new JFrame("Quake Movie: " + dQuake.length + " quakes");
       // A one-element array lets the timer lambda change the index that the anonymous panel
       // reads.
       int iNow[] = { 0 };   // The quake shown last
       jf.getContentPane().add(new JPanel()
          {
          public void paintComponent(Graphics g)
             {
             super.paintComponent(g);
             // At 0.05 radians per step, a full turn takes about 126 quakes.
             double dAngle = iNow[0] * 0.05;   // The view turns about the vertical axis
             for (int i = 0; i <= iNow[0]; i++)
                {
                double q[] = dQuake[i];
                double x = q[2] * Math.cos(dAngle) - q[1] * Math.sin(dAngle);
                double y = q[2] * Math.sin(dAngle) + q[1] * Math.cos(dAngle);
                // A magnitude of 2.5 gives 7 pixels, and anything below about 0.67 gets the
                // 2-pixel floor.
                int iSize = (int) Math.max(2, 3 * q[4]);
                g.setColor(i == iNow[0] ? Color.red : Color.blue);
                // Depth downward, the far side up
                g.fillOval((int) (getWidth() * (0.5 + 0.6 * x)) - iSize / 2,
                           (int) (getHeight() * (0.5 + 0.6 * q[3] - 0.25 * y)) - iSize / 2, iSize, iSize);
                }
             g.setColor(Color.black);
             g.drawString(Instant.ofEpochMilli((long) dQuake[iNow[0]][0]).toString(), 10, 20);
             }
          });
       // Fires every 200 ms and stops once the last quake is shown. A one-quake file stops on the
       // first tick.
       new Timer(200, e ->
          {
          if (iNow[0] < dQuake.length - 1)
             iNow[0]++;
          else
             ((Timer) e.getSource()).stop();
          jf.repaint();
          }).start();
       jf.setIconImage(stCMN.pIcon);
       jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       jf.setSize(600, 500);
       jf.setVisible(true);
       }
    catch(Exception e)
       {
       JOptionPane.showMessageDialog(this, "quakeStartAppPanel(): \n" + e + "\nCouldn't read quake file: " + sFile, "ERROR", JOptionPane.ERROR_MESSAGE);
       }
    }
   }
