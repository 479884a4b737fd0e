/*
 * Checks NumList as a set of the digits 1 to 9 built from a long's decimal digits: its size, union
 * by combine, complement by getOther, and intersection by crossList returned as a long.
 */
package com.example.sudoku;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The digit-set rules that the Sudoku builder rests on. */
public class NumListTest {

    @Test
    public void countsUnionsIntersectionsAndComplements() {
        assertEquals(9, new NumList(123456789L).getiCount());
        assertEquals(9, new NumList().getiCount());
        // Repeated digits count once, so 3135 holds only 1, 3 and 5.
        assertEquals(3, new NumList(3135L).getiCount());

        NumList union = new NumList(531L).combine(new NumList(731L));
        assertEquals(4, union.getiCount());
        assertEquals(0, union.getOther().combine(new NumList(1357L)).getOther().getiCount());
        assertEquals(9, new NumList(1234L).combine(new NumList(56789L)).getiCount());

        // The shared digits of 531 and 731 are 1 and 3, given back as 13; sets with no shared
        // digit give 0.
        assertEquals(13L, new NumList(531L).crossList(new NumList(731L)));
        assertEquals(0L, new NumList(531L).crossList(new NumList(246L)));

        NumList other = new NumList(531L).getOther();
        assertEquals(6, other.getiCount());
        assertEquals(2L, other.crossList(new NumList(123L)));
        assertEquals(0, new NumList(987654321L).getOther().getiCount());
    }
}
