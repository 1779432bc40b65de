/*
 * A small dialog with a pink background and a Close button, which paints two white lines of notice
 * text over its content. The constructor builds, places, sizes and shows itself. The AWT `action`
 * hook closes it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;

import javax.swing.JDialog;

public class About extends JDialog {

   /**
    * H and V only set where `paint` draws the text. With 200 each and integer division, the first
    * line sits at (50, 66) and the second at (66, 76).
    */
   static int H = 200;
   static int V = 200;

   public About() {
      Container c = getContentPane();
      c.setBackground(new Color(255, 221, 221));
      c.setLayout(new BorderLayout());

      Panel p = new Panel();

      p.add(new Button("Close"));

      c.add("South", p);

      setLocation(100, 100);

      pack();
      setVisible(true);

   }

 
  public Dimension getPreferredSize() { return new Dimension(250,150); }


  /**
   * The old AWT event hook, where o carries the button label. Only a "Close" match disposes the
   * dialog and returns true.
   */
  public boolean action(Event evt, Object o) {

      if (o.equals("Close")) {
         dispose();
	 return true;
      }

      return false;
   }


   public void paint(Graphics g) {
      super.paint(g);
      g.setColor(Color.white);
      g.drawString ("Copyright 2000 by Jordan Reyes",
         H/4,
         V/3);
      g.drawString ("All rights reserved",
         H/3,
         V/3 + 10);
   }
}
