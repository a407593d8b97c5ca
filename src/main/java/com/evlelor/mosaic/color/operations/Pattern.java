/*
 * Loads 9×9 mosaic patterns as character grids, either from the DataCollection table (categories 0
 * and 1) or from the list held in Global, and records each pattern's name. Patterns are stored as
 * comma-joined strings; stringToArr and arrToString convert between that form and a grid. The
 * class maps ball colour codes to hint codes and to drawable IDs for display. It also edits single
 * cells of the hpat and bpat grids inherited from PatternDesigns, locating each cell through
 * FillMatrix.
 */
package com.evlelor.mosaic.color.operations;

import android.app.Activity;
import android.content.Context;

import com.evlelor.mosaic.color.MosaicKidAppLib;
import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.List;

public class Pattern extends PatternDesigns {
	
	/**
	 * rg cycles through category 0 rows. rg2 cycles through category 1 rows, and it stays null in
	 * the lite version or when category 1 is empty.
	 */
	RandomGen rg,rg2;
	/**
	 * value is the grid side. length is value*value, the number of cells in a flattened grid.
	 */
	int value = 9;
	int length = 81;
	List<String>list;
	FillMatrix fmatrix;
	String patname;
	DataCollection d_Base;
	/**
	 * Every field stays null here, so methods that use d_Base, fmatrix or rg fail on an instance
	 * built this way.
	 */
	public Pattern(){
		
	}
	public Pattern(Context mContext,Activity act) {
		super(mContext);
		fmatrix = new FillMatrix();
		d_Base = new DataCollection(mContext);
		// Category 0 must already hold a row, because RandomGen passes this count to
		// Random.nextInt, which rejects zero.
		rg = new RandomGen(d_Base.getTotalRows("Mosaic_Color_Table", 0));
		if (!((MosaicKidAppLib) act.getApplication()).isLiteVersion() 
				&& d_Base.getTotalRows("Mosaic_Color_Table", 1) != 0)
			rg2 = new RandomGen(d_Base.getTotalRows("Mosaic_Color_Table", 1));
	}
	public void defaultPattern(){
		// Seeds the defaults only while category 0 is empty, so later runs do not add them twice.
		if(d_Base.getTotalRows("Mosaic_Color_Table", 0)==0){
			for(int i=0;i<totalDefault;i++)
			{				
				d_Base.addRow(patName[i],arrToString(patRange(i)),false);
			}
		}
	}
	public void dbClose(){
		d_Base.db_Close();
	}

	public char[][] getPublicPattern(int number){
		// number must be a valid index into the global list.
		List<PatGetSet> lis = Global.getGlobalListData();
		this.patname = lis.get(number).getPname();
		return stringToArr(lis.get(number).getPat());
	}
	public char[][] getPattern(){		
		// The returned list holds the pattern name at index 0 and the comma-joined pattern at
		// index 1.
		list = d_Base.getRandomRow(0,rg.getNextNumber());		
		patname = list.get(0);
		return stringToArr(list.get(1));	
	}
	public char[][] getPattern2(){		
		// Needs rg2, so this can only be called when the constructor created it.
		list = d_Base.getRandomRow(1,rg2.getNextNumber());		
		patname = list.get(0);
		return stringToArr(list.get(1));	
	}
	
	/**
	 * Writes into the shared hpat and returns that same array, so callers hold a live reference
	 * rather than a copy.
	 */
	public char[][] patConv(char[][] pat) {
		for (int i = 0; i < value; i++) {
			for (int j = 0; j < value; j++) {
				if (pat[i][j] != 'o')
					hpat[i][j] = helpWord(pat[i][j]);
				else
					hpat[i][j] = 'o';
			}
		}
		return hpat;
	}
	public String getPatName(){
		return patname;
	}

