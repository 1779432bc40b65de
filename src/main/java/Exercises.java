/*
 * Holds three banks of drill expressions and static mode flags for exercises. `getDrill` loads one
 * bank entry into TableData's exp, subIdx and vList. Once lines l1 to l16 and noLines are filled,
 * `isWhat` reads the main connective's column to mark a proposition tautologous, contradictory or
 * contingent. `checkLines` finds the first line on which an argument's conclusion is false while
 * no premise is false. All state here is static, so every instance shares it.
 */
import java.util.StringTokenizer;

public class Exercises {


   /**
    * Rebuilt by each `fillValues` call and kept static, so the last result outlives the call.
    */
   public static StringBuffer values;
   public static String sValues = new String();
   Utility u = new Utility();

   /**
    * Entries use only A, B, X, Z, P and Q, whose fixed values TRUTH_FUNS states. Valid indexes are
    * 0 to 24 here, 0 to 15 for ttables and 0 to 14 for ttest.
    */
   private final static String[] quick = {
   "(B&Z)", "(X+A)", "(Z>A)", "(~A=X)", "(X>Z)",
   "(P+B)", "(Q>A)", "(Z&P)", "(Q=~F)", "(~Z+Q)",
   "~(~Z&~X)", "[B+~(Z&~A)]", "[(A&Z)+(~X&B)]", "[~(~X>~B)&(B&A)]",
   "~[~(Z>B)=~(A=X)]", "[~(Q>B)+Z]", "[(P>A)>(B>X)]", "[~(~Z&~X)=(Z+X)]",
   "[~(P&X)=~(Q+B)]", "{[P>(~Z+P)]&[~(Q>B)+X]}", "{~[(~A>~B)&(Z>~X)]=[(~B>Z)&(B>Z)]}",
   "{[(A>Z)+(Z>A)]&~[(B+~A)&(B+Z)]}", "{[(A>~B)+(B&~X)]>[(Z=~A)&(~X=B)]}",
   "~{[(Z&B)+(A>~Z)]&[(~B=Z)>(X+A)]}", "{[(B=~A)+~(A=Z)]&[(~Z>X)+(~B>Z)]}"
   };

   private final static String[] ttables = {
   "[~A+(A>A)]", "[(~A+~A)& A]", "{[(A>B)>B]>A}", "[(A>~B)=~(B&A)]",
   "{[(C>D)&(D+C)]>D}", "[(P+~Q)>Q]", "[~(A&B)>(~A+~B)]", "[~(A>~B)&~(A&B)]",
   "[(B+A)=(~A>~B)]", "[~(~B+A)&(~A>~B)]", "[(~A+~B)=(A>~B)]", "[(~B>~A)>(~A+B)]",
   "[~(A>B)&(~B>~A)]", "{[(~A+B)&(C>B)]>(A>C)}", "{[A+(B&C)]>[(A+B)&(~A>C)]}",
   "{[~A>(B&C)]>[(A+B)>(A+C)]}"
   };

   private final static String[] ttest = {
   "(P&P)//P", "(P+P)//P", "(P&P)/(P>Q)//Q", "(P+Q)/(~P+~P)//(Q+P)",
    "(P>Q)/(R>Q)//(P>R)", "(P+R)/(P>Q)/(R>S)//(Q+S)", "(~A+B)/(C>B)//(A>C)",
    "[~K>(B&C)]/~(B&C)//K", "[(P+P)>~(O&K)]/P//(~O+~K)",
    "[(P&Q)>R]/~(R&R)//(Q+P)", "(C+~B)/~(A&~B)//(~C>~A)", "[(B&C)+A]/~C//~A",
    "[(P&Q)>R]/~(R&R)//(Q>P)", "(A>B)/(B>~A)/A//Z", "(A>B)/(C+~B)/~(~D&C)//(~D>~A)"
   };



   /**
    * Each setter touches only its own flag, and nothing in this class clears the others, so
    * callers must reset flags between drills.
    */
   private static int noDrill;
   private static boolean truthFuns = false;
   private static boolean tables4Args = false;
   private static boolean indTables = false;
   private static boolean tables = false;
   private static boolean taut = false;
   private static boolean contra = false;
   private static boolean contin = false;

