/*
 * Builds a visible TruthTable on the event thread for each test and opens its menu items by
 * zero-based index. Each item first shows a notice that must be closed before the test checks the
 * window or state that the item produces.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.help.JHelp;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The desktop frame's menus; each item shows the expiry notice first. */
public class TruthTableTest {

	TruthTable f;

	@Before
	public void start() {
		f = Gui.edt(() -> {
			TruthTable f = new TruthTable();
			f.setVisible(true);
			return f;
		});
	}

	@After
	public void close() {
		Gui.closeAll();
	}

	JMenuItem item(int menu, int item) {
		return Gui.edt(() -> f.getJMenuBar().getMenu(menu).getItem(item));
	}

	/**
	 * Gui.message waits for the option pane, closes it and returns its text.
	 */
	void clickAfterNotice(int menu, int item) {
		Gui.click(item(menu, item));
		assertEquals("Download an updated version.", Gui.message());
	}

	@Test
	public void aboutShowsAndCloses() {
		clickAfterNotice(0, 0);
		About a = Gui.await(About.class);
		Button close = Gui.edt(() -> Gui.find(a, Button.class));
		EventQueue q = Toolkit.getDefaultToolkit().getSystemEventQueue();
		// About closes through an AWT Button, so an action event is posted to the system queue;
		// idle then waits until the event has been handled.
		q.postEvent(new ActionEvent(close, ActionEvent.ACTION_PERFORMED, "Close"));
		Gui.idle();
		// Once disposed, a window is no longer displayable.
		assertFalse(Gui.edt(a::isDisplayable));
	}

	@Test
	public void exitClosesTheFrame() {
		clickAfterNotice(0, 1);
		assertFalse(Gui.edt(f::isDisplayable));
	}

	@Test
	public void calculatorOpensTable() {
		clickAfterNotice(2, 0);
		Gui.await(Table.class);
	}

	@Test
	public void helpModulesOpensTheViewer() {
		clickAfterNotice(2, 1);
		Gui.await(w -> Gui.find(w, JHelp.class) != null);
	}
}
