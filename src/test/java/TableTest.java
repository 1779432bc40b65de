/*
 * Each test works on a fresh Table that Gui builds on the event thread, and every window is
 * disposed afterwards. Tests enter expressions through the entry dialog, pick values, and click
 * the numbered buttons and drill menus like a user. They then check either the messages collected
 * while Next runs to its end, or the static TableData fields that the clicks leave behind: exp for
 * the entry, and l1 and l2 for the drawn lines.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The tutor's jobs, driven through Table's buttons, menus and dialogs. */
public class TableTest {

	/**
	 * The one message that every valid argument worked by the indirect method is expected to
	 * produce.
	 */
	static final String VALID_INDIRECT = "Valid argument: contradiction in lower case.";

	Table t;

	@Before
	public void start() {
		t = Gui.table();
	}

	@After
	public void close() {
		// Disposed windows stop showing, so Gui.await in the next test cannot pick up a dialog
		// left over from this one.
		Gui.closeAll();
	}

	@Test
	public void valuesThenNextEvaluatesTheLine() {
		// The second case changes each pick before OK: the later pick replaces the first.
		String[][] cases = { { "T", "F", "( T F F )" }, { "TF", "FT", "( F F T )" } };
		// Each row holds the pick for A, the pick for B and the expected line. In "TF" the later F
		// replaces T, so A=F and B=T give the conjunction F in the middle: ( F F T ).
		for (String[] c : cases) {
			Gui.enter(t, "(A&B)");
			Gui.values(t, c[0], c[1]);
			Gui.click(t.btn4);
			// The joined picks, e.g. "TFFT", label a failing case.
			assertEquals(c[0] + c[1], c[2], Gui.line(TableData.l1));
		}
	}

	@Test
	public void tableGivesTheVerdictOfAProposition() {
		String[][] cases = { { "A>B", Exercises.CONTIN }, { "A+~A", Exercises.TAUT },
				{ "A&~A", Exercises.CONTRA }, { "~[(A+C)+(A=B)]", Exercises.CONTIN },
				{ "~[A+B]", Exercises.CONTIN } };
		for (String[] c : cases) {
			Gui.enter(t, c[0]);
			Gui.click(t.btn3);
			// The singleton list requires exactly one message over the whole run to the end,
			// namely the verdict.
			assertEquals(c[0], Collections.singletonList(c[1]), Gui.nextToEnd(t));
		}
	}

	@Test
	public void tableGivesTheVerdictOfAnArgument() {
		// Accept rewrites the entry: the binary piece gains parentheses and the conclusion is set
		// off by "//".
		assertEquals("(A>B)/A//B", Gui.enter(t, "A>B/A/B"));
		Gui.click(t.btn3);
		assertEquals(Arrays.asList("Valid argument"), Gui.nextToEnd(t));
		Gui.enter(t, "A>B/B/A");
		Gui.click(t.btn3);
		assertEquals(Arrays.asList("Invalid argument. See row:3"), Gui.nextToEnd(t));
	}

	@Test
	public void nextWithoutATableWorksAnArgumentIndirectly() {
		Gui.enter(t, "A>B/A/B");
		assertEquals(Arrays.asList(VALID_INDIRECT), Gui.nextToEnd(t));
		Gui.enter(t, "A>B/B/A");
		assertEquals(Arrays.asList("Invalid Argument: no contradiction."), Gui.nextToEnd(t));
		Gui.enter(t, "C>~(~A&B)/A/B");
		assertEquals(Arrays.asList("Invalid Argument: no contradiction."), Gui.nextToEnd(t));
		// l1 keeps the values that are left when Next stops; # marks a letter the method never
		// forced.
		assertEquals("[ # T T ( F T F F ) ] / T / / F", Gui.line(TableData.l1));
	}

	@Test
	public void theIndirectMethodSetsEachForcedValue() {
		for (String a : new String[] { "~A>B/B", "[A+(~B&~C)]/A", "[(~A&~C)+A]/A", "[(A+B)&C]/~[(A+B)+C]" }) {
			Gui.enter(t, a);
			assertEquals(a, Arrays.asList("Invalid Argument: no contradiction."), Gui.nextToEnd(t));
		}
		for (String a : new String[] { "~(A+B)/~A", "~(A>B)/~B" }) {
			Gui.enter(t, a);
			assertEquals(a, Arrays.asList(VALID_INDIRECT), Gui.nextToEnd(t));
		}
	}

