/*
 * A modal dialog where the user types a logical expression. On Accept the text is upper-cased,
 * stripped of whitespace and double negations, then wrapped. It is checked as a proposition or an
 * argument, and on success it is published into TableData's static fields for the rest of the
 * program. Because `jbInit` sets modal before showing, the constructor's call to `jbInit` blocks
 * until the dialog is hidden.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class EntAnExp extends JDialog implements ActionListener {

	BorderLayout borderLayout = new BorderLayout();
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JTextField tField = new JTextField(45);
	JButton btn1 = new JButton();
	JButton btn2 = new JButton();
	String str;
	Utility u = new Utility();

	public EntAnExp() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		pack();
	}

	public void jbInit() throws Exception {
		Container c = getContentPane();

		setTitle("Enter a Logical Expression");

		// Create an empty border instance
		// with ten pixels on each side
		Border padding = BorderFactory.createEmptyBorder(10, 10, 10, 10);

		panel1.setBorder(padding);
		panel2.setBorder(padding);

		panel1.setBorder(new BevelBorder(BevelBorder.RAISED));
		panel2.setBorder(new BevelBorder(BevelBorder.RAISED));

		c.setLayout(borderLayout);
		panel1.setBackground(new Color(221, 255, 221));
		panel2.setBackground(new Color(255, 221, 221));
		tField.setBackground(Color.white);
		btn1.setBackground(new Color(221, 221, 255));
		btn2.setBackground(new Color(221, 221, 255));

		tField.setFont(new Font("Helvetica", Font.BOLD, 14));

		btn1.setText("Accept");
		btn2.setText("Close");

		panel1.add(tField);
		panel2.add(btn1);
		panel2.add(btn2);

		c.add("Center", panel1);
		c.add("South", panel2);

		btn1.setBorder(new BevelBorder(BevelBorder.RAISED));
		btn1.addActionListener(this);

		btn2.setBorder(new BevelBorder(BevelBorder.RAISED));
		btn1.setMnemonic('A');
		btn2.setMnemonic('C');
		btn2.addActionListener(this);

		setLocation(50, 300);
		setModal(true);
		setResizable(false);
		tField.setText("");
		pack();
		setVisible(true);
	}

	public Dimension getPreferredSize() {
		return new Dimension(600, 100);
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btn2) {
			tField.setText("");
			// Hiding the modal dialog releases the caller blocked in `setVisible`.
			setVisible(false);
			dispose();
		}
		if (e.getSource() == btn1) {
			Wrap w = new Wrap();
			// Empty input is ignored and the field is left unchanged.
			if (!(tField.getText().compareTo("") == 0)) {
				str = tField.getText().toUpperCase();

				str = u.delWhiteSpace(str);
				str = u.delDblNeg(str);

				StringBuffer temp = new StringBuffer(w.wrap(str));
				Wff wf = new Wff(temp.toString());

				// A '/' marks an argument, whose premises and conclusion are separated by slashes,
				// as in "(P&P)/(P>Q)//Q".
				int slash = temp.toString().indexOf('/');

				// Each Accept is judged afresh: a proposition by Wff, an argument by wffTokens.
				TableData.wff = slash >= 0 || wf.wff();
				if (slash >= 0) {
					temp = u.wffTokens(temp.toString());
				}

				// On failure, the field shows the input after a "!!*Not Well Formed: " prefix and
				// str is cleared.
				if (!TableData.wff) {
					// The prefix "!!*Not Well Formed: " is exactly 20 characters, which is why the
					// buffer gets l + 20.
					int l = tField.getText().length();
					StringBuffer t = new StringBuffer(l + 20);
					t.append("!!*Not Well Formed: ");
					t.append(tField.getText());
					tField.setFont(new Font("Helvetica", Font.BOLD, 14));
					tField.setForeground(Color.red);
					tField.setText(t.toString());
					str = "";

				} else {
					// `exp` must be set first, since `subIdx`, `vList` and `l1` are each derived
					// from this spaced expression.
					TableData.exp = u.insSpaces(temp.toString());
					TableData.subIdx = u.initSubIdx(TableData.exp);
					TableData.vList = u.getVList(TableData.exp);
					TableData.l1 = u.initL1(TableData.exp);

					tField.setForeground(Color.black);
					tField.setBackground(Color.white);
					tField.setFont(new Font("Helvetica", Font.BOLD, 14));
					// The field shows the wrapped form, not the spaced one stored in
					// TableData.exp.
					tField.setText(temp.toString());
				}

			}
		}
	}

}
