/*
 * Turns a propositional expression into the text forms that a truth table and an indirect truth
 * table work on, then advances those tables one inference at a time. Preprocessing puts every
 * symbol three positions apart and builds a parallel string of bracket depths. Each table line is
 * then a copy of TableData.exp in which atoms and connectives are overwritten by values: T, F or #
 * for undetermined, and t, f or $ once a value has been used. Almost every method reads or writes
 * static TableData fields, so exp, subIdx and vList must be set before lines are built, and every
 * line must stay exactly as long as exp. Full tables are filled row by row, and setConn then
 * evaluates one connective of a line per call. The indirect path starts from setProblem's false
 * conclusion and true premises, and each evalLine2 or evalLine3 call keeps the first rule that
 * changes the line.
 */
import java.util.StringTokenizer;

public class Utility
{
  /**
   * Used for its isAlpha test when atoms are picked out in getVList and getTokenMlc; wffTokens
   * declares its own local Wff instead.
   */
  Wff w = new Wff();
  
  Utility()
  {
  }

  /*************************************************************************

  Remove double negation in an expression

  *************************************************************************/

  public String delDblNeg(String s)
  {
    // The text "NULL" passes through unchanged as a sentinel, as it does in delWhiteSpace.
    if (s.compareTo("NULL")==0)
      return "NULL";
    int i = 0;
    int ln = s.length();
    // Inputs shorter than three characters come back as they are, "~~" included.
    if (ln < 3) return s;
    StringBuffer temp = new StringBuffer(ln);
    while (i < ln)
    {
      // Pairs are removed left to right and spaces are not skipped, so spaces must be gone first.
      // "~~~p" gives "~p" because the first two go and the third stays, and "~~~~p" gives "p".
      if ((s.charAt(i) == '~') && (i + 1 < ln) && (s.charAt(i+1) == '~'))
        {i++;i++;}
      else
        temp.append(s.charAt(i++));
    }
    return temp.toString();
  }

  /*************************************************************************

  Remove spaces from an expression

  *************************************************************************/

  public String delWhiteSpace(String s)
  {
  // Only the space character is removed; tabs and other whitespace stay in the result.
  if (s.compareTo("NULL")==0)
    return "NULL";
    int i = 0;
    int len = s.length();
    StringBuffer dest = new StringBuffer(len);
    while (i < len)
    {
      if (s.charAt(i)==' ')
        i++;
      else if (s.charAt(i)!=' ')
        dest.append(s.charAt(i++));
    }
    return dest.toString();
  }

  /*************************************************************************

  Label the tokens with integers

  *************************************************************************/

    public String initSubIdx(String s)
    {
      // Builds a string as long as s that gives the bracket depth at each position; later code
      // reads it one digit per position with Character.digit. An opening bracket raises the count
      // before it is written and a closing one lowers it first. A bracket therefore carries the
      // depth of its contents on its opening side and the outer depth on its closing side, so
      // "~(p&q)" gives "011110".
      int i = 0;
      int c = 0;
      int len = s.length();
      StringBuffer dest = new StringBuffer(len);
      while (i < len)
      {
        switch(s.charAt(i))
        {
          case ' ':
            // Spaces stay spaces rather than taking a depth. In the spaced layout Character.digit
            // reads -1 there, so no level comparison matches a space.
            dest.append(' ');
            i++;
            break;
          case '(':
            // append(int) writes the count in decimal, so alignment with s holds only while the
            // depth stays between 0 and 9. An unmatched closing bracket would write "-1" and shift
            // every later position by one.
            c++;
            dest.append(c);
            i++;
            break;
          case '[':
            c++;
            dest.append(c);
            i++;
            break;
          case '{':
            c++;
            dest.append(c);
            i++;
            break;
          case ')':
            c--;
            dest.append(c);
            i++;
            break;
          case ']':
            c--;
            dest.append(c);
            i++;
            break;
          case '}':
            c--;
            dest.append(c);
            i++;
            break;
          default:
            dest.append(c);
            i++;
            break;
        }
      }
      return dest.toString();
    }

  /*************************************************************************

  Initialize valued atom to ?
  Input argument is a fully parenthesized expression

  *************************************************************************/

  public String initL1(String s)
  {
    // Keeps every connective, '~', bracket, '/' and space where it is and writes '?' for any other
    // character, so "(p&~q)" becomes "(?&~?)" and the result stays aligned with s. A '?' thus
    // marks an atom slot that has no value yet, which atomNeg and setOne look for.
    int i = 0;
    int len = s.length();
    StringBuffer dest = new StringBuffer();
    while (i < len)
    {
      switch (s.charAt(i))
      {
        case '&':
          dest.append('&');
          i++;
          break;
        case '+':
          dest.append('+');
          i++;
          break;
        case '>':
          dest.append('>');
          i++;
          break;
        case '=':
          dest.append('=');
          i++;
          break;
        case '~':
          dest.append('~');
          i++;
          break;
        case '(':
          dest.append('(');
          i++;
          break;
        case ')':
          dest.append(')');
          i++;
          break;
        case '[':
          dest.append('[');
          i++;
          break;
        case ']':
          dest.append(']');
          i++;
          break;
        case '/':
          dest.append('/');
          i++;
          break;
        case '{':
          dest.append('{');
          i++;
          break;
        case '}':
          dest.append('}');
          i++;
          break;
        case ' ':
          dest.append(' ');
          i++;
          break;
        default:
          dest.append('?');
          i++;
          break;
      }
    }
    return dest.toString();
  }

  /*************************************************************************

  Insert space between connectives

  *************************************************************************/
  public String insSpaces(String s)
  {
    // Writes two spaces after every non-space character, so each symbol lands three positions
    // after the one before it: "p&q" becomes "p  &  q  ", with two trailing spaces. The fixed
    // stride of three is what the i - 3, i + 3 and i + 6 offsets in the operand and negation
    // helpers count on.
    int i = 0;
    int len = s.length();
    StringBuffer dest = new StringBuffer();
    while (i < len)
    {
      switch (s.charAt(i))
      {
        // Spaces already in the input are dropped first, so running this on its own output gives
        // the same string again.
        case ' ':
          i++;
          break;
        default:
          dest.append(s.charAt(i));
          dest.append(' ');
          dest.append(' ');
          i++;
          break;
      }
    }
    return dest.toString();
  }

   /*************************************************************************

   Insert space between connectives
   incl M,W

   *************************************************************************/
   public String insSpaces2(String s)
   {
     // Works like insSpaces, except that W and M get three spaces after them, so the symbol after
     // a W or M lands four positions on instead of three.
     int i = 0;
     int len = s.length();
     StringBuffer dest = new StringBuffer();
     while (i < len)
     {
       switch (s.charAt(i))
       {
         case ' ':
           i++;
           break;
         default:
           dest.append(s.charAt(i));
           dest.append(' ');
           dest.append(' ');
           if ((s.charAt(i) == 'W') || (s.charAt(i) == 'M'))
            dest.append(' ');
           i++;
           break;
       }
     }
     return dest.toString();
   }

  /*************************************************************************

  Make a list of the atoms in an expression

  *************************************************************************/
  public String getVList(String exp)
    //input argument exp is a wff
  {
    // Collects each character that w.isAlpha accepts, once each, in order of first appearance:
    // "(p>q)&p" gives "pq". check mirrors dest, so the indexOf test skips atoms already taken.
    int i = 0;
    int len = exp.length();
    StringBuffer dest = new StringBuffer();
    String check = new String();
    while (i < len)
    {
      if ((w.isAlpha(exp.charAt(i))) && (check.indexOf(exp.charAt(i)) == -1))
      {
        dest.append(exp.charAt(i));
        check = dest.toString();
        i++;
      }
      else
        i++;
    }
    return dest.toString();
  }

  /*************************************************************************

  add an arbitray valuation to a variable list

  *************************************************************************/
  public String addTo(String val,String targ)
  {
    // Returns targ with val appended: addTo("T", "pq") gives "pqT".
    StringBuffer dest = new StringBuffer(targ);
    dest.append(val);
    return dest.toString();
  }

  /*************************************************************************

  Put the user valuation at each valued atom

  *************************************************************************/
  public String setVarVal(String targ)
  {
    // Writes each variable's chosen value at every position where TableData.exp holds that
    // variable, so targ must be aligned with exp. If vListValue is shorter than vList, the later
    // variables reuse the last value read.
    int vListVLn = TableData.vListValue.length();
    int vListln = TableData.vList.length();
    int offset;
    int where;
    char v = ' ';
    // If vListValue is empty, val keeps this initial space and spaces are written at the atom
    // positions.
    char val = ' ';
    StringBuffer dest = new StringBuffer(targ);
    for (int i = 0; i < vListln; i++)
    {
      if (i < vListln)
        v = TableData.vList.charAt(i);
      if (i < vListVLn)
        val = TableData.vListValue.charAt(i);
      // indexOf restarts one past each hit, so every occurrence of v in exp is found. For exp "p
      // &  p" and v = 'p', positions 0 and 6 both get val.
      for(offset = 0; (where=TableData.exp.indexOf(v, offset))>=0; offset=where+1)
      {
        dest.setCharAt(where, val);
      };
    };
    return dest.toString();
  }