	@Test
	public void truthFunctionsDrill() {
		// The drill opens with an option pane; Gui.message waits for it, closes it and returns its
		// text.
		Gui.click(t.exerQuick);
		assertEquals(Exercises.TRUTH_FUNS, Gui.message());
		assertEquals("( T & F )", Gui.line(TableData.l1));
		Gui.click(t.btn4);
		// Next replaces the operator with its value: T & F gives F.
		assertEquals("( T F F )", Gui.line(TableData.l1));
		Gui.click(t.btn5);
		assertEquals("(X+A)", TableData.exp.replace(" ", ""));
		// Twenty more clicks, for i from 2 to 21, move from problem 2 to problem 22.
		for (int i = 2; i < 22; i++)
			Gui.click(t.btn5);
		assertEquals("{[(A>Z)+(Z>A)]&~[(B+~A)&(B+Z)]}", TableData.exp.replace(" ", ""));
	}

	@Test
	public void truthTablesAndArgumentDrills() {
		Gui.click(t.exerTables);
		assertEquals("[~A+(A>A)]", TableData.exp.replace(" ", ""));
		assertEquals(Arrays.asList(Exercises.TAUT), Gui.nextToEnd(t));
		Gui.click(t.exerTables4Args);
		assertEquals("(P&P)//P", TableData.exp.replace(" ", ""));
		assertEquals(Arrays.asList("Valid argument"), Gui.nextToEnd(t));
	}

	@Test
	public void exitTheDrill() {
		Gui.click(t.exerTables);
		Gui.click(t.btn6);
		assertTrue(Gui.enabled(t.btn1));
		// Leaving the drill enables Enter again and disables Next, More and exit.
		assertFalse(Gui.enabled(t.btn4) || Gui.enabled(t.btn5) || Gui.enabled(t.btn6));
	}

	@Test
	public void acceptWithAnEmptyFieldChangesNothing() {
		// The field stays empty after Accept, and no expression is stored.
		assertEquals("", Gui.enter(t, ""));
		assertEquals("", TableData.exp);
	}

	@Test
	public void launchHelpShowsTheViewer() {
		Gui.click(t.menu_help);
		Gui.await(w -> Gui.find(w, JHelp.class) != null);
	}

	@Test
	public void withoutItsHelpSetTheWindowStillHasItsToolbar() {
		URL[] classes = { Table.class.getProtectionDomain().getCodeSource().getLocation(),
				HelpSet.class.getProtectionDomain().getCodeSource().getLocation() };
		// With the platform loader as parent, Table and its classes load anew from these URLs, and
		// every resource under help/ looks absent.
		ClassLoader noHelp = new URLClassLoader(classes, ClassLoader.getPlatformClassLoader()) {
			@Override
			public URL getResource(String name) {
				return name.startsWith("help/") ? null : super.getResource(name);
			}
		};
		// Table is built by reflection on the event thread, so it sees only the loader that hides
		// help.
		JFrame f = Gui.edt(() -> (JFrame) noHelp.loadClass("Table").getConstructor().newInstance());
		assertNotNull(Gui.edt(() -> Gui.find(f, JToolBar.class)));
	}

	@Test
	public void onlyWellFormedEntriesAreAccepted() {
		for (String bad : new String[] { "A&&B", "A+", "A1", "(A&B)>(C+D+E)", "A&B&C", "A>B/A&&B/B", "(A&B~)", "A~",
				")A" }) {
			// A rejected entry stays in the field behind the marker, and exp stays empty.
			assertEquals("!!*Not Well Formed: " + bad, Gui.enter(t, bad));
			assertEquals(bad, "", TableData.exp);
		}
		for (String good : new String[] { "A", "~A", "~~A", "A&B", "~(A&B)", "(A>B)>C", "A>(B>C)",
				"~(A>B)=~C", "A>B/A/B", "{[(A&B)+(C&D)]>[(A+B)&C]}" })
			assertFalse(good, Gui.enter(t, good).startsWith("!!*"));
		// Both texts go into one dialog: the bad one is rejected, then the good one replaces it.
		assertEquals("(A&B)", Gui.enter(t, "A&&B", "A&B"));
		assertEquals("(A&B)", TableData.exp.replace(" ", ""));
	}