   public final static String TRUTH_FUNS = "A and B are true(T). X and Z are false(F). P and Q are unkown(#).";
   public final static String OPER = "& is and; > is if...then...; + is either...or...; = is if...and only if...";
   public final static String TAUT ="Proposition is a tautology.";
   public final static String CONTRA ="Proposition is a self-contradiction.";
   public final static String CONTIN ="Proposition is contingent.";
   /**
    * A run of spaces, not a null reference.
    */
   public final static String NULL ="                                            ";

   public int getNoDrill() { return noDrill; }

   public void setNoDrill(int n) { noDrill = n;}

   public void setTruthFuns(boolean b) {truthFuns = b;}

   public boolean getTruthFuns() { return truthFuns; }

   public boolean getTaut() { return taut; }

   public void setTaut(boolean b) { taut = b;}

   public void setTables(boolean b) { tables = b;}

   public boolean getTables() { return tables; }

   public boolean getContra() { return contra; }

   public void setContra(boolean b) { contra = b;}

   public boolean getContin() { return contin; }

   public void setContin(boolean b) { contin = b;}

   public void initNoDrill() { noDrill = 0; }

   public void noDrillpp() { ++noDrill; }

   public void setTables4Args(boolean b) {tables4Args = b;}

   public void setIndTables(boolean b) {indTables = b;}

   public boolean getTables4Args() { return tables4Args; }

   public boolean getIndTables() { return indTables; }

