import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from the test thread and answers its modal dialogs as a user does.
 * Every click is queued on the event thread, so a modal dialog it opens stays open until answered.
 */
public class Gui {

	static final List<Throwable> errors = new ArrayList<Throwable>();

	static {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			synchronized (errors) {
				errors.add(e);
			}
		});
	}

	static <T> T edt(Callable<T> c) {
		AtomicReference<T> r = new AtomicReference<T>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					r.set(c.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		idle();
		return r.get();
	}

	static void run(Runnable r) {
		edt(() -> {
			r.run();
			return null;
		});
	}

	/** Returns once the event thread has run all that is queued, or waits in a modal dialog. */
	static void idle() {
		try {
			SwingUtilities.invokeAndWait(() -> {
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		synchronized (errors) {
			if (!errors.isEmpty()) {
				Throwable e = errors.get(0);
				errors.clear();
				throw new AssertionError("event thread failed: " + e, e);
			}
		}
	}

	static void click(AbstractButton b) {
		SwingUtilities.invokeLater(b::doClick);
		idle();
	}

	static boolean enabled(AbstractButton b) {
		return edt(b::isEnabled);
	}

	/** Waits for a showing window of the given type. */
	static <W extends Window> W await(Class<W> type) {
		return type.cast(await(type::isInstance));
	}

	/** Waits for a showing window that passes the test. */
	static Window await(Predicate<Window> test) {
		for (int i = 0; i < 200; i++) {
			Window w = edt(() -> {
				for (Window k : Window.getWindows())
					if (k.isShowing() && test.test(k))
						return k;
				return null;
			});
			if (w != null)
				return w;
			sleep(50);
		}
		throw new AssertionError("no such window shown");
	}

	static <C extends Component> C find(Container c, Class<C> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return type.cast(k);
			if (k instanceof Container) {
				C f = find((Container) k, type);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	/** The message of the option pane showing now, closed with its button, or null if none. */
	static String pendingMessage() {
		return edt(() -> {
			for (Window w : Window.getWindows()) {
				JOptionPane p = w.isShowing() ? find(w, JOptionPane.class) : null;
				if (p != null) {
					String m = String.valueOf(p.getMessage());
					find(p, JButton.class).doClick();
					return m;
				}
			}
			return null;
		});
	}

	static String message() {
		await(w -> find(w, JOptionPane.class) != null);
		return pendingMessage();
	}

	static Table table() {
		return edt(() -> {
			Table t = new Table();
			t.pack();
			return t;
		});
	}

	/** Enter: types each text and clicks Accept, then Close. Returns the field after the last Accept. */
	static String enter(Table t, String... texts) {
		click(t.btn1);
		EntAnExp d = await(EntAnExp.class);
		String shown = null;
		for (String s : texts)
			shown = edt(() -> {
				d.tField.setText(s);
				d.btn1.doClick();
				return d.tField.getText();
			});
		run(d.btn2::doClick);
		return shown;
	}

	/**
	 * Values: answers one PickValue for each string, clicking its codes in turn, T for true, F for
	 * False and # for Unknown, then OK.
	 */
	static void values(Table t, String... picks) {
		click(t.btn2);
		for (String codes : picks) {
			PickValue p = await(PickValue.class);
			run(() -> {
				for (char c : codes.toCharArray())
					(c == 'T' ? p.rb1 : c == 'F' ? p.rb2 : p.rb3).doClick();
				p.btn.doClick();
			});
		}
	}

	/** Clicks Next until it greys out and returns the messages shown on the way. */
	static List<String> nextToEnd(Table t) {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; enabled(t.btn4); i++) {
			if (i == 300)
				throw new AssertionError("Next never greys out; the line: " + TableData.l1);
			click(t.btn4);
			String m = pendingMessage();
			if (m != null)
				shown.add(m);
		}
		return shown;
	}

	/** A line with its spacing collapsed, e.g. "( T F F )". */
	static String line(String l) {
		return l.trim().replaceAll(" +", " ");
	}

	static void closeAll() {
		run(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
