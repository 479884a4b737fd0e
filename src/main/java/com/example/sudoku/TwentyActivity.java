/*
 * Runs a 24 puzzle screen: it deals four numbers from Array24Rows, lets the player build an
 * expression from button taps, and checks whether the expression evaluates to 24. Each tap first
 * asks judge whether its token may follow the text so far, then appends it both to the shown
 * string strInput and to the token array intArray, tracking open brackets and the operator count.
 * Once all four numbers, three operators and balanced brackets are in, bSucceed copies the tokens
 * into doubleArray and calculation folds brackets innermost first before calculate applies
 * precedence. A background thread ticks a clock through UpdateMain while isPlaying is true, and a
 * right answer stops it until the next reset.
 */
package com.example.sudoku;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.namespace.R;

import java.util.HashMap;

/**
 * Keeps all game state in fields shared by the click handlers, the clock and the evaluator; second
 * and isPlaying are only touched on the UI thread.
 */
public class TwentyActivity extends AppCompatActivity {

    TextView tvNum1, tvNum2, tvNum3, tvNum4, tvTimer;
    Button btnNum1, btnNum2, btnNum3, btnNum4;
    Button btnLeft, btnRight, btnPlus, btnMinus, btnMultiple, btnDiv, btnReset, btnNew;

    /**
     * etInput is a TextView, so the expression changes only through the buttons; strInput is its
     * text and must stay in step with intArray, since judge reads the one and calculation the
     * other.
     */
    TextView etInput;
    StringBuffer strInput;

    /**
     * intArray[0] is the next free slot; tokens sit in slots 1..intArray[0]-1, numbers as their
     * own value (a bracket's result as 0), 21 to 24 for + − × ÷, 31 and 32 for '(' and ')'.
     */
    int[] intArray;
    /**
     * The tokens of intArray as doubles, copied when the input is complete; calculation() keeps
     * each bracket's exact result here, where a fraction survives.
     */
    double[] doubleArray = new double[1024];
    /**
     * The current puzzle, whose fields a, b, c and d are its four numbers and whose getListAnswer
     * lists its solutions; setGame replaces it.
     */
    Array24Rows example;

    /**
     * Elapsed seconds shown by the clock; only UpdateMain advances it, and only while isPlaying is
     * true.
     */
    int second;
    /**
     * iPower counts operators entered and iBracket is open brackets minus closed ones; bSucceed
     * needs exactly 3 and 0, since four numbers take three operators.
     */
    int iPower, iBracket;
    /**
     * Turns false after a right answer, which freezes the clock; reset turns it back on and zeroes
     * the time.
     */
    boolean isPlaying;

    /**
     * Grade the current puzzle was made with: 9 and 13 generate random puzzles, 15 takes the
     * numbers from the launching Intent.
     */
    int difficult;