   /**
    * Maps each variable letter in vList to its drill value: A and B become T, X and Z become F, P
    * and Q become #, and other characters stay. For example, "A X P" gives "T F #". Reads come
    * from TableData.vList and writes go to dest, so a replaced letter is never matched again.
    */
   public String setVal4T_F() {

      int i = 0;
      int offset, where;
      int vListLen = TableData.vList.length();
      u.initVList();

      StringBuffer dest = new StringBuffer(TableData.vList);

      while (i < vListLen) {

	 offset = 0;

	 // offset moves past each match, so every occurrence is replaced.
	 while ((where =
	    TableData.vList.indexOf('A', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'A') {
	       dest.setCharAt(where, 'T');
	    }
	    offset = where + 1;
	 }

	 offset = 0;

	 while ((where =
	    TableData.vList.indexOf('B', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'B') {
	       dest.setCharAt(where, 'T');
	    }
	    offset = where + 1;
	 }

	 offset = 0;

	 while ((where =
	    TableData.vList.indexOf('X', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'X') {
	       dest.setCharAt(where, 'F');
	    }
	    offset = where + 1;
	 }

	 offset = 0;

	 while ((where =
	    TableData.vList.indexOf('Z', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'Z') {
	       dest.setCharAt(where, 'F');
	    }
	    offset = where + 1;
	 }

	 offset = 0;

	 while ((where =
	    TableData.vList.indexOf('P', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'P') {
	       dest.setCharAt(where, '#');
	    }
	    offset = where + 1;
	 }

	 offset = 0;

	 while ((where =
	    TableData.vList.indexOf('Q', offset))
	       >= 0) {
	    if(TableData.vList.charAt(where) == 'Q') {
	       dest.setCharAt(where, '#');
	    }
	    offset = where + 1;
	 }

	 ++i;

      }

      return dest.toString();

   }

   /**
    * The expression is spaced first, and subIdx and vList are derived from that spaced form. This
    * sets no line data such as l1. An n past the bank's end throws ArrayIndexOutOfBoundsException.
    */
   private void getDrill(int n, String[] e) {

      TableData.exp = u.insSpaces(e[n]);
      TableData.subIdx = u.initSubIdx(TableData.exp);
      TableData.vList = u.getVList(TableData.exp);
   }

   public void get1TruthFun(int n) {

      getDrill(n, quick);
   }

   public void get1TruthTables(int n) {

      getDrill(n, ttables);
   }

   public void get1Tables4Args(int n) {

      getDrill(n, ttest);
   }

   /**
    * Indirect truth tables draw from the same ttest bank as the tables for arguments.
    */
   public void get1IndTables(int n) {

      getDrill(n, ttest);
   }

   /**
    * Returns the main connective's index. A '~' at a '0' position in subIdx wins; otherwise the
    * first binary connective at a '1' position. Returns -1 if there is neither, and the letter's
    * own index for a single letter, spaced ("A  ") or not.
    */
   private int getMainOper(String subIdx, String exp) {
      int offset, where;

      // A single letter's subIdx trims to one character, so its own '0' position is returned.
      if (subIdx.trim().length() == 1) { return subIdx.indexOf('0'); }

      offset = 0;

      while ((where = subIdx.indexOf('0', offset)) >= 0) {

	 if (subIdx.charAt(where) == '0'
	    && exp.charAt(where) == '~') {
	    return where;
	 }
	 offset = where + 1;

      }

      offset = 0;

      while ((where = subIdx.indexOf('1', offset)) >= 0) {

	 if (subIdx.charAt(where) == '1'
	    && u.isConn2(exp.charAt(where)) ) {
	    return where;
	 }
	 offset = where + 1;
      }

      return -1;

   }

   private char getChar(String s, int idx) {
      return s.charAt(idx);
   }

   private void add(char c) {
      values.append(c);
   }

   /**
    * Collects the main connective's character from each truth-table line l1 to lN in order. For
    * example, four lines whose main columns read T, F, T, T yield "TFTT". A noLines other than 2,
    * 4, 8 or 16 yields "empty". A mOp of -1 makes `charAt` throw.
    */
   private String fillValues() {

      int mOp = getMainOper(TableData.subIdx, TableData.exp);

    switch (TableData.noLines) {
    case 2:
       values = new StringBuffer(2);
       add(getChar(TableData.l1, mOp));
       add(getChar(TableData.l2, mOp));
       return values.toString();
    case 4:
       values = new StringBuffer(4);
       add(getChar(TableData.l1, mOp));
       add(getChar(TableData.l2, mOp));
       add(getChar(TableData.l3, mOp));
       add(getChar(TableData.l4, mOp));
       return values.toString();
    case 8:
       values = new StringBuffer(8);
       add(getChar(TableData.l1, mOp));
       add(getChar(TableData.l2, mOp));
       add(getChar(TableData.l3, mOp));
       add(getChar(TableData.l4, mOp));
       add(getChar(TableData.l5, mOp));
       add(getChar(TableData.l6, mOp));
       add(getChar(TableData.l7, mOp));
       add(getChar(TableData.l8, mOp));
       return values.toString();
    case 16:
       values = new StringBuffer(16);
       add(getChar(TableData.l1, mOp));
       add(getChar(TableData.l2, mOp));
       add(getChar(TableData.l3, mOp));
       add(getChar(TableData.l4, mOp));
       add(getChar(TableData.l5, mOp));
       add(getChar(TableData.l6, mOp));
       add(getChar(TableData.l7, mOp));
       add(getChar(TableData.l8, mOp));
       add(getChar(TableData.l9, mOp));
       add(getChar(TableData.l10, mOp));
       add(getChar(TableData.l11, mOp));
       add(getChar(TableData.l12, mOp));
       add(getChar(TableData.l13, mOp));
       add(getChar(TableData.l14, mOp));
       add(getChar(TableData.l15, mOp));
       add(getChar(TableData.l16, mOp));
       return values.toString();
    }
    values = new StringBuffer("empty");
    return values.toString();
 }

    /**
     * Flags are only ever set to true here, never cleared. "TFTT" has both an F and a T, so it is
     * contingent, while "empty" and an all-'#' string have neither, so they set both taut and
     * contra.
     */
    public void isWhat() {

      int falseAt, trueAt;

      sValues = fillValues();

      falseAt = sValues.indexOf('F');
      if (falseAt == -1) { setTaut(true); }

      trueAt = sValues.indexOf('T');
      if (trueAt == -1) { setContra(true); }

      if (falseAt != -1 && trueAt != -1) { setContin(true); }

   }

   /**
    * Reports true only for an 'F' at the main connective, while 'T', '#' or anything else count as
    * not false. A five-character token is read at its middle index 2.
    */
   private boolean isFalse(String line, String exp) {

      int mOp = 0;
      if (line.length() == 5) {
	 mOp = 2;
      } else {
	 // This overwrites the shared TableData.subIdx, so code reading it after `checkLine` sees the
	 // last token's index, not the whole expression's.
	 TableData.subIdx = u.initSubIdx(line);
	 mOp = getMainOper(TableData.subIdx, exp);
      }

      if (line.charAt(mOp) == 'T') { return false; }
      else if (line.charAt(mOp) == 'F') { return true; }
      else return false;

   }

   /**
    * Returns false when the conclusion is not false or a premise is false. The line is spaced, so
    * the spaces between "/  /" count as a token too: "P  /  Q  /  /  R" has 4 tokens, and with
    * counter starting at 1, true comes at noTokens - 1, after the last premise.
    */
   private boolean checkLine(String str) {

      String cnclnLine = u.getCncln(str);
      String cnclnExp = u.getCncln(TableData.exp);

      if (!isFalse(cnclnLine, cnclnExp)) { return false; }

      if (isFalse(cnclnLine, cnclnExp)) {
      // Line and expression are split on '/' in step and must give the same token count, or
      // `nextToken` on the expression throws NoSuchElementException.
      StringTokenizer tokensLine =
	 new StringTokenizer(str, "/");
      StringTokenizer tokensExp =
	 new StringTokenizer(TableData.exp, "/");
      int noTokens = tokensLine.countTokens();
      int counter = 1;

      while(tokensLine.hasMoreTokens()) {

	 boolean f = isFalse(tokensLine.nextToken(),
	    tokensExp.nextToken());

	 if (f) { return false; }

	 ++counter;

	 if (counter == noTokens - 1) { return true; }

      } // while tokens
      } // isFalse(cnclnLine, cnclnExp)

      // Reached when tokens run out before counter meets noTokens - 1, as with one or two tokens.
      return true;
   }

   /**
    * Returns the 1-based number of the first line that `checkLine` accepts, so the earliest line
    * wins. It returns -1 if none is accepted or noLines is not 2, 4, 8 or 16.
    */
   public int checkLines() {

   switch (TableData.noLines) {
      case 2:
	 if (checkLine(TableData.l1)) { return 1; }
	 if (checkLine(TableData.l2)) { return 2; }
	 break;
      case 4:
	 if (checkLine(TableData.l1)) { return 1; }
	 if (checkLine(TableData.l2)) { return 2; }
	 if (checkLine(TableData.l3)) { return 3; }
	 if (checkLine(TableData.l4)) { return 4; }
	 break;
      case 8:
	 if (checkLine(TableData.l1)) { return 1; }
	 if (checkLine(TableData.l2)) { return 2; }
	 if (checkLine(TableData.l3)) { return 3; }
	 if (checkLine(TableData.l4)) { return 4; }
	 if (checkLine(TableData.l5)) { return 5; }
	 if (checkLine(TableData.l6)) { return 6; }
	 if (checkLine(TableData.l7)) { return 7; }
	 if (checkLine(TableData.l8)) { return 8; }
	 break;
      case 16:
	 if (checkLine(TableData.l1)) { return 1; }
	 if (checkLine(TableData.l2)) { return 2; }
	 if (checkLine(TableData.l3)) { return 3; }
	 if (checkLine(TableData.l4)) { return 4; }
	 if (checkLine(TableData.l5)) { return 5; }
	 if (checkLine(TableData.l6)) { return 6; }
	 if (checkLine(TableData.l7)) { return 7; }
	 if (checkLine(TableData.l8)) { return 8; }
	 if (checkLine(TableData.l9)) { return 9; }
	 if (checkLine(TableData.l10)) { return 10; }
	 if (checkLine(TableData.l11)) { return 11; }
	 if (checkLine(TableData.l12)) { return 12; }
	 if (checkLine(TableData.l13)) { return 13; }
	 if (checkLine(TableData.l14)) { return 14; }
	 if (checkLine(TableData.l15)) { return 15; }
	 if (checkLine(TableData.l16)) { return 16; }
      }

   return -1;
   }

}