  /*************************************************************************

  Negate truth values in an expression

  *************************************************************************/
  public String negAtom(String text)
  {
    // Each T, F or # with a '~' three places before it (the spaced layout) is resolved. The negated
    // value goes into the '~' slot and the atom slot is lowercased as used, so "~  T" becomes "F
    // t" and "~  #" becomes "#  $". The loops scan the unchanged input text, so an F written by the
    // first loop is not negated again by the second. Each call handles only the negation directly
    // in front of an atom.
    int offset;
    int where;
    StringBuffer dest = new StringBuffer(text);
    for(offset = 0; (where=text.indexOf('T', offset))>=0; offset=where+1)
      if ((where > 0) && (text.charAt(where - 3) == '~'))
      {
        dest.setCharAt(where, 't');
        dest.setCharAt(where - 3, 'F');
      };
    for(offset = 0; (where=text.indexOf('F', offset))>=0; offset=where+1)
      if ((where > 0) && (text.charAt(where - 3) == '~'))
      {
        dest.setCharAt(where, 'f');
        dest.setCharAt(where - 3, 'T');
      };
    for(offset = 0; (where=text.indexOf('#', offset))>=0; offset=where+1)
      if ((where > 0) && (text.charAt(where - 3) == '~'))
      {
        dest.setCharAt(where, '$');
        dest.setCharAt(where - 3, '#');
      };
    // When TableData.indirect is true, fNeg is set on every call, whether or not a negation was
    // resolved.
    if (TableData.indirect == true)
			TableData.fNeg = true;
    return dest.toString();
  }

  /*************************************************************************

  Make t -> T; f -> F; $ -> #

  *************************************************************************/
  public String toTF(String text)
  {
    // Turns the used marks left by negAtom, negConn and setConn back into T, F and #. Unlike
    // String.toUpperCase, which other methods here use, it leaves every other lowercase character
    // alone, so lowercase atom letters keep their case. Each loop scans the input text, so results
    // of one loop never feed the next.
    int offset;
    int where;
    StringBuffer dest = new StringBuffer(text);
    for(offset = 0; (where=text.indexOf('t', offset))>=0; offset=where+1)
      dest.setCharAt(where, 'T');
    for(offset = 0; (where=text.indexOf('f', offset))>=0; offset=where+1)
      dest.setCharAt(where, 'F');
    for(offset = 0; (where=text.indexOf('$', offset))>=0; offset=where+1)
      dest.setCharAt(where, '#');
    return dest.toString();
  }

  /*************************************************************************

  Get the maximum integer value in an expression

  *************************************************************************/
  public int maxInt(String wl,String subidx)
  {
    // Returns the deepest level held by any &, +, > or = still present in wl. Once setConn
    // overwrites a connective with its value, that position stops counting. The loop runs over
    // subidx, so wl must be at least as long. For "(p&q)>r" with levels "1111000", the '&' gives 1
    // and the '>' gives 0, so 1 is returned. A result of 0 can mean only top-level connectives
    // remain or none do; getIdx tells the two apart by returning -1.
    int ln = subidx.length();
    int max = 0;
    int level = 0;
    for (int i = 0; i < ln; i++)
    {
      char c = wl.charAt(i);
      if ((c=='+')||(c=='&')||(c=='>')||(c=='='))
        {
         level = Character.digit(subidx.charAt(i),10);
          if (level > max)
            max = level;
        }
    }
    return max;
  }

  /*************************************************************************

  Get the index (position) of a token

  *************************************************************************/
  public int getIdx(String wl,String sidx,int n)
  {
    // Returns the leftmost of &, +, > and = in wl whose level in sidx equals n, or -1 when there
    // is none. Used after maxInt, it picks the leftmost of the deepest connectives still unvalued.
    int ln = wl.length();
    for (int i = 0; i < ln; i++)
    {
      int level=Character.digit(sidx.charAt(i),10);
      if ((level == n) && ((wl.charAt(i)=='+')||(wl.charAt(i)=='&')||(wl.charAt(i)=='>')||(wl.charAt(i)=='=')))
         return i;
    }
    return -1;
  }
  /*************************************************************************

  Get the value of an operator's (+, &, >, =) left side

  *************************************************************************/
  public char getLeft(String text, int idx)
  {
    // Scans leftward from idx, idx itself included, to the first uppercase T, F or #, and saves
    // that position in TableData.lidx. Lowercase t, f and $ are passed over, which is how values
    // already consumed are skipped. When nothing is found, '0' is returned and lidx keeps whatever
    // it held before.
    int i = 0;
    for (i = idx; i>=0; i--)
    {
       if (text.charAt(i)=='T')
       {
         TableData.lidx = i;
         return 'T';
       }
       else if (text.charAt(i)=='F')
       {
         TableData.lidx = i;
         return 'F';
       }
       else if (text.charAt(i)=='#')
       {
         TableData.lidx = i;
         return '#';
       }
    }
    return '0';
  }

  /**************************************************************************

  Get the value of an operator's (+, &, >, =) right side

  **************************************************************************/
  public char getRight(String text, int idx)
  {
    // Mirror of getLeft that scans rightward to the end of text and saves the position in
    // TableData.ridx. ridx is left as it was when '0' is returned.
    int i = 0;
    int ln = text.length();
    for (i = idx; i < ln; i++)
    {
       if (text.charAt(i)=='T')
       {
         TableData.ridx = i;
         return 'T';
       }
       else if (text.charAt(i)=='F')
       {
         TableData.ridx = i;
         return 'F';
       }
       else if (text.charAt(i)=='#')
       {
         TableData.ridx = i;
         return '#';
       }
    }
    return '0';
  }

  /**************************************************************************

  Get the value of a connective (+, &, >, =)

  **************************************************************************/
  public char getVal(char r,char l,char c)
  {
    //a case that decides no value falls through to the next one
    switch(c)
    {
      // Arguments come right side first. & gives T only when both sides are T, and F as soon as
      // either side is F. With values limited to T, F and #, every other pair holds a # and gives
      // #.
      case '&':
        if ((r=='T')&&(l=='T'))
          return 'T';
        else if ((r=='F') || (l=='F'))
          return 'F';
        else if ((r=='#') || (l=='#'))
          return '#';
      // Worked fall-through: '+' with r = 'F' and l = '#' matches no test here and none under '>',
      // and gets '#' from the '=' case.
      case '+':
        if ((r=='F')&&(l=='F'))
          return 'F';
        else if ((r=='T') || (l=='T'))
          return 'T';
        else if ((r=='#') && (l=='F'))
          return '#';
      // For '>' the left side is the antecedent: l = 'T' with r = 'F' gives F. l = 'T' with r =
      // '#', and a pair of two #, fall into '=' and come back as '#'.
      case '>':
        if ((l=='T')&& (r=='F'))
          return 'F';
        else if ((r=='T') || (l=='F'))
          return 'T';
      case '=':
        if (((r=='F')&&(l=='F'))||((r=='T')&&(l=='T')))
          return 'T';
        else if ((r == '#') || (l == '#'))
          return '#';
        else
          return 'F';
      // Any c other than the four binary connectives gives '?'.
      default:
        return '?';
    }
  }

  /**************************************************************************

  Get the value of a negation connective (+, &, >, =)

  **************************************************************************/
  public StringBuffer negConn(StringBuffer dest,int idx)
    //idx is the index of the connective negated
  {
    // Looks left of the connective for a '~' one level shallower, which is the negation over its
    // bracketed group: in "~(p&q)" with levels "011110", the '&' at level 1 pairs with the '~' at
    // level 0. The connective's value is written negated at the '~', and the connective slot is
    // lowercased (# stays # and its slot becomes $). TableData.subIdx must be aligned with dest.
    // dest is the caller's buffer, so the change is made in place. negidx ends as the '~'
    // position, or -1 when nothing was written.
    int connLevel = Character.digit(TableData.subIdx.charAt(idx),10);
    // The levels are single digits from TableData.subIdx, so the scan works only while the depth
    // stays below 10.
    int level;
    for (int i = idx; i>=0; i--)
    {
      level = Character.digit(TableData.subIdx.charAt(i),10);
      if ((dest.charAt(i)=='~') && (level == (connLevel - 1)))
      {
        TableData.negidx = i;
        if (dest.charAt(idx)=='T')
        {
          dest.setCharAt(i,'F');
          dest.setCharAt(idx,'t');
          return dest;
        }
        else if (dest.charAt(idx)=='F')
        {
          dest.setCharAt(i,'T');
          dest.setCharAt(idx,'f');
          return dest;
        }
        else if (dest.charAt(idx)=='#')
        {
          dest.setCharAt(i,'#');
          dest.setCharAt(idx,'$');
          return dest;
        }
      }
      // A matching '~' whose connective holds none of T, F and # also reaches this line, and the
      // search continues leftward past it.
      TableData.negidx = -1;
    }
    return dest;
  }

  /**************************************************************************

  Find a connective (+, &, >, =) in a line and set its truth value

  **************************************************************************/

  public String setConn(String wl,String sidx)
    //setConn updates the value for the next connective in a line
  {
    // Evaluates the deepest connective that has no value yet. For "(  T  &  F  )" with levels "1
    // 1  1  1  0", the '&' at 6 is chosen, getLeft finds T at 3 and getRight finds F at 9, and the
    // line becomes "(  t  F  f  )". When no connective is left, wl is returned unchanged.
    char l = ' ';
    char r = ' ';
    char c = ' ';
    char v = ' ';
    int idx=0;
    int level = maxInt(wl,sidx);
    // getIdx takes the leftmost connective at the deepest level. In "(p&q)+(r&s)" the left '&' is
    // evaluated first, then the right one, and then '+'.
    idx = getIdx(wl,sidx,level);
    if (idx == -1)
      return wl;
    StringBuffer temp = new StringBuffer(wl);
    c = wl.charAt(idx);
    l = getLeft(wl,idx);
    r = getRight(wl,idx);
    // getVal takes the right value first; swapping the two arguments would change the results for
    // '>'.
    v = getVal(r,l,c);
    // negConn may copy the value onto a governing '~'. The two operands are then lowercased, with
    // their old values read from wl, because getLeft and getRight stop only at uppercase T, F and
    // #. Left in uppercase, an inner operand would be picked up by the next connective outward
    // before the value now stored at this connective. lidx and ridx are the positions that getLeft
    // and getRight saved above.
    temp.setCharAt(idx,v);
    //get value of neg connective if there is one
    temp = negConn(temp,idx);
    //end negation logic
    if (wl.charAt(TableData.ridx)=='T')
      temp.setCharAt(TableData.ridx,'t');
    else if (wl.charAt(TableData.ridx)=='F')
      temp.setCharAt(TableData.ridx,'f');
    else if (wl.charAt(TableData.ridx)=='#')
      temp.setCharAt(TableData.ridx,'$');
    if (wl.charAt(TableData.lidx)=='T')
      temp.setCharAt(TableData.lidx,'t');
    else if (wl.charAt(TableData.lidx)=='F')
      temp.setCharAt(TableData.lidx,'f');
    else if (wl.charAt(TableData.lidx)=='#')
      temp.setCharAt(TableData.lidx,'$');
    return temp.toString();
    }