    SoundPool soundPool1;
    /**
     * Sounds are looked up by the keys 1 to 4 rather than by the ids load returns; key 4 is the
     * tap sound and key 3 the success sound.
     */
    HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twenty);

        strInput = new StringBuffer();
        intArray = new int[1024];
        // Slot 0 holds the next free index, so the first token lands in slot 1.
        intArray[0] = 1;

        tvNum1 = findViewById(R.id.textView_1);
        tvNum2 = findViewById(R.id.textView_2);
        tvNum3 = findViewById(R.id.textView_3);
        tvNum4 = findViewById(R.id.textView_4);
        tvTimer = findViewById(R.id.textView_timer);

        btnNum1 = findViewById(R.id.button_num_1);
        btnNum2 = findViewById(R.id.button_num_2);
        btnNum3 = findViewById(R.id.button_num_3);
        btnNum4 = findViewById(R.id.button_num_4);
        btnLeft = findViewById(R.id.button_left_bracket);
        btnRight = findViewById(R.id.button_right_bracket);
        btnPlus = findViewById(R.id.button_plus);
        btnMinus = findViewById(R.id.button_minus);
        btnMultiple = findViewById(R.id.button_multiple);
        btnDiv = findViewById(R.id.button_div);
        btnReset = findViewById(R.id.button_reset);
        btnNew = findViewById(R.id.btn_new);

        etInput = findViewById(R.id.edittext_input);

        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();


        // creating sound pool
        soundPool1 = new SoundPool.Builder()
                .setAudioAttributes(attr)
                .setMaxStreams(10)
                .build();



        // Adding sound in hashMap
        // load(context, sound resource, priority)
        soundMap.put(1, soundPool1.load(this, R.raw.chimes, 1));
        soundMap.put(2, soundPool1.load(this, R.raw.dfer, 1));
        soundMap.put(3, soundPool1.load(this, R.raw.slipping, 1));
        soundMap.put(4, soundPool1.load(this, R.raw.type, 1));



        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play arguments mean full left and right volume, priority 0, no loop and
                // normal rate.
                soundPool1.play(soundMap.get(4),1,1,0,0,1);

                // 31 is the '(' code; iBracket rises only after judge accepts, so a rejected tap
                // changes nothing.
                if (judge(31)) {
                    strInput.append(getResources().getString(R.string.left_bracket));
                    intArray[intArray[0]] = 31;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iBracket++;
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                // judge refuses ')' while no bracket is open, so iBracket never goes below 0. A
                // ')' can finish the expression, so bSucceed checks it.
                if (judge(32)) {
                    strInput.append(getResources().getString(R.string.right_bracket));
                    intArray[intArray[0]] = 32;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iBracket--;
                    bSucceed();
                }

            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                // 21 to 24 are the operator codes that calculate2 later reads back out of
                // doubleArray; each accepted operator counts toward the three bSucceed needs.
                if (judge(21)) {
                    strInput.append(getResources().getString(R.string.power_plus));
                    intArray[intArray[0]] = 21;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iPower++;

                }
            }
        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                if (judge(22)) {
                    strInput.append(getResources().getString(R.string.power_minus));
                    intArray[intArray[0]] = 22;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iPower++;
                }
            }
        });

        btnMultiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                if (judge(23)) {
                    strInput.append(getResources().getString(R.string.power_multiple));
                    intArray[intArray[0]] = 23;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iPower++;
                }
            }
        });

        btnDiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);

                if (judge(24)) {
                    strInput.append(getResources().getString(R.string.power_div));
                    intArray[intArray[0]] = 24;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    iPower++;
                }
            }
        });

        btnNum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                // 5 stands for any number in judge, which only compares codes against 20 and 31;
                // the token stored is the number itself.
                if (judge(5)) {
                    strInput.append(String.valueOf(example.a));
                    intArray[intArray[0]] = example.a;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    // Disabling the button lets each of the four numbers be used once, and is how
                    // bSucceed and the long-press handler tell that all four are placed.
                    btnNum1.setEnabled(false);
                    bSucceed();
                }
            }
        });

        btnNum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                if (judge(5)) {
                    strInput.append(String.valueOf(example.b));
                    intArray[intArray[0]] = example.b;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    btnNum2.setEnabled(false);
                    bSucceed();
                }
            }
        });

        btnNum3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                if (judge(5)) {
                    strInput.append(String.valueOf(example.c));
                    intArray[intArray[0]] = example.c;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    btnNum3.setEnabled(false);
                    bSucceed();
                }
            }
        });

        btnNum4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                if (judge(5)) {
                    strInput.append(String.valueOf(example.d));
                    intArray[intArray[0]] = example.d;
                    intArray[0]++;
                    etInput.setText(strInput.toString());
                    btnNum4.setEnabled(false);
                    bSucceed();
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                // Clears the shown text, the token list and both counters together, so judge and
                // the tokens start over in step.
                strInput.delete(0, strInput.length());
                etInput.setText(strInput.toString());
                intArray = new int[1024];
                intArray[0] = 1;
                iPower = 0;
                iBracket = 0;

                // The clock restarts from zero only after a right answer has stopped it; a plain
                // reset during play keeps the time running.
                if(!isPlaying){
                    second=0;
                    isPlaying=true;
                }
                // Re-enables the buttons bSucceed disabled once a full expression was checked.
                btnNum1.setEnabled(true);
                btnNum2.setEnabled(true);
                btnNum3.setEnabled(true);
                btnNum4.setEnabled(true);
                btnPlus.setEnabled(true);
                btnMinus.setEnabled(true);
                btnMultiple.setEnabled(true);
                btnDiv.setEnabled(true);
                btnLeft.setEnabled(true);
                btnRight.setEnabled(true);

            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grade 15 reads its numbers from the Intent, which is null here, so New falls
                // back to the grade 9 generator.
                if (difficult == 15) difficult = 9;
                setGame(null, difficult);
                // The reset clears the old expression and restarts a stopped clock for the new
                // puzzle.
                btnReset.callOnClick();
            }
        });

        etInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Answers are listed only once all four number buttons are disabled, that is,
                // after every number is placed.
                if (!btnNum1.isEnabled() &&
                        !btnNum2.isEnabled() &&
                        !btnNum3.isEnabled() &&
                        !btnNum4.isEnabled())
                {
                    StringBuffer strAnswer = new StringBuffer();
                    for (String item : example.getListAnswer()) {
                        strAnswer.append(item +"\n");
                    }
                    Toast.makeText(TwentyActivity.this, strAnswer.toString(), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // j counts answers in which neither '*' nor '/' appears after the first character,
                // since indexOf gives -1 when absent; "(3+5)*3" is not counted.
                int iNum = example.getListAnswer().size();
                int j = 0;
                for (String item : example.getListAnswer()) {
                    int i1 = item.indexOf('*');
                    int i2 = item.indexOf('/');
                    if (i1<=0 && i2<=0) j++;
                }

                Toast.makeText(TwentyActivity.this, "total " +iNum+ " answers! " + j +" answers no X or /.", Toast.LENGTH_SHORT).show();
            }
        });


        // A grade of 0 makes setGame take GRADE from the launching Intent.
        setGame(getIntent(), 0);
        isPlaying = true;
        second=0;
        // Only onCreate starts the clock thread, so one thread serves every game played on this
        // screen.
        setClockTimer();
        iPower = 0;
        iBracket = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release soundPool1 can no longer play, so no handler may sound after this point.
        soundPool1.release();
    }


    /**
     * Picks the puzzle for grade dif, or for the Intent's GRADE extra when dif is 0, then writes
     * its four numbers onto both the labels and the number buttons. Grades 9 and 13 draw fresh
     * Array24Rows(13) puzzles until the count of listed answers falls in range, looping as long as
     * that takes; grade 15 builds the puzzle from the extras num1 to num4, each defaulting to 0.
     */
    private void setGame(Intent intent, int dif) {
        int iDiff;
        if (dif!=0) iDiff = dif;
        else iDiff = intent.getIntExtra("GRADE", 0);
        this.difficult = iDiff;


        switch(iDiff) {
            case 9:        // at least 20 answers
                // Counts the answers by iterating; a puzzle with 20 or more is kept, otherwise a
                // new one is drawn.
                do {
                    example = new Array24Rows(13);
                    int i = 0;
                    for (String item : example.getListAnswer()) {
                        ++i;
                    }
                    if (i>=20) break;
                } while (true);
                break;
            case 13:        // between 1 and 20 answers
                do {
                    example = new Array24Rows(13);
                    int i = 0;
                    for (String item : example.getListAnswer()) {
                        ++i;
                    }
                    // Rejects puzzles with no answers or with more than 20, so only counts 1 to 20
                    // are kept.
                    if (i>20 || i==0) continue;
                    break;
                } while (true);
                break;
            case 15:
                int num1 = intent.getIntExtra("num1", 0);
                int num2 = intent.getIntExtra("num2", 0);
                int num3 = intent.getIntExtra("num3", 0);
                int num4 = intent.getIntExtra("num4", 0);
                example = new Array24Rows(num1, num2, num3, num4);
                break;


        }

        tvNum1.setText(String.valueOf(example.a));
        tvNum2.setText(String.valueOf(example.b));
        tvNum3.setText(String.valueOf(example.c));
        tvNum4.setText(String.valueOf(example.d));

        btnNum1.setText(String.valueOf(example.a));
        btnNum2.setText(String.valueOf(example.b));
        btnNum3.setText(String.valueOf(example.c));
        btnNum4.setText(String.valueOf(example.d));




    }



    /**
     * Starts a background thread that wakes about once a second and asks UpdateMain to refresh the
     * clock.
     */
    private  void setClockTimer() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Ends once the activity is destroyed, so no clock outlives its screen.
                while (!isDestroyed()) {
                    try {
                        // Runs off the UI thread; UpdateMain posts the view update back to it.
                        Thread.sleep(1000);

                        UpdateMain();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }


    /**
     * Touches both the view and second on the UI thread. Width 2 pads with spaces, not zeros:
     * second 75 shows " 1:15" and second 5 shows " 0: 5".
     */
    private void UpdateMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int min = second / 60;
                int sec = second % 60;
                tvTimer.setText( String.format("%2d:%2d", min,sec));
                // The time is drawn before the increment, so a stopped game keeps showing its
                // final time.
                if (isPlaying) second++;

            }
        });


    }

    /**
     * Checks the expression only once it is complete: all four number buttons disabled, iBracket 0
     * and iPower 3. It then reports right or wrong and disables every input button, so only reset
     * or new can go on.
     */
    private void bSucceed() {
        boolean bSupport1 = false, bSupport2 = false, bSupport3 = false;

        if (!btnNum1.isEnabled() && !btnNum2.isEnabled() && !btnNum3.isEnabled() && !btnNum4.isEnabled())
            bSupport1 = true;
        if (iBracket == 0) bSupport2 = true;
        if (iPower == 3) bSupport3 = true;

        if (bSupport1 && bSupport2 && bSupport3) {
            // calculation rewrites both arrays as it folds brackets, so it needs fresh doubles
            // from the typed tokens; afterwards intArray holds the reduced form until reset
            // replaces it.
            for (int i = 1; i < intArray[0]; i++) doubleArray[i] = intArray[i];
            if (calculation()) {
                Toast.makeText(TwentyActivity.this, " Your answer is Right!", Toast.LENGTH_LONG).show();
                isPlaying = false;
                soundPool1.play(soundMap.get(3),1,1,0,0,1);
            }
            else Toast.makeText(TwentyActivity.this, " Your answer is Wrong!", Toast.LENGTH_LONG).show();

            btnNum1.setEnabled(false);
            btnNum2.setEnabled(false);
            btnNum3.setEnabled(false);
            btnNum4.setEnabled(false);
            btnLeft.setEnabled(false);
            btnRight.setEnabled(false);
            btnPlus.setEnabled(false);
            btnMinus.setEnabled(false);
            btnMultiple.setEnabled(false);
            btnDiv.setEnabled(false);
        }
    }

    /**
     * Decides whether token code currentA may follow the last character of strInput: a number (any
     * code up to 20) or '(' may start the input or follow '(' or an operator, while an operator or
     * ')' may follow a digit or ')'. ')' is also refused while no bracket is open. Example: after
     * "3" judge(31) is false, so "3(" cannot be typed.
     */
    private boolean judge(int currentA) {
        if (currentA == 32 && iBracket==0) return false;
        int iLen = strInput.length();
        // Empty input accepts only a number or '('.
        if (iLen==0) return  (currentA<=20 || currentA==31);
        char Last = strInput.toString().charAt(iLen-1);
        // The case labels must match the last character of the string resources appended for each
        // operator and bracket; any other last character falls through to false and blocks every
        // later tap.
        switch (Last) {
            case '1':case '2':case '3':case '4':case '5':case '6':case '7':case '8':case '9':case '0':
                if (currentA>=20 && currentA!=31) return true;
                else return false;
            case '(':case '+':case '-':case 'x':case '÷':
                if (currentA<=20 || currentA==31) return true;
                else return false;
            case ')':
                if (currentA>=20 && currentA!=31) return true;
                else return false;
        }
        return false;
    }


    /**
     * Checks the tokens for 24, recursing once per bracket pair: each call records the '(' and ')'
     * positions, folds the pair that closes first into one number, compacts both arrays and calls
     * itself, until no brackets remain and calculate handles the flat expression.
     */
    private boolean calculation() {
        int[] iLBracket = new int[10];
        int[] iRBracket = new int[10];
        // Slot 0 of each position list is its next free index, as in intArray, so iLBracket[0]-1
        // is the number of '(' found.
        iRBracket[0] = 1;
        iLBracket[0] = 1;


        for(int i=1; i<(intArray[0]); i++ ) {
            switch (intArray[i]) {
                case 31: // "("
                    iLBracket[iLBracket[0]] = i;
                    iLBracket[0]++;
                    break;
                case 32: // ")"
                    iRBracket[iRBracket[0]] = i;
                    iRBracket[0]++;
            }
        }


        // Only 0 to 5 opening brackets are handled here; any other count reaches return false.
        switch(iLBracket[0]) {

            case 1:
                // The length passed is intArray[0], one more than the token count: "4 x 5 + 6 - 2"
                // has 7 tokens, intArray[0] 8, so calculate uses calculate4.
                double i1 = calculate(doubleArray, 1, intArray[0]);
                if (Array24Rows.isTwentyFour(i1)) return true;
                break;

            case 2:  // one or more brackets
            case 3:
            case 4:
            case 5:
            case 6:
                // the first closing bracket is paired with the nearest opening bracket before it,
                // so () inside () will be calculated one by one (the most inside first)

                int iLen = 0;
                // Scans the '(' positions from last to first, so the first one found before the
                // first ')' is its partner. In "( ( 1 + 2 ) x 3 )" the ')' at slot 6 pairs with
                // the '(' at slot 2, not 1.
                for (int i3=(iLBracket[0]-1); i3>0; i3--) {
                    if (iRBracket[1]> iLBracket[i3]) {
                        iLen = iRBracket[1] - iLBracket[i3];
                        break;
                    }
                }
                // iLen is the ')' index minus the '(' index, which is the inner token count plus
                // one, the length convention calculate expects. Example: "( 3 + 5 )" in slots 1..5
                // gives iLen 4 and evaluates slots 2..4. "( 7 ÷ 2 )" stays 3.5.
                double i2 = calculate(doubleArray, (iRBracket[1] - iLen +1), iLen);
                // The result replaces the ')' token, as the number token 0 in intArray and its
                // value in doubleArray, so a result of 31, 32 or 1000 is not read as a bracket or
                // a removal mark. The '(' plus the inner tokens are marked 1000 for removal.
                intArray[iRBracket[1]] = 0;
                doubleArray[iRBracket[1]] = i2;

                for (int i=0; i<iLen; i++ ) {
                    intArray[(iRBracket[1]-iLen+i)] = 1000;
                }




                // re- arrange intArray, using the upper part of the array as temp space

                int k=1;
                // Copies each kept token and its double to a scratch area from iLBracket[0]*20+1,
                // far past the tokens; the 1000 marks are dropped and k ends one past the last
                // kept slot.
                for (int i=1; i<intArray[0]; i++) {
                    if (intArray[i] != 1000 ) {
                        intArray[iLBracket[0]*20 +k] = intArray[i];
                        doubleArray[iLBracket[0]*20 +k] = doubleArray[i];
                        k++;
                    }
                }
                // iLen tokens were marked, so the next free slot moves back by iLen. Example: "( 3
                // + 5 ) x 3" has intArray[0] 8, loses 4 and becomes 4, leaving the tokens 0 (value
                // 8), x and 3.
                intArray[0] -= iLen;

                for (int i=1; i<intArray[0]; i++) {
                    intArray[i] = intArray[iLBracket[0]*20 +i];
                    doubleArray[i] = doubleArray[iLBracket[0]*20 +i];
                }
                // The recursive call rescans the compacted tokens, so each call removes exactly
                // one bracket pair.
                return calculation();

        }



        return false;
    }


    /**
     * Evaluates a flat run of tokens starting at iBegin, where iLength is the token count plus
     * one: 2 means a single number, and 4, 6 and 8 mean 3, 5 and 7 tokens alternating number and
     * operator. Any other length gives 0.
     */
    private double calculate(double[] list, int iBegin, int iLength) {
        switch (iLength) {
            case 2:
                return list[iBegin];
            case 4:
                return calculate2(list, iBegin);
            case 6:
                return calculate3(list, iBegin);
            case 8:
                return calculate4(list, iBegin);
            default:
                return 0;
        }
    }


    /**
     * Applies the operator code stored between two numbers; a code outside 21 to 24 gives 0.
     */
    private double calculate2(double[] list, int iBegin) {
        switch ((int) list[iBegin + 1]) { // operator
            case 21: //"+":
                return list[iBegin] + list[iBegin + 2];
            case 22: //"-":
                return list[iBegin] - list[iBegin + 2];
            case 23:
                return list[iBegin] * list[iBegin + 2];
            case 24:
                // Division stays fractional, so 8 ÷ 3 gives 2.666..., in brackets too.
                return list[iBegin] / list[iBegin + 2];
        }
        return 0;
    }

    /**
     * Same as the array form but takes operands already computed, letting calculate3 and
     * calculate4 nest results.
     */
    private double calculate2(double A, double B, int power) {
        switch (power) { // operator
            case 21: //"+":
                return A + B;
            case 22: //"-":
                return A - B;
            case 23:
                return A * B;
            case 24:
                return A / B;
        }
        return 0;
    }

    /**
     * Evaluates a op1 b op2 c with x and ÷ (23, 24) binding tighter than + and − (21, 22): only +
     * or − followed by x or ÷ groups right, as 2 + 3 x 4 = 2 + 12; every other mix goes left to
     * right, so 8 - 3 + 1 gives 6 and 8 ÷ 2 x 4 gives 16.
     */
    private double calculate3(double[] list, int iBegin) {
        int ip1, ip2;
        ip1 = (int) list[iBegin + 1];  // power
        ip2 = (int) list[iBegin + 3];

        if (ip1 < 23 && ip2 > 22)  {
            return calculate2(list[iBegin],  calculate2(list, (iBegin+2)),  ip1);}
            else
            return calculate2(calculate2(list, iBegin) , list[iBegin+4] , ip2);
    }


    /**
     * Evaluates a op1 b op2 c op3 d by choosing the grouping from where + and − fall.
     */
    private double calculate4 (double[] list, int iBegin) {
        int ip1, ip2, ip3;
        ip1 = (int) list[iBegin + 1];  // power
        ip2 = (int) list[iBegin + 3];
        ip3 = (int) list[iBegin + 5];
        // A final + or − lets the first five tokens go first: 4 x 5 + 6 - 2 is 26 - 2 = 24.
        if (ip3 <23) {
            return calculate2(calculate3( list, iBegin ), list[iBegin+6], ip3);
        } else if (ip2 <23) {
            return calculate2(calculate2(list, iBegin), calculate2(list, (iBegin + 4)), ip2);
        }  else {
            // Both later operators are x or ÷; after a leading + or − the right three numbers form
            // one product, else all four go left to right, as 8 ÷ 2 x 3 x 2 = 24.
            if (ip1 <= 22) {
                return calculate2(list[iBegin],   calculate3(list, (iBegin+2)),   ip1);               //// Right first
            } else {
                return calculate2(calculate3(list, iBegin), list[iBegin+6], ip3);  //// Left first
            }
        }

    }
}
