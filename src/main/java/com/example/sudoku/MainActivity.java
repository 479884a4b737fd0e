/*
 * Runs a 9x9 number-placement game on one screen. It builds a full answer grid in matrix, blanks
 * cells in mirrored pairs, and lets the player fill a blank by tapping the cell and then a number
 * button. Generation is a fixed chain: setFirstColumn1, setFirstRow2, setMiddleRectangle3,
 * setTwoEndRectangle4 and judgeForLastRectangle each write part of matrix from cells written
 * earlier, and a false return makes the caller try again. setFirstColumn1 ends by calling
 * setDifficult, which copies the answer into the TextView grid and stores each hidden answer as
 * the blank cell's tag for the number buttons to compare against. A background thread ticks the
 * clock through runOnUiThread while isPlaying is true, and the new-board button reruns
 * setupAllViews and resets the clock and the miss marks.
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

public class MainActivity extends AppCompatActivity {
    /**
     * Answer grid indexed [row][column], the same way as text_Rect. The generator stages fill it
     * in place, and setDifficult then copies it into the views and into the tags of hidden cells.
     */
    int[][] matrix = new int[9][9];
    /**
     * Cell views. After setDifficult, each cell either shows matrix[i][j] as text or is blank with
     * matrix[i][j] as its tag.
     */
    TextView[][] text_Rect = new TextView[9][9];
    /**
     * Digit entry buttons. The digit entered comes from the button's own text, not from its index
     * in this array.
     */
    Button[] btn_num = new Button[9];
    TextView text_time;
    TextView tWrong;
    Button btn_new;
    /**
     * Number of random picks setDifficult makes out of 40 slots. Each pick reveals a mirrored pair
     * of cells, and the default when no "GRADE" extra is passed is 10.
     */
    int grade;
    /**
     * Read on the clock thread and written on the UI thread. A completed board sets it to false,
     * and the new-board button sets it back to true.
     */
    boolean isPlaying = true;
    /**
     * Elapsed seconds. UpdateMain and the new-board listener both change it only on the UI thread.
     */
    int second;
    SoundPool soundPool1;
    /**
     * Keys 1 to 4 map to the sample ids that SoundPool.load returns. The listeners play key 1 on a
     * wrong entry, 4 on a right one and 3 when the board is full.
     */
    HashMap<Integer, Integer> soundMap =new HashMap<>();
    /**
     * Cell last tapped through listener1. It is null until the first tap, so number buttons do
     * nothing to a cell before then.
     */
    TextView current_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent intent = getIntent();
        // The difficulty arrives as an Intent extra. A caller that passes none gets 10 picks,
        // which reveals 20 or 21 cells.
        grade  = intent.getIntExtra("GRADE",10);
        second = 0;
        // Views are looked up and the first board is generated before the clock thread starts, so
        // text_time is assigned before any tick reaches UpdateMain.
        setupAllViews();
        setClockTimer();
        AudioAttributes attr=new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // Up to 10 sounds can play at once. The samples load asynchronously, so a play request
        // that arrives before loading finishes makes no sound.
        soundPool1=new SoundPool.Builder()
                .setAudioAttributes(attr)
                .setMaxStreams(10)
                .build();
        // The keys are fixed numbers that the click listeners use to look up sample ids.
        soundMap.put(1,soundPool1.load(this,R.raw.chimes,1));
        soundMap.put(2,soundPool1.load(this,R.raw.dfer,1));
        soundMap.put(3,soundPool1.load(this,R.raw.slipping,1));
        soundMap.put(4,soundPool1.load(this,R.raw.type,1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples. The clock thread sees isDestroyed() on its next pass, so it
        // stops within about a second.
        soundPool1.release();
    }

    private void setClockTimer() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
               // The loop ends once the activity is destroyed. Pausing works only by isPlaying
               // skipping ticks.
               while (!isDestroyed()){
                   try {
                       // The thread sleeps before each tick, so the display first changes about a
                       // second after the thread starts.
                       Thread.sleep(1000);
                       // While isPlaying is false, the thread keeps looping and sleeping but the
                       // counter stays where it is.
                       if (isPlaying) {
                           UpdateMain();
                       }
                   } catch (InterruptedException e) {
                       e.printStackTrace();
                   }
               }
            }
        });
        thread.start();
    }

    /**
     * Views may only be touched on the UI thread, so both the display and the counter change
     * there. The new-board button resets second on that same thread.
     */
    private void UpdateMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Minutes and seconds come from integer division and remainder. For example,
                // second = 75 gives mins 1 and secs 15, shown as " 1:15".
                int mins = second / 60;
                int secs = second % 60;
                // %2d pads with a space, not a zero, so second = 5 shows as " 0: 5".
                text_time.setText(String.format("%2d:%2d",mins,secs));
                // The counter goes up after it is displayed, so the first tick shows " 0: 0" and
                // leaves second at 1.
                second++;
            }
        });
    }

    /**
     * Looks up all views, generates a new puzzle and wires the listeners. The new-board button
     * calls it again to start over, so everything here must work when run a second time.
     */
    private void setupAllViews() {
        // Each call looks the views up again. findViewById returns the views of the current
        // layout, so repeating these calls on a new board rebinds the same widgets.
        btn_num[0] = findViewById(R.id.button);
        btn_num[1] = findViewById(R.id.button11);
        btn_num[2] = findViewById(R.id.button12);
        btn_num[3] = findViewById(R.id.button13);
        btn_num[4] = findViewById(R.id.button14);
        btn_num[5] = findViewById(R.id.button15);
        btn_num[6] = findViewById(R.id.button16);
        btn_num[7] = findViewById(R.id.button17);
        btn_num[8] = findViewById(R.id.button18);
        btn_new= findViewById(R.id.button19);
        text_time = findViewById(R.id.textView_time2);
        tWrong = findViewById(R.id.textView_wrong2);
        // Cell [i][j] takes the view whose first id number is 3*(i/3)+j/3+1 and whose second is
        // 3*(i%3)+j%3+1. For example, [4][7] gives 3+2+1 = 6 and 3+1+1 = 5, which is textView6_5.
        text_Rect[0][0] = findViewById(R.id.textView1_1);
        text_Rect[0][1] = findViewById(R.id.textView1_2);
        text_Rect[0][2] = findViewById(R.id.textView1_3);
        text_Rect[0][3] = findViewById(R.id.textView2_1);
        text_Rect[0][4] = findViewById(R.id.textView2_2);
        text_Rect[0][5] = findViewById(R.id.textView2_3);
        text_Rect[0][6] = findViewById(R.id.textView3_1);
        text_Rect[0][7] = findViewById(R.id.textView3_2);
        text_Rect[0][8] = findViewById(R.id.textView3_3);
        text_Rect[1][0] = findViewById(R.id.textView1_4);
        text_Rect[1][1] = findViewById(R.id.textView1_5);
        text_Rect[1][2] = findViewById(R.id.textView1_6);
        text_Rect[1][3] = findViewById(R.id.textView2_4);
        text_Rect[1][4] = findViewById(R.id.textView2_5);
        text_Rect[1][5] = findViewById(R.id.textView2_6);
        text_Rect[1][6] = findViewById(R.id.textView3_4);
        text_Rect[1][7] = findViewById(R.id.textView3_5);
        text_Rect[1][8] = findViewById(R.id.textView3_6);
        text_Rect[2][0] = findViewById(R.id.textView1_7);
        text_Rect[2][1] = findViewById(R.id.textView1_8);
        text_Rect[2][2] = findViewById(R.id.textView1_9);
        text_Rect[2][3] = findViewById(R.id.textView2_7);
        text_Rect[2][4] = findViewById(R.id.textView2_8);
        text_Rect[2][5] = findViewById(R.id.textView2_9);
        text_Rect[2][6] = findViewById(R.id.textView3_7);
        text_Rect[2][7] = findViewById(R.id.textView3_8);
        text_Rect[2][8] = findViewById(R.id.textView3_9);
        text_Rect[3][0] = findViewById(R.id.textView4_1);
        text_Rect[3][1] = findViewById(R.id.textView4_2);
        text_Rect[3][2] = findViewById(R.id.textView4_3);
        text_Rect[3][3] = findViewById(R.id.textView5_1);
        text_Rect[3][4] = findViewById(R.id.textView5_2);
        text_Rect[3][5] = findViewById(R.id.textView5_3);
        text_Rect[3][6] = findViewById(R.id.textView6_1);
        text_Rect[3][7] = findViewById(R.id.textView6_2);
        text_Rect[3][8] = findViewById(R.id.textView6_3);
        text_Rect[4][0] = findViewById(R.id.textView4_4);
        text_Rect[4][1] = findViewById(R.id.textView4_5);
        text_Rect[4][2] = findViewById(R.id.textView4_6);
        text_Rect[4][3] = findViewById(R.id.textView5_4);
        text_Rect[4][4] = findViewById(R.id.textView5_5);
        text_Rect[4][5] = findViewById(R.id.textView5_6);
        text_Rect[4][6] = findViewById(R.id.textView6_4);
        text_Rect[4][7] = findViewById(R.id.textView6_5);
        text_Rect[4][8] = findViewById(R.id.textView6_6);
        text_Rect[5][0] = findViewById(R.id.textView4_7);
        text_Rect[5][1] = findViewById(R.id.textView4_8);
        text_Rect[5][2] = findViewById(R.id.textView4_9);
        text_Rect[5][3] = findViewById(R.id.textView5_7);
        text_Rect[5][4] = findViewById(R.id.textView5_8);
        text_Rect[5][5] = findViewById(R.id.textView5_9);
        text_Rect[5][6] = findViewById(R.id.textView6_7);
        text_Rect[5][7] = findViewById(R.id.textView6_8);
        text_Rect[5][8] = findViewById(R.id.textView6_9);
        text_Rect[6][0] = findViewById(R.id.textView7_1);
        text_Rect[6][1] = findViewById(R.id.textView7_2);
        text_Rect[6][2] = findViewById(R.id.textView7_3);
        text_Rect[6][3] = findViewById(R.id.textView8_1);
        text_Rect[6][4] = findViewById(R.id.textView8_2);
        text_Rect[6][5] = findViewById(R.id.textView8_3);
        text_Rect[6][6] = findViewById(R.id.textView9_1);
        text_Rect[6][7] = findViewById(R.id.textView9_2);
        text_Rect[6][8] = findViewById(R.id.textView9_3);
        text_Rect[7][0] = findViewById(R.id.textView7_4);
        text_Rect[7][1] = findViewById(R.id.textView7_5);
        text_Rect[7][2] = findViewById(R.id.textView7_6);
        text_Rect[7][3] = findViewById(R.id.textView8_4);
        text_Rect[7][4] = findViewById(R.id.textView8_5);
        text_Rect[7][5] = findViewById(R.id.textView8_6);
        text_Rect[7][6] = findViewById(R.id.textView9_4);
        text_Rect[7][7] = findViewById(R.id.textView9_5);
        text_Rect[7][8] = findViewById(R.id.textView9_6);
        text_Rect[8][0] = findViewById(R.id.textView7_7);
        text_Rect[8][1] = findViewById(R.id.textView7_8);
        text_Rect[8][2] = findViewById(R.id.textView7_9);
        text_Rect[8][3] = findViewById(R.id.textView8_7);
        text_Rect[8][4] = findViewById(R.id.textView8_8);
        text_Rect[8][5] = findViewById(R.id.textView8_9);
        text_Rect[8][6] = findViewById(R.id.textView9_7);
        text_Rect[8][7] = findViewById(R.id.textView9_8);
        text_Rect[8][8] = findViewById(R.id.textView9_9);
        // Generation ends inside setDifficult, which writes every cell of text_Rect, so all 81
        // lookups above must run first. SetListener then resets the backgrounds and reattaches the
        // click listeners.
        setFirstColumn1();
        SetListener();
    }
    /**
     * Gives every cell its plain background and attaches listener1. It runs on each new board and
     * before each number entry, and that clears any highlighting.
     */
    private void setColors(){
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                text_Rect[i][j].setBackgroundResource(R.drawable.but_background2);
                // A cell gets the second background when exactly one of its row band and its
                // column band is the middle one. For example, i=1, j=4 differ, so the top-middle
                // box changes, while i=4, j=4 match, so the centre box keeps the default.
                boolean bRow = i > 2 && i < 6;
                boolean bCol = j > 2 && j < 6;
                if (bRow != bCol)
                    text_Rect[i][j].setBackgroundResource(R.drawable.but_background);
                // listener1 is a field initializer, so it is already non-null when onCreate first
                // reaches this line.
                text_Rect[i][j].setOnClickListener(listener1);
            }
        }
    }
    /**
     * Makes the tapped cell the current selection and highlights it together with every other cell
     * that shows the same digit.
     */
    View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The only place this listener is attached is setColors, to text_Rect cells, so the
            // cast to TextView holds.
            current_view = (TextView)v;
            String title = current_view.getText().toString();
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 9; j++) {
                    // Resets the backgrounds the same way setColors does, but does not reattach
                    // listeners, so the previous highlight disappears before the new one is drawn.
                    text_Rect[i][j].setBackgroundResource(R.drawable.but_background2);
                    //下面 if 给上下左右中间的4个方块换背景
                    boolean bRow = i > 2 && i < 6;
                    boolean bCol = j > 2 && j < 6;
                    if (bRow != bCol)
                        text_Rect[i][j].setBackgroundResource(R.drawable.but_background);
                }
            }
            // The tapped cell is highlighted even when it is blank, so the player can see which
            // cell the next number will go into.
            v.setBackgroundResource(R.drawable.rectbackground);
            // For a blank cell, only that cell is highlighted. For a digit, every cell showing it
            // is highlighted; tapping a 7, for example, marks all the 7s.
            if (!title.equals("")) {
                for (int i = 0; i < 9; i++) {
                    for (int j = 0; j < 9; j++) {
                        if (text_Rect[i][j].getText().toString().equals(title))
                            text_Rect[i][j].setBackgroundResource(R.drawable.rectbackground);
                    }
                }
            }
        }
    };

    /**
     * Wires the nine number buttons and the new-board button. A number button fills current_view
     * only if that cell is empty, so revealed cells and already solved cells cannot be changed.
     */
    private void SetListener() {
        setColors();
        for (int m = 0; m < 9; m++) {
            btn_num[m].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The digit comes from the button's label, which is also what the tag is
                    // compared against below.
                    Button temp = (Button)v;
                    String title = temp.getText().toString();
                    // Clears the old highlighting, including the selection, before this entry is
                    // processed.
                    setColors();
                    if (current_view != null) {
                        // Only a blank cell accepts a digit. A shown digit or a correct earlier
                        // entry is left as it is.
                        if (current_view.getText().toString().equals("")) {
                            current_view.setText(title);
                            // Each digit gets its own colour resource. There is no default branch,
                            // so a title outside "1" to "9" keeps the cell's current text colour.
                            switch (title) {
                                case "1":
                                    current_view.setTextColor(getResources().getColor(R.color.color_1, null));
                                    break;
                                case "2":
                                    current_view.setTextColor(getResources().getColor(R.color.color_2, null));
                                    break;
                                case "3":
                                    current_view.setTextColor(getResources().getColor(R.color.color_3, null));
                                    break;
                                case "4":
                                    current_view.setTextColor(getResources().getColor(R.color.color_4, null));
                                    break;
                                case "5":
                                    current_view.setTextColor(getResources().getColor(R.color.color_5, null));
                                    break;
                                case "6":
                                    current_view.setTextColor(getResources().getColor(R.color.color_6, null));
                                    break;
                                case "7":
                                    current_view.setTextColor(getResources().getColor(R.color.color_7, null));
                                    break;
                                case "8":
                                    current_view.setTextColor(getResources().getColor(R.color.color_8, null));
                                    break;
                                case "9":
                                    current_view.setTextColor(getResources().getColor(R.color.color_9, null));
                                    break;
                            }
                            // Every blank cell received its answer as a tag from setDifficult on
                            // the current board, so getTag holds an Integer here. Integer.parseInt
                            // throws if the button title is not a number.
                            if ((int)current_view.getTag() != Integer.parseInt(title)) {
                                // A wrong digit is removed at once, so the cell stays blank and
                                // can be tried again, and each miss adds one "x" to the miss
                                // display.
                                current_view.setText("");
                                tWrong.append("x");
                                soundPool1.play(soundMap.get(1),1,1,0,0,1);
                            }
                            else
                                soundPool1.play(soundMap.get(4),1,1,0,0,1);
                        }
                        // Only a blank cell reaches this point, after a wrong entry, so it is
                        // highlighted again to stay visibly selected after setColors. Correct
                        // entries and cells that already had a digit are not re-highlighted.
                        if (current_view.getText().length() == 0) {
                            current_view.setBackgroundResource(R.drawable.rectbackground);
                        }
                    }
                    //下面 不用判断 current_view != null, 因为text_Rect中都赋值

                    int iCount = 0;
                    // Counts and highlights every cell that now shows the pressed digit, including
                    // the one just entered if it was right.
                    for (int i = 0; i < 9; i++) {
                        for (int j = 0; j < 9; j++) {
                            if (text_Rect[i][j].getText().toString().equals(title)) {
                                text_Rect[i][j].setBackgroundResource(R.drawable.rectbackground);
                                iCount++;
                            }
                        }
                    }
                    // A full grid holds each digit exactly nine times, so nine on the board means
                    // this digit is used up. A new board enables the button again.
                    if (iCount >= 9) {
                        v.setEnabled(false);
                    }
                    // The break leaves only the inner loop. The outer loop keeps scanning, but the
                    // flag is already set, so the result is the same.
                    boolean bHasEmptyText = false;   //有无全部填满
                    for (int i = 0; i < 9; i++) {
                        for (int j = 0; j < 9; j++) {
                            if (text_Rect[i][j].getText().toString().equals("")) {
                                bHasEmptyText = true;
                                break;
                            }
                        }
                    }
                    // No empty cell is left, so every entry passed the tag check. Stops the clock
                    // through isPlaying and locks the number buttons until a new board is started.
                    if (!bHasEmptyText) {
                        // Runs on every press while the board is full. The number buttons are
                        // disabled here, so further presses cannot happen until a new board is
                        // started.
                        Toast.makeText(MainActivity.this, "You have finish all the inputs!", Toast.LENGTH_SHORT).show();
                        soundPool1.play(soundMap.get(3),1,1,0,0,1);
                        for (int m = 0; m < 9; m++) {
                            btn_num[m].setEnabled(false);
                        }
                        isPlaying = false;
                    }
                }
            });
        }
        // Starts over with setupAllViews, which rebinds the views, makes a new grid and attaches a
        // new instance of this listener. Buttons disabled by the digit count or by a full board
        // are enabled again afterwards, because setupAllViews does not change enabled state.
        btn_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupAllViews();
                for (int i = 0; i < 9; i++) {
                    btn_num[i].setEnabled(true);
                }
                // Clears the miss marks from the previous board.
                tWrong.setText("");
                // The counter restarts from zero on the next tick, and isPlaying resumes the clock
                // if a finished board had stopped it.
                second = 0; isPlaying = true;
            }
        });
    }

    /**
     * Decides which cells show their digit and which are blank. Revealed cells get their answer as
     * black text, and blank cells get empty text with the answer stored as their tag.
     */
    private void setDifficult() {
        // The 40 slots cover cells 0 to 39 in row-major order. The other half of the board mirrors
        // them, and the centre cell is handled on its own.
        int[] show = new int[40];
        int[] showDouble;   // 每个show[i] 变量赋值给 showDouble
        showDouble = new int[81];
        int m=0;
        // Each pass draws a slot and counts it only if it was not already set, so m counts
        // distinct slots. grade must be at most 40 or the loop never finishes, and a grade of zero
        // or less reveals no pairs.
        while (m < grade) { //随机把 grade 个 0 改成 1
            // Math.random() is below 1, so floor(random*40) is a slot from 0 to 39.
            int iI = (int) Math.floor(Math.random() * 40);
            if (show[iI] == 0) {
                show[iI] = 1;
                m++;
            }
        }
        showDouble[40]= show[12];
        m=0;
        // The copy gives showDouble[80-k] = show[k], so cell k and the cell turned 180 degrees
        // from it are revealed together. For example, k=12 (row 1, column 3) pairs with 68 (row 7,
        // column 5).
        for (int i = 0; i < 40; i++) {
            //原样赋值，所有show[i] 又赋值给 double
            showDouble[i] = show[i];
            //i+41 -->后40个
            showDouble[i + 41] = show[39 - i];
        }
        // The centre cell, number 40, follows slot 25, so the number of revealed cells is 2*grade
        // plus show[25]. With the default of 10, that is 20 or 21.
        showDouble[40] = show[25];
        for (int i = 0; i < 9; i++) {
            // m walks the cells in row-major order, so m equals 9*i+j and stays in step with
            // showDouble.
            for (int j = 0; j < 9; j++) {  //按 showDouble 显示数字或隐藏并记下答案
                if (showDouble[m] == 1) {
                    text_Rect[i][j].setText(String.valueOf(matrix[i][j]));
                    // A new board shows its given digits in black, not an earlier entry's colour.
                    text_Rect[i][j].setTextColor(getResources().getColor(android.R.color.black, null));
                } else {
                    text_Rect[i][j].setText("");
                    // Only hidden cells get a fresh tag. A revealed cell keeps any tag it had, but
                    // the number-button listener reads tags only from blank cells.
                    text_Rect[i][j].setTag(matrix[i][j]);
                }
                m++;
            }
        }
    }

    /**
     * Fills rows 3 to 8 of columns 6 to 8 from the top three digits of columns 7 and 8, then hands
     * over to setMiddleRectangle3. It makes up to 100 attempts and returns true only when the
     * later stages succeed.
     */
    private boolean setFirstRow2() {
        long firstLine;
        // Packs the top three digits of a column into one number, top digit first. For example, 4,
        // 7 and 2 down column 8 give 472.
        long secondThirdLine = matrix[0][8] * 100 + matrix[1][8] * 10 + matrix[2][8];  //第9列前3行的数
        long thirdThirdLine = matrix[0][7] * 100 + matrix[1][7] * 10 + matrix[2][7];   //第8列前3行的数
        int m = 0;
        for ( m = 0; m < 100; m++) {
            // 第9列后6个数
            NumList w1 = new NumList(secondThirdLine).getOther();
            // firstLine supplies rows 3 to 8 of column 8, so it must print as six characters for
            // the copy loop.
            firstLine = w1.get(6);
            NumList w2 = w1.getLastThree(firstLine);
            NumList w3 = w2.combine(new NumList(thirdThirdLine));
            // An attempt goes on only when getiCount() of w3 is not a multiple of three. Otherwise
            // the iteration does nothing and m still advances.
            if (w3.getiCount() % 3 != 0) {
                long secondSevenNine = w3.getOther().get(3);
                NumList w6 = w1.getOther().combine(w2).getOther();
                NumList w7 = w6.combine(new NumList(thirdThirdLine).combine(new NumList(secondSevenNine)));
                // This attempt is dropped, and the next one builds new lists from the same
                // top-band columns.
                if (w7.getiCount() != 6) {
                    continue;
                }
                long secondFourSix = w7.getOther().get(3);
                long thirdFourSix = w6.combine(new NumList(secondFourSix)).getOther().get(3);
                long thirdSevenNine = w2.combine(new NumList(secondSevenNine)).getOther().get(3);
                String sThirdRow = String.valueOf(firstLine);
                String sSecondRow;
                // Each string joins two three-digit parts into the six characters the copy loop
                // reads. A part that prints with fewer digits would make the index run past the
                // end.
                sSecondRow = String.valueOf(secondFourSix) + secondSevenNine;
                String sThirdRow2;
                sThirdRow2 = String.valueOf(thirdFourSix) + thirdSevenNine;
                char[] cThirdRow = sThirdRow.toCharArray();
                char[] cSecondRow = sSecondRow.toCharArray();
                char[] cThirdRow2 = sThirdRow2.toCharArray();
                // Character i-3 goes to row i, so each string fills its column from top to bottom:
                // column 8 from firstLine, column 7 from sSecondRow and column 6 from sThirdRow2.
                for (int i = 3; i < 9; i++) {
                    matrix[i][8] = cThirdRow[i - 3] - '0';
                    matrix[i][7] = cSecondRow[i - 3] - '0';
                    matrix[i][6] = cThirdRow2[i - 3] - '0';
                }
                //中间方块和两边方块
                if (setMiddleRectangle3()) {
                    break;
                }
            }
        }

        // m reaches 100 only when the loop ran out without a break.
        if (m == 100) {
            return false;
        }
        return true;
    }

    /**
     * Builds the top three rows of matrix and then runs the rest of the chain through
     * setFirstRow2, making up to 100 attempts. It then calls setDifficult to put the board on
     * screen.
     */
    private void setFirstColumn1() {
        long firstRow;
        long secondRow;
        int m;
        for (m = 0; m < 100; m++) {
            NumList w0 = new NumList();
            // firstRow becomes row 0, so it must print as nine characters.
            firstRow = w0.get(9);
            NumList w1 = w0.getLastSix(firstRow);
            secondRow = w1.get(3);
            NumList w2 = w1.getMiddleThree(firstRow);
            NumList w4 = new NumList(secondRow);
            NumList w5 = w4.combine(w2);
            // As in setFirstRow2, an attempt continues only when getiCount() is not a multiple of
            // three. Otherwise it passes without writing and m advances.
            if (w5.getiCount() % 3 != 0) {
                long secondFourSix = w5.getOther().get(3);
                NumList w3 = w4.combine(new NumList(secondFourSix));
                w3 = w3.combine(w0.getLastThree(firstRow));
                if (w3.getiCount() != 6) {
                    continue;
                }
                long secondSevenNine = w3.getOther().get(3);
                NumList w6 = w4.combine(w1.getOther());
                long thirdOneThree = w6.getOther().get(3);
                long thirdFourSix = (w2.combine(new NumList(secondFourSix))).getOther().get(3);
                long thirdSevenNine = (w0.getLastThree(firstRow).combine(new NumList(secondSevenNine))).getOther().get(3);
                String sFirstRow = String.valueOf(firstRow);
                String sSecondRow;
                // Row 1 is secondRow for columns 0-2, secondFourSix for 3-5 and secondSevenNine
                // for 6-8. Row 2 is built the same way from the three "third" parts.
                sSecondRow = String.valueOf(secondRow) + secondFourSix + secondSevenNine;
                String sFirstRow2;
                sFirstRow2 = String.valueOf(thirdOneThree) + thirdFourSix + thirdSevenNine;
                char[] cFirstRow = sFirstRow.toCharArray();
                char[] cSecondRow = sSecondRow.toCharArray();
                char[] cFirstRow2 = sFirstRow2.toCharArray();

                // Subtracting '0' turns each character into its digit. Each of the three strings
                // must be nine characters long for indexes 0 to 8.
                for (int i = 0; i < 9; i++) {
                    matrix[0][i] = cFirstRow[i] - '0';
                    matrix[1][i] = cSecondRow[i] - '0';
                    matrix[2][i] = cFirstRow2[i] - '0';
                }
                //再填第7-9列的第4-9行
                if (setFirstRow2()) {
                    break;
                }
            }
        }

        // The puzzle is cut once the loop ends, either after a break or after all 100 attempts.
        setDifficult();
    }

    /**
     * Fills the centre box, rows 3-5 and columns 3-5, from rows 3-5 of columns 6-8 and rows 0-2 of
     * columns 3-5, making up to 100 attempts. On success it calls setTwoEndRectangle4 and returns
     * true.
     */
    private boolean setMiddleRectangle3() {  //第4-6 行 ，4-6 列  --> 中间方块
        int m;
        for (m = 0; m < 100; m++) {
            // Rows are packed left to right and columns top to bottom. For example,
            // matrix[3][6..8] = 1, 2, 7 gives 127.
            long firstRow = matrix[3][6] * 100 + matrix[3][7] * 10 + matrix[3][8];
            long secondRow = matrix[4][6] * 100 + matrix[4][7] * 10 + matrix[4][8];
            long thirdRow = matrix[5][6] * 100 + matrix[5][7] * 10 + matrix[5][8];
            long firstColumn = matrix[0][3] * 100 + matrix[1][3] * 10 + matrix[2][3];
            long secondColumn = matrix[0][4] * 100 + matrix[1][4] * 10 + matrix[2][4];
            long thirdColumn = matrix[0][5] * 100 + matrix[1][5] * 10 + matrix[2][5];
            NumList w0 = new NumList(firstRow).combine(new NumList(thirdColumn));
            // The first digit chosen belongs to column 5. It is appended below thirdColumn's three
            // digits and put in front of firstRow.
            long temp = w0.getOther().get(1);
            thirdColumn = thirdColumn * 10L + temp;
            // Multiplying by 1000 puts the digit in front of the three-digit row. For example,
            // firstRow 127 with temp 5 becomes 5127.
            firstRow = temp * 1000L + firstRow;
            // firstRowMiddle is built from right to left: units for column 5, tens for column 4
            // and hundreds for column 3. Choices 5, 3 and 8 give 835, which becomes
            // matrix[3][3..5] = 8, 3, 5.
            long firstRowMiddle = temp;
            w0 = new NumList(firstRow).combine(new NumList(secondColumn));
            temp = w0.getOther().get(1);
            secondColumn = secondColumn * 10L + temp;
            firstRow = temp * 10000L + firstRow;
            firstRowMiddle += temp * 10L;
            NumList w1 = new NumList(firstRow).combine(new NumList(firstColumn));
            temp = w1.getOther().get(1);
            firstColumn = firstColumn * 10L + temp;
            firstRowMiddle += temp * 100L;
            // The second middle row is built in the same order. Each step goes on only while
            // getiCount() is not 9; when it is 9, the rest of this attempt is skipped and m
            // advances.
            NumList w2 = new NumList(secondRow).combine(new NumList(thirdColumn)).combine(new NumList(firstRowMiddle));
            if (w2.getiCount() != 9) {
                temp = w2.getOther().get(1);
                thirdColumn = thirdColumn * 10L + temp;
                secondRow = temp * 1000L + secondRow;
                long secondRowMiddle = temp;
                w2 = new NumList(secondRow).combine(new NumList(secondColumn)).combine(new NumList(firstRowMiddle));
                if (w2.getiCount() != 9) {
                    temp = w2.getOther().get(1);
                    secondColumn = secondColumn * 10L + temp;
                    secondRow = temp * 10000L + secondRow;
                    secondRowMiddle += temp * 10L;
                    w2 = new NumList(secondRow).combine(new NumList(firstColumn)).combine(new NumList(firstRowMiddle));
                    if (w2.getiCount() != 9) {
                        temp = w2.getOther().get(1);
                        firstColumn = firstColumn * 10L + temp;
                        secondRowMiddle += temp * 100L;
                        // The candidates for the third middle row come from the first two middle
                        // rows and are checked against thirdRow before up to 100 draws are made.
                        NumList numList = new NumList(firstRowMiddle).combine(new NumList(secondRowMiddle)).getOther();
                        NumList numList1 = numList.combine(new NumList(thirdRow));
                        int i;
                        if (numList1.getiCount() == 6) {
                            //第6行中间三个数，要和三列都不重复
                            for (i = 0; i < 100; i++) {
                                long hundredThree = numList.get(3);
                                int TempInt = (int) hundredThree;
                                int First = TempInt % 10;   //123  取3
                                int Third = TempInt / 100;   //123  取1
                                int Second = (TempInt - Third * 100) / 10;    // （123-100）/10 = 2
                                // Each centre column now holds six digits: three from rows 0-2,
                                // two from the middle rows already chosen, and the candidate. The
                                // candidate is kept only if all three pass getiCount() == 6.
                                long four = firstColumn * 10L + Third;
                                long five = secondColumn * 10L + Second;
                                long six = thirdColumn * 10L + First;
                                if (new NumList(four).getiCount() == (6)) {
                                    if ((new NumList(five).getiCount() == 6) && (new NumList(six).getiCount() == 6)) {
                                        String sFirstRowMiddle = String.valueOf(firstRowMiddle);
                                        String sSecondRowMiddle = String.valueOf(secondRowMiddle);
                                        String sThirdRowMiddle = String.valueOf(hundredThree);
                                        char[] cFirstRowMiddle = sFirstRowMiddle.toCharArray();
                                        char[] cSecondRowMiddle = sSecondRowMiddle.toCharArray();
                                        char[] cThirdRowMiddle = sThirdRowMiddle.toCharArray();
                                        for (int j = 0; j < 3; j++) {
                                            // Rows 3 to 5 of the centre box are written together,
                                            // and only after a candidate passes, so a failed draw
                                            // leaves no partial row.
                                            matrix[3][3 + j] = cFirstRowMiddle[j] - '0';
                                            matrix[4][3 + j] = cSecondRowMiddle[j] - '0';
                                            matrix[5][3 + j] = cThirdRowMiddle[j] - '0';
                                        }
                                        break;
                                    }
                                }
                            }
                            // i < 100 means the inner loop stopped on a passing candidate. Without
                            // one, setTwoEndRectangle4 is not called and the outer loop tries
                            // again.
                            if (i < 100 && setTwoEndRectangle4()) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The generation chain runs on the UI thread, from onCreate or a button click, so the
        // Toast can be shown directly.
        if (m == 100) {
            Toast.makeText(MainActivity.this, "dead!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fills rows 3-5 of columns 0-2 and rows 6-8 of columns 3-5, drawing each three-digit segment
     * up to 20 times. It then lets judgeForLastRectangle fill the last box.
     */
    private boolean setTwoEndRectangle4() {  //第4-6行的1-3列 和 第7-9行的4-6列
        long firstSevenNine, secondSevenNine, thirdSevenNine;
        // Zero marks a segment with no accepted draw, and that is checked before anything is
        // written.
        firstSevenNine = secondSevenNine = thirdSevenNine = 0;
        long firstOneThree, secondOneThree, thirdOneThree;
        firstOneThree = secondOneThree = thirdOneThree = 0;
        StringBuilder fourFourSix = new StringBuilder();
        StringBuilder fiveFourSix = new StringBuilder();
        StringBuilder sixFourSix = new StringBuilder();
        // Rows 3 to 5 of columns 3-8 are joined into six-digit numbers, read below as whole
        // numbers with Long.parseLong.
        for (int m = 3; m < 9; m++) {  //第4-6行 4-9列的数
            fourFourSix.append(matrix[3][m]);
            fiveFourSix.append(matrix[4][m]);
            sixFourSix.append(matrix[5][m]);
        }
        //String to long
        long w = Long.parseLong(fourFourSix.toString());
        long x = Long.parseLong(fiveFourSix.toString());
        long y = Long.parseLong(sixFourSix.toString());
        //第1-3列的前3行
        long sevenOneThree = matrix[0][0] * 100 + matrix[1][0] * 10 + matrix[2][0];
        long eightOneThree = matrix[0][1] * 100 + matrix[1][1] * 10 + matrix[2][1];
        long nineOneThree = matrix[0][2] * 100 + matrix[1][2] * 10 + matrix[2][2];
        NumList n1 = new NumList(w);
        NumList n2 = new NumList(x);
        NumList n3 = new NumList(y);
        long a1, a2, a3;
        int m;
        for (m = 0; m < 20; m++) {

            a1 = sevenOneThree;
            // The draw is split into hundreds for column 0, tens for column 1 and units for column
            // 2. For example, 639 gives two=6, three=3 and one=9.
            long hundredThree = n1.getOther().get(3);
            int threeDigits = (int) hundredThree;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = a1 * 10L + two;
            a2 = eightOneThree * 10L + three;
            a3 = nineOneThree * 10L + one;
            NumList n0 = new NumList(a1);
            // A draw for row 3 is accepted only when each of the three columns, now four digits
            // long from rows 0 to 3, passes getiCount() == 4.
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        firstOneThree = hundredThree;
                        break;
                    }
                }
            }
        }
        // Row 4 is drawn the same way, but its check covers only the column digits from rows 0 to
        // 2 plus the new one.
        for (m = 0; m < 20; m++) {
            a1 = sevenOneThree;
            a3 = nineOneThree;
            long hundredThree = n2.getOther().get(3);
            int threeDigits = (int) hundredThree;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = a1 * 10L + two;
            a2 = eightOneThree * 10L + three;
            a3 = a3 * 10L + one;
            NumList n0 = new NumList(a1);
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        secondOneThree = hundredThree;
                        break;
                    }
                }
            }
        }
        for (m = 0; m < 20; m++) {
            a1 = sevenOneThree;
            a2 = eightOneThree;
            long hundredThree = n3.getOther().get(3);
            int threeDigits = (int) hundredThree;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = a1 * 10L + two;
            a2 = a2 * 10L + three;
            a3 = nineOneThree * 10L + one;
            NumList n0 = new NumList(a1);
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        thirdOneThree = hundredThree;
                        break;
                    }
                }
            }
        }
        //同上
        StringBuilder fourOneThree = new StringBuilder();
        StringBuilder fiveOneThree = new StringBuilder();
        StringBuilder sixOneThree = new StringBuilder();


        // Columns 3 to 5 are joined over rows 0 to 5 into six-digit numbers, and rows 6 to 8 of
        // columns 6-8 into three-digit ones, to build the bottom-middle box.
        for (m = 0; m < 6; m++) {
            fourOneThree.append(matrix[m][3]);
            fiveOneThree.append(matrix[m][4]);
            sixOneThree.append(matrix[m][5]);
        }
        w = Long.parseLong(fourOneThree.toString());
        x = Long.parseLong(fiveOneThree.toString());
        y = Long.parseLong(sixOneThree.toString());
        long sevenSevenNine = matrix[6][6] * 100 + matrix[6][7] * 10 + matrix[6][8];
        long eightSevenNine = matrix[7][6] * 100 + matrix[7][7] * 10 + matrix[7][8];
        long nineSevenNine = matrix[8][6] * 100 + matrix[8][7] * 10 + matrix[8][8];
        n1 = new NumList(w);
        n2 = new NumList(x);
        n3 = new NumList(y);
        for (m = 0; m < 20; m++) {
            a3 = nineSevenNine;
            // For column 5, hundreds go to row 6, tens to row 7 and units to row 8, each checked
            // against that row's three digits in columns 6-8. The columns are drawn in the order
            // 5, 4, 3.
            long hundredSeven = n3.getOther().get(3);
            int threeDigits = (int) hundredSeven;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = sevenSevenNine * 10L + two;
            a2 = eightSevenNine * 10L + three;
            a3 = a3 * 10L + one;
            NumList n0 = new NumList(a1);
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        thirdSevenNine = hundredSeven;
                        break;
                    }
                }
            }
        }

        for (m = 0; m < 20; m++) {
            a3 = nineSevenNine;
            long hundredSeven = n2.getOther().get(3);
            int threeDigits = (int) hundredSeven;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = sevenSevenNine * 10L + two;
            a2 = eightSevenNine * 10L + three;
            a3 = a3 * 10L + one;
            NumList n0 = new NumList(a1);
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        secondSevenNine = hundredSeven;
                        break;
                    }
                }
            }
        }
        for (m = 0; m < 20; m++) {
            long hundredSeven = n1.getOther().get(3);
            int threeDigits = (int) hundredSeven;
            int one = threeDigits % 10;
            int two = threeDigits / 100;
            int three = (threeDigits - two * 100) / 10;
            a1 = sevenSevenNine * 10L + two;
            a2 = eightSevenNine * 10L + three;
            a3 = nineSevenNine * 10L + one;
            NumList n0 = new NumList(a1);
            if (n0.getiCount() == 4) {
                NumList n4 = new NumList(a2);
                if (n4.getiCount() == 4) {
                    NumList n5 = new NumList(a3);
                    if (n5.getiCount() == 4) {
                        firstSevenNine = hundredSeven;
                        break;
                    }
                }
            }
        }
        // If any segment is still zero, this method returns before writing to matrix.
        if (firstOneThree <= 0 || secondOneThree <= 0 || thirdOneThree <= 0 || thirdSevenNine <= 0 || secondSevenNine <= 0 || firstSevenNine <= 0) {
            return false;
        }
        //得到了六组三位数，下面赋值给矩阵
        String sFourOneThree =String.valueOf(firstOneThree);
        String sFiveOneThree = String.valueOf(secondOneThree);
        String sSixOneThree = String.valueOf(thirdOneThree);
        String sFourSevenNine = String.valueOf(firstSevenNine);
        String sFiveSevenNine = String.valueOf(secondSevenNine);
        String sSixSevenNine = String.valueOf(thirdSevenNine);
        char[] cFourOneThree = sFourOneThree.toCharArray();
        char[] cFiveOneThree = sFiveOneThree.toCharArray();
        char[] cSixOneThree = sSixOneThree.toCharArray();
        char[] cFourSevenNine = sFourSevenNine.toCharArray();
        char[] cFiveSevenNine = sFiveSevenNine.toCharArray();
        char [] cSixSevenNine = sSixSevenNine.toCharArray();

        // Character m goes to column m of rows 3 to 5, and to row 6+m of columns 3 to 5.
        for (m = 0; m < 3; m++) {
            matrix[3][m] = cFourOneThree[m] - '0';
            matrix[4][m] = cFiveOneThree[m] - '0';
            matrix[5][m] = cSixOneThree[m] - '0';
            matrix[6+m][3] = cFourSevenNine[m] - '0';
            matrix[6+m][4] = cFiveSevenNine[m] - '0';
            matrix[6+m][5] = cSixSevenNine[m] - '0';
        }
        // Whether this stage succeeds depends on whether the bottom-left box can be derived.
        return judgeForLastRectangle();
    }
    /**
     * Derives the bottom-left box, rows 6-8 and columns 0-2. It uses each row's digits in columns
     * 3-8 and each column's digits in rows 0-5, and computes every cell from one row list and one
     * column list.
     */
    private boolean judgeForLastRectangle() {
        StringBuilder fourSevenNine = new StringBuilder();  //方块新数
        StringBuilder fiveSevenNine = new StringBuilder();  //方块新数
        StringBuilder sixSevenNine = new StringBuilder();   //方块新数
        StringBuilder fourOneThree = new StringBuilder();   //方块旧的数
        StringBuilder fiveOneThree = new StringBuilder();   //方块旧的数
        StringBuilder sixOneThree = new StringBuilder();    //方块旧的数
        for (int m = 0; m < 6; m++) {
            fourSevenNine.append(matrix[6][m + 3]);
            fiveSevenNine.append(matrix[7][m + 3]);
            sixSevenNine.append(matrix[8][m + 3]);
            fourOneThree.append(matrix[m][0]);
            fiveOneThree.append(matrix[m][1]);
            sixOneThree.append(matrix[m][2]);
        }

        // Each row or column is read as a single six-digit number before getOther() is taken.
        NumList oneNine = new NumList(Long.parseLong(fourSevenNine.toString())).getOther();
        NumList twoNine = new NumList(Long.parseLong(fiveSevenNine.toString())).getOther();
        NumList threeNine = new NumList(Long.parseLong(sixSevenNine.toString())).getOther();
        NumList oneThree = new NumList(Long.parseLong(fourOneThree.toString())).getOther();
        NumList twoThree = new NumList(Long.parseLong(fiveOneThree.toString())).getOther();
        NumList threeThree = new NumList(Long.parseLong(sixOneThree.toString())).getOther();
        // All nine row-and-column pairs must give getiCount() == 5. Every check runs before any
        // write, so when this returns false, matrix[6..8][0..2] keep their earlier values.
        NumList NineThree = oneNine.combine(oneThree);
        if (NineThree.getiCount() != 5) return false;
        NumList NineFive = oneNine.combine(twoThree);
        if (NineFive.getiCount() != 5) return false;
        NumList NineSix = oneNine.combine(threeThree);
        if (NineSix.getiCount() != 5) return false;
        NumList EightThree = twoNine.combine(oneThree);
        if (EightThree.getiCount() != 5) return false;
        NumList EightFive = twoNine.combine(twoThree);
        if (EightFive.getiCount() != 5) return false;
        NumList EightSix = twoNine.combine(threeThree);
        if (EightSix.getiCount() != 5) return false;
        NumList SevenThree = threeNine.combine(oneThree);
        if (SevenThree.getiCount() != 5) return false;
        NumList SevenFive = threeNine.combine(twoThree);
        if (SevenFive.getiCount() != 5) return false;
        NumList SevenSix = threeNine.combine(threeThree);
        if (SevenSix.getiCount() != 5) return false;
        // Each cell comes from its row's list crossed with its column's list. For example,
        // matrix[7][1] uses twoNine for row 7 and twoThree for column 1.
        matrix[6][0] = (int) oneNine.crossList(oneThree);
        matrix[7][0] = (int) twoNine.crossList(oneThree);
        matrix[8][0] = (int) threeNine.crossList(oneThree);
        matrix[6][1] = (int) oneNine.crossList(twoThree);
        matrix[7][1] = (int) twoNine.crossList(twoThree);
        matrix[8][1] = (int) threeNine.crossList(twoThree);
        matrix[6][2] = (int) oneNine.crossList(threeThree);
        matrix[7][2] = (int) twoNine.crossList(threeThree);
        matrix[8][2] = (int) threeNine.crossList(threeThree);
        return true;
    }

}