	/**
	 * Renders bpat as brace-and-quote text, one row per line, for example {'r','o',...,'s'},;
	 * serverString strips those marks again.
	 */
	public String getBoolPatString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{\n");
		for (int i = 0; i < value; i++) {
			sb.append("{");
			for(int j=0;j<value;j++){
				if(j==value-1)
					sb.append("'"+bpat[i][j]+"'");
				else	
					sb.append("'"+bpat[i][j]+"',");			
			}
			sb.append("},\n");
		}
		sb.append("}");
		return sb.toString();
	}
	// Maps a ball colour code to the code of its matching hint dot
	public char helpWord(char what) {
		// Any code not listed, including hint codes themselves, maps to 'o'.
		char help = 'o';
		switch (what) {
		case 'r':
			help = 'l';
			break;
		case 's':
			help = 'n';
			break;
		case 'g':
			help = 'h';
			break;
		case 'c':
			help = 'v';
			break;
		case 'p':
			help = 'm';
			break;
		case 'w':
			help = 'z';
			break;
		case 'b':
			help = 'k';
			break;
		case 'y':
			help = 't';
			break;
		}
		return help;
	}
	/**
	 * Same mapping as patConv, but into a fresh array, so the result can serve as a snapshot for
	 * getBackHpat.
	 */
	public char[][] getOldHPat(char[][] what) {
		char[][] temp = new char[value][value];
		for (int i = 0; i < value; i++)
			for (int j = 0; j < value; j++) {
				if (what[i][j] != 'o')
					temp[i][j] = helpWord(what[i][j]);
				else
					temp[i][j] = 'o';
			}
		return temp;
	}

	public void setBoardHPat(int number, char what) {
		// splitElements gives the cell as "row,column" text, which is parsed into grid indices.
		String strings[] = fmatrix.splitElements(number).split(",");
		int i = Integer.parseInt(strings[0]);
		int j = Integer.parseInt(strings[1]);
		hpat[i][j] = what;
	}

	public void getBackHpat(char[][] old, int position) {
		String strings[] = fmatrix.splitElements(position).split(",");
		int i = Integer.parseInt(strings[0]);
		int j = Integer.parseInt(strings[1]);
		hpat[i][j] = old[i][j];
	}
	
	public void setBoardPat(int number, char what) {
		String strings[] = fmatrix.splitElements(number).split(",");
		int i = Integer.parseInt(strings[0]);
		int j = Integer.parseInt(strings[1]);
		bpat[i][j] = what;
	}

	public char[][] getBoardPat() {
		return bpat;
	}
	
	/**
	 * Flattens row-major, so cell (i,j) lands at k = i*9+j; for example (1,2) becomes 11.
	 * Unrecognised codes leave 0 in the result.
	 */
	public int[] setPattern(char[][] pat) {
		char[] hpattern = new char[length];
		int[] ballImageNames = new int[length];
		int k = 0;
		for (int i = 0; i < value; i++) {
			for (int j = 0; j < value; j++) {
				hpattern[k] = pat[i][j];
				k++;
			}
		}
		for (int i = 0; i < hpattern.length; i++) {
			if (hpattern[i] == 'o')
				ballImageNames[i] = R.drawable.dot;
			else if (hpattern[i] == 'r')
				ballImageNames[i] = R.drawable.ball_red;
			else if (hpattern[i] == 's')
				ballImageNames[i] = R.drawable.ball_blue;
			else if (hpattern[i] == 'b')
				ballImageNames[i] = R.drawable.ball_blck;
			else if (hpattern[i] == 'p')
				ballImageNames[i] = R.drawable.ball_pink;
			else if (hpattern[i] == 'g')
				ballImageNames[i] = R.drawable.ball_green;
			else if (hpattern[i] == 'c')
				ballImageNames[i] = R.drawable.bal_brown;
			else if (hpattern[i] == 'y')
				ballImageNames[i] = R.drawable.bal_yellow;
			else if (hpattern[i] == 'w')
				ballImageNames[i] = R.drawable.bal_white;
		}
		return ballImageNames;
	}