  /**
   * Finds the deepest connective like setConn does, but writes '?' there in a copy of TableData.l1
   * rather than in wl, and keeps the position in TableData.idx. wl is returned when no
   * connective is left.
   */
  public String placeQ(String wl,String sidx)
  {
    int idx = 0;
    int level = maxInt(wl,sidx);
    idx = getIdx(wl,sidx,level);
    if (idx == -1)
      return wl;
    TableData.idx = idx;
    // TableData.l1 itself is not changed: the '?' appears only in the returned copy, and l1 must
    // reach position idx.
    StringBuffer temp = new StringBuffer(TableData.l1);
    temp.setCharAt(idx,'?');
    return temp.toString();
  }

  /*************************************************************************

  Take input arguments, set char at index to value, return resulting string

  *************************************************************************/

  public String setValAt(String text, int idx, char c)
  {
    // StringBuffer.setCharAt throws IndexOutOfBoundsException when idx is negative or past the
    // end, so a -1 from a search helper must not reach this call. setValAt("?  &  ?", 0, 'T')
    // gives "T  &  ?".
    StringBuffer temp = new StringBuffer(text);
    temp.setCharAt(idx,c);
    return temp.toString();
  }

  /*************************************************************************

  Return false if ~ + ? & > = is present else return true

  *************************************************************************/

  public boolean done(String text)
  {
    // Lowercase marks, brackets, spaces and '/' are ignored, so a line counts as done once no
    // connective, '~' or '?' is left unvalued. An empty string counts as done, and lines that
    // getFalse has blanked pass this test.
    if (text.indexOf('~') == -1 && text.indexOf('+') == -1 && text.indexOf('?') == -1 && text.indexOf('>') == -1 && text.indexOf('=') == -1 && text.indexOf('&') == -1)
      return true;
    else
      return false;
  }

  /*************************************************************************

  Return true if every line of the table is done else return false

  *************************************************************************/

  public boolean doneTT()
  {
    // All sixteen lines are tested whatever noLines holds. Lines beyond noLines must hold text
    // with none of those six symbols, such as an empty string, or this stays false.
    if ((done(TableData.l1)) && (done(TableData.l2)) && (done(TableData.l3)) && (done(TableData.l4)) && (done(TableData.l5)) &&
        (done(TableData.l6)) && (done(TableData.l7)) && (done(TableData.l8)) && (done(TableData.l9)) && (done(TableData.l10)) &&
        (done(TableData.l11)) && (done(TableData.l12)) && (done(TableData.l13)) && (done(TableData.l14)) && (done(TableData.l15)) &&
        (done(TableData.l16)))
      return true;
    else
      return false;
  }

  /*************************************************************************

  Figure out the number of lines needed for a truth table as a function of the
  number of atoms in an expression

  *************************************************************************/

  public void setNoLines()
  {
    // Gives 2 to the power of the atom count for one to four atoms. Any other count, including
    // none, gives 0, which matches no case in initTTlines or setTTable, so no rows are built.
    if (TableData.vList.length() == 1)
      TableData.noLines = 2;
    else if (TableData.vList.length() == 2)
      TableData.noLines = 4;
    else if (TableData.vList.length() == 3)
      TableData.noLines = 8;
    else if (TableData.vList.length() == 4)
      TableData.noLines = 16;
    else
      TableData.noLines = 0;
  }

  /*************************************************************************

  Initialize lines of a truth table to the expression

  *************************************************************************/

  public void initTTlines()
  {
    // l1 is always set; the other lines and their wl working copies are set only for the count in
    // noLines. Every line starts as the same String object, and later steps assign new strings
    // rather than edit text, so the lines still change independently. With noLines 0, only l1
    // changes and wl1 keeps its previous value.
    TableData.l1=TableData.exp;
    switch(TableData.noLines)
    {
      case 2:
        TableData.l2=TableData.l1;
        TableData.wl2=TableData.l1;
        TableData.wl1=TableData.l1;
        break;
      case 4:
        TableData.l2=TableData.l1;
        TableData.wl2=TableData.l1;
        TableData.wl1=TableData.l1;
        TableData.l3=TableData.l1;
        TableData.wl3=TableData.l1;
        TableData.l4=TableData.l1;
        TableData.wl4=TableData.l1;
        break;
      case 8:
        TableData.l2=TableData.l1;
        TableData.wl2=TableData.l1;
        TableData.wl1=TableData.l1;
        TableData.l3=TableData.l1;
        TableData.wl3=TableData.l1;
        TableData.l4=TableData.l1;
        TableData.wl4=TableData.l1;
        TableData.l5=TableData.l1;
        TableData.wl5=TableData.l1;
        TableData.l6=TableData.l1;
        TableData.wl6=TableData.l1;
        TableData.l7=TableData.l1;
        TableData.wl7=TableData.l1;
        TableData.l8=TableData.l1;
        TableData.wl8=TableData.l1;
        break;
      case 16:
        TableData.l2=TableData.l1;
        TableData.wl2=TableData.l1;
        TableData.wl1=TableData.l1;
        TableData.l3=TableData.l1;
        TableData.wl3=TableData.l1;
        TableData.l4=TableData.l1;
        TableData.wl4=TableData.l1;
        TableData.l5=TableData.l1;
        TableData.wl5=TableData.l1;
        TableData.l6=TableData.l1;
        TableData.wl6=TableData.l1;
        TableData.l7=TableData.l1;
        TableData.wl7=TableData.l1;
        TableData.l8=TableData.l1;
        TableData.wl8=TableData.l1;
        TableData.l9=TableData.l1;
        TableData.wl9=TableData.l1;
        TableData.l10=TableData.l1;
        TableData.wl10=TableData.l1;
        TableData.l11=TableData.l1;
        TableData.wl11=TableData.l1;
        TableData.l12=TableData.l1;
        TableData.wl12=TableData.l1;
        TableData.l13=TableData.l1;
        TableData.wl13=TableData.l1;
        TableData.l14=TableData.l1;
        TableData.wl14=TableData.l1;
        TableData.l15=TableData.l1;
        TableData.wl15=TableData.l1;
        TableData.l16=TableData.l1;
        TableData.wl16=TableData.l1;
        break;
    }
  }

  /*************************************************************************

  Input argument is a line in the truth table, target variable, target value
  returns the line in the truth table with the target variable replaced by the
  target value

  *************************************************************************/

  public String setTTVar(String text,char vr,char val)
  {
    // Replaces every occurrence of vr in text with val and keeps the length: setTTVar("p  &  p",
    // 'p', 't') gives "t  &  t".
    int offset;
    int where;
    StringBuffer temp = new StringBuffer(text);

    for(offset = 0; (where=text.indexOf(vr, offset))>=0; offset=where+1)
    {
      temp.setCharAt(where, val);
    };
    return temp.toString();
  }

