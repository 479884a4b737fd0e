/*
 * Keeps a set of distinct digits 1 to 9 and encodes such sets as longs whose decimal digits are
 * the members. Built from a long, nums holds the members sorted from big to small with zeros
 * after, and iCount counts them; getResult writes a sorted array with its biggest member in the
 * units place, so {5,3,2} becomes 235, which the long constructor reads back. combine, crossList
 * and getOther give union, intersection and complement within 1 to 9 by zeroing matches in fixed
 * nine-slot arrays. get draws members in random order, and the getLast and getMiddle helpers split
 * a long's lowest six digits into two groups of three.
 */
package com.example.sudoku;

public class NumList {

    private int[] nums;
    private int iCount;

    /**
     * init.
     */
    public NumList() {
        // Loads 1 to 9 in ascending order with iCount 9, unlike the long constructor, which sorts
        // big to small.
        int[] temp = NumSet(123456789L);
        iCount = 0;
        nums = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};   //total 9 demension
        for (int i = 0; i < 9; i++) {
            if (temp[i] > 0) {

                nums[i] = temp[i];
                iCount += 1;
            } else {
                // Setting i to 9 ends the loop at the first zero; the same idiom recurs through
                // the class.
                i = 9;
            }
        }
    }

    /**
     * build the list from the digits of number.
     */
    public NumList(long number) {
        int[] temp = NumSet(number);
        iCount = 9;
        nums = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};

        for(int i = 0; i < 9; i++){
            if(temp[i] > 0){
                // Each digit d goes to slot d-1, so a repeated digit is kept once, and a 0 digit
                // ends the read: 3525 gives {5,3,2}, while 305 gives only {3}.
                nums[temp[i] - 1] = temp[i];
            }else{
                i = 9;
            }
        }

        sort(nums);

        // iCount becomes the index of the first empty slot, and stays 9 when none is empty.
        for(int i = 0; i < 9; i++){
            if(nums[i] > 0){
            }else{
                iCount = i;
                i = 9;
            }
        }
    }

    /**
     * two lines link into one line.
     */
    public NumList combine(NumList numOther) {

        int[] temp = new int[9];
        for (int i = 0; i < 9; i++) {
            temp[i] = this.nums[i];
        }
        // get(9) returns every member of the other list in random order, and NumSet splits it back
        // into digits, so only the set matters here.
        int[] target = NumSet(numOther.get(9));

        // Zeroes each member of the other list that this one already holds, leaving only the new
        // ones in target.
        for(int i = 0; i < iCount; i++){
            for(int j = 0; j < numOther.iCount; j++){
                if(target[j] == temp[i]){
                    target[j] = 0;
                    j = 9;
                }
            }
        }
        sort(target);
        for(int i = 0; i < 9; i++){
            if(target[i] > 0){
                // New members fill temp from slot 8 down while this list's members sit at the
                // front; distinct digits 1 to 9 number at most nine, so the two do not overlap.
                // For {5,3} with {3,4}, temp becomes 5,3,0,...,4 and sorts to 5,4,3.
                temp[8 - i] = target[i];
            }else{
                i = 9;
            }
        }
        sort(temp);

        return new NumList(getResult(temp));
    }

    /**
     * get the intersection of the two lines.
     */
    public long crossList(NumList numOther){
        int[] temp = new int[9];
        int[] cross = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 9; i++) {
            temp[i] = this.nums[i];
        }
        int[] target = NumSet(numOther.get(9));

        for(int i = 0; i < iCount; i++){
            for(int j = 0; j < numOther.iCount; j++){
                if(target[j] == temp[i]){
                    // Matches land at this list's index, leaving gaps; the sort moves them to the
                    // front so getResult, which stops at the first zero, encodes them all. {5,3,2}
                    // crossed with {3,4} gives 3.
                    cross[i] = temp[i];
                    j = 9;
                }
            }
        }
        sort(cross);
        return getResult(cross);
    }

    public NumList getOther(){
        // Zeroing this list's members out of 9 to 1 leaves the complement: {5,3,2} gives
        // 9,8,7,6,4,1, encoded 146789, and a full list gives 0, an empty NumList.
        int[] temp = {9,8,7,6,5,4,3,2,1};

        for(int i = 0; i < iCount; i++){
            for(int j = 0; j < 9; j++){
                if(this.nums[i] == temp[j]){
                    temp[j] = 0;
                    j = 9;
                }
            }
        }

        sort(temp);

        return new NumList(getResult(temp));
    }

    /**
     * transfer number into int[]
     */
    private int[] NumSet(long number) {
        // Digits are read most significant first by fall-through from the case matching the
        // length; a number longer than nine digits matches no case and gives all zeros.
        // Subtracting 48, the code of '0', turns each character into its digit.
        int[] nums = {0, 0, 0, 0, 0, 0, 0, 0, 0};

        String ff = String.valueOf(number);
        int iCount = ff.length();
        switch (iCount) {
            case 9:
                nums[8] = ff.charAt(8) - 48;
            case 8:
                nums[7] = ff.charAt(7) - 48;
            case 7:
                nums[6] = ff.charAt(6) - 48;
            case 6:
                nums[5] = ff.charAt(5) - 48;
            case 5:
                nums[4] = ff.charAt(4) - 48;
            case 4:
                nums[3] = ff.charAt(3) - 48;
            case 3:
                nums[2] = ff.charAt(2) - 48;
            case 2:
                nums[1] = ff.charAt(1) - 48;
            case 1:
                nums[0] = ff.charAt(0) - 48;
        }
        return nums;
    }

    /**
     * bubble sort form big to small
     */
    private void sort(int[] nums) {
        int iTemp;

        // Each pass bubbles smaller values right over all nine slots, so zeros end up after every
        // member.
        for (int j = 8; j >= 0; j--) {
            for (int i = 0; i < j; i++) {
                if (nums[i] < nums[i + 1]) {
                    iTemp = nums[i];
                    nums[i] = nums[i + 1];
                    nums[i + 1] = iTemp;
                }
            }
        }
    }

    public long get(int length) {

        // Capping length at iCount makes get(9) return every member.
        if (length > iCount) {
            length = iCount;
        }

        long a = 0;
        int j = 0;
        int m = 0;
        int[] temp = new int[9];
        for (int i = 0; i < 9; i++) {
            temp[i] = this.nums[i];
        }
        for (int k = 0; k < length; k++) {
            // Picks one of the iCount-k members still at the front; the first pick becomes the
            // units digit and each later one the next power of ten.
            m = (int) Math.floor(Math.random() * (iCount - k));
            a = a + temp[m] * (int) Math.pow(10, k);
            temp[m] = 0;
            // Shifts later entries left over the zero and clears the last slot, keeping the
            // unpicked members together at the front for the next draw.
            for (int i = 0; i < iCount; i++) {
                if (temp[i] == 0) {
                    for (j = i; j < iCount - 1; j++) {
                        temp[j] = temp[j + 1];
                    }
                    temp[iCount - 1] = 0;
                }
            }
        }

        return a;
    }

    public int getiCount() {
        return iCount;
    }

    /**
     * Only the leading run of positive entries is encoded, temp[i] as the 10^i digit, so a
     * big-to-small array reads with its smallest member on top.
     */
    private long getResult(int[] temp){
        long a = 0;
        int j = 0;

        for(int i = 0; i < 9; i++){
            if(temp[i] > 0){
                j = j + 1;
            }else{
                i = 9;
            }
        }

        for (int i = 0; i < j; i++) {
            a = a + temp[i] * (int) Math.pow(10, i);
        }
        return a;
    }

    public NumList getLastSix(long r){

        // These helpers ignore this list's own members and work on r alone; getLastSix keeps r's
        // lowest six digits and getLastThree its lowest three.
        return new NumList(r % 1000000);
    }

    public NumList getMiddleThree(long r){
        // The complement of (complement of the last six, joined with the last three) is the last
        // six minus the last three: for r = 123456789 the last six are {4,...,9}, the last three
        // {7,8,9}, so the result is {4,5,6}.
        long aa = r % 1000000;
        NumList u = new NumList(aa);
        NumList v = u.getOther();
        long bb = r % 1000;

        NumList w = new NumList(bb);
        NumList x = v.combine(w);

        return x.getOther();
    }

    public NumList getLastThree(long r){
        return new NumList(r % 1000);
    }

}
