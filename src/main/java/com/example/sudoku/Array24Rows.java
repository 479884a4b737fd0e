package com.example.sudoku;

import java.util.ArrayList;
import java.util.List;

/**
 * get 1 to 13 or 1to 9 (determined by difficult)
 * random four numbers.
 * and get all kinds of formula can reach 24
 *
 */
public class Array24Rows {

    private int rows[][];  // store 24 rows numbers to answer numbers.
    private List<String> listAnswer;  //store all answers.
    public int a; // style is a op b op c op d
    public int b;
    public int c;
    public int d;

    public Array24Rows(int difficult) {
        rows = new int[24][4];
        switch (difficult){
            case 1:
                this.a = getRandom(9);
                this.b = getRandom(9);
                this.c = getRandom(9);
                this.d = getRandom(9);
                break;
            default:
                this.a = getRandom(13);
                this.b = getRandom(13);
                this.c = getRandom(13);
                this.d = getRandom(13);
        }

        init(this.a, this.b, this.c, this.d);
    }

    /**
     * Only b, c and d are replaced by a random 1 to 13 when 0; a is kept as given, even when it is
     * 0.
     */
    public Array24Rows(int a, int b, int c, int d) {
        rows = new int[24][4];

        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;

        if(this.b == 0){
            this.b = getRandom(13);
        }
        if(this.c == 0){
            this.c = getRandom(13);
        }
        if(this.d == 0){
            this.d = getRandom(13);
        }

        init(this.a, this.b, this.c, this.d);
    }

    /**
     * init rows.
     */
    private void init(int a, int b, int c, int d){
        // These are the six orders of a, b and c. Putting d in each of four positions below gives
        // 4 x 6 = 24 rows. Repeated values give repeated rows, and so repeated answers.
        int row[][] = new int[6][3];
        row[0][0] = a; row[0][1] = b; row[0][2] = c;
        row[1][0] = a; row[1][1] = c; row[1][2] = b;
        row[2][0] = b; row[2][1] = a; row[2][2] = c;
        row[3][0] = b; row[3][1] = c; row[3][2] = a;
        row[4][0] = c; row[4][1] = a; row[4][2] = b;
        row[5][0] = c; row[5][1] = b; row[5][2] = a;

        for(int j = 0; j < 6; j++){
            rows[j][0] = d; rows[j][1] = row[j][0]; rows[j][2] = row[j][1]; rows[j][3] = row[j][2];
            rows[j+6][0] = row[j][0]; rows[j+6][1] = d; rows[j+6][2] = row[j][1]; rows[j+6][3] = row[j][2];
            rows[j+12][0] = row[j][0]; rows[j+12][1] = row[j][1]; rows[j+12][2] = d; rows[j+12][3] = row[j][2];
            rows[j+18][0] = row[j][0]; rows[j+18][1] = row[j][1]; rows[j+18][2] = row[j][2]; rows[j+18][3] = d;
        }

        setListAnswer();
    }

    /**
     * Math.round(random * 13) yields 0 to 13, and the retries keep only 1 to iRange. An iRange
     * above 13 still tops out at 13, and one below 1 never returns. 13 comes half as often as 1 to
     * 12, because only half-width intervals round to it.
     */
    private int getRandom(int iRange ){
        int iTemp;
        do{
            iTemp = (int)Math.round(Math.random() * 13);
        }while( (iTemp <= 0) || (iTemp >= iRange + 1));
        return iTemp;
    }