  /**
   * Fills each line with one row of values. The first atom in vList changes slowest and T comes
   * before F: with three atoms, l1 is TTT, l2 TTF, l3 TFT, and so on through l8 FFF. After the
   * values are placed, negAtom resolves each '~' that stands directly before a value. The line is
   * then uppercased, while its wl copy keeps negAtom's lowercase marks. vList must hold as many
   * atoms as the case reads, which setNoLines ensures.
   */
  public void setTTable()
  {
    switch(TableData.noLines)
    {
      case 2:
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(0),'T');
        TableData.wl1=TableData.l1;
        // With two lines, negAtom runs only when a '~' is present; the larger cases call it every
        // time.
        if (TableData.wl1.indexOf('~')!=-1)
          TableData.wl1=negAtom(TableData.wl1);
        TableData.l1=TableData.wl1.toUpperCase();
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(0),'F');
        TableData.wl2=TableData.l2;
        if (TableData.wl2.indexOf('~')!=-1)
          TableData.wl2=negAtom(TableData.wl2);
        TableData.l2=TableData.wl2.toUpperCase();
        break;
      case 4:
        // Values go in as lowercase t and f and are uppercased only after every atom is set. A
        // later setTTVar for an atom named by an uppercase T or F therefore cannot match a value
        // written earlier.
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(0),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(1),'t');
        TableData.l1=TableData.l1.toUpperCase();
        TableData.wl1=TableData.l1;
        TableData.wl1=negAtom(TableData.wl1);
        TableData.l1=TableData.wl1.toUpperCase();
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(0),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(1),'f');
        TableData.l2=TableData.l2.toUpperCase();
        TableData.wl2=TableData.l2;
        TableData.wl2=negAtom(TableData.wl2);
        TableData.l2=TableData.wl2.toUpperCase();
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(0),'f');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(1),'t');
        TableData.l3=TableData.l3.toUpperCase();
        TableData.wl3=TableData.l3;
        TableData.wl3=negAtom(TableData.wl3);
        TableData.l3=TableData.wl3.toUpperCase();
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(0),'f');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(1),'f');
        TableData.l4=TableData.l4.toUpperCase();
        TableData.wl4=TableData.l4;
        TableData.wl4=negAtom(TableData.wl4);
        TableData.l4=TableData.wl4.toUpperCase();
        break;
      case 8:
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(0),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(1),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(2),'t');
        TableData.l1=TableData.l1.toUpperCase();
        TableData.wl1=TableData.l1;
        TableData.wl1=negAtom(TableData.wl1);
        TableData.l1=TableData.wl1.toUpperCase();
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(0),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(1),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(2),'f');
        TableData.l2=TableData.l2.toUpperCase();
        TableData.wl2=TableData.l2;
        TableData.wl2=negAtom(TableData.wl2);
        TableData.l2=TableData.wl2.toUpperCase();
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(0),'t');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(1),'f');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(2),'t');
        TableData.l3=TableData.l3.toUpperCase();
        TableData.wl3=TableData.l3;
        TableData.wl3=negAtom(TableData.wl3);
        TableData.l3=TableData.wl3.toUpperCase();
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(0),'t');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(1),'f');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(2),'f');
        TableData.l4=TableData.l4.toUpperCase();
        TableData.wl4=TableData.l4;
        TableData.wl4=negAtom(TableData.wl4);
        TableData.l4=TableData.wl4.toUpperCase();
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(0),'f');
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(1),'t');
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(2),'t');
        TableData.l5=TableData.l5.toUpperCase();
        TableData.wl5=TableData.l5;
        TableData.wl5=negAtom(TableData.wl5);
        TableData.l5=TableData.wl5.toUpperCase();
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(0),'f');
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(1),'t');
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(2),'f');
        TableData.l6=TableData.l6.toUpperCase();
        TableData.wl6=TableData.l6;
        TableData.wl6=negAtom(TableData.wl6);
        TableData.l6=TableData.wl6.toUpperCase();
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(0),'f');
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(1),'f');
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(2),'t');
        TableData.l7=TableData.l7.toUpperCase();
        TableData.wl7=TableData.l7;
        TableData.wl7=negAtom(TableData.wl7);
        TableData.l7=TableData.wl7.toUpperCase();
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(0),'f');
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(1),'f');
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(2),'f');
        TableData.l8=TableData.l8.toUpperCase();
        TableData.wl8=TableData.l8;
        TableData.wl8=negAtom(TableData.wl8);
        TableData.l8=TableData.wl8.toUpperCase();
        break;
      case 16:
        // Sixteen rows in the same order: l1 is TTTT, l2 TTTF, l3 TTFT, and l16 is FFFF.
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(0),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(1),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(2),'t');
        TableData.l1=setTTVar(TableData.l1,TableData.vList.charAt(3),'t');
        TableData.l1=TableData.l1.toUpperCase();
        TableData.wl1=TableData.l1;
        TableData.wl1=negAtom(TableData.wl1);
        TableData.l1=TableData.wl1.toUpperCase();
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(0),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(1),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(2),'t');
        TableData.l2=setTTVar(TableData.l2,TableData.vList.charAt(3),'f');
        TableData.l2=TableData.l2.toUpperCase();
        TableData.wl2=TableData.l2;
        TableData.wl2=negAtom(TableData.wl2);
        TableData.l2=TableData.wl2.toUpperCase();
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(0),'t');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(1),'t');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(2),'f');
        TableData.l3=setTTVar(TableData.l3,TableData.vList.charAt(3),'t');
        TableData.l3=TableData.l3.toUpperCase();
        TableData.wl3=TableData.l3;
        TableData.wl3=negAtom(TableData.wl3);
        TableData.l3=TableData.wl3.toUpperCase();
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(0),'t');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(1),'t');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(2),'f');
        TableData.l4=setTTVar(TableData.l4,TableData.vList.charAt(3),'f');
        TableData.l4=TableData.l4.toUpperCase();
        TableData.wl4=TableData.l4;
        TableData.wl4=negAtom(TableData.wl4);
        TableData.l4=TableData.wl4.toUpperCase();
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(0),'t');
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(1),'f');
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(2),'t');
        TableData.l5=setTTVar(TableData.l5,TableData.vList.charAt(3),'t');
        TableData.l5=TableData.l5.toUpperCase();
        TableData.wl5=TableData.l5;
        TableData.wl5=negAtom(TableData.wl5);
        TableData.l5=TableData.wl5.toUpperCase();
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(0),'t');
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(1),'f');
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(2),'t');
        TableData.l6=setTTVar(TableData.l6,TableData.vList.charAt(3),'f');
        TableData.l6=TableData.l6.toUpperCase();
        TableData.wl6=TableData.l6;
        TableData.wl6=negAtom(TableData.wl6);
        TableData.l6=TableData.wl6.toUpperCase();
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(0),'t');
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(1),'f');
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(2),'f');
        TableData.l7=setTTVar(TableData.l7,TableData.vList.charAt(3),'t');
        TableData.l7=TableData.l7.toUpperCase();
        TableData.wl7=TableData.l7;
        TableData.wl7=negAtom(TableData.wl7);
        TableData.l7=TableData.wl7.toUpperCase();
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(0),'t');
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(1),'f');
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(2),'f');
        TableData.l8=setTTVar(TableData.l8,TableData.vList.charAt(3),'f');
        TableData.l8=TableData.l8.toUpperCase();
        TableData.wl8=TableData.l8;
        TableData.wl8=negAtom(TableData.wl8);
        TableData.l8=TableData.wl8.toUpperCase();
        TableData.l9=setTTVar(TableData.l9,TableData.vList.charAt(0),'f');
        TableData.l9=setTTVar(TableData.l9,TableData.vList.charAt(1),'t');
        TableData.l9=setTTVar(TableData.l9,TableData.vList.charAt(2),'t');
        TableData.l9=setTTVar(TableData.l9,TableData.vList.charAt(3),'t');
        TableData.l9=TableData.l9.toUpperCase();
        TableData.wl9=TableData.l9;
        TableData.wl9=negAtom(TableData.wl9);
        TableData.l9=TableData.wl9.toUpperCase();
        TableData.l10=setTTVar(TableData.l10,TableData.vList.charAt(0),'f');
        TableData.l10=setTTVar(TableData.l10,TableData.vList.charAt(1),'t');
        TableData.l10=setTTVar(TableData.l10,TableData.vList.charAt(2),'t');
        TableData.l10=setTTVar(TableData.l10,TableData.vList.charAt(3),'f');
        TableData.l10=TableData.l10.toUpperCase();
        TableData.wl10=TableData.l10;
        TableData.wl10=negAtom(TableData.wl10);
        TableData.l10=TableData.wl10.toUpperCase();
        TableData.l11=setTTVar(TableData.l11,TableData.vList.charAt(0),'f');
        TableData.l11=setTTVar(TableData.l11,TableData.vList.charAt(1),'t');
        TableData.l11=setTTVar(TableData.l11,TableData.vList.charAt(2),'f');
        TableData.l11=setTTVar(TableData.l11,TableData.vList.charAt(3),'t');
        TableData.l11=TableData.l11.toUpperCase();
        TableData.wl11=TableData.l11;
        TableData.wl11=negAtom(TableData.wl11);
        TableData.l11=TableData.wl11.toUpperCase();
        TableData.l12=setTTVar(TableData.l12,TableData.vList.charAt(0),'f');
        TableData.l12=setTTVar(TableData.l12,TableData.vList.charAt(1),'t');
        TableData.l12=setTTVar(TableData.l12,TableData.vList.charAt(2),'f');
        TableData.l12=setTTVar(TableData.l12,TableData.vList.charAt(3),'f');
        TableData.l12=TableData.l12.toUpperCase();
        TableData.wl12=TableData.l12;
        TableData.wl12=negAtom(TableData.wl12);
        TableData.l12=TableData.wl12.toUpperCase();
        TableData.l13=setTTVar(TableData.l13,TableData.vList.charAt(0),'f');
        TableData.l13=setTTVar(TableData.l13,TableData.vList.charAt(1),'f');
        TableData.l13=setTTVar(TableData.l13,TableData.vList.charAt(2),'t');
        TableData.l13=setTTVar(TableData.l13,TableData.vList.charAt(3),'t');
        TableData.l13=TableData.l13.toUpperCase();
        TableData.wl13=TableData.l13;
        TableData.wl13=negAtom(TableData.wl13);
        TableData.l13=TableData.wl13.toUpperCase();
        TableData.l14=setTTVar(TableData.l14,TableData.vList.charAt(0),'f');
        TableData.l14=setTTVar(TableData.l14,TableData.vList.charAt(1),'f');
        TableData.l14=setTTVar(TableData.l14,TableData.vList.charAt(2),'t');
        TableData.l14=setTTVar(TableData.l14,TableData.vList.charAt(3),'f');
        TableData.l14=TableData.l14.toUpperCase();
        TableData.wl14=TableData.l14;
        TableData.wl14=negAtom(TableData.wl14);
        TableData.l14=TableData.wl14.toUpperCase();
        TableData.l15=setTTVar(TableData.l15,TableData.vList.charAt(0),'f');
        TableData.l15=setTTVar(TableData.l15,TableData.vList.charAt(1),'f');
        TableData.l15=setTTVar(TableData.l15,TableData.vList.charAt(2),'f');
        TableData.l15=setTTVar(TableData.l15,TableData.vList.charAt(3),'t');
        TableData.l15=TableData.l15.toUpperCase();
        TableData.wl15=TableData.l15;
        TableData.wl15=negAtom(TableData.wl15);
        TableData.l15=TableData.wl15.toUpperCase();
        TableData.l16=setTTVar(TableData.l16,TableData.vList.charAt(0),'f');
        TableData.l16=setTTVar(TableData.l16,TableData.vList.charAt(1),'f');
        TableData.l16=setTTVar(TableData.l16,TableData.vList.charAt(2),'f');
        TableData.l16=setTTVar(TableData.l16,TableData.vList.charAt(3),'f');
        TableData.l16=TableData.l16.toUpperCase();
        TableData.wl16=TableData.l16;
        TableData.wl16=negAtom(TableData.wl16);
        TableData.l16=TableData.wl16.toUpperCase();
        break;
    }
  }

  /**
   * Unlike getVal, this takes the left value first. A value comes back only when one side alone
   * settles it: & with an F side gives F, + with a T side gives T, and > gives T when the right is
   * T or the left is F. getValUnk('T', '#', '&') therefore gives '#', and any '=' gives '#'.
   */
  public char getValUnk(char l, char r, char c)
  {
    //a case that decides no value gives '#'
    switch(c)
    {
      case '&':
        if (r == 'F' || l == 'F')
          return 'F';
        break;
      case '+':
        if (r == 'T' || l == 'T')
          return 'T';
        break;
      case '>':
        if (r == 'T' || l == 'F')
          return 'T';
        break;
    }
    return '#';
  }

  /**
   * StringTokenizer skips empty pieces, so "a/b//c" counts 3, not 4.
   */
  public int noTokens(String text)
  {
    StringTokenizer t = new StringTokenizer(text,"/");
    return t.countTokens();
  }

  /**
   * Returns the position of the n-th '/', counting from 1 and counting both slashes of a "//". It
   * returns -1 when there are fewer than n. For "a/b//c", n = 1, 2 and 3 give 1, 3 and 4.
   */
  public int indexOfDelim(String text, int n)
  {
    int count = 0;
    int offset;
    int where;
    for (offset = 0; (where=text.indexOf('/', offset))>=0; offset=where+1)
    {
      count++;
      if (count == n)
        return where;
    };
    return -1;
  }

  /**
   * Only the four binary connectives qualify; '~' does not.
   */
  public boolean isConn2(char c)
  {
    if ((c=='&')||(c=='+')||(c=='>')||(c=='='))
      return true;
    else
      return false;
  }

  /**
   * Reads TableData.exp and TableData.subIdx at positions l to h - 1 and returns the first match,
   * or -1. In "(  p  >  q  )" the '(' and p sit at level 1, so the '>' at 6 is returned; in "~  p"
   * the '~' at 0 is returned.
   */
  public int getTokenMlc(String text, int l, int h)
  {
    int i = 0;
    for (i = l; i<h; i++)
    {
      //first top-level token: a negation or atom at level 0, or a connective at level 1
      if (((TableData.subIdx.charAt(i) == '0') && (TableData.exp.charAt(i) == '~'))||
          ((TableData.subIdx.charAt(i) == '0') && (w.isAlpha(TableData.exp.charAt(i))))||
          ((TableData.subIdx.charAt(i) == '1') && (isConn2(TableData.exp.charAt(i)))))
        return i;
    }
    return -1;
  }

  public String setProblem(String wl)
  {
    int noTok = 0;
    int prem = 0;
    int high = 0;
    int low = 0;
    int idx = 0;
    // Pieces are the '/'-separated parts of wl, with the conclusion last.
    noTok = noTokens(wl);
    //since wff has passed, length equals length of indexes
    high = wl.length();
    // low becomes the (noTok - 1)-th slash. In a line ending in "//conclusion" this is the first
    // slash of the pair, so the search from low to the end covers only the conclusion: for
    // "a/b//c", noTok is 3 and low is 3. getTokenMlc reads exp and subIdx, so wl must be aligned
    // with exp. If no token is found, idx is -1 and setValAt throws.
    low = indexOfDelim(wl,noTok - 1);
    //put F in mlc of conclusion
    idx = getTokenMlc(wl, low, high);
    //put F in the token with topLvl = 0 in the conclusion mlc
    wl = setValAt(wl, idx, 'F');
    //put T in mlc of all premises
    low = 0;
    // Each premise window runs from the previous slash, or from 0 at first, up to the prem-th
    // slash. The T goes on the first top-level token found there.
    for (prem = 1; prem<noTok - 1; prem++)
    {
      //setup so that high = max index of current mlc
      high = indexOfDelim(wl,prem);
      //next search for first top-level token starting at low
      idx = getTokenMlc(wl, low, high);
      //put T in the token with top_lvl = 0 in mlc
      wl = setValAt(wl, idx, 'T');
      //prepare for search in next mlc
      low = high;
    }
    return wl;
  }

  public void initVList()
  {
    // '0' marks an atom whose value is not known yet. placeVal fills these one at a time and
    // setOne copies known ones onto the line. Position k here belongs to position k of vList.
    int len = TableData.vList.length();
    StringBuffer temp = new StringBuffer();
    for (int i = 0; i < len; i++)
      temp.append('0');
    TableData.vListValue = temp.toString();
  }

  /**
   * Finds the first position where exp holds atom c and ln holds T or F, and returns that value;
   * '#' and lowercase marks are passed over. '0' means ln has no decided value for c. For exp "p
   * &  p" and ln "?  &  F", it returns F from position 6.
   */
  public char getValue(String ln,char c)
