/*
 * Builds and shows the main window: a frame with a desktop pane as its content and a menu bar with
 * File, Edit and Tools menus. Menu listeners open the About box, the calculator window or the
 * JavaHelp set, each first showing an expiry notice when setExpire has found the clock past a
 * fixed year. Closing the frame through its window controls ends the whole process.
 */
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Date;

import javax.help.HelpSet;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class TruthTable extends JFrame { 
	
	JDesktopPane desktop;
	boolean expire = false;

	public TruthTable() {
		super("Truth Tables");
		setExpire();
		
		int inset = 5;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame spans the screen less a 5-pixel inset on each side and is seven tenths of the
		// screen high: on a 1920 by 1080 screen, hunit is 108 and the bounds are 1910 wide by 756
		// high.
		int hunit = screenSize.height / 10;

		setBounds(inset, inset, screenSize.width - inset * 2, 7 * hunit);		
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// System.exit ends the process, taking any open calculator windows with it.
				System.exit(0);
			}
		}); 

		desktop = new JDesktopPane(); 
		setContentPane(desktop);
		setJMenuBar(createMenuBar());

		desktop.putClientProperty("JDesktopPane.dragMode", "outline");
	}

	protected JMenuBar createMenuBar() {
		JMenuBar menuBar = new JMenuBar();
		
		//menu file
		JMenu file = new JMenu("File");
		JMenuItem fAboutItem = new JMenuItem("About");
		JMenuItem fExitItem = new JMenuItem("Exit");
		
		//menu edit
		JMenu edit = new JMenu("Edit");
		JMenuItem eNewHelpModItem = new JMenuItem("New help module");
		JMenuItem eDelHelpModItem = new JMenuItem("Delete a help module");
		JMenuItem eAddIdxItem = new JMenuItem("Add an index item");
		JMenuItem eDelIdxItem = new JMenuItem("Delete an index item");
		
		//menu tools
		JMenu tools = new JMenu("Tools");		
		JMenuItem tCheckerItem = new JMenuItem("Calculator");
		JMenuItem tHelpModItem = new JMenuItem("Help modules");

		edit.setMnemonic(KeyEvent.VK_E);

		//event: menu item about
		fAboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The notice is modal but only warns; once it is closed the action still runs.
				if (expire) expireMsg();
				new About();
			}
		});
		
		//event: menu item exit
		fExitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (expire) expireMsg();
				// dispose releases only this frame and does not fire the windowClosing handler, so
				// System.exit is not called here.
				dispose();
			}
		});	
		
		//event: menu item new help module
		eNewHelpModItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (expire) expireMsg();
			}
		});		
		
		//event: menu item calculator
		tCheckerItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (expire) expireMsg();
				// The tutor's window; closing it only hides it, so this frame keeps running.
				new Table().pack();
			}
		});		
		
		//event: menu item tools help modules
		tHelpModItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (expire) expireMsg();
				try {
					// The help set is looked up through the class loader; any exception from
					// lookup or display is reported on standard output instead.
					URL hsURL = HelpSet.findHelpSet(getClass().getClassLoader(), "help/tableHS");
					new HelpSet(null, hsURL).createHelpBroker().setDisplayed(true);
				} catch (Exception ee) {
					System.out.println("HelpSet help/tableHS not found");
				}
			}
		});
		
		//add items to sub menus
		file.add(fAboutItem);
		file.add(fExitItem);
		edit.add(eNewHelpModItem);
		edit.add(eDelHelpModItem);
		edit.add(eAddIdxItem);
		edit.add(eDelIdxItem);
		tools.add(tCheckerItem);
		tools.add(tHelpModItem);
		
		//add menu to menu bar
		menuBar.add(file);
		menuBar.add(edit);
		menuBar.add(tools);
		desktop.add(menuBar);
		
		//see if expire
		setExpire();

		return menuBar;
	}
	
	private void setExpire(){
		Date date = new Date();
		@SuppressWarnings("deprecation")
		int d = date.getYear();
		// getYear counts from 1900, so this compares against a fixed calendar year; expire is
		// never reset to false.
		if (d > 106) expire = true;
	}
	
	private void expireMsg(){
		new JOptionPane();
		String str = "Download an updated version.";
		JOptionPane.showMessageDialog(this, str, "EXPIRED VERSION",
				JOptionPane.INFORMATION_MESSAGE);
	}


	public static void main(String[] args) {
		TruthTable frame = new TruthTable();
		frame.setVisible(true);
	}
}
