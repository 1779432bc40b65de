/*
 * A modal message box showing TableData.Msg1 and Msg2 as two labels above an OK button. The labels
 * read those fields in field initializers, which run before the constructor body, so callers must
 * set the messages before constructing. The constructor builds and shows the dialog and blocks
 * until OK hides it.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

class MBox extends JDialog implements ActionListener {
  /**
   * Three rows and one column, filled in the order the panels are added: first message, second
   * message, then the button.
   */
  GridLayout gridLayout = new GridLayout(3, 1);
  JLabel label1 = new JLabel(TableData.Msg1);
  JLabel label2 = new JLabel(TableData.Msg2);
  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();
  JPanel panel3 = new JPanel();
  JButton okBtn = new JButton();

  public MBox () {
    try {
      jsInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void jsInit() {
    Container c = getContentPane();

    setTitle("Message Box");

    c.setLayout(gridLayout);
    setResizable(false);

    Font pf = new Font("Dialog", Font.BOLD, 18);
    panel1.setFont(pf);
    panel2.setFont(pf);

    panel1.add(label1);

    panel2.add(label2);

    okBtn.setText("OK");
    okBtn.setBackground(SystemColor.control);
    okBtn.setBorder(new BevelBorder(BevelBorder.RAISED));
    okBtn.setMnemonic('O');
    panel3.add(okBtn);

    // Modal is set before `setVisible`, so the `setVisible` call below blocks until the dialog is
    // hidden.
    setModal(true);
    setLocation(300,300);
    okBtn.addActionListener(this);
    c.setBackground(new Color(221, 225, 221));
    c.add(panel1);
    c.add(panel2);
    c.add(panel3);

    pack();
    setVisible(true);

  }

  public void actionPerformed(ActionEvent e) {

    if (e.getSource() == okBtn) {
       // Hiding ends the modal wait in the constructor, and `dispose` then releases the window.
       setVisible(false);
       dispose();
    }

  } // actionPerformed

} // class MBox
