/*
 * Start screen that sends each difficulty button to one of two game screens, passing an integer as
 * the "GRADE" extra. Four buttons open MainActivity with 20, 17, 15 or 13, and three open
 * TwentyActivity with 9, 13 or 15. The third of those also reads a text field, so the player can
 * fix one to four starting numbers, sent as "num1" to "num4". All listeners are attached once in
 * onCreate after the layout is set. The options menu shows an about dialog whatever item is
 * picked.
 */
package com.example.sudoku;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.namespace.R;

public class MainActivity_start extends AppCompatActivity {

    /**
     * These views stay null until onCreate looks them up; the third 24 button's listener reads
     * editText_numbers only when clicked.
     */
    Button sudoku_1;
    Button sudoku_2;
    Button sudoku_3;
    Button sudoku_4;
    Button twenty_1;
    Button twenty_2;
    Button twenty_3;
    EditText editText_numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_main_start);

        sudoku_1 = findViewById(R.id.suduku_diff_1);
        sudoku_2 = findViewById(R.id.suduku_diff_2);
        sudoku_3 = findViewById(R.id.suduku_diff_3);
        sudoku_4 = findViewById(R.id.suduku_diff_4);

        // The four sudoku listeners differ only in the GRADE value: 20, 17, 15 and 13 for the
        // first to fourth button.
        sudoku_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, MainActivity.class);
                intent.putExtra("GRADE", 20);
                startActivity(intent);
            }
        });

        sudoku_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, MainActivity.class);
                intent.putExtra("GRADE", 17);
                startActivity(intent);
            }
        });

        sudoku_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, MainActivity.class);
                intent.putExtra("GRADE", 15);
                startActivity(intent);
            }
        });

        sudoku_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, MainActivity.class);
                intent.putExtra("GRADE", 13);
                startActivity(intent);
            }
        });

        twenty_1 = findViewById(R.id.twenty_diff_1);
        twenty_2 = findViewById(R.id.twenty_diff_2);
        twenty_3 = findViewById(R.id.twenty_diff_3);
        editText_numbers = findViewById(R.id.twenty_edit_number);

        // The first two 24 buttons send GRADE 9 and 13 and no num extras.
        twenty_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, TwentyActivity.class);
                intent.putExtra("GRADE", 9);
                startActivity(intent);
            }
        });

        twenty_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity_start.this, TwentyActivity.class);
                intent.putExtra("GRADE", 13);
                startActivity(intent);
            }
        });

        twenty_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // charDiv stays the same "" literal unless a non-digit is appended, and appending
                // makes a new String, so the == test below tells the two cases apart.
                String charDiv = "";
                Intent intent = new Intent(MainActivity_start.this, TwentyActivity.class);
                intent.putExtra("GRADE", 15);

                String strNumber = editText_numbers.getText().toString();
                int iLength = strNumber.length();
                // An empty field only shows a toast and starts nothing.
                if(iLength != 0){
                    char[] array = strNumber.toCharArray();
                    // A character outside '0' to '9' means the input is a list. A minus sign counts
                    // as a separator too.
                    for(int i = 0; i < iLength; i ++){
                        if(array[i] < '0' || array[i] > '9'){
                            charDiv += array[i];
                            break;
                        }
                    }
                    if (charDiv == ""){   // No seprated char.
                        // With digits only, the text is one number, sent as num1 only if it is 1
                        // to 13: "7" starts the game, while "14" shows a toast and starts nothing.
                        int a = Integer.parseInt(strNumber);
                        if( a < 14 && a > 0){
                            intent.putExtra("num1", a);
                            startActivity(intent);
                        }else{
                            Toast.makeText(MainActivity_start.this,"The numbers you input is out of range!",Toast.LENGTH_SHORT).show();
                        }
                    }else{  // Has a seprated.
                        // Every run of other characters separates two numbers, and leading ones are
                        // dropped, so "3, 4,,5" gives three parts and "3,4," two.
                        String[] number = strNumber.replaceAll("^[^0-9]+", "").split("[^0-9]+");
                        // A count of 2, 3 or 4 parts fills that many extras in order. Any other
                        // count, such as one part from "-5" or five from "1 2 3 4 5", adds no num
                        // extra, yet the activity still starts. The parts are not checked against
                        // 1 to 13 here.
                        switch (number.length) {
                            case 2:
                                intent.putExtra("num1", Integer.parseInt(number[0]));
                                intent.putExtra("num2", Integer.parseInt(number[1]));
                                break;
                            case 3:
                                intent.putExtra("num1", Integer.parseInt(number[0]));
                                intent.putExtra("num2", Integer.parseInt(number[1]));
                                intent.putExtra("num3", Integer.parseInt(number[2]));
                                break;
                            case 4:
                                intent.putExtra("num1", Integer.parseInt(number[0]));
                                intent.putExtra("num2", Integer.parseInt(number[1]));
                                intent.putExtra("num3", Integer.parseInt(number[2]));
                                intent.putExtra("num4", Integer.parseInt(number[3]));
                                break;
                        }
                        startActivity(intent);
                    }
                }else{
                    Toast.makeText(MainActivity_start.this,"You need input 4 numbers if you want name it!",Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Returning true lets the inflated menu show.
        getMenuInflater().inflate(R.menu.main_menu, menu1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Any selected item opens the same about dialog with the version text; the confirm button
        // has no listener and just closes it, and returning true marks the selection as handled.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        AlertDialog dialog1 = builder1.setTitle(R.string.about)
                .setMessage(getResources().getString(R.string.version))
                .setPositiveButton(R.string.confirm, null)
                .create();
        dialog1.show();
        return true;
    }
}