//gets value of atom c from line
// c is atom, ln is line to get atom's value from
  {
    int i = 0;
    int len = TableData.exp.length();
    for (i = 0; i < len; i++)
      if (TableData.exp.charAt(i)==c)
        if ((ln.charAt(i)=='T')||(ln.charAt(i)=='F'))
          return ln.charAt(i);
    return '0';
  }

  /**
   * Atoms that ln has not valued yet are skipped, so a later atom can still be filled. Only one
   * atom is stored per call. When none can be filled, neither vListValue nor fPutVal changes.
   */
  public void placeVal(String ln)
//replace the first settable 0 in vListValue with the atom's value from ln
  {
    int offset;
    int where;
    for (offset = 0; (where=TableData.vListValue.indexOf('0', offset))>=0; offset=where+1)
    {
      char c = getValue(ln,TableData.vList.charAt(where));
      if (c != '0')
      {
        TableData.vListValue = setValAt(TableData.vListValue,where,c);
        TableData.fPutVal = true;
        return;
      }
    }
  }

  public String setOne(String ln)
  {
    int offset;
    int where;
    int i = 0;
    // Walks the '?' slots of ln. At the first slot whose atom, read from exp at the same position,
    // already has a value in vListValue, it writes that value and sets fPutVal. Only one slot
    // changes per call, so other known atoms wait for later calls. Each '?' visited must sit where
    // exp holds an atom listed in vList, otherwise indexOf gives -1 and charAt throws.
    for (offset = 0; (where=ln.indexOf('?', offset))>=0; offset=where+1)
    {
      i = TableData.vList.indexOf(TableData.exp.charAt(where));
      if (TableData.vListValue.charAt(i)!= '0')
      {
        ln = setValAt(ln, where, TableData.vListValue.charAt(i));
        TableData.fPutVal = true;
        return ln;
      };
    };
    return ln;
  }

  /**
   * Matches fixed patterns in the spaced layout, where symbols are three apart, to the left of the
   * connective at idx. It returns the slot that carries the left operand's value. That is the atom
   * itself, the '~' in front of a negated atom or of a negated bracketed group, or the inner
   * connective of an un-negated group of two operands. Any other shape gives -1. s1 is the level
   * the operand must have, raised to '2' when the connective sits at level 2, and s2 is the level
   * checked for an inner connective.
   */
  public int getLeftIdx(String wl, int idx, char s1, char s2)
//gets index of left operand
  {
    int i = idx;
//need to set s1 to 1 or 2 (operator level) since either may be correct.
    if (TableData.subIdx.charAt(i) == '2')
      s1 = '2';
    // Example: in "(  ~  p  &  q  )" the '&' is at 9. This first test fails on the '~' at 3. The
    // next one finds '(' at 0 and '~' at 3 on level 1, so 3 is returned. The four tests after that
    // cover a group closed at idx - 3 with a '~' before its '('. They differ only in which inner
    // atoms are negated, and each returns that outer '~'.
    if (((wl.charAt(i - 6) == '(')|| (wl.charAt(i - 6) == '['))&& ((wl.charAt(i - 3) != '~') && (wl.charAt(i - 3) != ')')) && (TableData.subIdx.charAt(i - 3) == s1))
      return i - 3;
    else if (((wl.charAt(i - 9) == '(') || (wl.charAt(i - 9) == '[')) && (wl.charAt(i - 3) != ')') && (wl.charAt(i - 6) == '~') && (TableData.subIdx.charAt(i - 6) == s1))
      return i - 6;
    else if ((wl.charAt(i - 3) == ')') && (wl.charAt(i - 9) == '~') && isConn2(wl.charAt(i - 12)) && (wl.charAt(i - 18) == '~') && (wl.charAt(i - 21) == '(') && (wl.charAt(i - 24) == '~') && (TableData.subIdx.charAt(i - 24) == s1))
      return i - 24;
    else if ((wl.charAt(i - 3) == ')') && isConn2(wl.charAt(i - 9)) && (wl.charAt(i - 15) == '~') && (wl.charAt(i - 18) == '(') && (wl.charAt(i - 21) == '~') && (TableData.subIdx.charAt(i - 21) == s1))
      return i - 21;
    else if ((wl.charAt(i - 3) == ')') && (wl.charAt(i - 9) == '~') && isConn2(wl.charAt(i - 12)) && (wl.charAt(i - 18) == '(') && (wl.charAt(i - 21) == '~') && (TableData.subIdx.charAt(i - 21) == s1))
      return i - 21;
    else if ((wl.charAt(i - 3) == ')') && isConn2(wl.charAt(i - 9)) && (wl.charAt(i - 15) == '(') && (wl.charAt(i - 18) == '~') && (TableData.subIdx.charAt(i - 18) == s1))
      return i - 18;
    else if ((wl.charAt(i - 3) == ')') && (wl.charAt(i - 9) == '~') && isConn2(wl.charAt(i - 12)) && (TableData.subIdx.charAt(i - 12) == s2))
      return i - 12;
    else if ((wl.charAt(i - 3) == ')') && isConn2(wl.charAt(i - 9)) && (TableData.subIdx.charAt(i - 9) == s2))
      return i - 9;
    return -1;
  }

  /**
   * Right-hand counterpart in the spaced layout. An atom before a closing bracket, or the '~' of a
   * negated atom or group, is returned at idx + 3. For an un-negated group that opens at idx + 3,
   * the inner connective is returned: at idx + 9, or at idx + 12 when its first atom is negated.
   * Example: in "(  p  &  q  )" the '&' is at 6 and q at 9 stands before the ')' at 12, so 9 is
   * returned.
   */
  public int getRightIdx(String wl, int idx, char s1, char s2)
