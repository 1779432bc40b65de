/*
 * Program description: given a string, determine if it is a WFF
 */

public class Wff {
	String str;
	StringBuffer bstr; // working string
	int pCntr[]; // for setting up bracket counter, i.e., pCntr

	public Wff(String s) {
		int len = s.length();
		str = s;
		bstr = new StringBuffer(s);
		// bstr only shrinks, so a counter array sized to the original string always fits.
		pCntr = new int[len];
	}

	public Wff() {
	}

	public boolean isPunc(char c) {
		if (c != '(' && c != ')' && c != '[' && c != ']' && c != '{' && c != '}')
			return false;
		return true;
	}

	public boolean isConn(char c) {
		if (c != '&' && c != '+' && c != '>' && c != '=' && c != '~')
			return false;
		return true;
	}

	public boolean isAlpha(char c) {
		if (c != 'A' && c != 'B' && c != 'C' && c != 'D' && c != 'E'
				&& c != 'F' && c != 'G' && c != 'H' && c != 'I' && c != 'J'
				&& c != 'K' && c != 'L' && c != 'M' && c != 'N' && c != 'O'
				&& c != 'P' && c != 'Q' && c != 'R' && c != 'S' && c != 'T'
				&& c != 'U' && c != 'V' && c != 'W' && c != 'X' && c != 'Y'
				&& c != 'Z')
			return false;
		return true;
	}

	// check that each '~' is followed by a letter, an opening bracket or another '~'
	public boolean checkNeg() {
		int i = 0, len = str.length();
		while (i < len) {
			if (str.charAt(i) == '~') {
				if (++i == len || !isAlpha(str.charAt(i)) && "([{".indexOf(str.charAt(i)) < 0
						&& str.charAt(i) != '~')
					return false;
				if (str.charAt(i) == '~')
					continue;
			}
			++i;
		}
		return true;
	}

	// delete num chars of bstr starting at strt
	public void delChar(int strt, int num) {
		int i = 0, len = bstr.length(), tk = len - (strt + num), nd = strt
				+ num;
		StringBuffer temp = new StringBuffer(len);
		for (i = 0; i < strt; i++)
			temp.append(bstr.charAt(i));
		for (i = 1; i <= tk; i++)
			temp.append(bstr.charAt(nd++));
		bstr = temp;
	}

	public void delNeg() {
		int i = 0, len = bstr.length();
		// After a deletion the next character slides into index i, so i is not advanced when that
		// character is another '~'. For example, "~~A" becomes "A".
		while (i < len) {
			if (bstr.charAt(i) == '~') {
				delChar(i, 1);
				--len;
			}
			if (i < len && bstr.charAt(i) == '~')
				continue;
			++i;
		}
	}

	// if not a token, then user is using "illegal" chars
	public boolean isToken() {
		int i = 0, len = str.length();
		while ((i < len)
				&& (isAlpha(str.charAt(i)) || isPunc(str.charAt(i)) || isConn(str
						.charAt(i))))
			++i;
		if (i == len)
			return true; // yes, all chars are tokens
		return false;
	}

	// replace alphabets with val, i.e., T, F, or #
	public void repVal() {
		int len = bstr.length();
		for (int i = 0; i < len; i++) {
			if (isAlpha(bstr.charAt(i)))
				bstr.setCharAt(i, 'T'); // or 'F' or #
		}
	}

	// replace punc's brackets always ( and )
	public void repPunc() {
		int len = bstr.length();
		for (int i = 0; i < len; i++) {
			if (bstr.charAt(i) == '{')
				bstr.setCharAt(i, '(');
			else if (bstr.charAt(i) == '[')
				bstr.setCharAt(i, '(');
			else if (bstr.charAt(i) == '}')
				bstr.setCharAt(i, ')');
			else if (bstr.charAt(i) == ']')
				bstr.setCharAt(i, ')');
		}
	}

	public void initCntr() {
		int i = 0, k = 0, len = bstr.length();
		for (k = 0; k < len; k++)
			pCntr[k] = 0;
		k = 0;
		while (i < len) {
			switch (bstr.charAt(i)) {
			case '(':
				pCntr[i++] = ++k;
				break;
			case ')':
				pCntr[i++] = --k;
				break;
			default:
				pCntr[i++] = k;
			}
		}
	}

	// find max(pCntr);
	public int maxx() {
		int i = 0, res = 0, len = bstr.length();
		while (i < len) {
			if (pCntr[i] > res)
				res = pCntr[i];
			++i;
		}
		return res;
	}

	/**
	 * Returns the first index at the greatest depth. This is an opening bracket when any bracket
	 * exists, or 0 when there are none, or the length when no index is at that depth.
	 */
	public int findSubExp() {
		int i = 0, m = maxx(), k = bstr.length();
		while (i < k && pCntr[i] != m)
			++i;
		return i;
	}

	// checks if "(T conn T)" is at the innermost bracket
	public boolean checkSubExp() {
		int i = findSubExp(), k = bstr.length();
		if (i > k - 1)
			return false;
		if (bstr.charAt(i) != '(')
			return false;
		++i; // move to next char
		if (i > k - 1)
			return false;
		if (bstr.charAt(i) != 'T')
			return false;
		++i;
		if (i > k - 1)
			return false;
		if (!isConn(bstr.charAt(i)))
			return false;
		++i;
		if (i > k - 1)
			return false;
		if (bstr.charAt(i) != 'T')
			return false;
		++i;
		if (i > k - 1)
			return false;
		if (bstr.charAt(i) != ')')
			return false;
		return true;
	}

	public void repSubExp() {
		int len = bstr.length(), i = findSubExp();
		++i;
		delChar(i, 4); // del "T conn T)"
		--i; // back to the '('
		bstr.setCharAt(i, 'T'); // replace '(' with 'T'
		// delChar has already shortened bstr by four, so this leaves the length unchanged.
		bstr.setLength(len - 4);
	}

	public boolean wff() {
		if (!isToken()) return false;
		if (str.length() == 1 && isAlpha(str.charAt(0)))
			return true;
		if (str.length() == 2 && str.charAt(0) == '~' && isAlpha(str.charAt(1)))
			return true;
		if (!checkNeg())
			return false;
		// All letters become T, brackets become round and every '~' is dropped once checkNeg has
		// passed it, so negation never affects the bracket structure. A binary connective must sit
		// inside brackets, so "A&B" fails but "(A&B)" passes.
		repVal();
		repPunc();
		delNeg();
		initCntr();
		// Each pass collapses the first innermost "(T c T)" into T, so "((T&T)+T)" becomes "(T+T)"
		// and then "T". The input is a WFF if this ends at "T" or "(T)".
		while (!(bstr.length() == 1 && bstr.charAt(0) == 'T')) {
			if (bstr.length() == 3 && bstr.charAt(0) == '(' && bstr.charAt(1) == 'T' && bstr.charAt(2) == ')')
				return true;
			if (!checkSubExp())
				return false;
			else {
				repSubExp();
				initCntr();
			}
		}
		return true;
	}
}
