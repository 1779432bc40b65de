import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;

/*
 * Program description: if at some point in processing the definition of a
 * connective the program needs more information, put up a dialog box to ask
 * user for it. e.g., ask for values of a variable
 */

public class PickValue extends JDialog implements ActionListener, ItemListener {
	ButtonGroup rbg;
	JRadioButton rb1, rb2, rb3;
	JLabel label;
	JButton btn, btn2;
	JPanel panel1, panel2, panel3;
	/**
	 * Three rows: the prompt, the three choices and the OK button.
	 */
	GridLayout gridLayout = new GridLayout(3, 1);
	Utility u = new Utility();
	int vListLen, i;
	boolean picked; // a code of this dialog's is already in TableData.vListValue

	public PickValue() {
		try {
			jsInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void jsInit() {
		Container c = getContentPane();
		setTitle("Select a Value");
		c.setLayout(gridLayout);

		Font f = new Font("Dialog", Font.BOLD, 14);
		rbg = new ButtonGroup();
		rb1 = new JRadioButton("true");
		rb2 = new JRadioButton("False");
		rb3 = new JRadioButton("Unknown");
		panel1 = new JPanel();
		panel2 = new JPanel();
		panel3 = new JPanel();
		// The prompt is read from TableData.vMsg when the dialog is built, so changing vMsg later
		// does not update a dialog that is already open.
		label = new JLabel(TableData.vMsg);
		btn = new JButton("OK");
		btn.setBackground(new Color(221, 221, 255)); // skyblue
		panel1.setBackground(new Color(255, 255, 255)); // white
		panel2.setBackground(new Color(221, 255, 221)); // green
		panel3.setBackground(new Color(255, 221, 221)); // red
		btn.setBorder(new BevelBorder(BevelBorder.RAISED));
		panel1.setBorder(new BevelBorder(BevelBorder.RAISED));
		panel2.setBorder(new BevelBorder(BevelBorder.RAISED));
		panel3.setBorder(new BevelBorder(BevelBorder.RAISED));
		rb1.setBorder(new BevelBorder(BevelBorder.RAISED));
		rb2.setBorder(new BevelBorder(BevelBorder.RAISED));
		rb3.setBorder(new BevelBorder(BevelBorder.RAISED));
		btn.setMnemonic('O');

		btn.addActionListener(this);
		rb1.addItemListener(this);
		rb2.addItemListener(this);
		rb3.addItemListener(this);
		rbg.add(rb1);
		rbg.add(rb2);
		rbg.add(rb3);

		panel1.setFont(f);
		panel2.setFont(f);
		panel3.setFont(f);
		label.setFont(f);
		rb1.setMnemonic('T');
		rb2.setMnemonic('F');
		rb3.setMnemonic('U');

		panel1.add(label);
		panel2.add(rb1);
		panel2.add(rb2);
		panel2.add(rb3);
		panel3.add(btn);

		c.add(panel1);
		c.add(panel2);
		c.add(panel3);
		// The dialog is modal, so setVisible(true) below blocks until the OK button disposes it.
		// The two assignments after it run only once the user has closed the dialog.
		this.setModal(true);
		this.setLocation(200, 300);
		pack();
		this.setVisible(true);

		vListLen = TableData.vList.length();
		i = 1;
	}

	/**
	 * Appends one value code per selection to TableData.vListValue: T for true, F for false and #
	 * for unknown. A later selection in the same dialog replaces that code, and deselections add
	 * nothing. Once vListValue is as long as vList, a selection stores the code in
	 * TableData.chosen instead of appending it.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() != ItemEvent.SELECTED)
			return;
		if (picked)
			TableData.vListValue = TableData.vListValue.substring(0, TableData.vListValue.length() - 1);
		picked = TableData.vListValue.length() < TableData.vList.length();
		if (e.getItemSelectable() == rb1) {
			if (TableData.vListValue.length() == TableData.vList.length()) {
				TableData.chosen = 'T';
				return;
			}
			TableData.vListValue = u.addTo("T", TableData.vListValue);
		} else if (e.getItemSelectable() == rb2) {
			if (TableData.vListValue.length() == TableData.vList.length()) {
				TableData.chosen = 'F';
				return;
			}
			TableData.vListValue = u.addTo("F", TableData.vListValue);
		} else if (e.getItemSelectable() == rb3) {
			if (TableData.vListValue.length() == TableData.vList.length()) {
				TableData.chosen = '#';
				return;
			}
			TableData.vListValue = u.addTo("#", TableData.vListValue);
		}
	}

	public void actionPerformed(ActionEvent evt) {

		if (evt.getSource() == btn) {
			this.setVisible(false);
			this.dispose();
		}
	}
}