    /**
     * For each row and all 4 x 4 x 4 operator codes, this tests the five bracket shapes (r0 i r1)
     * j (r2 k r3), ((r0 i r1) j r2) k r3, (r0 i (r1 j r2)) k r3, r0 i ((r1 j r2) k r3) and r0 i
     * (r1 j (r2 k r3)), judged by isTwentyFour. Division by zero gives Infinity or NaN and never
     * matches. No duplicates are removed. Example: the row 1,2,3,4 yields "((1+2)+3)*4", and
     * 8,3,8,3 "8/(3-(8/3))".
     */
    private void setListAnswer(){
        listAnswer = new ArrayList<>();
        for(int iIndex = 0; iIndex < 24; iIndex++){
            for(int i = 0; i < 4; i ++){
                for(int j = 0; j < 4; j++){
                    for(int k = 0; k < 4; k++){
                        double dResult1 = calculate(rows[iIndex][0], rows[iIndex][1], i);
                        double dResult2 = calculate(rows[iIndex][2], rows[iIndex][3], k);
                        if(isTwentyFour(calculate(dResult1, dResult2, j))){
                            listAnswer.add(initString(0, iIndex, i, j, k));
                        }
                        dResult1 = calculate(rows[iIndex][0], rows[iIndex][1], i);
                        dResult1 = calculate(dResult1, rows[iIndex][2], j);
                        if(isTwentyFour(calculate(dResult1, rows[iIndex][3], k))){
                            listAnswer.add(initString(1, iIndex, i, j, k));
                        }
                        // Shapes 2 and 3 share the middle pair; shape 4 reuses the right pair dResult2.
                        double dMiddle = calculate(rows[iIndex][1], rows[iIndex][2], j);
                        if(isTwentyFour(calculate(calculate(rows[iIndex][0], dMiddle, i), rows[iIndex][3], k))){
                            listAnswer.add(initString(2, iIndex, i, j, k));
                        }
                        if(isTwentyFour(calculate(rows[iIndex][0], calculate(dMiddle, rows[iIndex][3], k), i))){
                            listAnswer.add(initString(3, iIndex, i, j, k));
                        }
                        if(isTwentyFour(calculate(rows[iIndex][0], calculate(rows[iIndex][1], dResult2, j), i))){
                            listAnswer.add(initString(4, iIndex, i, j, k));
                        }
                    }
                }
            }
        }
    }

    /**
     * A result within 1e-9 of 24 counts, since a fraction such as 8/3 is not exact on doubles.
     * TwentyActivity judges the player's answer with it too.
     */
    static boolean isTwentyFour(double dResult){
        return Math.abs(dResult - 24) < 1e-9;
    }

    private double calculate(double a, double b, int iPower){
        double iResult = 0.0;
        switch (iPower){
            case 0:
                iResult = a + b;
                break;
            case 1:
                iResult = a - b;
                break;
            case 2:
                iResult = a * b;
                break;
            case 3:
                iResult = a / b;
                break;
        }
        return  iResult;
    }

    private double calculate(int a, int b, int iPower){
        double iResult = 0.0;
        switch (iPower){
            case 0:
                iResult = a + b;
                break;
            case 1:
                iResult = a - b;
                break;
            case 2:
                iResult = a * b;
                break;
            case 3:
                // a is cast before dividing, so this is floating division and b == 0 gives
                // Infinity or NaN instead of an exception.
                iResult = (double) a / b;
                break;
        }
        return  iResult;
    }

    private double calculate(double a, int b, int iPower){
        double iResult = 0.0;
        switch (iPower){
            case 0:
                iResult = b + a;
                break;
            case 1:
                iResult = a - b;
                break;
            case 2:
                iResult = b * a;
                break;
            case 3:
                iResult = a / b;
                break;
        }
        return  iResult;
    }

    /**
     * The format of each bracket shape, in the order setListAnswer tests them: (1+2)*(3+4),
     * ((1+2)*4)+5, (1+(2*4))+5, 1+((2*4)+5) and 1+(2*(4+5)).
     */
    private static final String[] FORMULA = {"(%d%s%d)%s(%d%s%d)", "((%d%s%d)%s%d)%s%d",
            "(%d%s(%d%s%d))%s%d", "%d%s((%d%s%d)%s%d)", "%d%s(%d%s(%d%s%d))"};

    /**
     * a, b and c are the loop's i, j and k. a joins the first two values, b sits in the middle and
     * c comes last. iFormula indexes FORMULA.
     */
    private String initString(int iFormula, int iIndex, int a, int b, int c){

        return String.format(FORMULA[iFormula], rows[iIndex][0], getPower(a),
                rows[iIndex][1], getPower(b), rows[iIndex][2],
                getPower(c), rows[iIndex][3]);
    }

    private String getPower(int iPower){

        String strResult;

        switch (iPower){
            case 0:
                strResult = "+";
                break;
            case 1:
                strResult = "-";
                break;
            case 2:
                strResult = "*";
                break;
            case 3:
                strResult = "/";
                break;
            default:
                strResult = "";
        }

        return strResult;
    }

    /**
     * Returns the internal array itself, not a copy. Writing through it changes rows but not
     * listAnswer.
     */
    public int[][] getRows(){
        return rows;
    }

    public List<String> getListAnswer(){
        return listAnswer;
    }
}