	/**
	 * Accepts both hint codes and ball codes, so a board that mixes placed balls and hint dots
	 * maps in one pass.
	 */
	public int[] setHelpPattern(char[][] pat) {
		char[] hpattern = new char[length];
		int[] dotnames = new int[length];
		int k = 0;
		for (int i = 0; i < value; i++) {
			for (int j = 0; j < value; j++) {
				hpattern[k] = pat[i][j];
				k++;
			}
		}
		for (int i = 0; i < hpattern.length; i++) {
			if (hpattern[i] == 'o')
				dotnames[i] = R.drawable.dot;
			else if (hpattern[i] == 'l')
				dotnames[i] = R.drawable.red_dot;
			else if (hpattern[i] == 'n')
				dotnames[i] = R.drawable.blue_dot;
			else if (hpattern[i] == 'k')
				dotnames[i] = R.drawable.black_dot;
			else if (hpattern[i] == 'm')
				dotnames[i] = R.drawable.pink_dot;
			else if (hpattern[i] == 'h')
				dotnames[i] = R.drawable.green_dot;
			else if (hpattern[i] == 'v')
				dotnames[i] = R.drawable.brown_dot;
			else if (hpattern[i] == 't')
				dotnames[i] = R.drawable.yellow_dot;
			else if (hpattern[i] == 'z')
				dotnames[i] = R.drawable.white_dot;
			else if (hpattern[i] == 'o')
				dotnames[i] = R.drawable.dot;
			else if (hpattern[i] == 'r')
				dotnames[i] = R.drawable.ball_red;
			else if (hpattern[i] == 's')
				dotnames[i] = R.drawable.ball_blue;
			else if (hpattern[i] == 'b')
				dotnames[i] = R.drawable.ball_blck;
			else if (hpattern[i] == 'p')
				dotnames[i] = R.drawable.ball_pink;
			else if (hpattern[i] == 'g')
				dotnames[i] = R.drawable.ball_green;
			else if (hpattern[i] == 'c')
				dotnames[i] = R.drawable.bal_brown;
			else if (hpattern[i] == 'y')
				dotnames[i] = R.drawable.bal_yellow;
			else if (hpattern[i] == 'w')
				dotnames[i] = R.drawable.bal_white;
		}
		return dotnames;
	}

	public static void printM(String[] one) {
		for (int i = 0; i < one.length; i++) {
			System.out.print(one[i] + " ");
		}
	}

	/**
	 * Checks only a one.length square, so two must be at least that large.
	 */
	public boolean matchPat(char[][] one, char[][] two) {
		for (int i = 0; i < one.length; i++) {
			for (int j = 0; j < one.length; j++) {
				if (one[i][j] != two[i][j])
					return false;
			}
		}
		return true;
	}	
	public String serverString(String str){
		str = str.replace("{", "");
		str = str.replace("}", "");
		str = str.replace("'", "");
		return str;
	}
	/**
	 * Each cell is followed by a comma, so a 2×2 grid gives "a,b,c,d,". String.split drops the
	 * trailing empty token, which lets stringToArr read it back.
	 */
	public String arrToString(char[][] arr){
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<arr.length;i++){
			for(int j=0;j<arr.length;j++){
				sb.append(arr[i][j]+",");
			}
		}
		return sb.toString();
	}
	/**
	 * Only the first character of each token is used. At least 81 non-empty tokens are needed, and
	 * extra tokens are ignored.
	 */
	public char[][] stringToArr(String what){
		String[] str = what.split(",");		
		char[] chars = new char[str.length];
		char[][] pat = new char[value][value];
		for(int i=0;i<str.length;i++)
			chars[i] = str[i].charAt(0);
		int k=0;
		for(int i=0;i<pat.length;i++)
			for(int j=0;j<pat.length;j++){
				pat[i][j] = chars[k];
				k++;
			}
		return pat;
	}
}