//gets index of right operand
  {
    int i = idx;
//need to set s1 to 1 or 2 (operator level) since either may be correct.
    if (TableData.subIdx.charAt(i) == '2')
      s1 = '2';
    if (((wl.charAt(i + 3) != '(') && (wl.charAt(i + 3) != '~')) && ((wl.charAt(i + 6) == ')') || (wl.charAt(i + 6) == ']')) && (TableData.subIdx.charAt(i + 3) == s1))
      return i + 3;
    else if ((wl.charAt(i + 3) == '~') && (wl.charAt(i + 6) != '(') && ((wl.charAt(i + 9) == ')')|| (wl.charAt(i + 9) == ']')) && (TableData.subIdx.charAt(i + 3) == s1))
      return i + 3;
    else if ((wl.charAt(i + 6) == '(') && (wl.charAt(i + 3) == '~') && (TableData.subIdx.charAt(i + 3) == s1))
      return i + 3;
    else if ((wl.charAt(i + 3) == '(') && (wl.charAt(i + 6) != '~'))
      return i + 9;
    else if ((wl.charAt(i + 3) == '(') && (wl.charAt(i + 6) == '~'))
      return i + 12;
    return -1;
  }

  /**
   * Pushes a known negation down to its atom. For a '?' whose slot three places back is a '~' in
   * exp and already holds a value in wl, the atom gets the opposite value, or # for #. Exp "~  p"
   * with wl "F  ?" gives "F  T". Only the first match changes per call, and fNeg is set; negAtom
   * works the other way, from the atom up to its '~'.
   */
  public String atomNeg(String wl)
