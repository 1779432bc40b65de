/*
 * Holds the program's shared state as public static fields that the other classes read and write
 * directly, with no instance needed. Each string starts empty, so a comparison with "" tells
 * whether it has been set, as ShowTruth does for exp, l1, l2 and l3 before drawing.
 */
import javax.swing.DefaultListModel;

/*
 * Program description: this is where the batch of globals are defined and
 * initialized.
 */

public class TableData { 
	public static String exp = new String();
	public static String subIdx = new String();
	public static String vList = new String();
	/**
	 * One code per entry of vList, each T, F or #, appended by PickValue; once its length equals
	 * vList's, PickValue writes a new selection to chosen instead.
	 */
	public static String vListValue = new String();
	public static String vMsg = new String();
	public static String Msg1 = new String();
	public static String Msg2 = new String();
	/**
	 * l1 to l16 are the rows ShowTruth draws, as many as noLines asks for.
	 */
	public static String l1 = new String();
	public static String wl1 = new String();
	public static String l2 = new String();
	public static String wl2 = new String();
	public static String l3 = new String();
	public static String wl3 = new String();
	public static String l4 = new String();
	public static String wl4 = new String();
	public static String l5 = new String();
	public static String wl5 = new String();
	public static String l6 = new String();
	public static String wl6 = new String();
	public static String l7 = new String();
	public static String wl7 = new String();
	public static String l8 = new String();
	public static String wl8 = new String();
	public static String l9 = new String();
	public static String wl9 = new String();
	public static String l10 = new String();
	public static String wl10 = new String();
	public static String l11 = new String();
	public static String wl11 = new String();
	public static String l12 = new String();
	public static String wl12 = new String();
	public static String l13 = new String();
	public static String wl13 = new String();
	public static String l14 = new String();
	public static String wl14 = new String();
	public static String l15 = new String();
	public static String wl15 = new String();
	public static String l16 = new String();
	public static String wl16 = new String();
	public static String al1 = new String();
	/**
	 * Drawn by ShowTruth between the expression and the table lines.
	 */
	public static String separator = new String();

	public static int lidx;
	public static int ridx;
	public static char chosen;
	public static int negidx;
	public static int idx;
	/**
	 * ShowTruth draws rows only for the values 0, 2, 4, 8 and 16; for any other value it draws no
	 * text at all.
	 */
	public static int noLines;

	// flags
	public static boolean indirect; // for indirect reduction
	public static boolean fNeg;
	public static boolean fPutVal;
	public static boolean bl1; 
	public static boolean bl2; 
	public static boolean bl3; 
	public static boolean wff;

	// for temp. backup when doing indirect reduction
	public static String expTemp = new String();
	public static String subIdxTemp = new String();
	public static String l1Temp = new String();
	public static String l2Temp = new String();
	public static String l3Temp = new String();

	static DefaultListModel m = new DefaultListModel();
}
