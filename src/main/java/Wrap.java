/**
 * Wraps a formula string in parentheses, square brackets or braces, choosing by how many
 * connective characters it holds and by its first and last characters. wrap counts '+', '>', '&'
 * and '=' with getNoConn, then switches on that count, using Wff's isAlpha and isPunc tests on the
 * ends of the string. Strings containing '/' come back unchanged. The three wrap helpers append
 * the closing mark, reverse, append the opening mark and reverse again, so the opening mark ends
 * up at the front.
 */
public class Wrap{
	
Wrap(){
}
/**
 * Counts only the four connective characters; '~' and brackets are not counted, so "~(A+B)&C"
 * gives 2.
 */
public int getNoConn(String s){
	int res = 0;
	int len = s.length();
  for(int i = 0; i < len; i++){
    if( (s.charAt(i) == '+') || (s.charAt(i) == '>') || (s.charAt(i) == '&') || (s.charAt(i) == '=') )
    	res ++;
  }
  return res;
}
/**
 * An empty string makes charAt(-1) throw StringIndexOutOfBoundsException.
 */
public char retLastChar(String s){
	int len = s.length();
  return s.charAt(len -1);
}
/**
 * Builds a new buffer in reverse order and leaves the argument as it was.
 */
public StringBuffer reverse(StringBuffer s){
	int len = s.length();
  StringBuffer dest = new StringBuffer(len);
  for(int i = len-1; i >= 0; i--)
    dest.append(s.charAt(i));
  return dest;
}
public String wrapParen(String s){
	int len = s.length();
  StringBuffer dest = new StringBuffer(s);
  // Inserting at len is an append. Example: "A+B" becomes "A+B)", reversed ")B+A", then ")B+A(",
  // reversed again "(A+B)".
  dest.insert(len, ')');
  dest = reverse(dest);
  dest.append('(');
  dest = reverse(dest);
  return dest.toString();
}
public String wrapBrack(String s){
	int len = s.length();
  StringBuffer dest = new StringBuffer(s);
  dest.insert(len, ']');
  dest = reverse(dest);
  dest.append('[');
  dest = reverse(dest);
  return dest.toString();
}
public String wrapBrace(String s){
	int len = s.length();
  StringBuffer dest = new StringBuffer(s);
  dest.insert(len, '}');
  dest = reverse(dest);
  dest.append('{');
  dest = reverse(dest);
  return dest.toString();
}

public String wrap(String s){
	int i;
  i = s.indexOf('/');
  // Any '/' returns the string untouched, before connectives are counted.
  if ( i>= 0 )//as-wff
    return s;
  
  Wff w = new Wff();
  String str;
  switch(getNoConn(s)){
  // With no connective, nothing is wrapped.
  case 0: str = s; break;
  case 1: 
    // One connective gets parentheses only if the string neither opens with '(' nor ends in
    // punctuation; "A+B" becomes "(A+B)".
    if( (s.charAt(0) != '(') && !w.isPunc(retLastChar(s)) ) //A+B&C+D
      str = wrapParen(s);
    else if( (s.charAt(0) == '(') && (retLastChar(s) == ')') )//(A+B&C+D)
      str = s;
    else //((A+B)&C+D) | (A+(B&C+D)) | [A+B] | ~[A+B]
      str = s;
    break;
  // Two connectives get square brackets for the shapes listed; "A+B&C" starts with a letter and
  // becomes "[A+B&C]".
  case 2:if( ((s.charAt(0) == '(') || ((s.charAt(0) == '~') && (s.charAt(1) == '(')) ) && (w.isAlpha(retLastChar(s))) )//(A+B)&C&D | ~(A&B)&C&D
      str = wrapBrack(s);
    else if( w.isAlpha(s.charAt(0)) || ( ((s.charAt(0) == '~') && w.isAlpha(s.charAt(1)) && (retLastChar(s) == ')') ) ) )//A+B&C&D | A+~(B&C)&D
      str = wrapBrack(s);
    else if( ((s.charAt(0) == '~') && (s.charAt(1) == '~')) && ( (retLastChar(s) == ')') || (w.isAlpha(retLastChar(s)) ) ) ) //~~(A&B)&C&D | ~~(A&B)&C&(D)
      str = wrapBrack(s);
    else //((A+B&C+D))&C&D | (A+B&C+D)&C&(D) | (A+B&D)&C&(D&E) 
      str = s;
    break;
  // A string already opening with '[' and closing with ']' is returned here directly.
  case 3: if( (s.charAt(0) == '[') && (retLastChar(s) == ']') )//[(A+B)&C&D] 
      return s;
    else if( (s.charAt(0) == '(') || ( (s.charAt(0) == '~') && (s.charAt(1) == '(') && (retLastChar(s) == ')') ) )//(A&B&C) | ~(A&B&C) 
      str = wrapBrack(s);
    else if( (s.charAt(0) == '~') && (s.charAt(1) == '[') && (retLastChar(s) == ']') && (s.indexOf(']') != s.length() - 1) ) //~[A+B]&[C+D]
      str = wrapBrace(s);
    else if( ( (s.charAt(0) == '[') || ( (s.charAt(0) == '~') && (s.charAt(1) == '[') && w.isAlpha(retLastChar(s)) ) ) ) //[(A&B)+C+D | ~[(A&B)+C]+D
      str = wrapBrace(s);
    else if( (w.isAlpha(s.charAt(0))) || ( (s.charAt(0) == '~') && (w.isAlpha(s.charAt(1))) && (retLastChar(s) == ']') ) ) //A+B+C+D | ~A+B+C]+D
      str = wrapBrace(s);
    else//(A+B+C+D] | A+B]+C+D | A+(B+C)+D]| (A&B&C&D) 
      str = s;
    break;
  case 4:
    if( (s.charAt(0) == '~') && (s.charAt(1) == '{') && (retLastChar(s) == '}') && (s.indexOf('}') != s.length() - 1) )//~{A+B}&{C+D}
      str = wrapBrace(s);
    else if( (s.charAt(0) == '[') || ( (s.charAt(0) == '~') && (s.charAt(1) == '[') && (w.isAlpha(retLastChar(s))) ) )//[(A+B)+C]+D+E | ~[(A+B)+C]+D+E
      str = wrapBrace(s);
    else if( ( (s.charAt(0) == '[') || ((s.charAt(0) == '~') && (s.charAt(1) == '[')) ) && ( retLastChar(s) == ')' ) )//[(A+B)+C)+D+E | [~(A+B)+C)+D+E
      str = wrapBrace(s);
    else if( w.isAlpha(s.charAt(0)) || (s.charAt(0) == '~') && (w.isAlpha(s.charAt(1))) && (retLastChar(s) == ']') )//A+B+C]+D | ~A+B+C]+D
      str = wrapBrace(s);
    else if((s.charAt(0) == '(') || (s.charAt(0) == '~') && (s.charAt(1) == '(') && (retLastChar(s) == ']'))//(A+B+C]+D | ~(A+B+C]+D
      str = wrapBrace(s);
    else if( (s.charAt(0) == '{') && (w.isAlpha(retLastChar(s))) )//{(A+B)+C)+D 
      str = wrapBrace(s);
    else//(A+B+C)+D+E | (A+B+C)+(D+E) | ~(A+B+C)+D+E
      str = s;
    break;
  // Five connectives are wrapped in braces only when the string opens with '[' or '(' and closes
  // with ']'.
  case 5: if( ((s.charAt(0) == '[') || (s.charAt(0) == '(')) && ( retLastChar(s) == ']')  )//(A+B+C)+D+[E+(F+(G&H+J)*C)]
      str = wrapBrace(s);
    else
      str = s;
    break;
  case 6: if( (s.charAt(0) == '[') && (retLastChar(s) == ']') )//[A+B]&C&D&[E+F] | [A+ ~(B&C)&D]&C+D
      str = wrapBrace(s);
    else
      str = s;
    break;
  case 7: if( (s.charAt(0) == '~') && (s.charAt(1) == '[') && (retLastChar(s) == ']') ) //~[A+B+C]&D&G&[E+F]
      str = wrapBrace(s);
    else//~[(((A+B)))]&D&G&E
      str = s;
    break;
  // Eight or more connectives get braces unless the string starts with "~{" and ends with '}'.
  default: if( (s.charAt(0) == '~') && (s.charAt(1) == '{') && (retLastChar(s) == '}') ) //~{A+B&C+D}&C
      str = s;
    else //[(A&C+B)]&C] | [A+B+C]&D
      str = wrapBrace(s);
    break;
  }
  return str;
}
}