	@Test
	public void aSingleLetterPieceGetsItsVerdict() {
		Gui.enter(t, "A");
		Gui.click(t.btn3);
		assertEquals(Arrays.asList(Exercises.CONTIN), Gui.nextToEnd(t));
		assertEquals("A//(A+B)", Gui.enter(t, "A/A+B"));
		Gui.click(t.btn3);
		assertEquals(Arrays.asList("Valid argument"), Gui.nextToEnd(t));
	}

	@Test
	public void theNegationOfUnknownIsUnknown() {
		Gui.enter(t, "~A+B");
		Gui.values(t, "#", "F");
		Gui.click(t.btn4);
		// The unknown A gives an unknown negation and an unknown disjunction, even though B is F.
		assertEquals("( # # # F )", Gui.line(TableData.l1));
		Gui.click(t.btn4);
		assertFalse(Gui.enabled(t.btn4));
	}

	@Test
	public void aSingleLetterTakesItsValue() {
		Gui.enter(t, "A");
		Gui.values(t, "T");
		// A single letter shows its picked value at once, without Next.
		assertEquals("T", Gui.line(TableData.l1));
	}

	/** Starts a drill and moves with More to its problem n, counting from 1. */
	String problem(JMenuItem drill, int n) {
		Gui.click(drill);
		// The drill starts at problem 1, so n-1 clicks of More reach problem n.
		for (int i = 1; i < n; i++)
			Gui.click(t.btn5);
		return TableData.exp.replace(" ", "");
	}

	@Test
	public void moreAfterTheLastProblemShowsTheFirst() {
		problem(t.exerTables, 16);
		// More after problem 16 gives problem 1 of the drill again.
		Gui.click(t.btn5);
		assertEquals("[~A+(A>A)]", TableData.exp.replace(" ", ""));
	}

	@Test
	public void problem11RunsToItsVerdictInBothModes() {
		assertEquals("(C+~B)/~(A&~B)//(~C>~A)", problem(t.exerTables4Args, 11));
		assertEquals(Arrays.asList("Valid argument"), Gui.nextToEnd(t));
		problem(t.exerIndTables, 11);
		assertEquals(Arrays.asList(VALID_INDIRECT), Gui.nextToEnd(t));
	}

	@Test
	public void theFirstIndirectProblemRuns() {
		assertEquals("(P&P)//P", problem(t.exerIndTables, 1));
		assertEquals(Arrays.asList(VALID_INDIRECT), Gui.nextToEnd(t));
	}

	@Test
	public void problem7IsInvalidInBothModes() {
		assertEquals("(~A+B)/(C>B)//(A>C)", problem(t.exerTables4Args, 7));
		assertEquals(Arrays.asList("Invalid argument. See row:2"), Gui.nextToEnd(t));
		problem(t.exerIndTables, 7);
		assertEquals(Arrays.asList("Invalid Argument: no contradiction."), Gui.nextToEnd(t));
	}

	/** The height ShowTruth fills when it paints the expression and its lines. */
	float painted() {
		return Gui.edt(() -> {
			// Painting into an offscreen image of the component's current size sets st.y without
			// any screen.
			t.st.paint(new BufferedImage(t.st.getWidth(), t.st.getHeight(), BufferedImage.TYPE_INT_RGB)
					.createGraphics());
			return t.st.y;
		});
	}

	@Test
	public void theIndirectMethodDrawsItsSecondLine() {
		Gui.enter(t, "(A>B)&(B>A)/A=B");
		float threeLines = painted();
		Gui.click(t.btn4);
		assertFalse(TableData.l2.isEmpty());
		// A fourth line adds a quarter to the three-line height, e.g. 60 becomes 80, within half a
		// unit.
		assertEquals(threeLines * 4 / 3, painted(), 0.5);
	}
}