//negates valued atoms
  {
    int offset;
    int where;
    for (offset = 0; (where=wl.indexOf('?', offset))>=0; offset=where+1)
    {
      if ((wl.charAt(where - 3) == 'T') && (TableData.exp.charAt(where - 3) == '~'))
      {
        TableData.fNeg = true;
        return setValAt(wl, where, 'F');
      }
      else if ((wl.charAt(where - 3) == 'F') && (TableData.exp.charAt(where - 3) == '~'))
      {
        TableData.fNeg = true;
        return setValAt(wl, where, 'T');
      }
      else if ((wl.charAt(where - 3) == '#') && (TableData.exp.charAt(where - 3) == '~'))
      {
        TableData.fNeg = true;
        return setValAt(wl, where, '#');
      }
    };
    return wl;
  }

  /**
   * Pushes a known value on a negated group into the group. When the '~' before a '(' holds T, the
   * group's connective must be false. That connective is at '(' + 6, or at + 9 when the first atom
   * is negated, and it gets F. The second loop turns an F on the '~' into T. isConn2 is tested on
   * wl, so only a connective that is still unvalued is written. Exp "~  (  p  &  q  )" with wl "T
   * (  ?  &  ?  )" puts F at 9. One change per call, with fNeg set.
   */
  public String parenNeg(String wl)
  {
    int offset;
    int where;
    for (offset = 0; (where=wl.indexOf('(', offset))>=0; offset=where+1)
    {
      if ((where != 0) && (wl.charAt(where - 3) == 'T') && (TableData.exp.charAt(where - 3) == '~'))
        if (isConn2(wl.charAt(where + 6)))
        {
          wl = setValAt(wl, where + 6, 'F');
          TableData.fNeg = true;
          return wl;
        }
        else if (isConn2(wl.charAt(where + 9)))
        {
          wl = setValAt(wl, where + 9, 'F');
          TableData.fNeg = true;
          return wl;
        };
    };
    for (offset = 0; (where=wl.indexOf('(', offset))>=0; offset=where+1)
    {
      if ((where != 0) && (wl.charAt(where - 3) == 'F') && (TableData.exp.charAt(where - 3) == '~'))
        if (isConn2(wl.charAt(where + 6)))
        {
          wl = setValAt(wl, where + 6, 'T');
          TableData.fNeg = true;
          return wl;
        }
        else if (isConn2(wl.charAt(where + 9)))
        {
          wl = setValAt(wl, where + 9, 'T');
          TableData.fNeg = true;
          return wl;
        };
    };
    return wl;
  }

  /**
   * Works opposite to parenNeg. The '~' before a '(' is still unvalued in wl, and the group's
   * connective, located through exp at '(' + 6 or + 9, already holds T or F in wl; the '~' gets
   * the opposite value. Exp "~  (  p  &  q  )" with wl "~  (  ?  T  ?  )" puts F at 0. T cases are
   * tried before F cases, and one change is made per call.
   */
  public String negParen(String wl)
  {
    int offset;
    int where;
    for (offset = 0; (where=wl.indexOf('(', offset))>=0; offset=where+1)
    {
      if ((where != 0) && (wl.charAt(where - 3) == '~'))
        if (isConn2(TableData.exp.charAt(where + 6)) && (wl.charAt(where + 6) == 'T'))
        {
          wl = setValAt(wl, where - 3, 'F');
          return wl;
        }
        else if ((isConn2(TableData.exp.charAt(where + 9))) && (wl.charAt(where + 9) == 'T'))
        {
          wl = setValAt(wl, where - 3, 'F');
          return wl;
        };
    };
    for (offset = 0; (where=wl.indexOf('(', offset))>=0; offset=where+1)
    {
      if ((where != 0) && (wl.charAt(where - 3) == '~'))
        if (isConn2(TableData.exp.charAt(where + 6)) && (wl.charAt(where + 6) == 'F'))
        {
          wl = setValAt(wl, where - 3, 'T');
          return wl;
        }
        else if (isConn2(TableData.exp.charAt(where + 9)) && (wl.charAt(where + 9) == 'F'))
        {
          wl = setValAt(wl, where - 3, 'T');
          return wl;
        };
    };
    return wl;
  }

  /**
   * Looks at the value in wl three places before each '['. With T, the first level-1 connective
   * that is still unvalued between the '[' and the next '/' or the end gets F; with F, it gets T.
   * One change per call, with fNeg set.
   */
  public String bracketNeg(String wl)
  {
    int offset;
    int where;
    int i = 0;
    for (offset = 0; (where=wl.indexOf('[', offset))>=0; offset=where+1)
    {
      if (where != 0)
      {
        if (wl.charAt(where - 3) == 'T')
          for (i = where + 1; (i < wl.length()) && (wl.charAt(i) != '/'); i++)
            if (isConn2(wl.charAt(i)) && (TableData.subIdx.charAt(i) == '1'))
            {
              wl = setValAt(wl, i, 'F');
              TableData.fNeg = true;
              return wl;
            };
        if (wl.charAt(where - 3) == 'F')
          for (i = where - 1; (i < wl.length()) && (wl.charAt(i) != '/'); i++)
            if (isConn2(wl.charAt(i)) && (TableData.subIdx.charAt(i) == '1'))
            {
              wl = setValAt(wl, i, 'T');
              TableData.fNeg = true;
              return wl;
            };
      }
    };
    return wl;
  }

  /**
   * The rule methods share one shape. op, l and r are positions in wl of a connective and its two
   * operand slots, as found by getLeftIdx and getRightIdx. A slot that still holds '?', '~' or a
   * connective symbol has no value yet. Each method writes what its case forces, or returns wl
   * unchanged. Here a true '+' with a false left side forces the right side to T: "(  F  T  ?  )"
   * gives "(  F  T  T  )".
   */
  public String orTLf(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((L == 'F') && ((R == '~') || (R == '?') || (isConn2(R))) && (Op == 'T'))
    {
      wl = setValAt(wl, r, 'T');
       return wl;
    }
    else
      return wl;
  }

  /**
   * Mirror case: a true '+' with a false right side makes the unvalued left side T.
   */
  public String orTRf(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if (((L == '?') || (L == '~') || (isConn2(L))) && (R == 'F') && (Op == 'T'))
    {
      wl = setValAt(wl, l, 'T');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A false '+' needs both sides false, so each side without a value gets F. The first branch
   * handles both sides at once; the others handle one side when the other side already has a
   * value.
   */
  public String orF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && ((L == '?') || (L == '~') || (isConn2(L))) && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, l, 'F');
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else if ((Op == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else if ((Op == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * While op still shows '+' and both sides are F, the disjunction itself becomes F.
   */
  public String or_u(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == '+') && (L == 'F') && (R == 'F'))
    {
      wl = setValAt(wl, op, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * While op still shows '+', one true side makes it T.
   */
  public String orlT_or_rT(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == '+') && ((L == 'T') || (R == 'T')))
    {
      wl = setValAt(wl, op, 'T');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A false '>' needs a true left side and a false right side, and whichever side has no value yet
   * gets its value.
   */
  public String condF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && ((L == '?') || (L == '~') || (isConn2(L))) && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, l, 'T');
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else if ((Op == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'T');
      return wl;
    }
    else if ((Op == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * While op still shows '>', a true left side with a false right side makes it F; every other
   * pair leaves it alone.
   */
  public String condlTrF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == '>') && (L == 'T') && (R == 'F'))
    {
      wl = setValAt(wl, op, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A true '>' with a false right side forces the left side to F: "(  ?  T  F  )" gives "(  F  T
   * F  )".
   */
  public String condTrF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && ((L == '?') || (isConn2(L)) || (L == '~')) && (R == 'F'))
    {
      wl = setValAt(wl, l, 'F');
      return wl;
    }
    else
      return wl;
  }

  public String condTlTorlF(String wl, int op, int l, int r)
  {
    // In the first branch, a true conditional with a true left side makes the right side true. In
    // the second, a false left side settles nothing, so the right side is left open as '#'.
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && ((R == '?') || (isConn2(R)) || (R == '~')) && (L == 'T'))
    {
      wl = setValAt(wl, r, 'T');
      return wl;
    }
    else if ((Op == 'T') && ((R == '?') || (isConn2(R)) || (R == '~')) && (L == 'F'))
    {
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else
      return wl;
  }

  /**
   * While op still shows '&', one false side makes it F.
   */
  public String andrForlF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == '&') && ((L == 'F') || (R == 'F')))
    {
      wl = setValAt(wl, op, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A true '&' needs both sides true, so unvalued sides get T; a side that is already T is
   * rewritten as T, which changes nothing.
   */
  public String andT(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && ((L == '?') || (isConn2(L)) || (L == 'T') || (L == '~')) && ((R == 'T') || (R == '?') || (isConn2(R)) || (R == '~')))
    {
      wl = setValAt(wl, l, 'T');
      wl = setValAt(wl, r, 'T');
      return wl;
    }
    else
      return wl;
  }

  /**
   * In the first two branches, a false '&' with one side already T forces the other, unvalued side
   * to F.
   */
  public String andF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'F');
      return wl;
    }
    else if ((Op == 'F') && (L == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'T');
      return wl;
    }
    else if ((Op == 'F') && (R == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'T');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A true '=' copies a T from one side to the unvalued other side.
   */
  public String equivTlT_or_rT(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'T');
       return wl;
    }
    else if ((Op == 'T') && (R == 'T') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'T');
       return wl;
    }
    else
      return wl;
  }

  /**
   * A true '=' copies an F from one side to the unvalued other side.
   */
  public String equivTlF_or_rF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && (L == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'F');
       return wl;
    }
    else if ((Op == 'T') && (R == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A false '=' gives the unvalued side the opposite of the other side, so an F side makes it T.
   */
  public String equivFlF_or_rF(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && (L == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'T');
      return wl;
    }
    else if ((Op == 'F') && (R == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'T');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A false '=' with a T side gives the unvalued other side F.
   */
  public String equivFlT_or_rT(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, 'F');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, 'F');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A true '+' with a true left side leaves the right side open, so it gets '#'. In the last
   * branch, an undetermined '+' with a false right side leaves the left side undetermined as well.
   */
  public String orU(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else if ((Op == 'F') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, op, 'T');
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, op, 'T');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == '#') && (R == 'F') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else
      return wl;
  }

  public String andU(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && (L == 'T') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if (((Op == 'T') && (L == 'F') && ((R == '?') || (R == '~') || (isConn2(R)))) || (R == '#'))
    {
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else if (((Op == 'T') && (R == 'F') && ((L == '?') || (L == '~') || (isConn2(L)))) || (L == '#'))
    {
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else
      return wl;
  }

  /**
   * Gives '#' to operand slots that the known values leave open. For example, both sides of a true
   * '>' get '#' when neither has a value, and the left side gets '#' when the right is T.
   */
  public String condU(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'F') && (L == 'F') && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, '#');
      return wl;
    }
    else if ((Op == 'T') && ((L == '?') || (L == '~') || (isConn2(L))) && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == '#') && ((L == '?') || (L == '~') || (isConn2(L))) && (R == 'T'))
    {
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == '#') && ((L == '?') || (L == '~') || (isConn2(L))) && ((R == '?') || (R == '~') || (isConn2(R))))
    {
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == 'T') && ((L == '?') || (L == '~') || (isConn2(L))) && (R == 'T'))
    {
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else
      return wl;
  }

  /**
   * When '=' holds T or F but neither side has a value, both sides stay open and get '#'.
   */
  public String equivU(String wl, int op, int l, int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && ((R == '?') || (R == '~') || (isConn2(R))) && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == 'F') && ((R == '?') || (R == '~') || (isConn2(R))) && ((L == '?') || (L == '~') || (isConn2(L))))
    {
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else
      return wl;
  }

  /**
   * Tries the rules for one connective symbol at each place it occurs in exp, left to right, with
   * operand slots found on exp. ln is the line before this step, and evalLine2 and evalLine3 call
   * this only while wl still equals it. The first difference therefore means a rule fired, and wl
   * is returned at once. If no rule fires anywhere, wl comes back unchanged. A -1 from either
   * index helper would make a rule's charAt throw, so every occurrence must fit one of their
   * patterns.
   */
  public String setLopR(String wl,String ln,char op)
  {
    int l = 0;
    int r = 0;
    int offset;
    int where;
    for (offset = 0; (where=TableData.exp.indexOf(op, offset))>=0; offset=where+1)
    {
      l=getLeftIdx(TableData.exp,where,'1','2');
      r=getRightIdx(TableData.exp,where,'1','2');
      switch(op)
      {
        case '+':
          // For '+', the rules that start from a known value of the disjunction run before
          // orlT_or_rT and or_u, which give the disjunction its value. The first change wins.
          wl = orTRf(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = orTLf(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = orF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = orlT_or_rT(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = or_u(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '&':
          wl = andrForlF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = andT(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = andF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
        case '=':
          wl = equivTlT_or_rT(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = equivTlF_or_rF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = equivFlT_or_rT(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = equivFlF_or_rF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '>':
          wl = condF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = condTrF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = condTlTorlF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          wl = condlTrF(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
      }
    };
    return wl;
}

  /**
   * Runs the same scan as setLopR, but with the rules that write '#' for slots left open.
   * evalLine2 and evalLine3 reach it only after every setLopR pass has left the line unchanged.
   */
  public String setU(String wl,String ln,char op)
  {
    int l = 0;
    int r = 0;
    int offset;
    int where;
    for (offset = 0; (where=TableData.exp.indexOf(op, offset))>=0; offset=where+1)
    {
      l=getLeftIdx(TableData.exp,where,'1','2');
      r=getRightIdx(TableData.exp,where,'1','2');
      switch(op)
      {
        case '+':
          wl = orU(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '&':
          wl = andU(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
        case '=':
          wl = equivU(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '>':
          wl = condU(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        }
      };
    return wl;
  }

  /**
   * Each case is a combination that '+' cannot have: true with both sides F, or false with a T
   * side. The three slots are lowercased, which keeps their letters but hides them from uppercase
   * searches such as getLeft and getRight.
   */
  public String orContrad(String wl,int op,int l,int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && (R == 'F') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && (L == 'T'))
    {
      wl = setValAt(wl, op, 'f');
      wl = setValAt(wl, r, 't');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && (L == 'F'))
    {
      wl = setValAt(wl, op, 'f');
      wl = setValAt(wl, r, 't');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'F') && (R == 'F') && (L == 'T'))
    {
      wl = setValAt(wl, op, 'f');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else
      return wl;
  }

  /**
   * Covers combinations that '>' cannot have: true with a T left side and an F right side, or
   * false with an F left side or a T right side. The three slots are lowercased; '?', '~' and
   * connective symbols have no lowercase form and stay as they are.
   */
  public String condContrad(String wl,int op,int l,int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);
    if ((Op == 'T') && (R == 'F') && (L == 'T'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else if ((Op == 'F') && ((L == 'F') || (R == 'T')))
    {
      wl = setValAt(wl, op, 'f');
      wl = setValAt(wl, r, Character.toLowerCase(R));
      wl = setValAt(wl, l, Character.toLowerCase(L));
      return wl;
    }
    else
      return wl;
  }

  /**
   * Lowercases the three slots for the pairs checked here that '=' cannot take: true with unequal
   * sides, or false with both sides T.
   */
  public String equivContrad(String wl,int op,int l,int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);

    if ((Op == 'T') && (R == 'F') && (L == 'T'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else if ((Op == 'T') && (R == 'T') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 't');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'F') && (R == 'T') && (L == 'T'))
    {
      wl = setValAt(wl, op, 'f');
      wl = setValAt(wl, r, 't');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else
      return wl;
  }

  /**
   * A true '&' with an F side cannot hold, and all three slots are lowercased. When the other side
   * is '#' or still '?', it is written as '#'. For example, a T op with an F left side and a '?'
   * right side gives t, f and #.
   */
  public String andContrad(String wl,int op,int l,int r)
  {
    char L = wl.charAt(l);
    char R = wl.charAt(r);
    char Op = wl.charAt(op);

    if ((Op == 'T') && (R == 'F') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
   else if ((Op == 'T') && (R == 'T') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 't');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'T') && (R == 'F') && (L == 'T'))
    {
     wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, 't');
      return wl;
    }
    else if ((Op == 'T') && (R == '#') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'T') && (R == 'F') && (L == '#'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else if ((Op == 'T') && (R == '?') && (L == 'F'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, '#');
      wl = setValAt(wl, l, 'f');
      return wl;
    }
    else if ((Op == 'T') && (R == 'F') && (L == '?'))
    {
      wl = setValAt(wl, op, 't');
      wl = setValAt(wl, r, 'f');
      wl = setValAt(wl, l, '#');
      return wl;
    }
    else
      return wl;
  }

  /**
   * Runs the same scan as setLopR with the contradiction checks; the first occurrence of op whose
   * slots match a case is marked, and the line is returned.
   */
  public String isContrad(String wl,String ln,char op)
  {
    int l = 0;
    int r = 0;
    int offset;
    int where;
    for (offset = 0; (where=TableData.exp.indexOf(op, offset))>=0; offset=where+1)
    {
      l=getLeftIdx(TableData.exp,where,'1','2');
      r=getRightIdx(TableData.exp,where,'1','2');
      switch(op)
      {
        case '+':
          wl = orContrad(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '&':
          wl = andContrad(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
        case '=':
          wl = equivContrad(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
        case '>':
          wl = condContrad(wl,where,l,r);
          if (ln.compareTo(wl)!=0)
            return wl;
          break;
      }
    };
    return wl;
  }

  /**
   * Returns the last non-empty '/'-piece: "a/b//c" gives "c". When exp has no pieces at all, exp
   * itself comes back.
   */
  public String getCncln(String exp)
  {
    StringTokenizer tokens = new StringTokenizer(exp, "/");
    int noTokens = tokens.countTokens();
    int count = 0;
    while(tokens.hasMoreTokens())
    {
      count++;
      if (count == noTokens)
        return tokens.nextToken();
      else
        tokens.nextToken();
    };
    return exp;
  }

  public StringBuffer wffTokens(String exp)
  {
    //check that each token is a wff and rebuild the expression from the wrapped tokens
    Wrap wp = new Wrap();
    // Each piece is wrapped and checked. Pieces are joined by '/', with '//' before the last one,
    // so three pieces a, b, c give a/b//c, each in wrapped form. Empty pieces are skipped by
    // StringTokenizer, and the result is returned as soon as the last piece is added. This method
    // only sets TableData.wff to false, so the caller sets it to true first.
    StringTokenizer tokens = new StringTokenizer(exp, "/");
    int noTokens = tokens.countTokens();
    StringBuffer temp = new StringBuffer();
    String text;
    int count = 0;
    while(tokens.hasMoreTokens())
    {
      count++;
      text = tokens.nextToken();
      text = wp.wrap(text);
      // This local Wff is built from the wrapped piece and hides the field w inside the loop.
      Wff w = new Wff(text);
      if (w.wff() == false)
        TableData.wff = false;
      temp.append(text);
      if (count == noTokens)
        return temp;
      else
        if (count == noTokens - 1)
        {
          temp.append("/");
          temp.append("/");
        }
      else
        temp.append("/");
    };
    return temp;
  }

  public void getFalse()
  {
  // Reads the first top-level token position of exp once and uses it for every line, so all lines
  // must be aligned with exp. Lines l1 to l16 are visited in order. Each line that holds F there
  // is copied into the first of l1Temp, l2Temp and l3Temp that is still empty. With F in l3, l7,
  // l9 and l12, the slots get l3, l7 and l9, and l12 is not kept. The temp slots must start as ""
  // and no line may be null.
  int high = TableData.exp.length();
  int low = 0;
  int mlc = this.getTokenMlc(TableData.exp, low, high);

  //mlc is the index of the first top-level token of TableData.exp
  if (TableData.l1.compareTo("")!=0)
    {
    if (TableData.l1.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l1;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l1;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l1;
     // The line is cleared whether or not it held F, so done counts it as finished from now on.
     TableData.l1 = "";
     }
  if (TableData.l2.compareTo("")!=0)
    {
    if (TableData.l2.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l2;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l2;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l2;
     TableData.l2 = "";
     }
  if (TableData.l3.compareTo("")!=0)
    {
    if (TableData.l3.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l3;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l3;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l3;
     TableData.l3 = "";
     }
  if (TableData.l4.compareTo("")!=0)
    {
    if (TableData.l4.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l4;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l4;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l4;
     TableData.l4 = "";
     }
  if (TableData.l5.compareTo("")!=0)
    {
    if (TableData.l5.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l5;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l5;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l5;
     TableData.l5 = "";
     }
  if (TableData.l6.compareTo("")!=0)
    {
    if (TableData.l6.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l6;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l6;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l6;
     TableData.l6 = "";
     }
  if (TableData.l7.compareTo("")!=0)
    {
    if (TableData.l7.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l7;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l7;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l7;
     TableData.l7 = "";
     }
  if (TableData.l8.compareTo("")!=0)
    {
    if (TableData.l8.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l8;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l8;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l8;
     TableData.l8 = "";
     }
  if (TableData.l9.compareTo("")!=0)
    {
    if (TableData.l9.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l9;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l9;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l9;
     TableData.l9 = "";
     }
  if (TableData.l10.compareTo("")!=0)
    {
    if (TableData.l10.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l10;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l10;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l10;
     TableData.l10 = "";
     }
  if (TableData.l11.compareTo("")!=0)
    {
    if (TableData.l11.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l11;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l11;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l11;
     TableData.l11 = "";
     }
  if (TableData.l12.compareTo("")!=0)
    {
    if (TableData.l12.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l12;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l12;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l12;
     TableData.l12 = "";
     }
  if (TableData.l13.compareTo("")!=0)
    {
    if (TableData.l13.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l13;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l13;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l13;
     TableData.l13 = "";
     }
  if (TableData.l14.compareTo("")!=0)
    {
    if (TableData.l14.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l14;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l14;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l14;
     TableData.l14 = "";
     }
  if (TableData.l15.compareTo("")!=0)
    {
    if (TableData.l15.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l15;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l15;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l15;
     TableData.l15 = "";
    }
  if (TableData.l16.compareTo("")!=0)
    {
    if (TableData.l16.charAt(mlc) == 'F')
      if (TableData.l1Temp.compareTo("") == 0)
        TableData.l1Temp = TableData.l16;
      else if (TableData.l2Temp.compareTo("") == 0)
        TableData.l2Temp = TableData.l16;
      else if (TableData.l3Temp.compareTo("") == 0)
        TableData.l3Temp = TableData.l16;
     TableData.l16 = "";
     }
  }

  /**
   * Copies the '/'-pieces of ln up to the (noTokens - 2)-th one, then ends with "/  /" and cncln
   * and returns. For "a/b/c//d" it gives "a/b/  /" followed by cncln. With fewer than three pieces
   * no count matches, and ln comes back unchanged.
   */
  public String formLine(String ln, String cncln)
  {
    StringTokenizer tokens = new StringTokenizer(ln, "/");
    int noTokens = tokens.countTokens();
    StringBuffer temp = new StringBuffer();
    String text;
    int count = 0;
    while(tokens.hasMoreTokens())
    {
      count++;
      text = tokens.nextToken();
      temp.append(text);
      if (count == noTokens - 2)
      {
        temp.append("/");
        temp.append("  ");
        temp.append("/");
        temp.append(cncln);
        return temp.toString();
      }
      else
        temp.append("/");
    };
    return ln;
  }

  public void getIMLines()
  {
    // For each saved line in l1Temp to l3Temp, builds a fresh line from exp with '?' at atoms and
    // setProblem's T and F values, then joins the saved line on with formLine. The result goes to
    // both the l and wl field, so the next evalLine step starts with the two equal.
    if (TableData.l1Temp.compareTo("") != 0)
    {
      TableData.wl1 = this.initL1(TableData.exp);
      TableData.wl1 = this.setProblem(TableData.wl1);
      TableData.wl1 = this.formLine(TableData.wl1,TableData.l1Temp);
      TableData.l1 = TableData.wl1;
    }
    if (TableData.l2Temp.compareTo("") != 0)
    {
      TableData.wl2 = this.initL1(TableData.exp);
      TableData.wl2 = this.setProblem(TableData.wl2);
      TableData.wl2 = this.formLine(TableData.wl2,TableData.l2Temp);
      TableData.l2 = TableData.wl2;
    }
    if (TableData.l3Temp.compareTo("") != 0)
    {
      TableData.wl3 = this.initL1(TableData.exp);
      TableData.wl3 = this.setProblem(TableData.wl3);
      TableData.wl3 = this.formLine(TableData.wl3,TableData.l3Temp);
      TableData.l3 = TableData.wl3;
    }
  }

  public void evalLine2()
  {
    TableData.wl2 = this.atomNeg(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    // negAtom leaves lowercase marks, so both copies are uppercased and kept equal.
    TableData.wl2 = this.negAtom(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2.toUpperCase();
      TableData.wl2 = TableData.l2;
      return;
    }
    TableData.wl2 = this.parenNeg(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.negParen(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.bracketNeg(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    // placeVal reads l2 and updates only vListValue, so it cannot change wl2; setOne may then copy
    // a value just recorded onto a '?' in the same call.
    this.placeVal(TableData.l2);
    TableData.wl2 = this.setOne(TableData.wl2);
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    // The setLopR passes and then the setU passes run in the order >, +, &, =, so '#' is written
    // only once no forcing rule applies.
    TableData.wl2 = this.setLopR(TableData.wl2,TableData.l2,'>');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setLopR(TableData.wl2,TableData.l2,'+');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setLopR(TableData.wl2,TableData.l2,'&');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setLopR(TableData.wl2,TableData.l2,'=');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setU(TableData.wl2,TableData.l2,'>');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setU(TableData.wl2,TableData.l2,'+');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setU(TableData.wl2,TableData.l2,'&');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
    TableData.wl2 = this.setU(TableData.wl2,TableData.l2,'=');
    if (TableData.wl2.compareTo(TableData.l2)!=0)
    {
      TableData.l2 = TableData.wl2;
      return;
    }
  }

  public void evalLine3()
  {
    // Runs the same step sequence as evalLine2, on l3 and wl3.
    TableData.wl3 = this.atomNeg(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.negAtom(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3.toUpperCase();
      TableData.wl3 = TableData.l3;
      return;
    }
    TableData.wl3 = this.parenNeg(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.negParen(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.bracketNeg(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    this.placeVal(TableData.l3);
    TableData.wl3 = this.setOne(TableData.wl3);
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setLopR(TableData.wl3,TableData.l3,'>');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setLopR(TableData.wl3,TableData.l3,'+');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setLopR(TableData.wl3,TableData.l3,'&');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setLopR(TableData.wl3,TableData.l3,'=');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setU(TableData.wl3,TableData.l3,'>');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setU(TableData.wl3,TableData.l3,'+');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setU(TableData.wl3,TableData.l3,'&');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
    TableData.wl3 = this.setU(TableData.wl3,TableData.l3,'=');
    if (TableData.wl3.compareTo(TableData.l3)!=0)
    {
      TableData.l3 = TableData.wl3;
      return;
    }
  }

  public void setSeparator()
  {
    //need a string of dashes as wide as expression
    int len = TableData.exp.length();
    // One '-' per character of exp, so the separator is exactly as wide as each table line.
    StringBuffer temp = new StringBuffer();
    for (int i = 0; i < len; i++)
      temp.append('-');
    TableData.separator = temp.toString();
  }
  public void setLine(String l, int n)
  {
    TableData.m.setElementAt(l,n);
  }
}
